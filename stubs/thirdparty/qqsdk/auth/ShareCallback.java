// Stand-in for the QQ open SDK's share result listener (the share SDK can't be had): the outcome of a share.
package thirdparty.qqsdk.auth;

public interface ShareCallback {
    void onComplete(Object response);

    void onError(ShareError error);

    void onCancel();
}
