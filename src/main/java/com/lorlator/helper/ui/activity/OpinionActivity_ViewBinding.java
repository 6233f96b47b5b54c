/*
 * Binds OpinionActivity's title, submit text and two input fields by ID. Clicks from both tv_right
 * and iv_back go to the single onViewClicked(View), which tells them apart by ID. The two view
 * fields hold the clickable views so unbind can remove their listeners. unbind then nulls every
 * bound field and may run only once.
 */
package com.lorlator.helper.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlator.helper.R;

public class OpinionActivity_ViewBinding<T extends OpinionActivity> implements Unbinder {
  public T target;

  public View view2131231071;

  public View view2131230959;

  @UiThread
  public OpinionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click target, so it is found as a plain View, kept for its
    // listener, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the handler can switch on its ID.
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230959 = view;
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
    T target = this.target;
    // Throws on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.etContent = null;
    target.etPhone = null;

    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;

    this.target = null;
  }
}
