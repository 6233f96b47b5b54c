package com.lorlator.helper.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.sxu.shadowdrawable.ShadowDrawable;

public class ShadowManager {
    /**
     * 设置
     * @param context 上下文
     * @param view onClickView
     * @param RadiusPixs 圆角，单位:dp
     * @param shadowLimitPixs
     */
    public static void addRadius(Context context, View view,int RadiusPixs,int shadowLimitPixs) {
        // Radius and shadow width are converted from dp to px. The result is a white fill with a
        // semi-transparent grey shadow and zero x/y offset.
        ShadowDrawable.setShadowDrawable(view, Color.WHITE, DensityUtil.dp2px(context,RadiusPixs), Color.parseColor("#80e6e6e6"),
                DensityUtil.dp2px(context,shadowLimitPixs), 0, 0);
    }
}
