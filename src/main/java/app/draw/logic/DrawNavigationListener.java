/*
 * Routes navigation bar taps for DrawActivity. Back finishes the activity, the action item opens
 * DrawSettingActivity, and the title image opens DrawMsgActivity; any other item does nothing.
 */
package app.draw.logic;

import android.content.Intent;

import com.belrivio.common.ui.component.NavigationBar;
import com.belrivio.fenvetix.draw.activity.DrawActivity;
import com.belrivio.fenvetix.draw.activity.DrawMsgActivity;
import com.belrivio.fenvetix.draw.activity.DrawSettingActivity;

public class DrawNavigationListener implements NavigationBar.OnNavBarClickListener {

    public final DrawActivity activity;

    public DrawNavigationListener(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavBarItemClick(NavigationBar.NavigationBarItem barItemType) {
        if (barItemType == NavigationBar.NavigationBarItem.back) {
            activity.finish();
        } else if (barItemType == NavigationBar.NavigationBarItem.action) {
            // The intent is built with the activity.activity context but started through
            // DrawActivity.startActivity.
            activity.startActivity(new Intent(activity.activity, DrawSettingActivity.class));
        } else if (barItemType == NavigationBar.NavigationBarItem.titleImg) {
            Intent intent = new Intent(activity.activity, DrawMsgActivity.class);
            activity.startActivity(intent);
        }
    }
}
