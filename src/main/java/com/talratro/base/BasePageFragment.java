/*
 * Fragment counterpart of the paged activity base. A pull-to-refresh frame resets pageIndex to 1
 * and calls refreshData, and a load-more footer increments pageIndex and calls loadNextPage. The
 * wiring runs on its own in onActivityCreated, so getPtrFrame and getRecyclerView must return
 * views by then. Unlike the activity version, it keeps no page size.
 */
package com.talratro.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.talratro.loadmore.OnLoadMoreListener;
import com.talratro.loadmore.RecyclerViewWithFooter;
import com.talratro.ptr.PtrContentChecker;
import com.talratro.ptr.PtrFrameLayout;
import com.talratro.ptr.PtrHandler;
import com.talratro.ptr.PtrUIHandler;
import com.talratro.ptr.header.MaterialHeader;
import com.github.moduth.uiframework.BaseFragment;

public abstract class BasePageFragment extends BaseFragment {

    public int pageIndex = 1;

    public View contentView;

    public boolean disableRefresh = false;

    public PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return BasePageFragment.this.checkCanDoRefresh(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            BasePageFragment.this.pageIndex = 1;
            BasePageFragment.this.refreshData();
            if (getRecyclerView() != null)
                getRecyclerView().setPullToLoad();
        }
    };

    public OnLoadMoreListener loadMoreListener = () -> {
        pageIndex++;
        loadNextPage();
    };

    public View createHeaderView() {
        // getActivity() supplies the context, so the header can only be built while the fragment
        // is attached.
        return new MaterialHeader(getActivity());
    }

    protected abstract void refreshData();

    protected abstract RecyclerViewWithFooter getRecyclerView();

    protected abstract PtrFrameLayout getPtrFrame();

    protected void initPullRefresh() {
        View header = createHeaderView();
        getPtrFrame().setHeaderView(header);
        getPtrFrame().addPtrUIHandler((PtrUIHandler) header);
        getPtrFrame().setPtrHandler(ptrHandler);
        getPtrFrame().setKeepHeaderWhenRefresh(true);
        getPtrFrame().setPinContent(true);
        // Unlike the refresh callback, this line does not check the recycler view for null, so
        // getRecyclerView must return a view at this point.
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
    }

    protected boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh is allowed only when disableRefresh is false and the content checker agrees
        // the content can be pulled.
        return !disableRefresh && PtrContentChecker.checkContent(frame, content, header);
    }

    protected abstract void loadNextPage();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPullRefresh();
    }
}
