/*
 * Applies the same visibility-and-creation gate as the lazy fragment base, on top of the paged
 * pull-to-refresh fragment, so the first load calls refreshData. isDataLoaded is set only after
 * refreshData returns, so a refreshData that throws leaves the page eligible for another try.
 */
package com.talratro.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseLazyPageFragment extends BasePageFragment {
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

    public boolean tryLoadData() {
        return tryLoadData(false);
    }

    public boolean tryLoadData(boolean forceRefresh) {
        if (!isVisibleToUser
                || !isViewCreated
                || (isDataLoaded && !forceRefresh)) {
            return false;
        }
        refreshData();
        isDataLoaded = true;
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The parent's onActivityCreated runs first and wires pull-to-refresh, so those views are
        // set up before the first load.
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        this.tryLoadData();
    }
}
