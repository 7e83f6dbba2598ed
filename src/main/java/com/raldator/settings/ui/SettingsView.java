/*
 * Vertical, centred settings page built in code from an icon and three text rows. The constructor
 * creates the views with their sizes and margins. showSettings then fills them in: background
 * colour, icon, app label, version name and the keep-alive row's text and click action.
 */
package com.raldator.settings.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import lib.app.core.base.SettingsListener;

/**
 * 设置页：应用图标、名称与版本，以及一行保活设置
 */
public class SettingsView extends LinearLayout {
    public ImageView iconView;
    public TextView nameView, versionView, keepAliveView;

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        // Texts are added in the order name, version, keep-alive, and each sits below the one
        // before by the given top margin in dp.
        nameView = addText(20, 16);
        versionView = addText(14, 4);
        keepAliveView = addText(16, 48);
        // Inserted at index 0 after the texts, so the 72dp icon ends up above them; its top margin
        // is set on the params after adding, which still takes effect at the next layout.
        addView(iconView, 0, new LayoutParams(dp(72), dp(72)));
        ((LayoutParams) iconView.getLayoutParams()).topMargin = dp(64);
    }

    private TextView addText(int sizeSp, int topMarginDp) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(sizeSp);
        textView.setTextColor(0xFF333333);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(topMarginDp);
        addView(textView, params);
        return textView;
    }

    /**
     * Truncates toward zero: with density 2.75, 16dp becomes 44 pixels, and 1dp at density 0.75
     * becomes 0.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * colorRes and iconRes must be valid resource ids, and listener is used only when the
     * keep-alive row is tapped.
     */
    public void showSettings(String appId, int iconRes, int colorRes, String keepAliveText, SettingsListener listener) {
        Context context = getContext();
        setBackgroundColor(ContextCompat.getColor(context, colorRes));
        iconView.setImageResource(iconRes);
        nameView.setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        // If the package lookup fails the version row keeps its earlier text and the rest of the
        // page is still filled.
        try {
            versionView.setText("版本 " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        keepAliveView.setText(keepAliveText);
        keepAliveView.setOnClickListener(v -> listener.onKeepAliveClick(context));
    }
}
