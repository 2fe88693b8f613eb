/*
 * Shows a dialog with a title, a message and a single button, and forwards the button's click to a
 * listener set through setOnBtnDialogClick. The constructor inflates and binds the layout in init
 * before setContent fills in the text. That order is required because setContent writes to the
 * views that init assigns.
 */
package com.galsanex.gfd.tools.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsanex.gfd.tools.R;
import com.galsanex.gfd.tools.StringUtils;

public class OperatorAlertDialog extends Dialog {

    TextView tvTitle;
    TextView tvContent;
    Button btnOk;

    public OperatorAlertDialog(Context context, String title, String content, String okText) {
	super(context, R.style.ToolsVerifyDialog);
	init(context);
	setContent(title, content, okText);

    }

    /**
     * A blank or whitespace-only title or button text falls back to the string resources; the
     * content is set exactly as given.
     */
    public void setContent(String title, String content, String okText) {
	tvTitle.setText(StringUtils.isTrimBlank(title) ? getContext().getString(R.string.tools_dialog_title) : title);
	tvContent.setText(content);
	btnOk.setText(StringUtils.isTrimBlank(okText) ? getContext().getString(R.string.tools_dialog_konw) : okText);
    }

    private void init(Context context) {
	View view = LayoutInflater.from(context).inflate(R.layout.dialog_operator_alert, null);
	tvTitle = (TextView) view.findViewById(R.id.tv_operator_title);
	tvContent = (TextView) view.findViewById(R.id.tv_operator_content);
	btnOk = (Button) view.findViewById(R.id.btn_ok);
	setContentView(view);
	// The window is 90% of the screen width; for example, 1080 px gives 972 px.
	double scale = context.getResources().getDisplayMetrics().widthPixels;
	getWindow().setLayout((int) (scale * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
	btnOk.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		// The button does not close the dialog itself; the listener receives the dialog and
		// decides whether to dismiss it.
		if (onBtnDialogClick != null) {
		    onBtnDialogClick.onBtnDialogClick(OperatorAlertDialog.this);
		}
	    }
	});

    }

    private OnBtnDialogClick onBtnDialogClick;

    public OperatorAlertDialog setOnBtnDialogClick(OnBtnDialogClick onBtnDialogClick) {
	this.onBtnDialogClick = onBtnDialogClick;
	return this;
    }

    public interface OnBtnDialogClick {
	public void onBtnDialogClick(Dialog dialog);
    }

}
