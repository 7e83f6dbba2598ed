/*
 * Looks up every view TabTwoFragment needs in the inflated layout, stores each one on the fragment
 * and sends clicks on the function image to onViewClicked; unbind reverses all of it. Each lookup
 * throws if the id is missing or the view has the wrong type, so the layout must contain all seven
 * ids.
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

import com.to.aboomy.pager2banner.Banner;
import com.vr9.cv62.tvl.R;

public class TabTwoFragment_ViewBinding implements Unbinder {
  private TabTwoFragment target;

  /**
   * Held separately so unbind can detach the click listener after the fragment's field has been
   * nulled.
   */
  private View ivFunctionOneView;

  @UiThread
  public TabTwoFragment_ViewBinding(final TabTwoFragment target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_function_one, "field 'iv_function_one' and method 'onViewClicked'");
    target.iv_function_one = Utils.castView(view, R.id.iv_function_one, "field 'iv_function_one'", ImageView.class);
    ivFunctionOneView = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked, on top of the
    // fragment's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.rb_poster1 = Utils.findRequiredViewAsType(source, R.id.rb_poster1, "field 'rb_poster1'", RadioButton.class);
    target.rb_poster2 = Utils.findRequiredViewAsType(source, R.id.rb_poster2, "field 'rb_poster2'", RadioButton.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.iv_screen = null;
    target.iv_function_one = null;
    target.tv_month = null;
    target.tv_day = null;
    target.rb_poster1 = null;
    target.rb_poster2 = null;
    // Once this runs, the fragment's banner callback finds rb_poster1 null and returns early.
    target.banner = null;

    ivFunctionOneView.setOnClickListener(null);
    ivFunctionOneView = null;
  }
}
