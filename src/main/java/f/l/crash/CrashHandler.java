/*
 * init installs this object as the default uncaught-exception handler and keeps the previous one.
 * On a non-null exception it starts a toast thread and gathers the app version and every readable
 * Build field into deviceInfo. It then appends the stack trace of the exception and each cause,
 * writes it all to a file under ImageUtils2.logDir, waits three seconds and kills the process.
 * ImageUtils2.init must have run so that logDir and the toast's resource lookup work.
 */
package f.l.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.support.v4.media.session.AppHelpers;

import f.l.camera.ImageUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 未捕获程序异常处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler
{
    public static CrashHandler instance;
    public static final String TAG = CrashHandler.class.getSimpleName();	// LOG标志
    public Context context;
    // 系统默认的UncaughtException处理类 
    public Thread.UncaughtExceptionHandler defaultHandler;
    // 用来存储设备信息,崩溃信息
    public Map<String, String> deviceInfo = new HashMap<String, String>();

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }
    
    /** 
     * 初始化 
     */  
    public void init(Context context)
    {
        this.context = context;
        // Saved before being replaced so the previous handler can still be called when ex is null.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /** 
     * 当UncaughtException发生时会转入该重写的方法来处理 
     */  
    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
    	// reported becomes true for every non-null exception, so the saved default handler is
    	// reached only when ex is null.
    	boolean reported=false;
    	if (ex != null) {
    		reported = true;
    		new ExitToastThread(this).start();		// 开线程来提示程序异常退出
            collectDeviceInfo(this.context);		// 收集设备信息
            StringBuffer sb = new StringBuffer();
            // APP和设备信息
            for (java.util.Map.Entry<String, String> entry : deviceInfo.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key + "=" + value + "\n");
            }
            // 获取异常信息
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            Throwable cause = ex;
            do {
            	cause.printStackTrace(printWriter);
            	cause = cause.getCause();
            } while (cause != null);
            printWriter.close();
            String result = writer.toString();
            sb.append(result);
            saveCrashInfo2File(sb);					// 保存异常信息
    	}
        if (!reported && this.defaultHandler != null) {	// 交给系统来处理异常
            this.defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // The pause gives the toast thread time to show before the process is killed;
                // System.exit runs only if killProcess returns.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
            }
            Process.killProcess(Process.myPid());
            System.exit(1);
        }

    }
    
    /** 
     * 收集设备参数信息 
     * @param ctx 
     */  
    private void collectDeviceInfo(Context ctx) {  
        try {  
            PackageManager pm = ctx.getPackageManager();  
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);  
            if (pi != null) {  
                // A missing version name is stored as the text "null"; a lookup failure leaves
                // both version keys out.
                String versionName = pi.versionName == null ? "null" : pi  
                        .versionName;  
                String versionCode = pi.versionCode + "";  
                deviceInfo.put("versionName", versionName);  
                deviceInfo.put("versionCode", versionCode);  
            }  
        } catch (PackageManager.NameNotFoundException e) {  
        }  
        // Reads each static field declared by Build through reflection; a null value throws on
        // toString and that field is skipped, and repeated calls overwrite the same keys.
        Field[] fields = Build.class.getDeclaredFields();  
        for (Field field : fields) {  
            try {  
                field.setAccessible(true);  
                deviceInfo.put(field.getName(), field.get(null).toString());  
                String str=field.getName() + " : " + field.get(null);
            } catch (Exception e) {  
            }  
        }  
    }  
    
    private void saveCrashInfo2File(StringBuffer sb) {  
        try {  
            long timestamp = System.currentTimeMillis();  
            String time = AppHelpers.formatNow(0);  
            // The millisecond timestamp keeps names distinct when two crashes share the same
            // formatted time.
            String fileName = "crash" + "-" + time + "-" + timestamp + ".txt";  
            // Writes only when external storage is mounted; logDir ends with a separator so plain
            // concatenation forms the path, and every failure is swallowed because this runs
            // during a crash.
            if (AppHelpers.equalsIgnoreCase(android.os.Environment.MEDIA_MOUNTED,  android.os.Environment.getExternalStorageState())) {  
                String path = ImageUtils2.logDir;  
                File dir = new File(path);  
                if (!dir.exists()) {  
                    dir.mkdirs();  
                }  
                FileOutputStream fos = new FileOutputStream(path + fileName);  
                fos.write(sb.toString().getBytes());  
                fos.close();  
            }  
        } catch (Exception e) {  
        }  
    }

}
