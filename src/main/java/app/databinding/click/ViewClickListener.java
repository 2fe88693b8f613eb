package app.databinding.click;

import android.view.View;

/**
 * The click listener the binding classes give their views: it hands the click to the binding with
 * the position number the binding was built with (the data-binding compiler's generated callback).
 */
public final class ViewClickListener implements View.OnClickListener {

    public interface PositionClickListener {
        void onPositionClick(int position, View view);
    }

    private final PositionClickListener listener;
    private final int position;

    public ViewClickListener(PositionClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onPositionClick(position, view);
    }
}
