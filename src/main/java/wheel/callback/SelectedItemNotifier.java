/*
 * Runnable that passes the wheel view's current item index to its onItemSelectedListener;
 * WheelHandler posts it 200 ms after scrolling ends.
 */
package wheel.callback;

import com.fenvetix.appcomponent.wheelview.view.WheelView;

public class SelectedItemNotifier implements Runnable {

  public final WheelView wheelView;

  public SelectedItemNotifier(final WheelView wheelView) {

    this.wheelView = wheelView;
  }

  @Override
  public void run() {

    wheelView.onItemSelectedListener.onItemSelected(wheelView.getCurrentItem());
  }
}
