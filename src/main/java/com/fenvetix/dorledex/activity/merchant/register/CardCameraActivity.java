/*
 * Shows a camera preview with a framing overlay and returns one captured photo to the caller. An
 * optional "title" extra sets the overlay's title. A tap on the capture button hands the overlay
 * and this activity to the surface view and asks it to shoot. When the surface view reports that
 * it has finished, the saved file's absolute path goes back under "filepath" with RESULT_OK, and
 * the screen closes.
 */
package com.fenvetix.dorledex.activity.merchant.register;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.component.CameraSurfaceView;
import com.fenvetix.dorledex.component.CameraTopRectView;

/**
 * 直接打开照相机
 *
 */
public class CardCameraActivity extends AppBaseActivity implements CameraSurfaceView.FinishTakePhoto{
	private CameraSurfaceView cameraSurfaceView;
	private CameraTopRectView cameraRectView;
	private ImageView takePhotoButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dorledex_camera);
		cameraSurfaceView = (CameraSurfaceView) findViewById(R.id.cameraSurfaceView);
		cameraRectView = (CameraTopRectView) findViewById(R.id.rectOnCamera);
		takePhotoButton = (ImageView) findViewById(R.id.takePic);
		findViewById(R.id.viewf).setBackgroundColor(Color.parseColor("#393a3f"));
		String title = getIntent().getStringExtra("title");
		if(!TextUtils.isEmpty(title))
			cameraRectView.setTitle(title);
	
		navigationBar.setVisibility(View.GONE);
		takePhotoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The overlay and the finish listener are attached on each tap, just before
				// capture, so that onTakePhotoFinished is called back after the shot.
				cameraSurfaceView.setTopView(cameraRectView);
				cameraSurfaceView.setFinishTakePhoto(CardCameraActivity.this);
				cameraSurfaceView.takePhoto();
			}
		});
		
	}


	@Override
	public void onTakePhotoFinished() {
		// The launching intent is reused as the result intent, and cameraSurfaceView.file must
		// already point at the saved photo when this callback runs.
		getIntent().putExtra("filepath", cameraSurfaceView.file.getAbsolutePath());
		setResult(RESULT_OK, getIntent());
		finish();
	}
}
