/*
 * Hosts a full-screen keyboard whose drawing and key handling happen in a native library reached
 * through jniLib; the Java side builds the layout, sizes the keyboard and forwards GL and touch
 * events. Three GLSurfaceViews are stacked: the keyboard itself, a background surface and a
 * translucent overlay, each driven by its own renderer that calls into jniLib. Results are
 * reported by local broadcasts on two channels: a shared action keyed by jniLib.sessionCode, and a
 * per-session action built from cetActionBase and jniLib.sessionHandle. Closing can come from a
 * tap outside the keyboard, a native return code, the back key or a "close" command, and the
 * active flag keeps most of these paths from repeating the close broadcasts.
 */
package cn.zalreria.iprotect.plugin;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.keyboard.config.KeyboardConfig;

import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CKbdActivity extends Activity {
	/**
	 * Prefix for incoming commands; onStart and CKbdReceiver append "_" plus jniLib.sessionHandle,
	 * so each session only hears its own commands.
	 */
	public String ckbdActionBase = "CKBD.ACTION_EDIT.HANDLE";
	/**
	 * Prefix for outgoing state broadcasts from sendStateInfo, suffixed the same way with the
	 * session handle.
	 */
	public String cetActionBase = "CET.ACTION_EDIT.HANDLE";
	
	public CKbdJniLib jniLib;
	
	public boolean vibratorEnabled;
	public Vibrator vibrator;
	public Context appContext;
	/**
	 * Cleared on each close so that later events checking it do not broadcast CloseInfo or call
	 * finish again.
	 */
	public boolean active = true;
	
	public short viewMode;
	public short finishMode;
	public short kbdType;
	public boolean popMode = true;
	public boolean zoomOut = false;
	/**
	 * These defaults are replaced in onCreate by the launch extras before use.
	 */
	public float zoomScaleX = 2.0f/3.0f;
	public float zoomScaleY = 2.0f/3.0f;
	public boolean clearOnPause = true;
	
	/**
	 * Set from jniLib.getEncryptType(); the values 120 and 70 turn on the right-hand close band in
	 * rootTouchListener.
	 */
	public short kbdState;
	public int screenWidth;
	public int screenHeight;
	public int kbdHeight;
	public int kbdWidth;
	
	
	/**
	 * 1 when the screen is narrower than it is tall, else 0; glRenderer passes it to the native
	 * surface-change call.
	 */
	public int portrait;
	/**
	 * Filled by jniLib.getMessages(); index 0 is shown while a debugger is attached and index 1
	 * when the native touch code is 0x80001.
	 */
	public String[] messages;
	
	public GLSurfaceView glView;
	public GLSurfaceView backView;
	public GLSurfaceView overlayView;
	public CKbdReceiver receiver;
	public RelativeLayout rootLayout;
	public RelativeLayout toolbarLayout;
	public RelativeLayout topLayout;

	
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		// FLAG_SECURE marks the window content as secure, so it is excluded from screenshots and
		// non-secure displays; each GL surface also calls setSecure(true).
		window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
		
		//透明状态栏
		window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  
		// requestWindowFeature must run before content is set, so the window flags come before
		// super.onCreate and setContentView.
		super.onCreate(savedInstanceState);
		
		appContext = getApplicationContext();
		
		Build.MODEL.equals("meizu_m9");
		
		
		rootLayout = new RelativeLayout(this);
		// The id 65539 given to topLayout is what layoutParams1 refers to when placing
		// toolbarLayout above the keyboard.
		rootLayout.setId(65537);
		rootLayout.setGravity(Gravity.BOTTOM);
		rootLayout.setBackgroundColor(Color.TRANSPARENT);
		setContentView(rootLayout);
		
		
		// Launch options come from the intent extras; with Bundle, an absent key reads as false or
		// zero.
		Bundle b = this.getIntent().getExtras();
		vibratorEnabled = b.getBoolean("kbdVibrator");
		viewMode = b.getShort("softkbdView");
		kbdType = b.getShort("softkbdType");
		finishMode = b.getShort("finishMode");
		if(b.getBoolean("popMode") == false)
			popMode = false;
		zoomOut = b.getBoolean("isZoomOut");
		zoomScaleX = b.getFloat("zoomOutScaleX");
		zoomScaleY = b.getFloat("zoomOutScaleY");
		clearOnPause = b.getBoolean("clearWhenOnPause");
		
		// Opens the native session for the named edit field; its sessionCode and sessionHandle
		// identify every broadcast this activity sends or accepts.
		jniLib=new CKbdJniLib(this.getIntent().getExtras().getString("cEditTextName"));
		
		// Height types 1 and 2 choose an aspect ratio; any other value sets sizeFactor instead,
		// which onConfigurationChanged uses for landscape height.
		if(jniLib.getHeightType()==1)			
			KeyboardConfig.aspectRatio = 0.6818f;				
		else if(jniLib.getHeightType()==2)
			KeyboardConfig.aspectRatio = 0.6429f;	
		else
			KeyboardConfig.sizeFactor = 0.5625f;

		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		kbdWidth = screenWidth;
		// Portrait example: width 1080 and aspectRatio 0.6818 give 1080*4/10 = 432, then
		// 432/0.6818 ≈ 633 px. Landscape example: height 1080 gives 540, and with zoomOut at 2/3
		// the size becomes 360 high and 1280 wide for a 1920 px screen.
		if(screenWidth < screenHeight)		
		{
			portrait=1;
			kbdHeight = (int)((screenWidth*4/10)/KeyboardConfig.aspectRatio);
		}
		else		
		{
			portrait=0;
			kbdHeight = screenHeight/2;
			if(zoomOut){
				kbdHeight *= zoomScaleY;
				kbdWidth *= zoomScaleX;
			}
		}
		kbdState=jniLib.getEncryptType();
	
	
		topLayout = new RelativeLayout(this);
		topLayout.setId(65539);
		topLayout.setBackgroundColor(Color.TRANSPARENT);
		
		 messages = jniLib.getMessages();
		jniLib.setPopMode(popMode);
		// Only the native side is forced to type 0 in landscape; the kbdType field keeps its
		// value, so the border below still follows the launch type.
		if(portrait == 0 && kbdType != 0)
			jniLib.setKbdType((short)0);
		
		glView=new GLSurfaceView(this);
		glView.setSecure(true);	
		glView.setBackgroundDrawable(null);
		glView.setRenderer(glRenderer);
		topLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		topLayout.addView(glView,kbdWidth,kbdHeight);
		
		receiver=new CKbdReceiver();
		toolbarLayout = new RelativeLayout(this);
		toolbarLayout.setId(65538);
		if(viewMode==0)
			toolbarLayout.setBackgroundColor(Color.TRANSPARENT);
		FrameLayout layout = new FrameLayout(this);
		// The toolbar strip is a quarter of the keyboard height, e.g. 633/4 = 158 px.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, kbdHeight/4);
		toolbarLayout.addView(layout,layoutParams);
		
		// A grey border line at the strip's bottom, kbdHeight/50 thick in portrait (633/50 = 12
		// px) and kbdHeight/32 in landscape.
		if(viewMode==0 ){
			if(kbdType == 0){
				LinearLayout lineBorder = new  LinearLayout(this);
				lineBorder.setBackgroundColor(Color.rgb(212,215,218));
				RelativeLayout.LayoutParams lp =null;
				
				int borderMargin=0;
				if(portrait == 1){
					borderMargin = kbdHeight/50;
				}else{
					borderMargin = kbdHeight/32;
				}
				lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, borderMargin);  
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);  
				RelativeLayout loLayout = new RelativeLayout(this);
				loLayout.addView(lineBorder, lp);
				layout.addView(loLayout);
			}
		}
		
		if(viewMode==0){
			rootLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
		}else{
			rootLayout.setBackgroundColor(Color.argb(120, 0, 0, 0));
		}
		// In viewMode 0 the back surface asks for an 8-bit alpha config and a translucent format
		// so the app behind can show through; GLSurfaceView needs the config chooser set before
		// setRenderer.
		backView=new GLSurfaceView(this);
		backView.setSecure(true);	
		if(viewMode==0){
			backView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
			backView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		}
		backView.setRenderer(backRenderer);

		FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		layout.addView(backView,layoutParams2);
		
		overlayView=new GLSurfaceView(this);
		overlayView.setSecure(true);
		// setZOrderOnTop puts this surface above the window, and the translucent format lets only
		// what the native overlay draws cover the views beneath.
		overlayView.setZOrderOnTop(true);
		overlayView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		overlayView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		
		overlayView.setRenderer(overlayRenderer);
		overlayView.bringToFront();

		layout.addView(overlayView,layoutParams2);
		overlayView.bringToFront();
		
		
		
		
		// topLayout sits at the bottom of the root; toolbarLayout is stacked directly above it
		// through the ABOVE rule.
		RelativeLayout.LayoutParams layoutParams0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams0.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); 

		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams1.addRule(RelativeLayout.ABOVE,65539);
		
		rootLayout.addView(topLayout,layoutParams0);
		
		rootLayout.addView(toolbarLayout,layoutParams1);
		
		rootLayout.setOnTouchListener(rootTouchListener );
		
			glView.setOnTouchListener(glTouchListener);
		
		for (int i=0; i<jniLib.getContentLen();++i)
		{
		}
		
		                                                         
		// Announces the opening on the shared channel, then sendStateInfo(2) sends OpenInfo on the
		// per-session channel.
		Intent intent=new Intent();           
		intent.setAction("cn.zalreria.iprotect.plugin.ckbd");   
		intent.putExtra("CKbdName", jniLib.sessionCode);       
		intent.putExtra("CKbdInfo", "OpenInfo");   
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);  
		
		sendStateInfo(2);   
	}
	
	/**
	 * Maps state 1 to CloseInfo, 2 to OpenInfo and every other value, including 0 and -1, to
	 * UpdateInfo.
	 */
	public final void sendStateInfo(int state)
	{
		Intent intent=new Intent();         
		intent.setAction(cetActionBase + "_" +jniLib.sessionHandle);   
		intent.putExtra("CKbdHandle", jniLib.sessionHandle);       
		
		if(state == 1)
			intent.putExtra("CKbdInfo", "CloseInfo");
		else if(state == 2)
			intent.putExtra("CKbdInfo", "OpenInfo");
		else 
			intent.putExtra("CKbdInfo", "UpdateInfo");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);   

	}
	
	
	/**
	 * Only ACTION_UP is acted on. Example for viewMode 0 with screenHeight 1920 and kbdHeight 633:
	 * maxY = 1287 and minY = 1287 - 158*0.3 ≈ 1239.6, so a thin band lies just above the keyboard
	 * strip; in other view modes the band spans 1.3 strip heights.
	 */
	public View.OnTouchListener rootTouchListener = new View.OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			if(event.getAction() == MotionEvent.ACTION_UP){
				
				float maxY = screenHeight-kbdHeight;
				float minY = 0;
				if(viewMode == 0)
					 minY = screenHeight-kbdHeight -kbdHeight/4*0.3f;
				else 
					 minY = screenHeight-kbdHeight -kbdHeight/4*1.3f;
					
				// For these states a tap in the band closes the keyboard only when x is at least
				// 80% of the screen width; a tap further left is consumed.
				if(kbdState==120||kbdState==70){	
					
        			if ((event.getY()<maxY)&&(event.getY()>minY)) {
        				
        				if (event.getX()<screenWidth*0.8f)
        					return true;

        				jniLib.closeSurface();
        				finish();
        				sendCloseInfo(1, event.getX(), event.getY());	
        				sendStateInfo(1);

        				active = false;
        			}
        			
        			
				}  
				
				// Any release below minY, on the band or the keyboard, is consumed without
				// closing; only taps above it dismiss.
				if(event.getY()>minY)
					return true;
				
				if(active){
					jniLib.closeSurface();
					finish();
					sendCloseInfo(1, event.getX(), event.getY());			
					sendStateInfo(1);
					active = false;

				}	
				
					
			
			}
				
			return true;
		}
	};
	
	
	
	
	
	/**
	 * Handles presses on the keyboard surface, using the native return code to decide whether to
	 * close, warn or report an update.
	 */
	public View.OnTouchListener glTouchListener = new View.OnTouchListener(){
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP|| event.getAction() == MotionEvent.ACTION_MOVE ){
				
				// Every down, move and up is forwarded before any filtering, so the native side
				// sees events near the edge too.
				int jniCode = jniLib.setTouchPos(event.getAction(), event.getX(), event.getY());
				
				if(event.getY() < 0.1 || event.getX()<0.1 )
					return true;
				
				if(vibratorEnabled){
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
						vibrator.vibrate(60);
					}
				}
					
				
				// Code -1 stops processing; UpdateInfo is sent only when the native content is
				// empty.
				if(jniCode == -1){
					if(jniLib.getContentLen()==0){
						sendStateInfo(jniCode);
					}
					
					return true;
				}
				// Native codes 1 and 2 send CloseInfo with flags 2 and 3; the activity only
				// finishes when finishMode is 0, otherwise it keeps running and falls through to
				// the update below.
				if(jniCode == 1 && active){
					sendCloseInfo(2, 0, 0);				
					sendStateInfo(1);
					if(finishMode == 0){
						jniLib.closeSurface();
						finish();
						active = false;
						return true;

					}
				}
				if(jniCode == 2 && active){
					
					sendCloseInfo(3, 0, 0);			
					sendStateInfo(1);
					if(finishMode == 0){
						jniLib.closeSurface();
						finish();
						active = false;
						return true;
					}
					
				}
				if(jniCode == 0x80001){
					Toast.makeText(appContext, messages[1], Toast.LENGTH_SHORT).show();
				}
				
				
				
				if(android.os.Debug.isDebuggerConnected()){
					
					Toast.makeText(appContext, messages[0], Toast.LENGTH_SHORT).show();
				}
				
				// The code itself goes to sendStateInfo, so 1 reports CloseInfo and 2 OpenInfo,
				// then the shared channel gets UpdateInfo with flag "0".
				sendStateInfo(jniCode);
				Intent intent=new Intent();           
				intent.setAction("cn.zalreria.iprotect.plugin.ckbd");   
				intent.putExtra("CKbdName", jniLib.sessionCode);     		        
				intent.putExtra("CKbdInfo", "UpdateInfo");   
				String flag = String.format("%d", 0);
				intent.putExtra("CKbdFlag", flag);
				LocalBroadcastManager.getInstance(CKbdActivity.this).sendBroadcast(intent);  
				
				
				
			}
			for (int i=0; i<jniLib.getContentLen();++i)
			{

			}
				
			// Returning false leaves the event to the view's own handling.
			return false;
		}
	};
	
	
	
	/**
	 * GLSurfaceView calls these on its render thread; each one simply forwards to the matching
	 * native call for the keyboard surface.
	 */
	public GLSurfaceView.Renderer glRenderer = new GLSurfaceView.Renderer() {
			@Override
			public void onDrawFrame(GL10 gl) {
				
				
				jniLib.setDrawFrame();
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				
				jniLib.setSurfaceChanged(width, height,portrait);
			}

			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {

				jniLib.setSurfaceCreated();
			}
	};
	
	/**
	 * The native pop-frame call receives false in viewMode 0 and true otherwise.
	 */
	public GLSurfaceView.Renderer backRenderer = new GLSurfaceView.Renderer() {
		@Override
		public void onDrawFrame(GL10 gl) {
			
			if(viewMode == 0)
				jniLib.setPopDrawFrame(false);
			else
				jniLib.setPopDrawFrame(true);
			
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			
			jniLib.setPopSurfaceChanged(width, height);
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {

			jniLib.setPopSurfaceCreated();
		}
	};
	
	/**
	 * Drives the top overlay surface through its own set of native calls.
	 */
	public GLSurfaceView.Renderer overlayRenderer = new GLSurfaceView.Renderer() {
		@Override
		public void onDrawFrame(GL10 gl) {
			
			jniLib.setPopTopDrawFrame();
			
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			
			jniLib.setPopTopSurfaceChanged(width, height);
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {

			jniLib.setPopTopSurfaceCreated();
		}
	};
	
	// Redraws the keyboard view when message 10001 arrives
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 10001)
				glView.invalidate();
		}
	};
	
	/**
	 * GLSurfaceView must be told about pause and resume so its render thread and GL context are
	 * released and rebuilt with the activity.
	 */
	@Override
	public void onPause() {
		super.onPause();
		glView.onPause();
		backView.onPause();
		overlayView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		glView.onResume();
		backView.onResume();
		overlayView.onResume();
	}
	
	/**
	 * The receiver is registered on the per-session command action here and unregistered in
	 * onDestroy.
	 */
	@Override
	public void onStart() {
		super.onStart();
		//CKbd Action的标签采用公共前导+句柄号
		IntentFilter filter=new IntentFilter();           
		filter.addAction(ckbdActionBase + "_" + jniLib.sessionHandle);   
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter); 
	}

	@Override
	public void onStop() {
		super.onStop();
		Context context = getApplicationContext();
		ActivityManager ams = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);   
		List<RunningAppProcessInfo> lappPis = ams.getRunningAppProcesses();
		String pn = context.getPackageName();
		boolean isActivity = false;
		for( RunningAppProcessInfo appPi : lappPis){
			if(appPi.processName.equals(pn)){
				// isActivity becomes true when this app's process is no longer foreground; if the
				// process is not in the list it stays false.
				isActivity = appPi.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? false:true;
				break;
			}
		}
		
		// Once the app has gone to the background and clearOnPause is set, native plaintext is
		// wiped and UpdateInfo (state 0) tells the owner.
		if(isActivity && clearOnPause){
			jniLib.clearPlaintext();
			sendStateInfo(0);

		}
	}
	
	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver); 
		super.onDestroy();
	}


	
	/**
	 * Recomputes the keyboard height for the new orientation and applies it to glView only.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		if(jniLib.getHeightType()==1)			
			KeyboardConfig.aspectRatio = 0.6818f;				
		else if(jniLib.getHeightType()==2)
			KeyboardConfig.aspectRatio = 0.6429f;	
		else
			KeyboardConfig.sizeFactor = 0.5625f;
		int height = 0;
		if(screenWidth < screenHeight){//竖屏 
			portrait=1;
			// Portrait uses kbdWidth from onCreate, not the new screen width, e.g. 1080 gives
			// 432/0.6818 ≈ 633 px.
			height = (int) ((kbdWidth*4/10)/KeyboardConfig.aspectRatio);
			if(viewMode==0){
				rootLayout.setBackgroundColor(Color.argb(10, 0, 0, 0));
			}else{
				rootLayout.setBackgroundColor(Color.argb(120, 0, 0, 0));
			}
		}else{//横屏
			portrait=0;
			toolbarLayout.setVisibility(View.VISIBLE);
			rootLayout.setBackgroundColor(Color.argb(120, 0, 0, 0));
			// Landscape example: screenHeight 1080 with sizeFactor 0.5625 gives 75.94, truncated
			// to 75 px.
			Float flHeight = screenHeight * KeyboardConfig.sizeFactor/8;
			height = flHeight.intValue();
		}
		
		RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(screenWidth, height);
		glView.setLayoutParams(para); 
	}




	
	/**
	 * Every key is consumed by returning true; back additionally closes with flag 0 if still
	 * active.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(active){
				sendCloseInfo(0, 0, 0);				
				sendStateInfo(1);
				active = false;
				jniLib.closeSurface();
				finish();
			}			
			
		} 
		return true;
	}
	
	/**
	 * Flags used: 0 back key or close command, 1 tap outside (with its coordinates), 2 native code
	 * 1, 3 native code 2; the flag is sent as a decimal string.
	 */
	public final void sendCloseInfo(int flag,float eventX,float eventY)
	{	

		Intent intent=new Intent();           
		intent.setAction("cn.zalreria.iprotect.plugin.ckbd");   
		intent.putExtra("CKbdName", jniLib.sessionCode);     		        
		intent.putExtra("CKbdInfo", "CloseInfo");   
		String s = String.format("%d", flag);
		intent.putExtra("CKbdFlag", s);
		intent.putExtra("CKbdEventX", eventX);
		intent.putExtra("CKbdEventY", eventY);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);   
		
	}
	
	
	/**
	 * Accepts commands for this session only; a "close" command shuts the keyboard down the same
	 * way the back key does.
	 */
	public class CKbdReceiver extends BroadcastReceiver{ 
		public int handle;
		public String command;
		public String closeCommand="close";
		@Override 
		public void onReceive(Context context, Intent intent) { 
			String action = ckbdActionBase + "_" + jniLib.sessionHandle;
			if(intent.getAction().equals(action)) {       		//匹配
				// A missing handle reads as -1, which is rejected unless it equals the session
				// handle.
				handle = intent.getIntExtra("CKbdHandle", -1);      	//取出CKbdHandle标签的值
				if(handle == jniLib.sessionHandle)
				{
					command = intent.getStringExtra("CKbdCommand");					
					if (command.compareTo(closeCommand)==0 && active)
					{
						sendCloseInfo(0, 0, 0);
						sendStateInfo(1);
						jniLib.closeSurface();
						finish();
						active = false;
					}
				}
			}     
		} 
	} 
}
