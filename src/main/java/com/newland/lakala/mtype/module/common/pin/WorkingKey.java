/*
 * Names a working key by index, optionally with key bytes supplied from outside. The one-argument
 * constructor leaves wk null and isUsingOutWK false. The two-argument constructor sets the flag
 * true even when the array given is null.
 */
package com.newland.lakala.mtype.module.common.pin;

/**
 * 工作秘钥<br>
 */
public class WorkingKey {

    /**
     * 索引值
     */
    private int index;

    /**
     * 是否使用外部的工作秘钥
     */
    private boolean isUsingOutWK;

    private byte[] wk;

    public WorkingKey(int index) {
        this.index = index;
        this.isUsingOutWK = false;
    }

    public WorkingKey(int index, byte[] wk) {
        this.index = index;
        this.wk = wk;
        this.isUsingOutWK = true;
    }

    /**
     * @return the index
     */
    public int getIndex() {
        return index;
    }

    /**
     * @return the wk
     */
    public byte[] getWk() {
        return wk;
    }

    /**
     * @return the isUsingOutWK
     */
    public boolean isUsingOutWK() {
        return isUsingOutWK;
    }
}
