/*
 * Contract for a framed command protocol. An implementation describes its frame layout through
 * head, tail, command and ack tags and their lengths. buildFrame turns a CMD into the bytes of one
 * frame, parseCommand maps a received frame back to a CMD, and getError reports an ERROR value.
 */
package com.fenvetix.lormeza5;

public interface IInstruct {
    public enum CMD {
        CMD_TO_RAND, // 获取解码器随机数
        CMD_TO_ID, // 获取解码器ID
        CMD_TO_AUTH, // 校验主设备
        CMD_TO_AUTHCLEAN, // 清除主设备
        CMD_TO_CARD, // 主设备选择卡片
        CMD_TO_DATA, // 输出数据
        CMD_TO_FINISH, // 结束刷卡
        CMD_TO_PASSTHROUGH, // 透传
        CMD_FROM_RAND,
        CMD_FROM_ID,
        CMD_FROM_AUTH, // 校验主设备
        CMD_FROM_AUTHCLEAN, // 清除主设备
        CMD_FROM_CARD, // 主设备选择卡片
        CMD_FROM_DATA, // 输出数据
        CMD_FROM_FINISH, // 结束刷卡
        CMD_FROM_TIMEOUT, // 超时
        CMD_FROM_FINISTH, // 完成
        CMD_FROM_ABNORMAL, // 错误
        CMD_FROM_PASSTHROUGH, // 透传
        CMD_MAX
    };

    public enum ERROR {
        ERROR_SUCCESS, ERROR_CHECK, ERROR_CMD, ERROR_LEN, ERROR_FRAME, ERROR_DATA, ERROR_UNKNOW, ERROR_MAX
    }; // 错误定义

    public String getName();

    public String getVersion();

    public String getDescription();

    public String getHeadTag();

    public String getTailTag();

    public int getHeadLength(); // 获取引导码长度

    public String getCmdTag();

    public int getCmdLength();

    public String getAckTag();

    public int getDataLength();// 数据域长度

    public byte[] buildFrame(CMD cmd);

    public CMD parseCommand(byte[] frame);

    public ERROR getError();

}
