/*
 * Writes a message to the Android error log under the LogUtil tag.
 */
package com.lorlator.helper.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String msg) {
        Log.e("LogUtil", msg);
    }
}
