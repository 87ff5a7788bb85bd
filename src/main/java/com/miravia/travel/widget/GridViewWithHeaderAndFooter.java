/*
 * Places header rows above a wrapped adapter's items. Each header sits in a FrameLayout cell that
 * measures itself to the grid's inner width. HeaderAdapter maps the first headers × columns
 * positions to those cells and their spacers, then shifts the remaining positions onto the wrapped
 * adapter.
 */
package com.miravia.travel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with full-width header rows above the items. Headers must be added before setAdapter,
 * which then wraps the adapter: each header takes one whole row (its first cell spans the grid,
 * the other cells are empty spacers of the same height).
 */
public class GridViewWithHeaderAndFooter extends GridView {
    /**
     * One cell per header, in row order; position / columns indexes into it.
     */
    private final List<FrameLayout> mHeaders = new ArrayList<>();

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View v) {
        FrameLayout cell = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Uses the grid's last measured width, so the cell spans every column rather than
                // one column's width.
                int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth() - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                        - GridViewWithHeaderAndFooter.this.getPaddingRight();
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        };
        cell.addView(v);
        mHeaders.add(cell);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(mHeaders.isEmpty() || adapter == null ? adapter : new HeaderAdapter(adapter));
    }

    private int columns() {
        // Before the first measure GridView reports AUTO_FIT (-1).
        return Math.max(1, getNumColumns());
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;

        HeaderAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        private int headerCells() {
            return mHeaders.size() * columns();
        }

        @Override
        public int getCount() {
            // With 2 headers and 3 columns there are 6 leading cells, so position 7 maps to
            // wrapped position 1.
            return headerCells() + mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return position < headerCells() ? null : mAdapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : mAdapter.getItemId(position - headerCells());
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header rows are never clickable or selectable.
            return position >= headerCells() && mAdapter.isEnabled(position - headerCells());
        }

        /**
         * The wrapped adapter's types, then one for header cells and one for spacers.
         */
        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position >= headerCells()) {
                return mAdapter.getItemViewType(position - headerCells());
            }
            // The first cell of a header row gets type n and spacers get n+1, where n is the
            // wrapped type count; with one wrapped type, items are type 0, headers 1 and spacers
            // 2.
            return mAdapter.getViewTypeCount() + (position % columns() == 0 ? 0 : 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCells()) {
                return mAdapter.getView(position - headerCells(), convertView, parent);
            }
            // Integer division picks the row: with 3 columns, position 4 belongs to header 1, and
            // since 4 % 3 is 1 it gets a spacer.
            FrameLayout header = mHeaders.get(position / columns());
            if (position % columns() == 0) {
                return header;
            }
            // GridView recycles a view only into a position of the same type, so a convertView
            // here is always a Spacer.
            Spacer spacer = convertView != null ? (Spacer) convertView : new Spacer(getContext());
            // Reassigned every time, because a recycled spacer may have served another header.
            spacer.header = header;
            return spacer;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go to the wrapped adapter, so its change notifications reach the grid.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }
    }

    /**
     * Empty cell beside a header. A row's height comes from its last cell, so it copies the
     * header's height.
     */
    private static class Spacer extends View {
        FrameLayout header;

        Spacer(Context context) {
            super(context);
            // An invisible view still takes up layout space but draws nothing.
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // header is set in getView before the grid measures the spacer; the width follows the
            // column size the grid gives.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
        }
    }
}
