package com.vr9.cv62.tvl;

import android.app.Application;

import com.blankj.utilcode.util.UtilsFileProvider;

import org.robolectric.Robolectric;

/** Creates the manifest's content provider when the app starts, as a device does; Robolectric creates it only on first use. */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
    }
}
