/*
 * Landing screen shown after registration. One button opens the GPS-permission protocol page, and
 * the other opens the main screen and closes this one. The back arrow is hidden, and the system
 * back key needs two presses within two seconds to exit the app.
 */
package com.fenvetix.dorledex.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.main.MainActivity;
import com.fenvetix.dorledex.activity.protocal.ProtocalActivity;
import com.fenvetix.dorledex.activity.protocal.ProtocalType;

public class GuidanceActivity extends AppBaseActivity {
	Button goMainButton;
	Button openBusinessButton;
	/**
	 * Time of the last back press in milliseconds; zero means there has been no press yet.
	 */
	private long lastClickTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guidance);

		initView();
	}

	private void initView() {
		goMainButton = (Button) findViewById(R.id.gomain);
		openBusinessButton = (Button) findViewById(R.id.open_business);
		navigationBar.setTitle("注册成功");
		navigationBar.getBackButton().setVisibility(View.GONE);
		openBusinessButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ProtocalActivity.start(context, ProtocalType.GPS_PERMISSION);
			}
		});
		goMainButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GuidanceActivity.this,
						MainActivity.class);
				startActivity(intent);
				finish();

			}
		});
	}

	@Override
	public void onBackPressed() {
		// Example: a press at t=0 shows the hint, and a press 1500 ms later exits; a press 3000 ms
		// later instead shows the hint again and restarts the window from that moment.
		if (lastClickTime == 0) {
			lastClickTime = System.currentTimeMillis();
			ToastUtil.show(this, getString(R.string.press_back_again_and_exit));
		} else {
			long currentTime = System.currentTimeMillis();
			long time = currentTime - lastClickTime;
			lastClickTime = System.currentTimeMillis();
			if (time > 2000) {
				ToastUtil.show(this,
						getString(R.string.press_back_again_and_exit));
			} else {
				ApplicationEx.getInstance().exit();
			}
		}
	}
}
