/*
 * Wheel adapter over the inclusive integer range from start to end. For example, 1990 to 2000
 * gives 11 items, index 0 yields 1990, and any out-of-range index yields 0.
 */
package app.wheel.adapter;

import wheel.adapter.WheelAdapter;

public class RangeWheelAdapter implements WheelAdapter {
    //最大最小值范围
    public int start;
    public int end;

    public RangeWheelAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getItemCount() {
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemCount()) {
            return start + index;
        }
        return 0;
    }
}
