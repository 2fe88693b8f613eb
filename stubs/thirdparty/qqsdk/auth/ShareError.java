// Stand-in for the QQ open SDK's share error (the share SDK can't be had): a code, a message and its detail.
package thirdparty.qqsdk.auth;

public class ShareError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public ShareError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
