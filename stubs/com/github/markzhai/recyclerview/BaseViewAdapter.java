// Stand-in for markzhai's BaseViewAdapter (databinding recyclerview adapters), written against androidx.
package com.github.markzhai.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talratro.BR;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {
    protected final LayoutInflater mLayoutInflater;
    protected final List<T> mCollection = new ArrayList<>();
    protected Presenter mPresenter;

    public interface Presenter {
    }

    public BaseViewAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR.item, mCollection.get(position));
        binding.setVariable(BR.presenter, mPresenter);
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mCollection.size();
    }

    public void clear() {
        mCollection.clear();
        notifyDataSetChanged();
    }

    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }
}
