/*
 * Connects a MaterialDetailActivity to its views: the constructor looks up five required views in
 * source, stores them in the activity's fields, and routes clicks on the back view to
 * onViewClicked. unbind reverses this by nulling those fields and removing the click listener, and
 * can succeed only once.
 */
package com.lorlator.helper.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlator.helper.R;
import com.lorlator.helper.view.ParentLayout;
import com.lorlator.helper.view.VerticalLayout;

/**
 * MaterialDetailActivity界面绑定类
 */
public class MaterialDetailActivity_ViewBinding<T extends MaterialDetailActivity> implements Unbinder {

    /**
     * 界面中绑定的组件
     */
    public T target;
    /**
     * Back view kept so unbind can remove its listener.
     */
    public View clickView;

    @UiThread
    public MaterialDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing from source or the
        // view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'ivImage1'", ImageView.class);
        target.plDetail = Utils.findRequiredViewAsType(source, R.id.pl_detail, "field 'plDetail'", ParentLayout.class);
        target.vlDetail = Utils.findRequiredViewAsType(source, R.id.vl_detail, "field 'vlDetail'", VerticalLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);

        clickView = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
        // The debouncing listener ignores a second click that arrives while the first is still
        // being handled, so finish is not run twice by a double tap.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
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
        // target is nulled at the end of unbind, so a second call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivImage1 = null;
        target.plDetail = null;
        target.vlDetail = null;
        target.rvContent = null;

        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}
