// Stand-in for LoopingLayoutManager (not served by any registry): lays the items out in one row or
// column that repeats without end, so the list can scroll either way for ever. Every item takes the
// size of the first one.
package com.bekawestberg.loopinglayout.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LoopingLayoutManager extends RecyclerView.LayoutManager {
    private final boolean horizontal;
    private final boolean reverse;
    private int offset;

    public LoopingLayoutManager(Context context, int orientation, boolean reverseLayout) {
        horizontal = orientation == RecyclerView.HORIZONTAL;
        reverse = reverseLayout;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) return;
        int space = horizontal ? getWidth() : getHeight();
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        int extent = Math.max(1, horizontal ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first));
        recycler.recycleView(first);
        int start = Math.floorDiv(offset, extent);
        for (int pos = -Math.floorMod(offset, extent), k = 0; pos < space; pos += extent, k++) {
            int index = Math.floorMod(start + k, count);
            View view = recycler.getViewForPosition(reverse ? count - 1 - index : index);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int across = horizontal ? getDecoratedMeasuredHeight(view) : getDecoratedMeasuredWidth(view);
            if (horizontal) layoutDecoratedWithMargins(view, pos, 0, pos + extent, across);
            else layoutDecoratedWithMargins(view, 0, pos, across, pos + extent);
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal;
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getItemCount() == 0) return 0;
        offset += delta;
        fill(recycler);
        return delta;
    }

    // An endless list can always scroll further both ways.
    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return 1;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return 3;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return 1;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return 1;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return 3;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return 1;
    }
}
