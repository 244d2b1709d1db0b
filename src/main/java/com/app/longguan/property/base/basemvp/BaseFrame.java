package com.app.longguan.property.base.basemvp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * What screens and pages share of the base frame: its state page, the list that pages in it (id
 * refresh), the loading dialog and the toast.
 */
class BaseFrame {

    final TextView statePage;
    final RefreshLayout refresh;
    private final ViewGroup content;
    private final Context context;
    private Dialog loading;
    private Toast toast;

    /**
     * Inflates the base frame with the given layout as its content.
     */
    static View inflate(LayoutInflater inflater, int layoutId, ViewGroup container) {
        // attachToRoot is false; the caller attaches the frame.
        View frame = inflater.inflate(R.layout.base_activity, container, false);
        // The page's layout is added under base_content, where the state page is later placed.
        inflater.inflate(layoutId, frame.findViewById(R.id.base_content), true);
        return frame;
    }

    /**
     * A refresh hides the state page and pages again from the start.
     */
    BaseFrame(Context context, View frame, OnRefreshListener onRefresh, OnLoadMoreListener onLoadMore) {
        this.context = context;
        statePage = frame.findViewById(R.id.base_state_page);
        content = frame.findViewById(R.id.base_content);
        // Re-placed on every layout, so the state page follows the list when it moves or resizes.
        frame.getViewTreeObserver().addOnGlobalLayoutListener(this::placeStatePage);
        View refreshView = frame.findViewById(R.id.refresh);
        // Only a RefreshLayout with id refresh pages; otherwise refresh stays null and the paging
        // calls skip it.
        refresh = refreshView instanceof RefreshLayout ? (RefreshLayout) refreshView : null;
        if (refresh != null) {
            refresh.setOnRefreshListener(refreshLayout -> {
                // Clears the no-more-data state, so load-more works again after the last page was
                // reached.
                refreshLayout.setNoMoreData(false);
                statePage.setVisibility(View.GONE);
                onRefresh.onRefresh(refreshLayout);
            });
            refresh.setOnLoadMoreListener(onLoadMore);
        }
    }

    void showToast(String msg) {
        // Cancelling the previous toast lets the new message replace it instead of queueing behind
        // it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Shows the loading dialog; a second call while it shows does nothing.
     */
    void showLoading() {
        if (loading == null) {
            // Created once and reused; showing it needs an activity context.
            loading = new Dialog(context);
            loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loading.setContentView(R.layout.base_loading);
            // Only a tap outside is blocked; back still cancels it.
            loading.setCanceledOnTouchOutside(false);
            // Transparent window background, so only the base_loading layout shows.
            loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Ends the loading dialog and the refresh or load-more of the list.
     */
    void endLoad() {
        dismissLoading();
        // Both are ended, since the caller does not say which one was running.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    /**
     * Shows the state page in the list's place (over the whole content on a screen with no list): 1 for a
     * failure, any other type for an empty result.
     */
    void showStatePage(int type) {
        dismissLoading();
        // Only type 1 reads as a failure; 0 or any other value shows the empty text.
        statePage.setText(type == 1 ? "加载失败" : "暂无数据");
        statePage.setVisibility(View.VISIBLE);
        // Placed at once instead of waiting for the next layout pass.
        placeStatePage();
    }

    /**
     * A list request for this page failed: a load-more (page above 1) shows the message as a toast and
     * gives its page back, a first page shows the failure state page. Returns the page to keep.
     */
    int pageFail(int page, String msg) {
        // For example, a failed page 3 returns 2, so the next load-more asks for 3 again.
        if (page > 1) {
            showToast(msg);
            return page - 1;
        }
        showStatePage(1);
        return page;
    }

    /**
     * Lays the shown state page over the largest list shown.
     */
    private void placeStatePage() {
        // A hidden state page is left where it is.
        if (statePage.getVisibility() != View.VISIBLE) {
            return;
        }
        // With no visible RecyclerView, list is null and the state page fills the whole content.
        View list = largestList(content, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Sums the offsets of the list and of each ancestor up to content, each minus its parent's
        // scroll; a list at left 10 in a parent at left 20, unscrolled, gives leftMargin 30.
        for (View view = list; view != null && view != content; view = (View) view.getParent()) {
            params.leftMargin += view.getLeft() - ((View) view.getParent()).getScrollX();
            params.topMargin += view.getTop() - ((View) view.getParent()).getScrollY();
        }
        if (list != null) {
            params.width = list.getWidth();
            params.height = list.getHeight();
        }
        FrameLayout.LayoutParams now = (FrameLayout.LayoutParams) statePage.getLayoutParams();
        // Set only on a change: setLayoutParams requests a layout, which fires the global layout
        // listener again and would loop.
        if (now.width != params.width || now.height != params.height
                || now.leftMargin != params.leftMargin || now.topMargin != params.topMargin) {
            statePage.setLayoutParams(params);
        }
    }

    private static View largestList(View view, View largest) {
        // A hidden or gone subtree is skipped with every list in it.
        if (view.getVisibility() != View.VISIBLE) {
            return largest;
        }
        // A RecyclerView's own children are not searched; a larger area wins and a tie keeps the
        // earlier list, so 1080 x 600 beats 1080 x 400.
        if (view instanceof RecyclerView) {
            return largest == null || view.getWidth() * view.getHeight() > largest.getWidth() * largest.getHeight() ? view : largest;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                largest = largestList(((ViewGroup) view).getChildAt(i), largest);
            }
        }
        return largest;
    }
}
