/*
 * Reads the app's display label from its ApplicationInfo and returns it as a String.
 */
package com.lorlator.helper.utils.ad;

import android.content.Context;

public class AppUtils {

    /**
     * 应用名（清单里的 label）
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
