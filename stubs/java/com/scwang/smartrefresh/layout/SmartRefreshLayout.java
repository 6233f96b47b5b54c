/*
 * Stand-in for SmartRefreshLayout, written from this app's callers: a pull down at the top of the
 * content shows the header and calls onRefresh, a pull up at its end shows the footer and calls
 * onLoadmore; finishRefresh / finishLoadmore hide them again.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout
{
    public View header, footer, content;
    public OnRefreshListener refreshListener;
    public OnLoadmoreListener loadmoreListener;
    public float downY;
    public boolean pulled;

    public SmartRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++)
        {
            View v = getChildAt(i);
            if (v instanceof ClassicsHeader)
            {
                header = v;
            }
            else if (v instanceof ClassicsFooter)
            {
                footer = v;
                ((LayoutParams) v.getLayoutParams()).gravity = Gravity.BOTTOM;
            }
            else
            {
                content = v;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener)
    {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener)
    {
        loadmoreListener = listener;
    }

    @Override
    public RefreshLayout finishRefresh()
    {
        // Here the header is only set GONE, while the real layout animates it closed.
        show(header, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore()
    {
        show(footer, false);
        return this;
    }

    public void show(View v, boolean visible)
    {
        if (v != null)
        {
            v.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e)
    {
        return pull(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        pull(e);
        return true;
    }

    public boolean pull(MotionEvent e)
    {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            downY = e.getY();
            pulled = false;
        }
        else if (!pulled && content != null && e.getActionMasked() == MotionEvent.ACTION_MOVE)
        {
            float dy = e.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // This stub fires as soon as the drag passes the touch slop, while the real layout
            // drags the header with the finger and refreshes only on release past its trigger
            // height.
            if (dy > slop && refreshListener != null && !content.canScrollVertically(-1))
            {
                pulled = true;
                show(header, true);
                refreshListener.onRefresh(this);
            }
            else if (dy < -slop && loadmoreListener != null && !content.canScrollVertically(1))
            {
                pulled = true;
                show(footer, true);
                loadmoreListener.onLoadmore(this);
            }
        }
        return pulled;
    }
}
