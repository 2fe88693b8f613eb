/*
 * Holds one named value for the device-info JSON, computing it once from a provider in the
 * constructor, and can render itself as a key:value fragment.
 */
package com.sensetime.senseid.sdk.ocr.deviceinfo;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.presenter.StringUtil2;

public final class JsonField<T> {
  @NonNull public final String key;
  @Nullable public final T value;

  public JsonField(
      @Nullable final Context context,
      @NonNull final String key,
      @NonNull ValueProvider<T> valueProvider) {
    this.key = key;
    this.value = valueProvider.provide(context);
  }

  @Override
  @NonNull
  public final String toString() {
    final StringBuilder sb = StringUtil2.newStringBuilderChar('"');
    sb.append(key);
    sb.append('"');
    sb.append(':');
    if (value != null) {
      if (value instanceof String) {
        sb.append('"');
        sb.append(value);
        sb.append('"');
      } else {
        sb.append(value);
      }
    } else {
      // A null value renders as an empty quoted string, never as JSON null; string values are
      // quoted without escaping.
      sb.append("\"\"");
    }
    return sb.toString();
  }
}
