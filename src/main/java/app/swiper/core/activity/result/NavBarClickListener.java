package app.swiper.core.activity.result;

import com.belrivio.common.ui.component.NavigationBar;
import com.dorledex.swiper.activity.result.TradeResultSuccessActivity;

/**
 * The result screen's navigation bar: its back button ("返回首页") goes home as the system back key does.
 */
public class NavBarClickListener implements NavigationBar.OnNavBarClickListener {
    public final TradeResultSuccessActivity activity;

    public NavBarClickListener(TradeResultSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavBarItemClick(NavigationBar.NavigationBarItem item) {
        if (item == NavigationBar.NavigationBarItem.back) {
            activity.onBackPressed();
        }
    }
}
