/*
 * Relays an ad click result to the native ad helper: the context captured at construction and each
 * incoming click bean go straight to its shared instance's openAdClick.
 */
package app.ad.click;

import android.content.Context;

import com.fenvetix.advsdk.bean.AdClickBean;
import com.fenvetix.dorledex.natives.ActiveNativeUtils;

import app.adv.callback.ClickUrlCallback;

//处理点击
public final class AdClickHandler implements ClickUrlCallback {
    public final Context context;

    @Override
    public final void onResult(AdClickBean adClickBean) {
        Context context = this.context;
        ActiveNativeUtils.Companion Companion = ActiveNativeUtils.Companion;
        ActiveNativeUtils.getInstance().openAdClick(context, adClickBean);
    }

    public AdClickHandler(Context context) {
        this.context = context;
    }
}
