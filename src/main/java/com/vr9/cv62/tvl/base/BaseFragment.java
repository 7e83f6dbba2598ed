/*
 * Base fragment that inflates the subclass layout, binds its ButterKnife fields and then calls
 * finishCreateView once the view exists. It releases the bindings when the view is destroyed and
 * offers shortcuts to GlHelper for status-bar padding, press-scale touch effects and fast-click
 * checks.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.gif.GlHelper;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The returned unbinder is kept so onDestroyView can clear the same bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so subclasses can use their bound fields here.
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard and the reset to null make a second onDestroyView a no-op, since unbinding
        // twice throws IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    // 顶部占位 view 高度设为状态栏高度
    public void setStatusHeight(View view) {
        // Needs the fragment to be attached, because requireActivity throws otherwise.
        GlHelper.setStatusHeight(requireActivity(), view);
    }

    public void addScaleTouch(View view) {
        GlHelper.installPressScale(view);
    }

    public void addScaleTouch2(View view) {
        // Same press effect with an explicit scale of 0.95.
        GlHelper.installPressScale(view, 0.95f);
    }

    public boolean isFastClick() {
        return GlHelper.isFastClick();
    }
}
