package sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.wheel.adapter.ListWheelAdapter;

import com.fenvetix.appcomponent.wheelview.view.WheelView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Dragging the picker wheel snaps to the nearest item and reports it as selected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelSelectTest {

    private static List<Integer> drag(WheelView wheel, float dy) throws InterruptedException {
        List<Integer> selected = new ArrayList<>();
        wheel.setOnItemSelectedListener(selected::add);
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, 0, 500 - dy, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 0, 500 - dy, 0));
        for (int i = 0; i < 300 && selected.isEmpty(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return selected;
    }

    @Test
    public void dragSnapsToNearestItemAndStopsAtTheEnd() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        activity.setContentView(wheel);
        wheel.setAdapter(new ListWheelAdapter<>(Arrays.asList("a", "b", "c", "d", "e", "f")));
        wheel.setCurrentItem(1);

        float item = wheel.getItemHeight();
        assertEquals(Arrays.asList(3), drag(wheel, item * 2.3f));

        // Without looping the wheel cannot pass the last item.
        assertEquals(Arrays.asList(5), drag(wheel, item * 10));
    }
}
