/*
 * Wires HomeFragment's annotated fields and click handler to the inflated layout, and undoes that
 * wiring on unbind. The constructor looks up each view by id in source and stores it on the
 * fragment, throwing if a required view is missing or has the wrong type. unbind clears the fields
 * and removes the click listener.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can still reach the go button and remove its click listener after the
   * fragment's field is cleared.
   */
  private View tvGoView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rb_poster1 = Utils.findRequiredViewAsType(source, R.id.rb_poster1, "field 'rb_poster1'", RadioButton.class);
    target.rb_poster2 = Utils.findRequiredViewAsType(source, R.id.rb_poster2, "field 'rb_poster2'", RadioButton.class);
    target.rb_poster3 = Utils.findRequiredViewAsType(source, R.id.rb_poster3, "field 'rb_poster3'", RadioButton.class);
    target.rb_poster4 = Utils.findRequiredViewAsType(source, R.id.rb_poster4, "field 'rb_poster4'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onViewClicked'");
    target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", TextView.class);
    tvGoView = view;
    // This is the only click listener set in this constructor; it forwards clicks through
    // ButterKnife's debouncing listener to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.banner = null;
    target.rb_poster1 = null;
    target.rb_poster2 = null;
    target.rb_poster3 = null;
    target.rb_poster4 = null;
    target.tv_go = null;

    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
