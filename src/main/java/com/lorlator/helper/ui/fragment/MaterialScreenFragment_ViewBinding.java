/*
 * Connects MaterialScreenFragment's fields and click handler to an inflated layout in ButterKnife
 * style. The constructor looks up the required views by id and stores them in the target's fields.
 * It also routes taps on tvClear and button2 to the target's onViewClicked through debouncing
 * listeners. unbind is meant to run once afterwards: it nulls those fields and detaches both
 * listeners so the fragment no longer refers to the views.
 */
package com.lorlator.helper.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlator.helper.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MaterialScreenFragment_ViewBinding<T extends MaterialScreenFragment> implements Unbinder {
  public T target;

  /**
   * Kept so unbind can remove the listener from the tvClear view.
   */
  public View view2131231070;

  /**
   * Kept so unbind can remove the listener from the button2 view.
   */
  public View view2131231047;

  @UiThread
  public MaterialScreenFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into the message.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbHas = Utils.findRequiredViewAsType(source, R.id.rbHas, "field 'rbHas'", RadioButton.class);
    target.rbNoHas = Utils.findRequiredViewAsType(source, R.id.rbNoHas, "field 'rbNoHas'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    view2131231070 = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    view2131231070.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same method with the tapped view, which lets one handler tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    view2131231047 = Utils.findRequiredView(source, R.id.button2, "method 'onViewClicked'");
    view2131231047.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAll = null;
    target.rbHas = null;
    target.rbNoHas = null;
    target.rg = null;
    target.rvContent = null;

    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
  }
}
