/*
 * Inflatable LinearLayout forced to vertical orientation. It is set after super, so it overrides
 * any XML orientation attribute.
 */
package com.lorlator.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 详情页下部字段：竖向排布
 */
public class VerticalLayout extends LinearLayout {

    public VerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
