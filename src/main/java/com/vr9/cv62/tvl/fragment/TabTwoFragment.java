/*
 * Shows today's month and day, a button that opens the virtual caller screen, and a two-page
 * banner whose pages open the ovulation calculator and the meditation screen. finishCreateView
 * shows the date, fills imageIds and then builds the banner from that list, so imageIds must be
 * filled before initBanner. The adapter's click callback maps page position to a screen. The page
 * callback keeps the two radio-button indicators in step with the page shown.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.module_virtual_caller.ui.LanviLioMainActivity;
import com.raldator.muse.ui.MuseStartActivity;
import com.raldator.ovulation_calculator.OvulationCalculatorActivity;
import com.to.aboomy.pager2banner.Banner;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import lib.app.core.base.ui.tab.ImagePagerAdapter;
import lib.app.core.base.util.PermissionUtil;
import lib.app.core.base.util.ToastUtil;
import lib.banner.style.page.BannerPageStyle;
import lib.util.base.common.SizeUtil;

import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("NonConstantResourceId")
public class TabTwoFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.iv_function_one)
    ImageView iv_function_one;
    @BindView(R.id.rb_poster1)
    RadioButton rb_poster1;
    @BindView(R.id.rb_poster2)
    RadioButton rb_poster2;

    private ImagePagerAdapter pagerAdapter;
    /**
     * Drawable ids in banner order; index 0 is the ovulation calculator page and index 1 the
     * meditation page, matching the switch in initBanner.
     */
    private ArrayList<Integer> imageIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_two;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // 通过设置状态栏高度的方式适配状态栏
        setStatusHeight(iv_screen);
        addScaleTouch2(iv_function_one);
        showDate();
        addImages();
        initBanner();
    }

    @OnClick(R.id.iv_function_one)
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        if (view.getId() == R.id.iv_function_one) {
            LanviLioMainActivity.startActivity(requireActivity(), "YOUR_APP_ID");
        }
    }

    // 展示日期
    private void showDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added; a value of 2 is shown as 3月.
        int month = calendar.get(Calendar.MONTH) + 1;
        tv_month.setText(month + "月");
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        tv_day.setText(String.valueOf(day));
    }

    private void addImages() {
        // Cleared first so a re-created view does not append a second copy of the two images.
        imageIds.clear();
        imageIds.add(R.mipmap.ic_ovulation_calculator);
        imageIds.add(R.mipmap.ic_meditation_10min);
    }

    private void initBanner() {
        pagerAdapter = new ImagePagerAdapter(requireContext(), imageIds, position -> {
            // Taps flagged by isFastClick open nothing.
            if (isFastClick()) return;
            switch (position) {
                case 0:
                    //排卵期计算器
                   OvulationCalculatorActivity.startActivity(requireActivity(),"YOUR_APP_ID");
                    break;
                case 1:
                    //冥想放松
                    MuseStartActivity.startActivity(requireContext(), "YOUR_APP_ID", (activity, appId, channel, permissions, successCallback) -> {
                        PermissionUtil.requestPermission(activity, appId, 1085, channel, permissions, result -> {
                            if (result) {
                                successCallback.onSuccess();
                            } else {
                                ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启存储权限");
                            }
                        });
                    });
                    break;
            }
        });
        // Both margins are converted from dp to pixels, so spacing scales with screen density.
        banner.setPageMargin(SizeUtil.dpToPx(33.0F), SizeUtil.dpToPx(24.0F));
        banner.setPageTransformer(new BannerPageStyle());
        banner.setAdapter(pagerAdapter);
        banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // If the callback runs after unbind has nulled the bound views, it returns here
                // instead of touching the indicators.
                if (rb_poster1 == null) {
                    return;
                }
                rb_poster1.setChecked(position == 0);
                rb_poster2.setChecked(position == 1);
            }
        });
    }
}
