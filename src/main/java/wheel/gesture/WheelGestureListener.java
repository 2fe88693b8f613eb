/*
 * Turns a fling gesture into a FlingTask on the wheel view's executor. The task runs at once and
 * then every 5 ms with the vertical velocity, until it cancels its own future.
 */
package wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenvetix.appcomponent.wheelview.view.WheelView;

import java.util.concurrent.TimeUnit;

import wheel.scroll.FlingTask;

public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

  public final WheelView wheelView;

  public WheelGestureListener(final WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final boolean onFling(final MotionEvent e1, final MotionEvent e2,
                         final float velocityX, final float velocityY) {

    final WheelView wheelView = this.wheelView;
    // Cancelling first keeps an older scroll task from moving totalScrollY at the same time.
    wheelView.cancelFuture();
    wheelView.future = wheelView.executor.scheduleWithFixedDelay(
        new FlingTask(wheelView, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    return true;
  }
}
