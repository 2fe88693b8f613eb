/*
 * Key choice, A or B, taken by QPCardModule key and authentication calls.
 */
package com.newland.lakala.mtype.module.common.qpcard;

public enum QPKeyMode {
    key_a,
    key_b;

    private QPKeyMode() {
    }
}
