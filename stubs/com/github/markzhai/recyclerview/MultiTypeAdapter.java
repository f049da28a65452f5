// Stand-in for markzhai's MultiTypeAdapter (databinding recyclerview adapters): a layout per view type.
package com.github.markzhai.recyclerview;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends BaseViewAdapter<Object> {
    protected final List<Integer> mCollectionViewType = new ArrayList<>();
    private final SparseIntArray mItemTypeToLayoutMap = new SparseIntArray();

    public MultiTypeAdapter(Context context) {
        super(context);
    }

    public void addViewTypeToLayoutMap(int viewType, int layoutRes) {
        mItemTypeToLayoutMap.put(viewType, layoutRes);
    }

    protected int getLayoutRes(int viewType) {
        return mItemTypeToLayoutMap.get(viewType);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(viewType), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return mCollectionViewType.get(position);
    }

    public void add(Object item, int viewType) {
        mCollection.add(item);
        mCollectionViewType.add(viewType);
        notifyItemInserted(mCollection.size() - 1);
    }

    public void addAll(List<?> items, int viewType) {
        int start = mCollection.size();
        for (Object item : items) {
            mCollection.add(item);
            mCollectionViewType.add(viewType);
        }
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public void clear() {
        mCollectionViewType.clear();
        super.clear();
    }
}
