/*
 * Draws a section header pinned over the top of a RecyclerView and lets the next section's header
 * push it upward as it scrolls in. On each draw pass the header for the topmost visible item is
 * inflated, bound through the listener, measured and laid out, which also records its height in
 * headerHeight. The touch listener registered in the constructor reads that height to claim
 * touches over the pinned header. The listener supplies header positions, layouts, binding and the
 * test for which adapter positions are headers.
 */
package com.velvevia.ccm.core;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemDecoration implementation that applies
 * a Sticky Header to a RecyclerView.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Set by measureAndLayoutHeader on every draw; stays 0 until the first draw.
     */
    public int headerHeight;
    public StickyHeaderListener headerListener;

    /**
     * Item positions passed in are adapter positions; getHeaderLayout and bindHeaderData receive
     * the header's position, not the item's.
     */
    public interface StickyHeaderListener {
        int getHeaderPositionForItem(int position);

        int getHeaderLayout(int position);

        void bindHeaderData(View header, int position);

        boolean isHeader(int itemPosition);
    }

    public StickyHeaderDecoration(RecyclerView recyclerView, StickyHeaderListener listener) {

        headerListener = listener;

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            // Returning true takes the gesture away from the list items and sends it to the empty
            // onTouchEvent, so touches at or above the header's bottom edge are swallowed; before
            // the first draw only y <= 0 matches.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Handle click events only if
                // click happens on visible portion
                // of the sticky header
                return e.getY() <= headerHeight;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }
        });
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        // Child 0 is the topmost attached view, so its adapter position decides which section
        // header is pinned.
        View topChild = parent.getChildAt(0);

        if (topChild == null) {
            return;
        }

        int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // A new header view is inflated and bound on every draw pass rather than cached.
        View currentHeader = createHeaderView(topChildPosition, parent);
        measureAndLayoutHeader(parent, currentHeader);

        // Looks for the item touching the header's bottom edge; if that item is itself a header,
        // the pinned one is drawn shifted up by the overlap.
        View childInContact = findChildAtPoint(parent, currentHeader.getBottom());
        if (childInContact == null) {
            return;
        }

        if (headerListener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            drawPushedHeader(canvas, currentHeader, childInContact);
            return;
        }

        drawHeader(canvas, currentHeader);
    }

    public final View createHeaderView(int position, RecyclerView parent) {
        int headerPosition = headerListener.getHeaderPositionForItem(position);
        int layoutResId = headerListener.getHeaderLayout(headerPosition);
        View header = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);
        headerListener.bindHeaderData(header, headerPosition);
        return header;
    }

    /**
     * Returns the first child whose vertical span holds the point, top inclusive and bottom
     * exclusive: with contactPoint 60, a child spanning 50 to 150 matches while one spanning 0 to
     * 60 does not; null if none does.
     */
    public final View findChildAtPoint(RecyclerView parent, int contactPoint) {

        // Search the RecyclerView's children for the one
        // spanning the point of contact
        View child = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            child = parent.getChildAt(i);
            if (child.getBottom() > contactPoint) {

                // If child bottom is lower than
                // contactPoint, and has a top
                // boundary that is higher,
                // then we are at a position
                // that is in contact with the sticky
                // Header View
                if (child.getTop() <= contactPoint) {
                    return child;
                }
            }
        }
        return null;
    }

    public final void measureAndLayoutHeader(ViewGroup parent, View header) {

        // Width is forced to the list's width and height left unbounded, so getChildMeasureSpec
        // can apply the padding and the header's own layout params, and the header takes its
        // natural height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

        header.measure(childWidth, childHeight);
        // Laid out at the origin because drawing positions it by translating the canvas; the
        // measured height is stored here for the touch check.
        header.layout(0, 0, header.getMeasuredWidth(), headerHeight = header.getMeasuredHeight());
    }

    public final void drawHeader(Canvas canvas, View header) {
        canvas.save();
        canvas.translate(0, 0);
        header.draw(canvas);
        canvas.restore();
    }

    public final void drawPushedHeader(Canvas canvas, View header, View nextHeader) {
        canvas.save();
        // Shifts the header up so its bottom meets the next header's top: with the next top at 40
        // and a header height of 60, the offset is -20, leaving 40 pixels visible.
        canvas.translate(0, nextHeader.getTop() - header.getHeight());
        header.draw(canvas);
        canvas.restore();
    }
}
