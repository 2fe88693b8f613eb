/*
 * Decelerates a fling on a fixed-delay schedule. Each run moves totalScrollY by velocity/100
 * against the velocity's sign, slows the velocity by 20 toward zero and posts MSG_INVALIDATE. Once
 * its magnitude is at most 20, the task cancels its future and posts MSG_SMOOTH_SCROLL to settle
 * on an item. Without looping, reaching an end snaps the scroll there.
 */
package wheel.scroll;

import com.fenvetix.appcomponent.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * Wheel's fling task.
 */

public final class FlingTask extends TimerTask {

  public final WheelView wheelView;
  public float currentVelocity;
  public final float initialVelocity;

  public FlingTask(final WheelView wheelView, final float velocity) {
    this.wheelView = wheelView;
    initialVelocity = velocity;
    // Integer.MAX_VALUE marks the velocity as not yet set; the first run replaces it.
    currentVelocity = Integer.MAX_VALUE;
  }

  @Override
  public final void run() {

    if (currentVelocity == Integer.MAX_VALUE) {

      final float velocity = Math.abs(initialVelocity);

      // Clamps the start speed to ±2000: 3500 becomes 2000, -2600 becomes -2000, and 1500 stays.
      currentVelocity = velocity > 2000 ? initialVelocity > 0 ? 2000 : -2000 : initialVelocity;
    }

    // If the currentVelocity between -20 to 20 end the task
    if (Math.abs(currentVelocity) >= 0 && Math.abs(currentVelocity) <= 20) {

      wheelView.cancelFuture();
      wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_SMOOTH_SCROLL);
      return;
    }

    // Calculate the increment.
    final int delta = (int) (currentVelocity / 100f);
    // Example: velocity 2000 gives delta 20, so totalScrollY drops by 20; a positive velocity
    // scrolls toward smaller offsets.
    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - delta);

    if (!wheelView.isLoop) { // not looping: bounce back at the first and last item

      final float itemHeight = wheelView.getItemHeight();
      float top = (-wheelView.getInitPosition()) * itemHeight;
      // top and bottom are the offsets of the first and last item relative to the initial
      // position.
      float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

      double totalScrollY = wheelView.getTotalScrollY();
      double thirtySixDegree = itemHeight * (1d / 4d); // 25%

      // Within a quarter item of an end, that end is moved to the offset before this step, so the
      // check below puts the wheel back there. Example: itemHeight 40 gives a margin of 10.
      if (totalScrollY - thirtySixDegree < top) {
        top = wheelView.getTotalScrollY() + delta;
      } else if (totalScrollY + thirtySixDegree > bottom) {
        bottom = wheelView.getTotalScrollY() + delta;
      }

      if (wheelView.getTotalScrollY() <= top) {
        // 40 minus the 20 slow-down leaves 20, so the next run ends the fling; -40 likewise
        // becomes -20.
        currentVelocity = 40;
        wheelView.setTotalScrollY((int) top);
      } else if (wheelView.getTotalScrollY() >= bottom) {
        wheelView.setTotalScrollY((int) bottom);
        currentVelocity = -40;
      }
    }

    // Slow down.
    if (currentVelocity < 0) {
      currentVelocity += 20;
    } else {
      currentVelocity -= 20;
    }
    wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_INVALIDATE);
  }
}
