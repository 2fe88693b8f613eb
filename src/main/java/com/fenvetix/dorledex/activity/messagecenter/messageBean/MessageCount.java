package com.fenvetix.dorledex.activity.messagecenter.messageBean;

/**
 * 消息中心统计
 */
public class MessageCount {
}
