/*
 * A full-screen, non-cancelable loading dialog with a rotating image and an optional message line.
 * The constructor builds the view once and starts the animation. setMessage later updates the text
 * and hides the line when it is empty.
 */
package app.ui.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivio.common.ui.R;

public class LoadingDialog2 extends Dialog {

    public TextView messageView;
    public String message = "";

    public LoadingDialog2(Context context) {
        super(context, R.style.loading_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.old_loading_progress_dorledex, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = v.findViewById(R.id.img);
        this.messageView = v.findViewById(R.id.tipTextView);
        spaceshipImage.startAnimation(AnimationUtils.loadAnimation(context,R.anim.rotate_anim));
        // Shows the empty starting text without changing the line's visibility; only setMessage
        // toggles it.
        messageView.setText(message);
        this.setCancelable(false);// 不可以用“返回键”取消
        this.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        this.getWindow().setGravity(Gravity.CENTER);
    }

    public void setMessage(String str) {
        if (messageView != null) {
            // A null or empty string hides the line, so setMessage("") collapses it, while any
            // other text shows it again.
            if (TextUtils.isEmpty(str)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
            }
            messageView.setText(str);
        }
        // The string is stored even when the view is missing.
        this.message = str;
    }

}
