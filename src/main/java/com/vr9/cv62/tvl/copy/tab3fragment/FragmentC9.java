/*
 * Follows the same pattern as the three-panel screen, with two panels. Status-bar padding and
 * press-scale feedback are set up once the view exists. Each tap on a panel shows a toast with its
 * number unless isFastClick flags it.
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
public class FragmentC9 extends BaseFragment {

    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.cl_function_one)
    ConstraintLayout cl_function_one;
    @BindView(R.id.cl_function_two)
    ConstraintLayout cl_function_two;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_c9;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // 通过设置状态栏高度的方式适配状态栏
        setStatusHeight(iv_screen);
        addScaleTouch2(cl_function_one);
        addScaleTouch2(cl_function_two);
    }

    /**
     * The ids listed here must match the switch cases below; an id listed here with no matching
     * case is received but does nothing.
     */
    @OnClick({R.id.cl_function_one, R.id.cl_function_two})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.cl_function_one:
                ToastUtil.show(requireContext(),"点击功能1");
                break;
            case R.id.cl_function_two:
                ToastUtil.show(requireContext(),"点击功能2");
                break;
        }
    }
}
