/*
 * Stand-in for BRVAH's BaseQuickAdapter, written from this app's callers: one row layout,
 * rows bound through convert, item taps handed to the OnItemClickListener.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K>
{
    public int mLayoutResId;
    public List<T> mData;
    public OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data)
    {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public abstract void convert(K helper, T item);

    public void bindToRecyclerView(RecyclerView recyclerView)
    {
        recyclerView.setAdapter(this);
    }

    public void setNewData(List<T> data)
    {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData()
    {
        return mData;
    }

    public T getItem(int position)
    {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Always builds a plain BaseViewHolder cast to K, whereas BRVAH creates the adapter's own
        // K subclass by reflection.
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION)
                {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position)
    {
        convert(holder, mData.get(position));
    }

    public interface OnItemClickListener
    {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
