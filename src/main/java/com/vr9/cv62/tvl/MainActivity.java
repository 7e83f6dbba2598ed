/*
 * Home screen with four tabs. Checking a radio button in rg_tab shows the fragment at that
 * button's child index. The four fragments are created once with the activity and reused on every
 * switch.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.TabThreeFragment;
import com.vr9.cv62.tvl.fragment.TabTwoFragment;

/**
 * 主页：底部四个 tab，每次显示一个页面
 */
public class MainActivity extends BFYBaseActivity {
    /**
     * Order must match the order of the radio buttons inside rg_tab, since the listener indexes
     * this array by child position.
     */
    public Fragment[] fragments = {new HomeFragment(), new TabTwoFragment(), new TabThreeFragment(), new SettingFragment()};
    public RadioGroup tabs;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        tabs = findViewById(R.id.rg_tab);
        // Converts the checked id to its position among the group's children; a child that is not
        // a radio button would shift the indexes.
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
        // The listener is registered first so that this initial selection also goes through
        // showTab.
        tabs.check(R.id.rb_home);
    }

    public void showTab(int index) {
        // Replace swaps the same stored instance back in each time, so each tab keeps its Fragment
        // object.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragments[index]).commit();
    }

    @Override
    public void initAnylayerShow() {

    }
}
