package app.reader7;

/**
 * The card data of one read on the Bluetooth reader: the swipe's tracks or the PIN entry, handed to the
 * controller's listener by its decode and PIN tasks.
 */
public class SwipeData {
    public String ksn;
    public String firstTrackData;
    public String secondThirdTrackData;
    public int firstTrackLen;
    public int secondTrackLen;
    public int thirdTrackLen;
    public String random;
    public String pan;
    public String validateDate;

    public String pinCardNo;
    public int pinLength;
    public byte[] pinBlock;
    public byte[] pinKsn;
    public byte[] mac;
    public byte[] macRandom;
}
