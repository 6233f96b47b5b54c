package com.lorlator.helper.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.lorlator.helper.utils.ActivityManager;
import com.lorlator.helper.utils.DialogUtil;

/**
 * initData runs in onPostCreate, after the subclass's onCreate has bound its views.
 */
public abstract class BaseActivity<P> extends AppCompatActivity {

    public Context context;
    public Activity activity;
    public P mPresenter;
    public String TAG = getClass().getSimpleName();

    public abstract int initLayout();

    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        ActivityManager.add(this);
        setContentView(initLayout());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityManager.remove(this);
        // A loading dialog still open on this screen is closed with it, not left for the next one.
        if (DialogUtil.dialog != null && DialogUtil.dialog.getOwnerActivity() == this) {
            DialogUtil.cancleLoading();
        }
    }
}
