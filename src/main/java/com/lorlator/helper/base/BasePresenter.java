/*
 * Holds the Activity and the view interface that subclass presenters report results to, both set
 * once in the constructor.
 */
package com.lorlator.helper.base;

import android.app.Activity;

public class BasePresenter<V> {

    public Activity mActivity;
    public V mView;

    public BasePresenter(Activity activity, V view) {
        this.mActivity = activity;
        this.mView = view;
    }
}
