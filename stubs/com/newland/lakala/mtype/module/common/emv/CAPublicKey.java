// Stand-in for the card-reader vendor's SDK class (not published): a certification authority public key.
package com.newland.lakala.mtype.module.common.emv;

public class CAPublicKey extends AbstractEmvPackage {
    @EmvTagDefined(tag = 0x9F06)
    private byte[] rid;
    @EmvTagDefined(tag = 0x9F22)
    private Integer index;
    @EmvTagDefined(tag = 0xDF05)
    private String expirationDate;
    @EmvTagDefined(tag = 0xDF02)
    private byte[] modulus;
    @EmvTagDefined(tag = 0xDF04)
    private byte[] exponent;
    @EmvTagDefined(tag = 0xDF03)
    private byte[] checkSum;

    public byte[] getRid() { return rid; }
    public void setRid(byte[] rid) { this.rid = rid; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getExpirationDate() { return expirationDate; }
    public void setExpirationDate(String date) { this.expirationDate = date; }
    public byte[] getModulus() { return modulus; }
    public void setModulus(byte[] modulus) { this.modulus = modulus; }
    public byte[] getExponent() { return exponent; }
    public void setExponent(byte[] exponent) { this.exponent = exponent; }
    public byte[] getCheckSum() { return checkSum; }
    public void setCheckSum(byte[] checkSum) { this.checkSum = checkSum; }
}
