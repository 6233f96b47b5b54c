/*
 * Shows an about screen with a back button, the app name taken from MyApp and the installed
 * version name read from the package manager.
 */
package com.lorlator.helper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.lorlator.helper.R;
import com.lorlator.helper.app.MyApp;
import com.lorlator.helper.base.BaseActivity;

/**
 * 关于我们：应用名与版本
 */
public class AboutActivity extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.about));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_name)).setText(MyApp.getAppName());
        // The lookup is for this app's own package name. If it throws anyway, the version text
        // keeps its layout value and only the stack trace is printed.
        try {
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
