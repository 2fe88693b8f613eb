/*
 * Wraps one native keyboard session behind plain Java calls. The constructor asks the native
 * library for a session from a code string and keeps the integer handle it returns. Every public
 * method except getHeightType and getMessages passes that handle, with its own arguments, to a
 * private native method of matching name and returns the native result unchanged. Surface
 * callbacks come in four groups (keyboard, pop, pop top, input), with created, changed and
 * draw-frame stages each forwarded separately, so the caller's callbacks decide when each stage
 * reaches the native side. Apart from the handle and the code, surfaceReady is the only state kept
 * on the Java side.
 */
package cn.zalreria.iprotect.plugin;

public class CKbdJniLib {
    /**
     * Holds the value createNativeSession returned. The -1 initializer is overwritten in the
     * constructor body before any method can use it, and every later call sends this value back,
     * so replacing it would aim all calls at another session.
     */
    public int sessionHandle = -1;
    /**
     * Stored only after createNativeSession returns; no method in this class reads it again.
     */
    public String sessionCode = null;
	
	/**
	 * The native library is already loaded here, because the static block runs during class
	 * initialization, which finishes before any constructor runs. If loading failed, class
	 * initialization throws and no instance can be made.
	 */
	public CKbdJniLib(String code) {
		this.sessionHandle = this.createNativeSession(code);
		this.sessionCode = code;
	}
    
    public void setKbdMode(short kbdmode) {	// 键盘方向
    	this.setNativeKbdMode(sessionHandle, kbdmode);
    }
    public void setKbdRandom(boolean israndom) {	// 键盘排序
        this.setNativeKbdRandom(sessionHandle, israndom);
    }
    public void setKbdRandomType(short randomtype) {	// 键盘随机数类型
        this.setNativeKbdRandomType(sessionHandle, randomtype);
    }
    public void setKbdStyle(short kbdstyle) {	// 键盘样式
        this.setNativeKbdStyle(sessionHandle, kbdstyle);
    }
    public void setKbdType(short kbdtype) {	// 键盘类型
        this.setNativeKbdType(sessionHandle, kbdtype);
    }
    public void setKbdVibrator(boolean enable) {	// 触屏震动反馈
    	this.setNativeKbdVibrator(sessionHandle, enable);
    }
    public void setMaxLength(short len) {	// 最大可输入长度
        this.setNativeMaxLength(sessionHandle, len);
    }
    public void setMinLength(short len) {	// 最小可输入长度
        this.setNativeMinLength(sessionHandle, len);
    }
    public void setMode(short mode) {	// 设置模式
        this.setNativeMode(sessionHandle, mode);
    }
    public void setPopDrawFrame(boolean mode) {	// 密码键盘弹出提示窗绘制
        this.setNativePopDrawFrame(sessionHandle, mode);
    }
    public void setPopMode(boolean mode) {	// 密码键盘弹出提示窗模式
        this.setNativePopMode(sessionHandle, mode);
    }
    /**
     * Width and height pass through unchecked; this is the pop window's size, kept apart from the
     * main keyboard size given to setSurfaceChanged.
     */
    public void setPopSurfaceChanged(int width, int height) {	// 密码键盘弹出提示窗Surface区域变化
        this.setNativePopSurfaceChanged(sessionHandle, width, height);
    }
    public void setPopSurfaceCreated() {	// 密码键盘弹出提示窗OpenGL环境创建成功	
        this.setNativePopSurfaceCreated(sessionHandle);
    }
    public void setPopTopDrawFrame() {	// 密码键盘弹出提示窗绘制
        this.setNativePopTopDrawFrame(sessionHandle);
    }
    public void setPopTopSurfaceChanged(int width, int height) {	// 密码键盘弹出提示窗Surface区域变化
        this.setNativePopTopSurfaceChanged(sessionHandle, width, height);
    }
    public void setPopTopSurfaceCreated() {	// 密码键盘弹出提示窗OpenGL环境创建成功	
        this.setNativePopTopSurfaceCreated(sessionHandle);
    }
    /**
     * Only this main-keyboard variant also passes a pixel format; the pop, pop-top and input
     * variants send width and height only.
     */
    public void setSurfaceChanged(int format, int width, int height) {	// 密码键盘Surface区域变化
        this.setNativeSurfaceChanged(sessionHandle, format, width, height);
    }
    /**
     * Forwards the close but leaves surfaceReady unchanged, so a true value set by
     * setSurfaceCreated stays true after a close.
     */
    public void closeSurface() {	// 关闭密码键盘Surface
        this.setNativeSurfaceClose(sessionHandle);
    }
    public void setSurfaceCreated() {	// 密码键盘OpenGL环境创建成功
		// Set before the native call, so code reading surfaceReady can see true while
		// setNativeSurfaceCreated is still running, or even if it throws.
		surfaceReady = true;
        this.setNativeSurfaceCreated(sessionHandle);
    }
    
    
    public void setSwitchMode(short mode) {	// 设置 密码键盘 切换模式
        setNativeSwitchMode(sessionHandle, mode);
    }
    
