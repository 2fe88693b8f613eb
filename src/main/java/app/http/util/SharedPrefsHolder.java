/*
 * Wraps the app's default SharedPreferences, loaded through the application context.
 */
package app.http.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenvetix.lklbase.utils.AppContextUtil;

/**
 * Application-level SharedPrefs access wrapper.
 */
public class SharedPrefsHolder {
    public static SharedPrefsHolder instance;
    public SharedPreferences prefs;
    
    public SharedPrefsHolder (){
        Context context = AppContextUtil.INSTANCE.getContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The editor returned here is discarded, so any write must call prefs.edit() again.
        prefs.edit();
    }
    
   
}
