/*
 * Builds the keyboard's overlay windows when the service is created. One bottom-gravity window
 * holds the keyboard view, sized from the display height. A second, centered transparent window
 * that takes no touches holds a header strip and a top layer stacked in a FrameLayout above a
 * one-pixel anchor. On Xiaomi and Meizu devices the views are still built but not added to
 * WindowManager, and onDestroy checks the same flag, so adding and removing stay paired.
 */
package cn.zalreria.iprotect.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.zalreria.iprotect.view.CKeyBoardHead;
import cn.zalreria.iprotect.view.CKeyBoardTopLayer;
import cn.zalreria.iprotect.keyboard.CKeyboardView;

import app.keyboard.config.KeyboardConfig;
import app.keyboard.dialog.KeyboardDialog;

public class CKeyBoardService extends Service {
	/**
	 * Has no members, so a bound client gets a connection but no methods to call on it.
	 */
	public class LocalBinder extends Binder {
	}

	public CKeyBoardService() {
		new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	tipDialog.show();
	        }

	    };
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new LocalBinder();
	}

	public WindowManager windowManager = null;
	//键盘视图
	public CKeyboardView keyBoardView = null;
	//键盘头部
	public CKeyBoardHead keyBoardHead = null;
	//键盘最前端层
	public CKeyBoardTopLayer topLayer = null;

	public int contentHeight;
	public int keyboardHeight;
	public int screenWidth;

	public RelativeLayout rootLayout;
	public View anchorView;
	public WindowManager.LayoutParams windowParams;
	
	/**
	 * Only the keyboard window reads this; the header window sets TYPE_TOAST directly, so changing
	 * this field does not affect it.
	 */
	public int windowType = WindowManager.LayoutParams.TYPE_TOAST;
	
	public String placeholderText = null;
	
	public KeyboardDialog tipDialog;
	
	/**
	 * Must keep its onCreate value, because onDestroy uses it to decide whether there are views to
	 * remove; removing a view that was never added makes WindowManager throw
	 * IllegalArgumentException.
	 */
	public boolean isCompatDevice = false;

	@Override
	public void onCreate() {
		super.onCreate();
		
		//小米、魅族设备不向WindowManager添加视图
		String manufacturerString = Build.MANUFACTURER;
		if("Xiaomi".equalsIgnoreCase(manufacturerString)){
			isCompatDevice = true;
		}else if("MEIZU".equalsIgnoreCase(manufacturerString)){
			isCompatDevice = true;
		}else{
			isCompatDevice = false;
		}

		
		
		// 创建windowParams来将键盘显示在屏幕底部
		windowParams = new WindowManager.LayoutParams();

		windowManager = (WindowManager) this.getApplication()
				.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		// The height times sizeFactor over ten is truncated by intValue. For example, 2000 pixels
		// with a factor of 4 gives 800, and contentHeight is then 2000 − 1600 = 400.
		keyboardHeight = Float.valueOf(displayMetrics.heightPixels * KeyboardConfig.sizeFactor / 10f).intValue();
		contentHeight = displayMetrics.heightPixels- 2*keyboardHeight;
        
	    windowParams.type = windowType;
		windowParams.format = PixelFormat.RGB_888;
		// FLAG_SECURE keeps the keyboard out of screenshots and non-secure displays;
		// FLAG_NOT_FOCUSABLE lets the app beneath keep key focus.
		windowParams.flags = WindowManager.LayoutParams.FLAG_SECURE
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		windowParams.gravity = Gravity.BOTTOM;
		windowParams.x = 0;
		windowParams.y = 0;
		windowParams.width = screenWidth;
		windowParams.height = keyboardHeight;
		
		//创建键盘
		 keyBoardView = new CKeyboardView(this.getApplication());
		if(!isCompatDevice){
			windowManager.addView(keyBoardView, windowParams);
		}
		//创建headerKeyboard
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();

	    params.type = WindowManager.LayoutParams.TYPE_TOAST;
		params.format = PixelFormat.TRANSLUCENT;
		// NOT_TOUCHABLE passes touches through this transparent window, so it shows the header
		// without blocking the app beneath.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		params.gravity = Gravity.CENTER;
		params.x = 0;
		params.y = 0;
		params.width = screenWidth;
		params.height = this.contentHeight;


		rootLayout = new RelativeLayout(this.getApplication());
		
		anchorView =  new View(this.getApplication());
		rootLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
	
		// The anchor is one pixel high and pinned to the bottom. Its id 0x01 is what lParams2's
		// ABOVE rule refers to.
		RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
		lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		anchorView.setId(0x01);
		rootLayout.addView(anchorView, lParams);

		//创建键盘头部
		 keyBoardHead = new CKeyBoardHead(this.getApplication());
		 topLayer = new CKeyBoardTopLayer(this.getApplication());
	
		// The header strip is a quarter of keyboardHeight; for example, 200 pixels for an
		// 800-pixel keyboard.
		RelativeLayout.LayoutParams lParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, keyboardHeight/4);
		lParams2.addRule(RelativeLayout.ABOVE, 0x01);	
	
		
		FrameLayout frameLayout = new FrameLayout(this.getApplication());
		
		rootLayout.addView(frameLayout, lParams2);
		
		FrameLayout.LayoutParams  frParams = new FrameLayout.LayoutParams (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		frameLayout.addView(keyBoardHead, frParams);
		
		topLayer.bringToFront();
		

		// Added after keyBoardHead, so the FrameLayout draws it over the header.
		frameLayout.addView(topLayer, frParams);	
		topLayer.bringToFront();	

		if(!isCompatDevice){
			windowManager.addView(rootLayout, params);
		}

		placeholderText = "1111111111";


		tipDialog = new KeyboardDialog(getApplicationContext());
		//初始化提示弹窗
		tipDialog.dismiss();
	}

	@Override
	public void onDestroy() {

		if(!isCompatDevice){

			if (this.rootLayout != null) {
				windowManager.removeView(rootLayout);
				rootLayout = null;

			}

			if (keyBoardView != null) {
				windowManager.removeView(keyBoardView);
				
				keyBoardView = null;
				
			}

		}



		super.onDestroy();
	}
}
