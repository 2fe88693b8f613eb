/*
 * Gathers device, display and locale facts into a JSON string. buildDeviceInfo refills a
 * per-instance list of key/value fields, each value computed as its JsonField is built, then
 * toJson copies them into a JSONObject in insertion order. One instance is shared through the
 * nested holder, so the same list is reused on every call. A null context is allowed; fields that
 * need it fall back to null or an undefined value.
 */
package com.sensetime.senseid.sdk.ocr.deviceinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.sensetime.senseid.sdk.ocr.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HardwareIds")
public final class DeviceInfo {
  /**
   * Reset at the start of each build; holds only the fields of the most recent call.
   */
  private final List<JsonField> fields = new ArrayList<>();
  private DeviceInfo() {}

  private String toJson() {
    final int count = fields.size();
    final JSONObject jsonObject = new JSONObject();
    for (int i = 0; i < count; i++) {
      final JsonField jsonField = fields.get(i);
      try {
        // In org.json a null value removes the key, so fields whose provider returned null, such
        // as androidId without a context, are left out; a field that throws JSONException is
        // skipped.
        jsonObject.put(jsonField.key, jsonField.value);
      } catch (JSONException ignored) {
      }
    }
    return jsonObject.toString();
  }

  public String buildDeviceInfo(@Nullable final Context context) {
    // Clearing first keeps fields from an earlier call from piling up in the shared list.
    fields.clear();
    fields.add(new JsonField<>(context, "version", context1 -> 1));
    fields.add(new JsonField<>(context, "os", context1 -> 1));
    fields.add(new JsonField<>(context, "osVer", context1 -> Build.VERSION.RELEASE));
    fields.add(
        new JsonField<>(
            context,
            "deviceType",
            context1 -> {
              if (context1 != null) {
                // Gives 2 when the isTablet resource is true for the current configuration,
                // otherwise 1.
                return context1.getResources().getBoolean(R.bool.isTablet) ? 2 : 1;
              }
              return null;
            }));
    fields.add(new JsonField<>(context, "make", context1 -> Build.BRAND));
    fields.add(new JsonField<>(context, "brand", context1 -> Build.BRAND));
    fields.add(new JsonField<>(context, "model", context1 -> Build.MODEL));
    fields.add(
        new JsonField<>(
            context,
            "androidId",
            context1 -> {
              if (context1 != null) {
                return Settings.Secure.getString(
                    context1.getContentResolver(), Settings.Secure.ANDROID_ID);
              }
              return null;
            }));
    fields.add(
        new JsonField<>(
            context,
            "ua",
            context1 -> {
              return System.getProperty("http.agent");
            }));

    fields.add(
        new JsonField<>(
            context,
            "orientation",
            context1 -> {
              if (context1 != null) {
                return context1.getResources().getConfiguration().orientation;
              }
              // Without a context this field falls back to ORIENTATION_UNDEFINED instead of being
              // dropped.
              return Configuration.ORIENTATION_UNDEFINED;
            }));
    fields.add(
        new JsonField<>(
            context,
            "width",
            context1 -> {
              // Read from the system Resources, so the value does not depend on the passed
              // context.
              return Resources.getSystem().getDisplayMetrics().widthPixels;
            }));

    fields.add(
        new JsonField<>(
            context,
            "height",
            context1 -> {
              return Resources.getSystem().getDisplayMetrics().heightPixels;
            }));

    fields.add(
        new JsonField<>(
            context,
            "dpi",
            context1 -> {
              return Resources.getSystem().getDisplayMetrics().densityDpi;
            }));

    fields.add(
        new JsonField<>(
            context,
            "language",
            context1 -> {
              Locale locale = Locale.getDefault();
              // Joins language and country, e.g. en and US give en_US; an empty country leaves a
              // trailing underscore.
              return locale.getLanguage() + "_" + locale.getCountry();
            }));

    fields.add(
        new JsonField<>(
            context,
            "timezone",
            context1 -> {
              return (TimeZone.getDefault()).getID();
            }));

    return toJson();
  }

  public static final class SingletonHolder {
    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
      return instance;
    }
  }
}
