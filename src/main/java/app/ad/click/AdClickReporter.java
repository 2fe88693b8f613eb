/*
 * Does the same work as the click handler beside it: onResult passes the stored context and the
 * received click bean to openAdClick on the native helper's shared instance.
 */
package app.ad.click;

import android.content.Context;

import com.fenvetix.advsdk.bean.AdClickBean;
import com.fenvetix.dorledex.natives.ActiveNativeUtils;

import app.adv.callback.ClickUrlCallback;

public final class AdClickReporter implements ClickUrlCallback {
    public final Context context;

    @Override
    public final void onResult(AdClickBean adClickBean) {
        Context context = this.context;
        ActiveNativeUtils.Companion Companion = ActiveNativeUtils.Companion;
        ActiveNativeUtils.getInstance().openAdClick(context, adClickBean);
    }

    public AdClickReporter(Context context) {
        this.context = context;
    }
}
