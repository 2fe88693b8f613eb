/*
 * Bundles the MAC check type, working key and MAC data that are passed to the printer's
 * checkThenPrint and context-based print calls.
 */
package com.newland.lakala.mtype.module.common.printer;

import com.newland.lakala.mtype.module.common.pin.WorkingKey;

/**
 * Mac打印上下文
 *
 */
public class PrintContext {

    /**
     * 工作秘钥
     */
    private WorkingKey workingKey;

    /**
     * Mac模式配置类型
     */
    private PrintMacCheckType macType;

    /**
     * Mac数据
     */
    private byte[] macData;

    public PrintContext(PrintMacCheckType macType, WorkingKey workingKey, byte[] macData) {
        this.workingKey = workingKey;
        this.macType = macType;
        this.macData = macData;
    }

    /**
     * @return the algorithm
     */
    public PrintMacCheckType getAlgorithm() {
        // Returns the MAC check type stored as macType; the getter and the field have different
        // names.
        return macType;
    }

    /**
     * @return the macData
     */
    public byte[] getMacData() {
        return macData;
    }

    /**
     * @return the workingKey
     */
    public WorkingKey getWorkingKey() {
        return workingKey;
    }

    /**
     * 获取默认的上下文
     *
     * @return
     */
    public static final PrintContext defaultContext() {
        // The default context uses MAC_NONE, and both the working key and the MAC data are null.
        PrintContext printContext = new PrintContext(
                PrintMacCheckType.MAC_NONE, null, null);
        return printContext;
    }
}
