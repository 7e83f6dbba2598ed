/*
 * Collects static helpers for screens and GL filters: a shared click debounce, a press-to-shrink
 * touch effect, a status-bar spacer, one app-wide loading dialog, and matrix, texture and
 * framebuffer setup for GLES 2.0. The last click time and the loading dialog are static, so every
 * caller shares them.
 */
package app.gif;

import android.app.Activity;
import android.app.Dialog;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

/**
 * 点击防抖、按压缩放、状态栏占位、加载框，以及滤镜用到的 GL 工具
 */
public class GlHelper {
    public static final int FAST_CLICK_MS = 500;
    /**
     * Shared by every debounced button, so a tap on one button also blocks a tap on another within
     * 500 ms.
     */
    public static long lastClickTime;
    public static Dialog loading;

    // 两次点击间隔过短时返回 true
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: clicks at 1000 and 1300 ms return false and then true. A rejected click does
        // not update lastClickTime, so a third click at 1600 ms is accepted.
        if (now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void installPressScale(View view) {
        installPressScale(view, 0.9f);
    }

    public static void installPressScale(View view, float pressedScale) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(pressedScale).scaleY(pressedScale).setDuration(100).start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            }
            // Returning false leaves the event unconsumed, so the view's own click listener still
            // fires.
            return false;
        });
    }

    // 顶部占位 view 的高度设为状态栏高度
    public static void setStatusHeight(Activity activity, View view) {
        // Looks up the platform dimen by name. If it is not found the id is 0, and the spacer
        // height becomes 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(layoutParams);
    }

    public static void showLoading(Activity activity, String text) {
        // Only one dialog exists at a time: any previous one is closed before it is replaced. The
        // dialog cannot be cancelled by the user, so dismissLoading has to close it.
        dismissLoading();
        loading = new AlertDialog.Builder(activity).setMessage(text).setCancelable(false).show();
    }

    public static void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    public static float[] identityMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        return matrix;
    }

    /**
     * Scales in place by -1 on the chosen axes, which mirrors the picture. Applying it twice
     * restores the original.
     */
    public static void flipMatrix(float[] matrix, boolean x, boolean y) {
        Matrix.scaleM(matrix, 0, x ? -1 : 1, y ? -1 : 1, 1);
    }

    /**
     * Fills textures[offset, offset+n) with new textures. Each gets linear filtering, edge
     * clamping and empty width x height storage, and the unbind at the end keeps later calls from
     * changing them.
     */
    public static void createTextures(int n, int[] textures, int offset, int format, int width, int height) {
        GLES20.glGenTextures(n, textures, offset);
        for (int i = offset; i < offset + n; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, null);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Leaves the framebuffer bound, so later draws render into the texture until unbindFramebuffer
     * is called.
     */
    public static void bindFramebufferTexture(int framebuffer, int texture) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
    }

    public static void unbindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
