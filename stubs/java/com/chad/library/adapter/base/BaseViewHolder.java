/*
 * Stand-in for BRVAH's BaseViewHolder, written from this app's callers.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder
{
    public BaseViewHolder(View view)
    {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId)
    {
        // Looks the view up on every call, unlike BRVAH, which caches views it has found.
        return (T) itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence value)
    {
        this.<TextView>getView(viewId).setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color)
    {
        this.<TextView>getView(viewId).setTextColor(color);
        return this;
    }

    /** visible false hides the view (GONE). */
    public BaseViewHolder setGone(int viewId, boolean visible)
    {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
