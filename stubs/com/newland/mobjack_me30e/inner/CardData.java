// Stand-in for the ME30E audio-jack reader SDK's card data (not published): what one swipe frame hands to the
// listener: the reader's KSN, its random (derived key) block, the card number's first digits and last four, the
// expiry, the track lengths and the encrypted tracks. DecodeCompletedNotifier reads its getters in the listener's
// order: each getter gives what the listener takes in its place (getCardNumber the KSN, getExpiryDate the encrypted
// tracks, getEncryptedTrack the random block, getPinBlock the masked card number, getKsn the expiry, getServiceCode
// the holder's name, which a swipe frame does not carry).
package com.newland.mobjack_me30e.inner;

public final class CardData {
    private String ksn;
    private String derivedKey;
    private String panPrefix;
    private String panSuffix;
    private String expiryDate;
    private int dataType;
    private int encryptedLength;
    private byte[] encryptedData;
    private int track1Length;
    private int track2Length;
    private int track3Length;

    void setKsn(String ksn) { this.ksn = ksn; }
    void setDerivedKey(String derivedKey) { this.derivedKey = derivedKey; }
    void setPanPrefix(String panPrefix) { this.panPrefix = panPrefix; }
    void setPanSuffix(String panSuffix) { this.panSuffix = panSuffix; }
    void setExpiryDate(String expiryDate) { this.expiryDate = expiryDate; }
    void setDataType(int dataType) { this.dataType = dataType; }
    void setEncryptedLength(int encryptedLength) { this.encryptedLength = encryptedLength; }
    void setEncryptedData(byte[] encryptedData) { this.encryptedData = encryptedData; }
    void setTrack1Length(int length) { this.track1Length = length; }
    void setTrack2Length(int length) { this.track2Length = length; }
    void setTrack3Length(int length) { this.track3Length = length; }

    String getCardNumber() { return ksn; }
    String getEncryptedTrack() { return derivedKey; }
    String getKsn() { return expiryDate; }
    String getServiceCode() { return ""; }
    int getTrack1() { return track1Length; }
    int getTrack2() { return track2Length; }
    int getTrack3() { return track3Length; }

    /** The card number as the reader shows it: first digits, the middle masked, last four. */
    String getPinBlock() {
        return (panPrefix == null ? "" : panPrefix) + "******" + (panSuffix == null ? "" : panSuffix);
    }

    /** The encrypted tracks (the frame's encrypted length of its data) as upper-case hex. */
    String getExpiryDate() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; encryptedData != null && i < Math.min(encryptedLength, encryptedData.length); i++) {
            sb.append(String.format("%02X", encryptedData[i]));
        }
        return sb.toString();
    }
}
