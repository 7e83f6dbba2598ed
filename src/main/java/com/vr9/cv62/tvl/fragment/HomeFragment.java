/*
 * Home screen that shows a four-page image banner and launches one of four feature screens.
 * addBannerImages fills imageIds, initBanner hands that list to the banner, and the page listener
 * records the selected page in currentPage and moves the check between four radio-button
 * indicators. A tap on a banner image and a tap on the go button both call openFeature, with the
 * tapped position or currentPage, so both paths map the same index to the same screen. Three of
 * the screens receive a hook that requests permissions and reports success back before they
 * continue.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.meetingrecorder.ui.MeetingRecorderActivity;
import com.raldator.teleprompter.ui.TeleprompterActivity;
import com.raldator.video_to_gif.ui.VideoToGifActivity;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.ms.banner.Banner;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import lib.app.core.base.ui.home.HomeBannerHolder;
import lib.app.core.base.util.PermissionUtil;
import lib.app.core.base.util.ToastUtil;
import lib.audio.extract.AudioExtractor;

import java.util.ArrayList;

/**
 * 首页
 */
@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {

    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.tv_go)
    TextView tv_go;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rb_poster1)
    RadioButton rb_poster1;
    @BindView(R.id.rb_poster2)
    RadioButton rb_poster2;
    @BindView(R.id.rb_poster3)
    RadioButton rb_poster3;
    @BindView(R.id.rb_poster4)
    RadioButton rb_poster4;

    // 当前banner页
    private int currentPage = 0;
    /**
     * Drawable ids in banner order; a page's index in this list is the position openFeature
     * switches on.
     */
    private ArrayList<Integer> imageIds = new ArrayList<>();
    private HomeBannerHolder bannerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // 通过设置状态栏高度的方式适配状态栏
        setStatusHeight(iv_screen);
        // 添加缩放点击效果
        addScaleTouch(tv_go);
        // Images must be added before initBanner, which reads imageIds to build the pages and to
        // size the offscreen limit.
        addBannerImages();
        initBanner();
    }

    @OnClick(R.id.tv_go)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_go) {
            // Opens the feature of the page currently shown; before any page change currentPage is
            // 0, so the first feature opens.
            openFeature(currentPage);
        }
    }

    /**
     * 往 imageIds 变量里添加 imageView 所需的图片
     */
    private void addBannerImages() {
        // Clearing first keeps the list at four entries if the view is created again for the same
        // fragment instance.
        imageIds.clear();
        imageIds.add(R.mipmap.ic_teleprompter);  //提词器
        imageIds.add(R.mipmap.ic_audio_extraction);  //提取音频
        imageIds.add(R.mipmap.ic_sound_recording);  //智能录音
        imageIds.add(R.mipmap.ic_video_to_gif);  //视频转GIF动图
    }

    /**
     * 初始化 banner
     */
    private void initBanner() {
        bannerAdapter = new HomeBannerHolder();
        banner.setPages(imageIds, bannerAdapter);
        banner.setCurrentPage(0);
        // With four images the limit is 3, so every page besides the visible one stays alive.
        banner.setOffscreenPageLimit(imageIds.size() - 1);
        banner.start();
        // Banner taps skip currentPage and pass the tapped position straight to openFeature.
        bannerAdapter.setOnItemClickListener(position -> openFeature(position));
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // One indicator is checked per page; for example position 2 checks rb_poster3 and
                // clears the other three.
                rb_poster1.setChecked(position == 0);
                rb_poster2.setChecked(position == 1);
                rb_poster3.setChecked(position == 2);
                rb_poster4.setChecked(position == 3);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 打开功能页
    private void openFeature(int position) {
        // A tap flagged by isFastClick opens nothing, whichever path called this.
        if (isFastClick()) return;
        switch (position) {
            case 0:
                // 提词器
                TeleprompterActivity.startActivity(requireContext(), "YOUR_APP_ID");
                break;
            case 1:
                // 提取音频
                AudioExtractor.startActivity((BFYBaseActivity) requireActivity(), "YOUR_APP_ID", (activity, appId, channel, permissions, successCallback) -> {
                    PermissionUtil.requestPermission(activity, appId, 1202, channel, permissions, result -> {
                        if (result) {
                            successCallback.onSuccess();
                        } else {
                            ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启存储权限");
                        }
                    });
                });
                break;
            case 2:
                // 智能录音
                MeetingRecorderActivity.startActivity(requireContext(), "YOUR_APP_ID", (activity, appId, channel, permissions, successCallback) -> {
                    PermissionUtil.requestPermission(activity, appId, 1085, channel, permissions, result -> {
                        if (result) {
                            successCallback.onSuccess();
                        } else {
                            // Builds the permission label from the two checks below, naming
                            // storage, recording, or both, according to which are still not
                            // granted.
                            String text = "";
                            if (!PermissionUtil.hasPermission(requireContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}))
                                text = text + "存储";
                            if (!PermissionUtil.hasPermission(requireContext(), new String[]{"android.permission.RECORD_AUDIO"}))
                                text = text + "录音";
                            ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启" + text + "权限");
                        }
                    });
                });
                break;
            case 3:
                // 视频转GIF动图
                VideoToGifActivity.startActivity(requireContext(), "YOUR_APP_ID", (activity, appId, channel, permissions, successCallback) -> {
                    // Same hook as the audio extractor, with its own request code and the storage
                    // message on refusal.
                    PermissionUtil.requestPermission(activity, appId, 1185, channel, permissions, result -> {
                        if (result) {
                            successCallback.onSuccess();
                        } else {
                            ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启存储权限");
                        }
                    });
                });
                break;
        }
    }
}
