/*
 * Stand-in for SmartRefreshLayout's ClassicsFooter: a line of text shown while loading more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView
{
    public ClassicsFooter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setText("正在加载...");
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }
}
