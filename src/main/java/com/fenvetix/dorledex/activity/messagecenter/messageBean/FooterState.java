/*
 * Names five footer states: LOADING, NORMAL, GONE, INVISIBLE and REMOVE.
 */
package com.fenvetix.dorledex.activity.messagecenter.messageBean;

public enum FooterState {
    LOADING, NORMAL, GONE, INVISIBLE, REMOVE;
}
