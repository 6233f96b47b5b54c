/*
 * Keeps the Application in a static field so the two getters can read string resources without a
 * Context.
 */
package com.lorlator.helper.app;

import android.app.Application;

import com.lorlator.helper.R;

public class MyApp extends Application {

    public static MyApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        // The getters read through this field, so call them only after onCreate has run.
        app = this;
    }

    public static String getAppName() {
        return app.getString(R.string.app_name);
    }

    public static String getCompanyName() {
        return app.getString(R.string.company_name);
    }
}
