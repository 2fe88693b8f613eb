/*
 * Holds a process-wide default transaction type, set to TransactionType.DEFAULT when the class
 * loads.
 */
package com.fenvetix.platform.consts;

import com.fenvetix.platform.bean.TransactionType;

public class ConstKey {

    //默认交易类型
    public static TransactionType defaultTransactionType;

    static{
        defaultTransactionType = TransactionType.DEFAULT;
    }
}
