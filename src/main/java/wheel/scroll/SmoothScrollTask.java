/*
 * Settles the wheel by scrolling a remaining distance, held in velocity, in shrinking steps. Each
 * run moves totalScrollY by a tenth of what is left, at least 1 in its direction, then subtracts
 * that step and posts a redraw. When at most 1 is left, or without looping when an end is reached,
 * the task cancels itself and posts MSG_SELECTED_ITEM.
 */
package wheel.scroll;

import com.fenvetix.appcomponent.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * Wheel's smooth scroll task.
 */

public final class SmoothScrollTask extends TimerTask {

  public final WheelView wheelView;
  public int velocity;
  public int step;
  public int initialVelocity;

  public SmoothScrollTask(final WheelView wheelView, final int velocity) {
    this.wheelView = wheelView;
    initialVelocity = velocity;
    this.velocity = Integer.MAX_VALUE;
    step = 0;
  }

  @Override
  public final void run() {

    if (velocity == Integer.MAX_VALUE) {
      velocity = initialVelocity;
    }
    // Example: a remainder of 25 gives step 2 and leaves 23; a remainder of 5 gives step 0, which
    // becomes 1.
    step = (int) (0.1f * velocity);

    if (step == 0) {
      step = velocity < 0 ? -1 : 1;
    }
    // End the task once at most 1 is left to scroll
    if (Math.abs(velocity) <= 1) {
      wheelView.cancelFuture();
      wheelView.getHandler().sendEmptyMessage(
          WheelHandler.MSG_SELECTED_ITEM);
      return;
    }
    wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

    if (!wheelView.isLoop) { // not looping: stop at the first and last item

      final float itemHeight = wheelView.getItemHeight();
      final float top = (-wheelView.getInitPosition()) * itemHeight;
      final float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition())
          * itemHeight;

      if (wheelView.getTotalScrollY() <= top
          || wheelView.getTotalScrollY() >= bottom) {
        // The last step is undone so the wheel stays inside the item range.
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
        wheelView.cancelFuture();
        wheelView.getHandler().sendEmptyMessage(
            WheelHandler.MSG_SELECTED_ITEM);
        return;
      }
    }
    wheelView.getHandler().sendEmptyMessage(WheelHandler.MSG_INVALIDATE);
    velocity -= step;
  }
}
