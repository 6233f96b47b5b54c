/*
 * Wires a SearchActivity's views into its fields and sends clicks on the cancel and delete views
 * to its onViewClicked method. The constructor must run first to look up every view in the given
 * source. unbind later clears those fields and listeners, and it may be called only once.
 */
package com.lorlator.helper.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlator.helper.R;
import com.lorlator.helper.view.AutoFlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  public T target;

  /**
   * Keeps the cancel view so unbind can detach its click listener.
   */
  public View view2131231044;

  /**
   * Keeps the delete view for the same reason.
   */
  public View view2131230882;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.historySer = Utils.findRequiredViewAsType(source, R.id.history_ser, "field 'historySer'", TextView.class);
    target.aflHistoryContent = Utils.findRequiredViewAsType(source, R.id.afl_history_content, "field 'aflHistoryContent'", AutoFlowLayout.class);
    target.llSearchHotHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_hot_history, "field 'llSearchHotHistory'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view2131231044 = view;
    // The debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both views share this handler, so the target must tell them apart by the clicked view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.etContent = null;
    target.historySer = null;
    target.aflHistoryContent = null;
    target.llSearchHotHistory = null;
    target.rvSearch = null;
    target.container = null;

    // Removing the listeners drops their references to target.
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;

    this.target = null;
  }
}
