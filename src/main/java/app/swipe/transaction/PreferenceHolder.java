/*
 * Keeps the app's default SharedPreferences and one editor that all users share. A single static
 * instance is created as soon as the class loads.
 */
package app.swipe.transaction;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenvetix.lklbase.utils.AppContextUtil;

public class PreferenceHolder
{
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public PreferenceHolder()
    {
        // AppContextUtil.INSTANCE must already hold a context when this class first loads, because
        // the static instance below runs this constructor at that moment.
        preferences = PreferenceManager.getDefaultSharedPreferences(AppContextUtil.INSTANCE.getContext());
        editor = preferences.edit();
    }

    public static PreferenceHolder instance = new PreferenceHolder();

}
