// Stand-in for LeanCloud's cn.leancloud.LCOPPOPushAdapter (OPPO push channel, not served): the
// callbacks the OPPO push service reports its status through.
package cn.leancloud;

public abstract class LCOPPOPushAdapter {
    public void onGetNotificationStatus(int responseCode, int status) {
    }

    public void onGetPushStatus(int responseCode, int status) {
    }

    public void onSetPushTime(int responseCode, String pushTime) {
    }
}
