// Stand-in for the card-reader vendor's SDK class (not published): the terminal's EMV parameters.
package com.newland.lakala.mtype.module.common.emv;

public class TerminalConfig extends AbstractEmvPackage {
    @EmvTagDefined(tag = 0x9F1A)
    private String terminalCountryCode;
    @EmvTagDefined(tag = 0x5F2A)
    private String transactionCurrencyCode;
    @EmvTagDefined(tag = 0x9F33)
    private byte[] terminalCapabilities;
    @EmvTagDefined(tag = 0x9F35)
    private String terminalType;
    @EmvTagDefined(tag = 0x9F40)
    private byte[] additionalTerminalCapabilities;

    public String getTerminalCountryCode() { return terminalCountryCode; }
    public void setTerminalCountryCode(String code) { this.terminalCountryCode = code; }
    public String getTransactionCurrencyCode() { return transactionCurrencyCode; }
    public void setTransactionCurrencyCode(String code) { this.transactionCurrencyCode = code; }
    public byte[] getTerminalCapabilities() { return terminalCapabilities; }
    public void setTerminalCapabilities(byte[] caps) { this.terminalCapabilities = caps; }
    public String getTerminalType() { return terminalType; }
    public void setTerminalType(String type) { this.terminalType = type; }
    public byte[] getAdditionalTerminalCapabilities() { return additionalTerminalCapabilities; }
    public void setAdditionalTerminalCapabilities(byte[] caps) { this.additionalTerminalCapabilities = caps; }
}
