/*
 * Handles the reply to an ID-card recognition request for one card side. On success it stores the
 * returned id on the registration activity and swaps that side's upload placeholder for a preview.
 * It then reloads the picture, records the id as that side's card id and tells the activity a card
 * was recognized. A failed result or an unparsable reply shows an error toast, and a connection
 * event shows a network-failure toast.
 */
package app.register.listener;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvetix.core2.util.ToastUtil;
import com.ralbevex.register.R;
import com.ralbevex.register.register.MerchantRegisterActivity;
import com.belrivio.net.HttpConnectEvent;
import com.belrivio.net.ResultServices;

import app.http.callback2.ResultListener;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于返回结果的回调
 */
public class IdCardOcrResultCallback implements ResultListener {

    public final MerchantRegisterActivity activity;
    /**
     * Compared with "front" and "back"; any other value still stores the id and notifies the
     * activity, but updates no views.
     */
    public final String side;

    /**
     * 引用传入 Activity
     *
     * @param side "front"或者"back"
     */
    public IdCardOcrResultCallback(MerchantRegisterActivity activity, String side) {
        this.activity = activity;
        this.side = side;
    }

    @Override
    public void onResult(ResultServices services) {
        if (services.isSuccess()) {
            String retData = services.retData;
            try {
                JSONObject object = new JSONObject(retData);
                // Written before the side check, so the shared id holds whichever side answered
                // last; a reply without "id" jumps to the catch block.
                activity.ocrResultId = object.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.toast(activity.activity, R.string.ocr_id_card_eror);
                // Returning here skips the view update and the recognition notice, so a malformed
                // reply leaves the earlier state in place.
                return;
            }
            if (side.equals("front")) {
                activity.frontUploadView.setVisibility(View.GONE);
                activity.frontPreviewView.setVisibility(View.VISIBLE);
                activity.frontImageView.setImageDrawable(null);
                // Throws a NullPointerException carrying this message if the activity's host is
                // null, before Glide.with is reached.
                Objects.requireNonNull(activity.activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                // 不使用缓存重新加载图片
                Glide.with(activity.activity).load(activity.frontImageSource).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(activity.frontImageView);
                activity.frontIdCardId = activity.ocrResultId;
            } else if (side.equals("back")) {
                activity.backUploadView.setVisibility(View.GONE);
                activity.backPreviewView.setVisibility(View.VISIBLE);
                activity.backImageView.setImageDrawable(null);
                Objects.requireNonNull(activity.activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                Glide.with(activity.activity).load(activity.backImageSource).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(activity.backImageView);
                activity.backIdCardId = activity.ocrResultId;
            }
            activity.onIdCardRecognized();
        } else {
            ToastUtil.toast(activity.activity, R.string.ocr_id_card_eror);
        }
    }

    @Override
    public void onEvent(HttpConnectEvent event) {
        ToastUtil.toast(activity.activity, activity.activity.getString(R.string.socket_fail));
    }


}
