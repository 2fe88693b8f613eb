package com.fenvetix.dorledex.activity.integral;

import static com.belrivio.OlderTestHost.onTop;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.datadefine.MessageRefreshOk;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The gain-points page: its list of ways to earn is empty (the given-ad data has no source in
 * the tree); refreshed ad data fills its banner, one page and one dot per ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GainIntegralTest {

    @Test
    public void refreshedAdsFillTheBanner() {
        onTop(GainIntegralActivity.class);
        GainIntegralActivity screen = Robolectric.buildActivity(GainIntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GainIntegralActivity.class)).setup().get();
        assertEquals("获取积分", screen.navigationBar.getTitle());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter().getItemCount());

        EventBus.getDefault().post(new MessageRefreshOk("{\"banner_time\":3,\"GET_INTEGRAL\":["
                + "{\"adsId\":\"a2\",\"advAdIdx\":2,\"imagePath\":\"\"},{\"adsId\":\"a1\",\"advAdIdx\":1,\"imagePath\":\"\"}]}"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        ViewPager pages = screen.findViewById(R.id.viewpager_adv2s);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.ll_pointer)).getChildCount());
    }
}
