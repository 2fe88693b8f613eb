/*
 * EMV transfer exception, carrying code -107 through its parent, that also holds a caller-supplied
 * processing code read back through getProcessingCode.
 */
package com.newland.lakala.mtype.module.common.emv;

public class ProcessEmvStepException extends EmvTransferException {
    private static final long serialVersionUID = -8435963120933288513L;
    private  int  processingCode =0;

    public ProcessEmvStepException(int  processingCode,String message) {
        super(message);
        this.processingCode =processingCode;

    }

    public int getProcessingCode() {
        return processingCode;
    }
}
