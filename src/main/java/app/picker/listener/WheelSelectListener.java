/*
 * Reports which wheel changed, its new position and an accompanying offset.
 */
package app.picker.listener;

public interface WheelSelectListener {
    void onSelect(int wheelId, int position, int offset);
}
