// Stand-in for the audio-jack reader SDK's swipe packet (not published): what one swipe hands to the
// listener. pan holds the card number's first four digits and expiry its last four (as PacketCodec fills
// them), serial the card's YYMM, track2 the reader's KSN and ksn the reader's random number (the names the
// decode-completed notifier reads them by); data is the RSA-encrypted track.
package com.newland.mobjack.inner;

final class SwipePacket {
    private byte[] data;
    private int keyLen;
    private String extra;
    private int flags;
    private String pan;
    private String expiry;
    private String serial;
    private String track2;
    private String ksn;
    private String holder;
    private int seqNo;
    private int mode;

    void setData(byte[] data) { this.data = data; }
    void setKeyLen(int keyLen) { this.keyLen = keyLen; }
    void setExtra(String extra) { this.extra = extra; }
    void setFlags(int flags) { this.flags = flags; }
    void setPan(String pan) { this.pan = pan; }
    void setExpiry(String expiry) { this.expiry = expiry; }
    void setSerial(String serial) { this.serial = serial; }
    void setTrack2(String track2) { this.track2 = track2; }
    void setKsn(String ksn) { this.ksn = ksn; }

    String getTrack2() { return track2; }
    int getSeqNo() { return seqNo; }
    int getKeyLen() { return keyLen; }
    int getMode() { return mode; }
    String getKsn() { return ksn; }
    String getSerial() { return serial; }
    String getHolder() { return holder; }

    /** The encrypted track as upper-case hex; "" when encryption failed. */
    String dataHex() {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                sb.append(String.format("%02X", b));
            }
        }
        return sb.toString();
    }

    /** First four and last four digits, the middle masked; null when the track held no card number. */
    String maskedPan() {
        return pan == null ? null : pan + "******" + expiry;
    }
}
