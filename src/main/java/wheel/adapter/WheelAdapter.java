package wheel.adapter;

/**
 * WheelAdapter Interface.
 * @param <T> the element type
 */
public interface WheelAdapter<T> {

  /**
   * Gets items count
   * @return the count of wheel items
   */
  int getItemCount();

  /**
   * Gets a wheel item by position
   * @param index the item position
   * @return the wheel item
   */
  T getItem(final int index);
}
