/*
 * Builds a runtime permission request and delivers it either straight to the caller's callback or
 * through PermissionsActivity. build validates the settings, gives the request a random UUID, and
 * registers its callback under that UUID in a static synchronized map. requestPermissions runs the
 * callback's annotated methods at once when all permissions are already held. Otherwise it posts a
 * start of PermissionsActivity on the main thread, with the settings packed into a Bundle. The
 * activity reads them back through the static accessors, whose keys must match setUpData, then
 * removes the entry when it finishes.
 */
package com.sensetime.liveness.motion.permissions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

public class SimplePermissionsRequest {

    /**
     * Marker type; only its implementations can be stored in the registry.
     */
    public interface Callback extends EasyPermissions.PermissionCallbacks {
    }

    /**
     * An entry stays until it is removed, so get returns null only for an unknown or removed
     * uuid. All access is synchronized.
     */
    private static final HashMap<String, Callback> callbacks = new HashMap<>();

    /**
     * A null or empty uuid also yields null, without touching the map.
     */
    public static synchronized Callback get(String uuid) {
        if (isEmpty(uuid) ) {
            return null;
        }
        return callbacks.get(uuid);
    }

    /**
     * A null callback or empty uuid is silently ignored, so a request built without a callback has
     * no entry; an existing uuid is overwritten.
     */
    public static synchronized void put(String uuid, Callback callback) {
        if (isEmpty(uuid) || callback == null ) {
            return;
        }
        callbacks.put(uuid, callback);
    }

    public static synchronized void remove(String uuid) {
        if (isEmpty(uuid) || !callbacks.containsKey(uuid)) {
            return;
        }
        callbacks.remove(uuid);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public CharSequence rationale;
        /**
         * Defaults used when no labels are set; setUpData calls toString on both, so neither may
         * be set to null.
         */
        public CharSequence positiveButton = "确定";
        public CharSequence negativeButton = "取消";
        /**
         * Defaults to 0, which build rejects, so callers must set a positive code.
         */
        public int requestCode;
        public String[] perms;
        public Callback callback;

        private Builder() {
        }

        public Builder rationale(CharSequence val) {
            this.rationale = val;
            return this;
        }

        public Builder positiveButton(CharSequence val) {
            this.positiveButton = val;
            return this;
        }

        public Builder negativeButton(CharSequence val) {
            this.negativeButton = val;
            return this;
        }

        public Builder requestCode(int val) {
            this.requestCode = val;
            return this;
        }

        public Builder permissions(String[] val) {
            this.perms = val;
            return this;
        }

        public Builder callback(Callback val) {
            this.callback = val;
            return this;
        }

        /**
         * An empty perms array passes, and rationale and callback are optional. Example:
         * requestCode(0) or an unset code throws IllegalArgumentException.
         */
        public SimplePermissionsRequest build() {
            if (perms == null) {
                throw new IllegalArgumentException("'perms' can not be null.");
            }
            if (requestCode <= 0) {
                throw new IllegalArgumentException("'requestCode' must be > 0.");
            }
            return new SimplePermissionsRequest(this);
        }
    }

    private final CharSequence rationale;
    private final CharSequence positiveButton;
    private final CharSequence negativeButton;
    private final int requestCode;
    private final String[] perms;
    private final String uuid;

    private Bundle setUpData() {
        Bundle bundle = new Bundle();
        // A null rationale is stored as null, which rationale(Bundle) reads back as the empty
        // string.
        bundle.putString("rationale", rationale != null ? rationale.toString() : null);
        bundle.putString("positiveButton", positiveButton.toString());
        bundle.putString("negativeButton", negativeButton.toString());
        bundle.putInt("requestCode", requestCode);
        bundle.putStringArray("perms", perms);
        bundle.putString("uuid", uuid);
        return bundle;
    }

    private SimplePermissionsRequest(Builder builder) {
        this.rationale = builder.rationale;
        this.positiveButton = builder.positiveButton;
        this.negativeButton = builder.negativeButton;
        this.requestCode = builder.requestCode;
        this.perms = builder.perms;
        // The callback is registered at build time, so a request that is built but never started
        // keeps its entry until removed.
        this.uuid = UUID.randomUUID().toString();
        put(uuid, builder.callback);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static String uuid(Bundle bundle) {
        return bundle.getString("uuid");
    }

    public static String rationale(Bundle bundle) {
        return bundle.getString("rationale", "");
    }

    public static CharSequence positiveButton(Bundle bundle) {
        return bundle.getString("positiveButton");
    }

    public static CharSequence negativeButton(Bundle bundle) {
        return bundle.getString("negativeButton");
    }

    /**
     * Returns 0 when the key is missing.
     */
    public static int requestCode(Bundle bundle) {
        return bundle.getInt("requestCode");
    }

    public static String[] permissions(Bundle bundle) {
        return bundle.getStringArray("perms");
    }

    public SimplePermissionsRequest requestPermissions(Context context) {
        // With all permissions held, the callback's annotated methods run synchronously on the
        // caller's thread, and then its entry is removed; with no callback registered, nothing
        // runs.
        if (hasPermissions(context, perms)) {
            Callback callback = get(uuid);
            if (callback != null) {
                EasyPermissions.runAnnotatedMethods(callback, requestCode, perms != null ? Arrays.asList(perms) : new ArrayList<String>());
                remove(uuid);
            }
        } else {
            // Posting to the main looper starts the activity on the main thread from any caller
            // thread. This method returns before the activity starts, and the entry stays until
            // PermissionsActivity removes it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, PermissionsActivity.class);
                    // Needed when the context is not an Activity, because starting an activity
                    // from such a context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtras(setUpData());
                    context.startActivity(intent);
                }
            });
        }
        return this;
    }
}
