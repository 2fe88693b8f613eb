/*
 * Wheel adapter backed by a list. The count is the list size, and an out-of-range index returns an
 * empty string instead of throwing.
 */
package app.wheel.adapter;

import java.util.List;

import wheel.adapter.WheelAdapter;

public class ListWheelAdapter<T> implements WheelAdapter {
    public List<T> items;


    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

}
