/*
 * Enumerates user authentication states; REJECT and NONE carry true, while PASS and APPLY carry
 * false.
 */
package com.fenvetix.platform2.bean;

public enum UserAuthStatus {
    REJECT(true),//拒绝状态
    NONE(true),//未认证状态
    PASS(false),//认证通过状态
    APPLY(false);

    public boolean value;

    UserAuthStatus(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
