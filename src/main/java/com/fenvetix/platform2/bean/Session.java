package com.fenvetix.platform2.bean;

/**
 * What the app knows of the reader in use during one payment session: the KSN the reader reported
 * and the terminal key loaded for it.
 */
public class Session {
    private String currentKSN;
    private String terminalKey;

    public String getCurrentKSN() {
        return currentKSN;
    }

    public void setCurrentKSN(String currentKSN) {
        this.currentKSN = currentKSN;
    }

    public String getTerminalKey() {
        return terminalKey;
    }

    public void setTerminalKey(String terminalKey) {
        this.terminalKey = terminalKey;
    }

    public void clear() {
        currentKSN = null;
        terminalKey = null;
    }
}
