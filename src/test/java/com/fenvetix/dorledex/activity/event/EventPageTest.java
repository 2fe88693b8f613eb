package com.fenvetix.dorledex.activity.event;

import static com.belrivio.OlderTestHost.onTop;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.datadefine.MessageRefreshOk;
import com.fenvetix.dorledex.ui.more.MoreActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The event page starts empty (nothing in the tree fetches the old ad data) and lists the
 * activities of refreshed ad data by their slot index; a tap opens the activity's link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventPageTest {

    @Test
    public void listsRefreshedActivitiesInSlotOrder() {
        onTop(EventActivity.class);
        EventActivity screen = Robolectric.buildActivity(EventActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        assertEquals(0, list.getAdapter().getItemCount());

        EventBus.getDefault().post(new MessageRefreshOk("{\"ACTIVITY\":["
                + "{\"advAdIdx\":2,\"imagePath\":\"\",\"clickUrl\":\"lklmpos://action=native?launch=ReturnHome\"},"
                + "{\"advAdIdx\":1,\"imagePath\":\"\",\"clickUrl\":\"lklmpos://action=native?launch=More\"}]}"));
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.iv_event_icon).performClick();
        assertEquals(MoreActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
