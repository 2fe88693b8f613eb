/*
 * Length rule of a tag value: fixed, ranged (scope) or variable.
 */
package com.newland.lakala.mtype.module.common.emv;

public enum EmvLenType {

    FIXED,

    SCOPE,

    VAR;
}
