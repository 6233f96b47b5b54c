/*
 * Connects InfoActivity to its layout. The constructor looks up each required view in source,
 * casts it into the matching public field of the target, and attaches a DebouncingOnClickListener
 * that forwards to onViewClicked on eight clickable views. The eight view fields keep those
 * clickable views so that unbind, after nulling the activity's fields, can still detach their
 * listeners. unbind may run once; target being null marks the bindings as cleared.
 */
package com.lorlator.helper.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlator.helper.R;

public class InfoActivity_ViewBinding<T extends InfoActivity> implements Unbinder {
  /**
   * Set to null by unbind, which uses that as the sign that bindings were already cleared.
   */
  public T target;

  /**
   * This field and the seven after it hold, in declaration order, iv_head, tv_sex, tv_earth,
   * tv_date, tv_fruit, tv_place, bt_save and iv_back.
   */
  public View view2131230884;

  public View view2131231075;

  public View view2131231052;

  public View view2131231049;

  public View view2131231053;

  public View view2131231063;

  public View view2131230797;

  public View view2131230959;

  @UiThread
  public InfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The same view serves as the activity field and the click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131230884 = view;
    // Rapid repeated clicks are dropped, so a fast double tap on a control reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDao = Utils.findRequiredViewAsType(source, R.id.et_dao, "field 'etDao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_earth, "field 'tvEarth' and method 'onViewClicked'");
    target.tvEarth = Utils.castView(view, R.id.tv_earth, "field 'tvEarth'", TextView.class);
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fruit, "field 'tvFruit' and method 'onViewClicked'");
    target.tvFruit = Utils.castView(view, R.id.tv_fruit, "field 'tvFruit'", TextView.class);
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFriendNum = Utils.findRequiredViewAsType(source, R.id.et_friend_num, "field 'etFriendNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tvPlace' and method 'onViewClicked'");
    target.tvPlace = Utils.castView(view, R.id.tv_place, "field 'tvPlace'", TextView.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQm = Utils.findRequiredViewAsType(source, R.id.et_qm, "field 'etQm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field in the activity; it is bound only for its click and kept solely in
    // view2131230959.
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
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvTitle = null;
    target.ivHead = null;
    target.etName = null;
    target.tvSex = null;
    target.etDao = null;
    target.tvEarth = null;
    target.tvDate = null;
    target.tvFruit = null;
    target.etFriendNum = null;
    target.tvPlace = null;
    target.etQm = null;
    target.btSave = null;

    // Listeners are detached through the stored views, since the activity fields pointing at them
    // are already null.
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;

    this.target = null;
  }
}
