/*
 * Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), which is not served by Maven Central.
 *
 * A RecyclerView that wraps the adapter given to setAdapter the way the library does: adapter
 * position 0 is the pull-to-refresh header, then the views added with addHeaderView, then the
 * items of the wrapped adapter, then (while loading more is enabled) the loading-more footer. So
 * with one added header the first item is at position 2. Data-change notifications of the wrapped
 * adapter are forwarded with that offset.
 *
 * Pulling down at the top grows the refresh header; releasing it past a threshold shows
 * "正在刷新..." and calls LoadingListener.onRefresh() until refreshComplete(). Scrolling to the end of
 * a list longer than the screen, with loading more enabled, shows the footer and calls
 * LoadingListener.onLoadMore() once until loadMoreComplete().

 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    /** Called when the user pulls to refresh or scrolls to the end of the list. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 2;
    private static final int RESERVED_TYPES = 1002;
    private static final float DRAG_RATE = 2f;

    private final List<View> headerViews = new ArrayList<>();
    private final DataObserver dataObserver = new DataObserver();
    private RefreshHeader refreshHeader;
    private LoadingFooter footer;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private int refreshProgressStyle = ProgressStyle.BallSpinFadeLoader;
    private int loadingMoreProgressStyle = ProgressStyle.BallRotate;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
        footer = new LoadingFooter(context);
    }

    // ---- setters the app calls ----

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled && !refreshing) {
            refreshHeader.setVisibleHeight(0);
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (loadingMoreEnabled == enabled) {
            return;
        }
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingData = false;
            footer.setLoading(false);
        }
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Stores the indicator style (a ProgressStyle number); the header draws a plain ProgressBar. */
    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    /** Stores the indicator style (a ProgressStyle number); the footer draws a plain ProgressBar. */
    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** Texts of the footer: while loading more, and when there is nothing more. */
    public void setFootViewText(String loading, String noMore) {
        footer.loadingHint = loading;
        footer.noMoreHint = noMore;
        footer.setLoading(loadingData);
    }

    /** Adds a view shown above the items (after the refresh header), in the order added. */
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** Ends a refresh: collapses the header and allows the next pull. */
    public void refreshComplete() {
        refreshing = false;
        refreshHeader.setState(RefreshHeader.STATE_NORMAL);
        refreshHeader.setVisibleHeight(0);
    }

    /** Ends a load-more: hides the footer and allows the next load at the end of the list. */
    public void loadMoreComplete() {
        loadingData = false;
        footer.setLoading(false);
    }

    // ---- adapter wrapping ----

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.inner.unregisterAdapterDataObserver(dataObserver);
        }
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        adapter.registerAdapterDataObserver(dataObserver);
    }

    private int headerOffset() {
        return 1 + headerViews.size();
    }

    private static boolean isReservedType(int type) {
        return type >= Integer.MIN_VALUE && type < Integer.MIN_VALUE + RESERVED_TYPES;
    }

    private final class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
        }

        boolean isItem(int position) {
            int i = position - headerOffset();
            return i >= 0 && i < inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerOffset() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headerOffset()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            if (isItem(position)) {
                int type = inner.getItemViewType(position - headerOffset());
                if (isReservedType(type)) {
                    throw new IllegalStateException("XRecyclerView reserves view type " + type);
                }
                return type;
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            if (isItem(position)) {
                return inner.getItemId(position - headerOffset());
            }
            return Long.MIN_VALUE + (getItemViewType(position) - (long) Integer.MIN_VALUE);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new FixedHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(footer);
            }
            if (isReservedType(viewType)) {
                return new FixedHolder(headerViews.get(viewType - TYPE_HEADER_BASE));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isItem(position)) {
                inner.onBindViewHolder(holder, position - headerOffset());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isItem(position)) {
                inner.onBindViewHolder(holder, position - headerOffset(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (!isItem(position)) {
                            return grid.getSpanCount();
                        }
                        return old == null ? 1 : old.getSpanSize(position);
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (isReservedType(holder.getItemViewType())) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            inner.onViewAttachedToWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!isReservedType(holder.getItemViewType())) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!isReservedType(holder.getItemViewType())) {
                inner.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            if (!isReservedType(holder.getItemViewType())) {
                return inner.onFailedToRecycleView(holder);
            }
            return false;
        }
    }

    private static final class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    /** Forwards the wrapped adapter's notifications, shifted past the header rows. */
    private final class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (wrapAdapter != null) {
                wrapAdapter.notifyItemRangeChanged(positionStart + headerOffset(), itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (wrapAdapter != null) {
                wrapAdapter.notifyItemRangeChanged(positionStart + headerOffset(), itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (wrapAdapter != null) {
                wrapAdapter.notifyItemRangeInserted(positionStart + headerOffset(), itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (wrapAdapter != null) {
                wrapAdapter.notifyItemRangeRemoved(positionStart + headerOffset(), itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (wrapAdapter == null) {
                return;
            }
            if (itemCount == 1) {
                wrapAdapter.notifyItemMoved(fromPosition + headerOffset(), toPosition + headerOffset());
            } else {
                wrapAdapter.notifyDataSetChanged();
            }
        }
    }

    // ---- pull to refresh ----

    private boolean isOnTop() {
        return refreshHeader.getParent() != null && refreshHeader.getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && !refreshing && isOnTop()
                        && (deltaY > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && refreshHeader.getVisibleHeight() > 0) {
                    if (refreshHeader.getVisibleHeight() >= refreshHeader.threshold) {
                        startRefresh();
                    } else {
                        refreshHeader.setVisibleHeight(0);
                        refreshHeader.setState(RefreshHeader.STATE_NORMAL);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        refreshing = true;
        refreshHeader.setState(RefreshHeader.STATE_REFRESHING);
        refreshHeader.setVisibleHeight(refreshHeader.threshold);
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    // ---- load more at the end ----

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (!loadingMoreEnabled || loadingData || refreshing || loadingListener == null
                || wrapAdapter == null || wrapAdapter.inner.getItemCount() == 0) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        if (manager == null || manager.getChildCount() == 0) {
            return;
        }
        int lastVisible;
        if (manager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            lastVisible = -1;
            for (int p : last) {
                lastVisible = Math.max(lastVisible, p);
            }
        } else {
            return;
        }
        int lastItem = wrapAdapter.getItemCount() - 2; // the footer is the last row
        if (lastVisible >= lastItem && manager.getItemCount() > manager.getChildCount()) {
            loadingData = true;
            footer.setLoading(true);
            loadingListener.onLoadMore();
        }
    }

    // ---- header and footer views ----

    private static final class RefreshHeader extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;

        final int threshold;
        private final ProgressBar progress;
        private final TextView text;
        private int state = STATE_NORMAL;

        RefreshHeader(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            threshold = Math.round(56 * context.getResources().getDisplayMetrics().density);
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progress.setVisibility(GONE);
            addView(progress);
            text = new TextView(context);
            int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, 0, 0, 0);
            addView(text);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setState(STATE_NORMAL);
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        void onMove(float delta) {
            setVisibleHeight(getVisibleHeight() + Math.round(delta));
            setState(getVisibleHeight() >= threshold ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
        }

        void setState(int newState) {
            state = newState;
            progress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
            if (state == STATE_REFRESHING) {
                text.setText("正在刷新...");
            } else if (state == STATE_RELEASE_TO_REFRESH) {
                text.setText("释放立即刷新");
            } else {
                text.setText("下拉刷新");
            }
        }
    }

    private static final class LoadingFooter extends LinearLayout {
        String loadingHint = "正在加载...";
        String noMoreHint = "没有更多了";
        private final TextView text;

        LoadingFooter(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
            text = new TextView(context);
            text.setPadding(pad, 0, 0, 0);
            addView(text);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setLoading(false);
        }

        /** Shows the footer (wrap-content high) while loading, else collapses it to 0 px. */
        void setLoading(boolean loading) {
            text.setText(loadingHint);
            setVisibility(loading ? VISIBLE : INVISIBLE);
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.height = loading ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
                setLayoutParams(lp);
            }
        }
    }
}
