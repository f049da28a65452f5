/*
 * Holds back a subclass's data load until two things are true: the fragment's activity has been
 * created and the fragment is visible to the user. Each of the two callbacks sets its own flag and
 * then calls tryLoadData, so whichever one arrives last triggers lazyLoad.
 */
package com.talratro.base;

import android.os.Bundle;
import android.view.View;

import com.github.moduth.uiframework.BaseFragment;

public abstract class BaseLazyFragment extends BaseFragment {
    /**
     * 根布局
     */
    public View rootView;

    /**
     * 是否查看过
     */
    protected boolean isDataLoaded;

    /**
     * 是否创建完成
     */
    protected boolean isViewCreated;

    /**
     * 是否对用户可见
     */
    protected boolean isVisibleToUser;

    /**
     * 懒加载页面
     */
    protected abstract void lazyLoad();

    public boolean tryLoadData() {
        return tryLoadData(false);
    }

    public boolean tryLoadData(boolean forceRefresh) {
        // Example: if the fragment is visible but not yet created, this returns false. Once both
        // flags hold and isDataLoaded is false, lazyLoad runs one time. Later calls return false
        // unless forceRefresh is true.
        if (!isVisibleToUser
                || !isViewCreated
                || (isDataLoaded && !forceRefresh)) {
            return false;
        }
        lazyLoad();
        isDataLoaded = true;
        return true;
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        this.tryLoadData();
    }
}
