/*
 * Gives an activity a pull-to-refresh frame over a recycler list with a load-more footer, and
 * tracks a page number that starts at 1. Pulling down resets pageIndex to 1 and calls refreshData.
 * Reaching the footer increments pageIndex and calls loadNextPage. Call initPullRefresh only once
 * getPtrFrame and getRecyclerView return views, because it attaches both listeners.
 */
package com.talratro.base;

import android.view.View;

import com.talratro.loadmore.OnLoadMoreListener;
import com.talratro.loadmore.RecyclerViewWithFooter;
import com.talratro.ptr.PtrContentChecker;
import com.talratro.ptr.PtrFrameLayout;
import com.talratro.ptr.PtrHandler;
import com.talratro.ptr.PtrUIHandler;
import com.talratro.ptr.header.MaterialHeader;

public abstract class BasePageActivity extends BaseActivity {
    public int pageIndex = 1;

    public int pageSize = 10;

    /**
     * When true, checkCanDoRefresh refuses every pull, whatever the scroll position.
     */
    public boolean disableRefresh = false;

    public PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return BasePageActivity.this.checkCanDoRefresh(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            BasePageActivity.this.pageIndex = 1;
            BasePageActivity.this.refreshData();
            // The footer is reset to its pull-to-load state only when getRecyclerView returns a
            // view, so a null list does not stop the refresh.
            if (getRecyclerView() != null)
                getRecyclerView().setPullToLoad();
        }
    };

    public OnLoadMoreListener loadMoreListener = () -> {
        // pageIndex is raised before loadNextPage so the subclass reads the page it should fetch,
        // for example 1 becomes 2.
        pageIndex++;
        loadNextPage();
    };

    protected boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content,
                                        final View header) {
        return !disableRefresh && PtrContentChecker.checkContent(frame, content, header);
    }

    public View createHeaderView() {
        return new MaterialHeader(this);
    }

    protected abstract void refreshData();

    protected abstract RecyclerViewWithFooter getRecyclerView();

    protected abstract PtrFrameLayout getPtrFrame();

    protected void initPullRefresh() {
        View header = createHeaderView();
        getPtrFrame().setHeaderView(header);
        // The header is cast to PtrUIHandler, so an overriding createHeaderView must return a view
        // that implements it, or this line throws ClassCastException.
        getPtrFrame().addPtrUIHandler((PtrUIHandler) header);
        getPtrFrame().setPtrHandler(ptrHandler);
        getPtrFrame().setKeepHeaderWhenRefresh(true);
        getPtrFrame().setPinContent(true);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
    }

    protected abstract void loadNextPage();
}
