/*
 * Handles the navigation bar's back item on the protocol screen; other items are ignored.
 */
package protocal.ui;

import com.ralbevex.register.protocal.ProtocalActivity;
import com.ralbevex.register.protocal.ProtocalType;
import com.belrivio.common.ui.component.NavigationBar;

/**
 * 导航栏返回事件监听器
 */
public class BackNavigationListener implements NavigationBar.OnNavBarItemClickListener {
    public final ProtocalActivity activity;

    public BackNavigationListener(ProtocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavBarItemClick(NavigationBar.NavigationBarItem item) {
        if(item == NavigationBar.NavigationBarItem.back) {
            // Only the NIGHT_HELP type walks back through web history first, finishing once the
            // WebView has no earlier page; every other type closes at once.
            if (activity.protocalType != ProtocalType.NIGHT_HELP) {
                activity.finish();
            } else if (activity.webView.canGoBack()) {
                activity.webView.goBack();
            } else {
                activity.finish();
            }
        }
    }
}
