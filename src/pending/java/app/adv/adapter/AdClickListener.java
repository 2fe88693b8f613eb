/*
 * A click listener that holds an ad adapter and the position of one row; its onClick takes no
 * action.
 */
package app.adv.adapter;

import android.view.View;

import com.fenvetix.advsdk.adapter.LKLAdvRecyclerViewAdapter;

/**
 * 广告点击的回调
 */
public class AdClickListener implements View.OnClickListener {
    public final LKLAdvRecyclerViewAdapter adapter;
    public final int position;

    public AdClickListener(LKLAdvRecyclerViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 点击不做处理
    }
}
