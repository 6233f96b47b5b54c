/*
 * Binds the title and list views of a MatericalFlowerActivity with required lookups, and unbind
 * nulls them again; unbind can succeed only once.
 */
package com.lorlator.helper.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlator.helper.R;

/**
 * MatericalFlowerActivity界面绑定类
 */
public class MatericalFlowerActivity_ViewBinding<T extends MatericalFlowerActivity> implements Unbinder {

    /** 界面中绑定的组件 */
    public T target;

    @UiThread
    public MatericalFlowerActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.rvContent = null;
        this.target = null;
    }
}
