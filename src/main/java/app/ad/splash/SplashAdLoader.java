/*
 * Starts a Glide load of the first ad's image into the splash view's contentImage.
 * SplashImageLoadListener receives the whole list and handles success or failure.
 */
package app.ad.splash;

import com.bumptech.glide.Glide;
import com.fenvetix.advsdk.bean.AdShowData;
import com.fenvetix.advsdk.view.LKLAdSplashView;

import app.adv.callback.AdBeansCallback;

import java.util.List;

public class SplashAdLoader implements AdBeansCallback {

    public final LKLAdSplashView view;

    public SplashAdLoader(LKLAdSplashView view) {
        this.view = view;
    }

    @Override
    public void onResult(List<AdShowData> beans) {
        LKLAdSplashView view = this.view;
        int DEFAULT_FLAG = LKLAdSplashView.DEFAULT_FLAG;

        // A null or empty list, or a null image URL, becomes an empty string, so a load is still
        // started.
        String url = (beans == null || beans.size() <= 0) ? "" : beans.get(0).getImageUrl();
        if (url == null) {
            url = "";
        }
        Glide.with(view.getContext()).load(url).listener(new SplashImageLoadListener(view, beans)).into(view.contentImage);
    }
}
