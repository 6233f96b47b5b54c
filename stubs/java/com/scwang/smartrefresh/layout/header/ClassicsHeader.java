/*
 * Stand-in for SmartRefreshLayout's ClassicsHeader: a line of text shown while refreshing.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView
{
    public ClassicsHeader(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setText("正在刷新...");
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }
}
