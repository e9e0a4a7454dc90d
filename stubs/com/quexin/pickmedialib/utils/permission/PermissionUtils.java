// Stand-in for the media picker library's permission helper (not served), in its other form.
package com.quexin.pickmedialib.utils.permission;

import androidx.activity.ComponentActivity;

public class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static void request(ComponentActivity activity, String reason, PermissionCallback callback, String... permissions) {
        PermissionHelper.request(activity, reason, new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        }, permissions);
    }
}
