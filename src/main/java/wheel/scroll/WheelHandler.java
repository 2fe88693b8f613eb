/*
 * Runs wheel updates on the handler's thread. The scroll tasks post these message codes from the
 * executor, and the handler redraws, starts the smooth scroll that settles a fling, or schedules
 * the selection callback.
 */
package wheel.scroll;

import android.os.Handler;
import android.os.Message;

import com.fenvetix.appcomponent.wheelview.view.WheelView;

import wheel.callback.SelectedItemNotifier;

/**
 * Wheel's scroll handler.
 */

public final class WheelHandler extends Handler {

  /**
   * Package-private, so only classes in wheel.scroll can post these codes.
   */
  static final int MSG_INVALIDATE = 1000;
  static final int MSG_SMOOTH_SCROLL = 2000;
  static final int MSG_SELECTED_ITEM = 3000;

  public final WheelView wheelView;

  public WheelHandler(final WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final void handleMessage(final Message msg) {

    switch (msg.what) {

      case MSG_INVALIDATE:

        wheelView.invalidate();
        break;
      case MSG_SMOOTH_SCROLL:

        wheelView.smoothScroll(WheelView.ACTION.FLING);
        break;
      case MSG_SELECTED_ITEM:

        {
          // With no listener set, no notifier is posted.
          if (wheelView.onItemSelectedListener != null) {
            wheelView.postDelayed(new SelectedItemNotifier(wheelView), 200);
          }
        }
        break;
    }
  }
}
