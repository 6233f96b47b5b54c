/*
 * Binds a MaterialActivity's views to its fields in ButterKnife's Unbinder form. The constructor
 * looks up seven views in the source view and assigns them to the target, and unbind sets them all
 * back to null. findRequiredViewAsType throws if a view is missing or has the wrong type, naming
 * the field in the message. unbind works only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.lorlator.helper.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlator.helper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * MaterialActivity界面绑定类
 */
public class MaterialActivity_ViewBinding<T extends MaterialActivity> implements Unbinder {
  /**
   * Activity being bound, held until unbind. A null value means the bindings were cleared.
   */
  public T target;

  @UiThread
  public MaterialActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.cHeader = Utils.findRequiredViewAsType(source, R.id.c_header, "field 'cHeader'", ClassicsHeader.class);
    target.cFooter = Utils.findRequiredViewAsType(source, R.id.c_footer, "field 'cFooter'", ClassicsFooter.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the null check and
    // throws.
    this.target = null;

    target.rvContent = null;
    target.refreshLayout = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.cHeader = null;
    target.cFooter = null;
    target.flHead = null;
  }
}
