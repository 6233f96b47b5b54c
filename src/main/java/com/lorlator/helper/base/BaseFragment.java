/*
 * Base for fragments: the subclass names its layout, the base inflates it and then calls initData
 * once the view exists.
 */
package com.lorlator.helper.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * initData runs in onViewCreated, after the subclass's onCreateView has bound its views.
 */
public abstract class BaseFragment extends Fragment {

    public Context context;

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here because the fragment is attached during onCreateView, so getActivity returns
        // the host.
        context = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }
}
