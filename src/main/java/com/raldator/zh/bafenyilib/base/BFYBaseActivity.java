/*
 * Base activity that fixes the creation order for every page: onPrepareCreate, then a swipe-back
 * layout is created, then the subclass layout is set, then initBaseView and initAnylayerShow run.
 * On each resume it records itself as the current foreground page. It also forwards permission
 * results to PermissionUtil.
 */
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import lib.app.core.base.util.PermissionUtil;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * 所有页面的基类：onPrepareCreate → 设置布局 → initBaseView → initAnylayerShow
 */
public abstract class BFYBaseActivity extends AppCompatActivity {
    // 当前在前台的页面
    public static WeakReference<BFYBaseActivity> topActivity = new WeakReference<>(null);
    /**
     * Created in onCreate, so the swipe-back helpers below must not be called before then.
     */
    public SwipeBackLayout swipeBackLayout;

    public abstract int getBaseLayout();

    public abstract void onPrepareCreate();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so subclasses must not look up views in it.
        onPrepareCreate();
        swipeBackLayout = new SwipeBackLayout(this);
        setContentView(getBaseLayout());
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A weak reference, so a page that has finished can still be garbage collected and the
        // reference then reads null.
        topActivity = new WeakReference<>(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    // 状态栏黑色图标
    public void setBarForBlack() {
        View decorView = getWindow().getDecorView();
        // ORs the light-status-bar flag into the current flags, leaving the other system UI flags
        // as they were.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called after the framework's own handling, so PermissionUtil sees every request code
        // this activity receives.
        PermissionUtil.onRequestPermissionsResult(requestCode, grantResults);
    }
}
