/*
 * Inflatable GridLayout that always uses two columns. The count is set after super, so it
 * overrides any XML columnCount.
 */
package com.lorlator.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/**
 * 详情页上部字段：两列排布
 */
public class ParentLayout extends GridLayout {

    public ParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(2);
    }
}
