// Stand-in for markzhai's SingleTypeAdapter (databinding recyclerview adapters): one layout for every item.
package com.github.markzhai.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

public class SingleTypeAdapter<T> extends BaseViewAdapter<T> {
    protected final int mLayoutRes;

    public SingleTypeAdapter(Context context, int layoutRes) {
        super(context);
        mLayoutRes = layoutRes;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(mLayoutInflater, mLayoutRes, parent, false));
    }

    public void add(int position, T item) {
        mCollection.add(position, item);
        notifyItemInserted(position);
    }

    public void addAll(List<T> items) {
        int start = mCollection.size();
        mCollection.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void set(List<T> items) {
        mCollection.clear();
        mCollection.addAll(items);
        notifyDataSetChanged();
    }
}
