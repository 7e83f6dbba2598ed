package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.gif.GlHelper;
import butterknife.internal.ClickGate;

/** Small helpers the tests share. */
public class TestSupport {
    /** Lets the next tap through both ButterKnife's debounce and the app's fast-click check. */
    public static void nextTap() {
        ClickGate.open();
        GlHelper.lastClickTime = 0;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started from this one, passing over the system's permission dialog. */
    public static String startedClass(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Answers the last permission request as the system dialog does, with these results. */
    public static void answerPermissions(Activity activity, int... results) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
