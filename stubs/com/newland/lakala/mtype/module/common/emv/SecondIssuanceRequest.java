// Stand-in for the card-reader vendor's SDK class (not published): the issuer's answer given back to the
// card after an online authorisation.
package com.newland.lakala.mtype.module.common.emv;

public class SecondIssuanceRequest extends AbstractEmvPackage {
    @EmvTagDefined(tag = 0x8A)
    private String authorisationResponseCode;
    @EmvTagDefined(tag = 0x91)
    private byte[] issuerAuthenticationData;
    @EmvTagDefined(tag = 0x71)
    private byte[] issuerScriptTemplate1;
    @EmvTagDefined(tag = 0x72)
    private byte[] issuerScriptTemplate2;

    public String getAuthorisationResponseCode() { return authorisationResponseCode; }
    public void setAuthorisationResponseCode(String code) { this.authorisationResponseCode = code; }
    public byte[] getIssuerAuthenticationData() { return issuerAuthenticationData; }
    public void setIssuerAuthenticationData(byte[] data) { this.issuerAuthenticationData = data; }
    public byte[] getIssuerScriptTemplate1() { return issuerScriptTemplate1; }
    public void setIssuerScriptTemplate1(byte[] data) { this.issuerScriptTemplate1 = data; }
    public byte[] getIssuerScriptTemplate2() { return issuerScriptTemplate2; }
    public void setIssuerScriptTemplate2(byte[] data) { this.issuerScriptTemplate2 = data; }
}
