/*
 * Click listener that does nothing; attaching it makes a view clickable, so taps are absorbed
 * there without any effect.
 */
package protocal.ui;

import android.view.View;

import com.ralbevex.register.protocal.ProtocalActivity;

/**
 * 空点击监听器
 */
public class ProtocalEmptyClickListener implements View.OnClickListener {
    public final ProtocalActivity activity;

    public ProtocalEmptyClickListener(ProtocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 点击不做任何处理
    }
}
