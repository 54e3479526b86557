package com.gardafen.members.sdk.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.accessibility.PageIndicatorAccessibilityDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of round dots, one for each page, whose colours follow the per-page offsets it is given.
 * setPagesCount must come first: it sets the count, resets the offsets so that only page 0 has 1,
 * builds one image view per page and paints them. onPageScrolled and setDotColor then only
 * repaint, giving each dot a fresh oval whose colour blends inactiveColor with dotColor by that
 * page's offset. Each dot passes accessibility click events to the OnPageClickListener with its
 * page index.
 */
public final class PageIndicatorView extends LinearLayout
{
    private int pagesCount = 1;

    private int currentPage = 0;

    /**
     * Holds one blend weight per page; updateDotColors reads the first pagesCount entries.
     */
    private float[] pageOffsets;

    private int dotColor;

    private int dotSize;

    private int dotMargin;

    private int dotPadding;

    /**
     * Read once in the constructor, so only dotColor can change later.
     */
    private final int inactiveColor;

    /**
     * Gets the page index when a dot populates a clicked accessibility event.
     */
    @Nullable
    private OnPageClickListener accessibilityEventListener;

    private final List<AppCompatImageView> dotViews = new ArrayList<>();
    /**
     * Passed to each dot's accessibility delegate when the dots are built, so calling setLabel
     * afterwards only affects dots built by a later setPagesCount.
     */
    private String label;

    public PageIndicatorView(final Context context)
    {
        super(context);
        inactiveColor = ContextCompat.getColor(getContext(), R.color.silver);
        readDimensions(context);
    }

    private GradientDrawable createDotDrawable(final int color)
    {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(dotSize, dotSize);
        return drawable;
    }

    private AppCompatImageView createDotView(final int page)
    {
        final AppCompatImageView dotView = new AppCompatImageView(getContext())
        {
            @Override
            public void onPopulateAccessibilityEvent(final AccessibilityEvent event)
            {
                super.onPopulateAccessibilityEvent(event);
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED
                        && accessibilityEventListener != null)
                {
                    accessibilityEventListener.onClick(page);
                }
            }
        };
        final ViewGroup.MarginLayoutParams dotLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Every dot, including the last, gets the end margin.
        dotLayoutParams.setMarginEnd(dotMargin);
        dotView.setLayoutParams(dotLayoutParams);
        dotView.setPadding(dotPadding, dotPadding, dotPadding, dotPadding);
        dotView.setClickable(true);
        return dotView;
    }

    private void readDimensions(final Context context)
    {
        dotSize = context.getResources().getDimensionPixelSize(R.dimen.gardafen_page_indicator_dot_size);
        dotColor = ContextCompat.getColor(context, R.color.lightBlueColor);
        dotMargin = context.getResources().getDimensionPixelSize(R.dimen.gardafen_page_indicator_dot_margin);
        dotPadding = context.getResources().getDimensionPixelSize(R.dimen.gardafen_page_indicator_dot_padding);
    }

    private void rebuildDots()
    {
        // Clearing both the children and dotViews keeps dotViews.get(page) lined up with the new
        // page numbers.
        removeAllViews();
        dotViews.clear();
        for (int page = 0; page < pagesCount; page++)
        {
            final AppCompatImageView dotView = createDotView(page);
            ViewCompat.setAccessibilityDelegate(dotView, new PageIndicatorAccessibilityDelegate(dotView, this, page, label));
            dotViews.add(dotView);
            addView(dotView);
        }
    }

    private void updateDotColors()
    {
        // Relies on setPagesCount having filled dotViews and pageOffsets with at least pagesCount
        // entries.
        for (int page = 0; page < pagesCount; page++)
        {
            final float offset = pageOffsets[page];
            final GradientDrawable drawable = createDotDrawable(ColorUtils.blendColor(inactiveColor, dotColor, offset));
            dotViews.get(page).setImageDrawable(drawable);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measure specs are ignored. Example: 3 pages, dotSize 8, padding 4 and margin 6 give
        // a width of 3*(8+8)+2*6 = 60 and a height of 16.
        setMeasuredDimension(
                pagesCount * (dotSize + 2 * dotPadding) + (pagesCount - 1) * dotMargin,
                dotSize + 2 * dotPadding
        );
    }

    /**
     * The array replaces the stored offsets and needs at least pagesCount entries.
     */
    public void onPageScrolled(final float[] pageOffsets)
    {
        this.pageOffsets = pageOffsets;
        updateDotColors();
    }

    public void setDotColor(final int dotColor)
    {
        this.dotColor = dotColor;
        updateDotColors();
    }

    public void setPagesCount(final int pagesCount)
    {
        this.pagesCount = pagesCount;
        // The new offsets start at zero except page 0, which gets 1.
        this.pageOffsets = new float[pagesCount];
        if (pagesCount > 0) {
            this.pageOffsets[0] = 1f;
        }
        rebuildDots();
        updateDotColors();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPagesCount()
    {
        return pagesCount;
    }

    public void setAccessibilityEventListener(@Nullable final OnPageClickListener onPageClickListener)
    {
        this.accessibilityEventListener = onPageClickListener;
    }

    public void setCurrentPage(final int currentPage)
    {
        // Only stored for getCurrentPage; the dot colours come from the offsets, not from this
        // value.
        this.currentPage = currentPage;
    }

    public void setLabel(final String label)
    {
        this.label = label;
    }

    public interface OnPageClickListener
    {
        void onClick(int page);
    }
}
