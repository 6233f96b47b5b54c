/*
 * Wraps a WindowManager and one reused DisplayMetrics object. getScreenSize refreshes that object
 * from the default display on every call and returns the width or height in pixels.
 */
package com.lorlator.helper.utils.ad;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {
    public DisplayMetrics metrics;
    public WindowManager windowManager;

    public ScreenUtil(Context context) {
        metrics = new DisplayMetrics();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public int getScreenSize(String type){
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int size = 0;
        // Only the exact strings "width" and "height" match; any other value returns 0.
        switch(type){
            case "width" :
                size = metrics.widthPixels;
                break;
            case "height" :
                size = metrics.heightPixels;
                break;
        }
        return size;
    }
}
