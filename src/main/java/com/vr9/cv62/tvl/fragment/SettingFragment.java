/*
 * Hosts a settings view and fills it once the view exists with an app id, the round launcher icon,
 * a background color resource, a text label and the shared settings listener.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.raldator.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import lib.app.core.base.SettingsListener;

@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {
    @BindView(R.id.settingView)
    SettingsView settingView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        settingView.showSettings("YOUR_APP_ID", R.mipmap.ic_launcher_round, R.color.color_f6f6f6_100, "保活文案", SettingsListener.INSTANCE);
    }
}
