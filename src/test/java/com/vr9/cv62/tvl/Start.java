/*
 * Control passes from the system properties into an Intent, then through a find, tap and idle loop
 * that may replace the current activity, and ends by drawing the decor view into a bitmap and
 * printing its texts. The find and print helpers both walk the view tree depth first and pass over
 * views that are not shown. Each step that can post work is followed by idling the main looper, so
 * later lookups see its result.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start in its host (Robolectric), not a test: opens -Dactivity (MainActivity by default)
 * with -Dextras=key=value,… (whole numbers as int extras), taps the views whose texts -Dclick lists
 * (comma-separated, in order; a screen that a tap opens becomes the current one), writes
 * target/screen.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Class<?> activityClass = Class.forName(System.getProperty("activity", MainActivity.class.getName()));
        Intent intent = new Intent();
        for (String extra : System.getProperty("extras", "").split(",")) {
            // Entries without = are skipped, which also drops the single empty entry that split
            // returns when -Dextras is unset.
            if (!extra.contains("=")) continue;
            // A limit of 2 keeps any further = in the value, so a=b=c gives key a and value b=c.
            String[] pair = extra.split("=", 2);
            // Only one to nine digits, with an optional minus, become int extras, so parseInt
            // can't overflow: count=42 gives int 42, while count=9999999999 stays a String.
            if (pair[1].matches("-?\\d{1,9}")) intent.putExtra(pair[0], Integer.parseInt(pair[1]));
            else intent.putExtra(pair[0], pair[1]);
        }
        // visible() attaches the window, so views are laid out, isShown can be true and the root
        // gets the size the bitmap needs.
        Activity activity = Robolectric.buildActivity((Class<Activity>) activityClass, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (String text : System.getProperty("click", "").split(",")) {
            // An unset -Dclick splits into one empty string, which is skipped here.
            if (text.isEmpty()) continue;
            View view = find(activity.getWindow().getDecorView(), text);
            if (view == null) throw new AssertionError("no view shows " + text);
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Only intents naming a component are followed. An intent without one leaves the
            // current activity in place.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<Activity> nextClass = (Class<Activity>) Class.forName(next.getComponent().getClassName());
                // The new activity is built from the recorded intent, so it gets the same extras,
                // and later taps search its window.
                activity = Robolectric.buildActivity(nextClass, next).setup().visible().get();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, so this depends on the layout that
        // visible() brought about.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(root);
    }

    private static View find(View view, String text) {
        // contentEquals compares as text, so styled text matches too. Hidden views are passed
        // over, so a hidden duplicate is never picked.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // Children are searched in order and the first shown match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view) {
        // A hidden group ends the walk, so nothing inside it is printed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
