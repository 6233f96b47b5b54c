/*
 * Binds a MainActivity's views and clicks in the Butterknife manner: the constructor looks up
 * fifteen required views in source and stores each in a field of the target, then gives four more
 * views one shared debouncing listener that forwards to target.onViewClicked. The four clickable
 * views are also kept in this object's own fields, because unbind needs them to remove the
 * listeners again. unbind clears both sets of references and can run only once per binding; the
 * target field doubles as the marker that it has not run yet.
 */
package com.lorlator.helper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * MainActivity界面绑定类
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  public T target;

  /**
   * Holds the tv_strategy_more view; it and the three fields below exist so unbind can detach the
   * listener from each clickable view.
   */
  public View view2131231041;

  public View viewIvSet;

  public View viewTvAllVillager;

  public View viewLlUserInfo;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is absent from source or
    // the view is not of the given class; the quoted text names the field in that message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLoginDays = Utils.findRequiredViewAsType(source, R.id.tv_login_days, "field 'tvLoginDays'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMaterialNum = Utils.findRequiredViewAsType(source, R.id.tv_material_num, "field 'tvMaterialNum'", TextView.class);
    target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'rvMaterial'", RecyclerView.class);
    target.tvVillagerNum = Utils.findRequiredViewAsType(source, R.id.tv_villager_num, "field 'tvVillagerNum'", TextView.class);
    target.rvVillager = Utils.findRequiredViewAsType(source, R.id.rv_villager, "field 'rvVillager'", RecyclerView.class);
    target.rvStrategy = Utils.findRequiredViewAsType(source, R.id.rv_strategy, "field 'rvStrategy'", RecyclerView.class);
    target.tvNewStrategy = Utils.findRequiredViewAsType(source, R.id.tv_new_strategy, "field 'tvNewStrategy'", TextView.class);
    // All four clicks go to onViewClicked, which tells them apart by view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      // DebouncingOnClickListener calls doClick only while a flag shared by all its instances is
      // set, clearing it and posting the reset to the main thread, so a second tap on any of the
      // four views before that post runs is dropped.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Plain findRequiredView is enough because only setOnClickListener is needed; the quoted text
    // names the handler in the error thrown when the id is missing.
    view2131231041 = Utils.findRequiredView(source, R.id.tv_strategy_more, "method 'onViewClicked'");
    view2131231041.setOnClickListener(listener);
    viewIvSet = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
    viewIvSet.setOnClickListener(listener);
    viewTvAllVillager = Utils.findRequiredView(source, R.id.tv_all_villager, "method 'onViewClicked'");
    viewTvAllVillager.setOnClickListener(listener);
    viewLlUserInfo = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    viewLlUserInfo.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable for clearing its fields after this.target is set
    // to null.
    T target = this.target;
    // A second unbind on the same binding throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the view tree be collected while the target lives on; later
    // reads of these fields in the target see null.
    target.ivHead = null;
    target.tvArea = null;
    target.tvLocation = null;
    target.tvLoginDays = null;
    target.ivSex = null;
    target.tvName = null;
    target.tvTag = null;
    target.tvDesc = null;
    target.tvNum = null;
    target.tvMaterialNum = null;
    target.rvMaterial = null;
    target.tvVillagerNum = null;
    target.rvVillager = null;
    target.rvStrategy = null;
    target.tvNewStrategy = null;

    // Each listener holds the target, so it is removed before the reference is dropped; otherwise
    // the view would keep the target reachable.
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    viewIvSet.setOnClickListener(null);
    viewIvSet = null;
    viewTvAllVillager.setOnClickListener(null);
    viewTvAllVillager = null;
    viewLlUserInfo.setOnClickListener(null);
    viewLlUserInfo = null;
  }
}
