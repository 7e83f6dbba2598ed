/*
 * Opens the settings tab and checks the SettingsView it shows: background color, launcher icon,
 * name, version and keep-alive text, all read through the view's public fields. Then tapping the
 * keep-alive entry must start the system's app-details screen for this package.
 */
package com.vr9.cv62.tvl.fragment;

import static com.vr9.cv62.tvl.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;

import com.raldator.settings.ui.SettingsView;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void showsTheAppAndOpensItsSystemSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_setting).performClick();
        // The tab switch commits on the main looper, and idling makes settingView findable.
        idle();
        SettingsView view = activity.findViewById(R.id.settingView);
        // getColor returns ARGB, so the expected value carries an opaque FF alpha.
        assertEquals(0xFFF6F6F6, ((ColorDrawable) view.getBackground()).getColor());
        assertEquals(R.mipmap.ic_launcher_round, shadowOf(view.iconView.getDrawable()).getCreatedFromResId());
        assertEquals("百宝工具箱", view.nameView.getText().toString());
        assertEquals("版本 1.0", view.versionView.getText().toString());
        assertEquals("保活文案", view.keepAliveView.getText().toString());

        view.keepAliveView.performClick();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // Uri.equals compares the string form, so the data must be exactly package: followed by
        // the application id.
        assertEquals(Uri.parse("package:com.vr9.cv62.tvl"), intent.getData());
    }
}
