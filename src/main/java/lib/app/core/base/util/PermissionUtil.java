/*
 * Requests runtime permissions with a one-shot callback. requestPermission parks the listener in
 * pending under its request code. onRequestPermissionsResult must then be called with the system's
 * results; it takes the listener out and reports a single verdict.
 */
package lib.app.core.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * 权限申请：已全部授予时立即回调 true，否则向系统申请，结果经 BFYBaseActivity 回到这里
 */
public class PermissionUtil {
    private static final SparseArray<OnPermissionResult> pending = new SparseArray<>();

    public interface OnPermissionResult {
        void onResult(boolean granted);
    }

    public static void requestPermission(BFYBaseActivity activity, String key, int requestCode, String reason, String[] permissions, OnPermissionResult listener) {
        if (hasPermission(activity, permissions)) {
            listener.onResult(true);
            return;
        }
        // A second request with the same code replaces the waiting listener, and the first
        // listener is then never called.
        pending.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean hasPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        OnPermissionResult listener = pending.get(requestCode);
        if (listener == null) return;
        pending.remove(requestCode);
        // An empty result, as after a cancelled dialog, counts as denied. Results of {GRANTED,
        // DENIED} also end as false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        listener.onResult(granted);
    }
}