    public void switchLogo(short type) {	// 切换Logo
        this.switchNativeLogo(sessionHandle, type);
    }
	public void setInputDrawFrame() {	// 设置输入法OpenGL绘制
		this.setNativeInputDrawFrame(sessionHandle);
	}
	public void setInputSurfaceChanged(int width, int height) {	// 设置输入法Surface属性变化
		this.setNativeInputSurfaceChanged(sessionHandle, width, height);
	}
	public void setInputSurfaceCreated() {	// 设置输入法OpenGL环境创建成功
		this.setNativeInputSurfaceCreated(sessionHandle);
	}

    /**
     * The char comes straight from the native side; no conversion is done here.
     */
    public char getDegree() {	// 获取密码强度信息
        return this.getNativeDegree(sessionHandle);
    }
    
    
	public byte[] getEncryptedPinCode() {		// 输出加密密文
        return this.getNativeEncryptedPinCode(sessionHandle);
    }
    /**
     * The key string goes to the native side with the handle and the result comes back as text,
     * whereas getEncryptedPinCode takes no key and returns raw bytes.
     */
    public String getContent(String PUBLICKEY) {	// 输出密文到字符串
        return this.getNativeContent(sessionHandle, PUBLICKEY);
    }
	
    public String getMeasureValue() {		// 密码键盘度量因子
        return this.getNativeMeasureValue(sessionHandle);
    }
    public short getEncryptType() {		// 密文类型
        return this.getNativeEncryptType(sessionHandle);
    }
    
    public boolean getKbdVibrator() {	// 查询触屏震动反馈
		return this.getNativeKbdVibrator(sessionHandle);
    }
    /**
     * Coordinates are passed as floats without scaling, and the native int reply is returned to
     * the caller unchanged.
     */
    public int setTouchPos(int action,float x,float y) {	// 传入触摸位置
		return this.setNativeTouchPos(sessionHandle, action, x, y);
    }
    public short getHeightType() {	// 获取keyboard高度类型
		// Unlike the other getters, calls the native side without sessionHandle, so every instance
		// reaches it with the same arguments.
		return this.getNativeHeightType();
    }
	public short getVerify()	// 密码验证状态
	{
		return this.getNativeVerify(sessionHandle);
	}
	/**
	 * Returns the native int status unchanged; no Java-side field is cleared here.
	 */
	public int clearPlaintext()	// 清除键盘明文内存
	{
		return this.clearNativePlaintext(sessionHandle);
	}
	public short getContentLen() {	// 获取keyboard返回信息的长度
		return this.getNativeContentLen(sessionHandle);
    }
	public String[] getMessages() {	// 获取消息信息
		// Also called without the handle, like getHeightType, so the result does not vary with the
		// instance.
		return this.getNativeMessages();
	}
	public long getVersion() {	// 获取版本
		return this.getNativeVersion(sessionHandle);
	}
    public String getLastError() {	// 获取最后的错误信息
		return this.getNativeLastError(sessionHandle);
	}
	
    
    public void setFinishMode(short mode) {	// 设置完成模式
    	setNativeFinishMode(sessionHandle, mode);
    }
	public void setDrawFrame() {	// 密码键盘OpenGL绘制
        this.setNativeDrawFrame(sessionHandle);
    }
	public void setAccepts(String ACCEPTS) {	// 密码键盘可用字符过滤.
        this.setNativeAccepts(sessionHandle, ACCEPTS);
    }

    
	public void setContentType(int type) {	// 设置密文类型
        this.setNativeContentType(sessionHandle, type);
    }

    public void setDictionaryFilter(String filter) {
        // Always passes 0 as the native errnum argument; callers cannot set it through this
        // method.
        this.setNativeDictionaryFilter(sessionHandle, filter, 0);
    }
	
	
    public void setAlgorithmCode(String AlgorithmCode) {
        this.setNativeAlgorithmCode(sessionHandle, AlgorithmCode);
    }
	public void setChallengeCode(byte[] challengeCode) {
		this.setNativeChallengeCode(sessionHandle, challengeCode);
	}
	public void setConfirmStyle(short style) {
		this.setNativeConfirmStyle(sessionHandle, style);
	}
	public void setDarkMode(boolean mode) {
		this.setNativeDarkMode(sessionHandle, mode);
	}
	public void setHashRandom(String HashRandom) {
		this.setNativeHashRandom(sessionHandle, HashRandom);
	}
	public void setKbdFactor(String measure) {
        this.setNativeKbdFactor(sessionHandle, measure);
    }
	

    
    /**
     * Although declared after the methods, this field initializer runs before the constructor
     * body, so every new instance starts false. Only setSurfaceCreated sets it, and nothing in
     * this class sets it back.
     */
    public boolean surfaceReady = false;		// Surface创建后置为true
    
