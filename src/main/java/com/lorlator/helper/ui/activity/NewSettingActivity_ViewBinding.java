/*
 * Wires NewSettingActivity to its inflated layout. The constructor finds tv_title, rv_content and
 * bt_exit by ID, stores them in the activity's fields, and routes clicks on iv_back to
 * onViewClicked. unbind reverses this once, nulling the fields and removing the listener.
 */
package com.lorlator.helper.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlator.helper.R;

public class NewSettingActivity_ViewBinding<T extends NewSettingActivity> implements Unbinder {
  public T target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  public View view2131230959;

  @UiThread
  public NewSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the ID is missing or the view has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.btExit = Utils.findRequiredViewAsType(source, R.id.bt_exit, "field 'btExit'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230959 = view;
    // The debouncing listener filters rapid repeat taps, so finish is not triggered twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rvContent = null;
    target.btExit = null;

    view2131230959.setOnClickListener(null);
    view2131230959 = null;

    this.target = null;
  }
}
