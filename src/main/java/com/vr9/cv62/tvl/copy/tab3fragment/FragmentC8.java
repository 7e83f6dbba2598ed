/*
 * Shows a screen with three tappable panels. Once the view exists it pads for the status bar and
 * gives each panel a press-scale effect. A tap on any panel shows a toast with that panel's
 * number, routed by view id through one handler that drops taps isFastClick flags.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import lib.app.core.base.util.ToastUtil;

@SuppressLint("NonConstantResourceId")
public class FragmentC8 extends BaseFragment {

    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.cl_function_one)
    ConstraintLayout cl_function_one;
    @BindView(R.id.cl_function_two)
    ConstraintLayout cl_function_two;
    @BindView(R.id.cl_function_three)
    ConstraintLayout cl_function_three;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_c8;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // 通过设置状态栏高度的方式适配状态栏
        setStatusHeight(iv_screen);
        // All three panels get the same touch feedback; a panel added to the layout and to the
        // OnClick list needs its own call here too.
        addScaleTouch2(cl_function_one);
        addScaleTouch2(cl_function_two);
        addScaleTouch2(cl_function_three);
    }

    @OnClick({R.id.cl_function_one, R.id.cl_function_two, R.id.cl_function_three})
    public void onViewClicked(View view) {
        // A tap flagged by isFastClick ends here with no toast.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.cl_function_one:
                ToastUtil.show(requireContext(),"点击功能1");
                break;
            case R.id.cl_function_two:
                ToastUtil.show(requireContext(),"点击功能2");
                break;
            case R.id.cl_function_three:
                ToastUtil.show(requireContext(),"点击功能3");
                break;
        }
    }
}