    static {
        // Runs once, when the class is initialized. Every native method declared below depends on
        // it, and a missing library throws UnsatisfiedLinkError, which stops class initialization.
        System.loadLibrary("iProtectFENVETIX");
    }
    
    /**
     * The only native method the constructor calls; its return value becomes sessionHandle.
     */
    private native int createNativeSession(String code);
    private native void destroyNativeSession(int sessionHandle);

    private native void setNativeKbdMode(int sessionHandle, short kbdmode);
    private native void setNativeKbdRandom(int sessionHandle, boolean israndom);
    private native void setNativeKbdRandomType(int sessionHandle, short randomtype);
    private native void setNativeKbdStyle(int sessionHandle, short kbdstyle);
    private native void setNativeKbdType(int sessionHandle, short kbdtype);
    private native void setNativeKbdVibrator(int sessionHandle, boolean vibrator);
    private native void setNativeMaxLength(int sessionHandle, short len);
    private native void setNativeMinLength(int sessionHandle, short len);
    private native void setNativeMode(int sessionHandle, short mode);
    private native void setNativePopDrawFrame(int sessionHandle, boolean mode);
    private native void setNativePopMode(int sessionHandle, boolean mode);
    private native void setNativePopSurfaceChanged(int sessionHandle, int w, int h);
    private native void setNativePopSurfaceCreated(int sessionHandle);
    private native void setNativePopTopDrawFrame(int sessionHandle);
    private native void setNativePopTopSurfaceChanged(int sessionHandle, int w, int h);
    private native void setNativePopTopSurfaceCreated(int sessionHandle);

    private native void setNativeSurfaceChanged(int sessionHandle, int format, int w, int h);
    private native void setNativeSurfaceClose(int sessionHandle);    
    private native void setNativeSurfaceCreated(int sessionHandle);
    
    
    private native void setNativeSwitchMode(int sessionHandle, short mode);

    private native void switchNativeLogo(int sessionHandle, short type);
    private native void setNativeInputDrawFrame (int sessionHandle);
    private native void setNativeInputSurfaceChanged(int sessionHandle, int w, int h);
    private native void setNativeInputSurfaceCreated(int sessionHandle);
    
	
    private native char getNativeDegree(int sessionHandle);
    
    
    private native byte[] getNativeEncryptedPinCode(int sessionHandle);
    private native String getNativeContent(int sessionHandle, String PUBLICKEY);
    
    private native String getNativeMeasureValue(int sessionHandle);
	private native short getNativeEncryptType(int sessionHandle);
	private native boolean getNativeKbdVibrator(int sessionHandle);
	

	private native String getNativePinContent(int sessionHandle, String PUBLICKEY);

	private native int setNativeTouchPos(int sessionHandle, int action, float x, float y);	
	private native short getNativeHeightType();
	
	
	private native short getNativeVerify(int sessionHandle);	
	private native int clearNativePlaintext(int sessionHandle);	


	private native short getNativeContentLen(int sessionHandle);	
	private native String[] getNativeMessages();
	
	private native long getNativeVersion(int sessionHandle);	
    private native String getNativeLastError(int sessionHandle);
    
    private native void setNativeFinishMode(int sessionHandle, short mode);
    
	private native void setNativeDrawFrame(int sessionHandle);
    private native void setNativeAccepts(int sessionHandle, String Accepts);

    private native void setNativeContentType(int sessionHandle, int type);

    private native void setNativeDictionaryFilter(int sessionHandle, String filter, int errnum);
	
	private native void setNativeAlgorithmCode(int sessionHandle, String Alg);
	private native void setNativeChallengeCode(int sessionHandle, byte[] challengeCode);
	private native void setNativeConfirmStyle(int sessionHandle, short style);
	private native void setNativeDarkMode(int sessionHandle, boolean mode);
	private native void setNativeHashRandom(int sessionHandle, String HashRandom);
	private native void setNativeKbdFactor(int sessionHandle, String Factor);
	

	private native void setNativeHashAlgorithm(int sessionHandle, int Algorithm);
	private native boolean setNativeBEEBStyle(int sessionHandle, short length, short style);
	private native boolean setNativePublicKeyECC(int sessionHandle, String PUBLICKEY, String Alg);
	
	private native boolean setNativePublicKeyBlob(int sessionHandle, String PUBLICKEY);
	private native boolean setNativePublicKeyModulus(int sessionHandle, String PUBLICKEY);
	private native boolean setNativePublicKeyDER(int sessionHandle, String PUBLICKEY);
	private native boolean setNativePublicKeyAppBlob(int sessionHandle, String BLOB);
	private native boolean setNativePublicKeyAppModulus(int sessionHandle, String BLOB);
	private native boolean setNativePublicKeyAppDER(int sessionHandle, String DER);
}
