/*
 * Builds a collapsible section in a list: a tappable header with a title, a rotating chevron image
 * and a separator, above a vertical container holding a row view for each entry createRowView
 * builds, each followed by a separator. Row views are chosen by data type in createRowView and
 * measured up front, so expandedHeight is known before any animation runs. onMeasure forces the
 * view to currentHeight, and expand and collapse animate that value between the shared static
 * collapsedHeight and expandedHeight, which clips or reveals the rows. While expanded, a listener
 * on the nearest enclosing ScreenScrollView moves the header down so it stays at the scroll view's
 * top edge until the section scrolls away.
 */
package com.gardafen.members.sdk.views.rows;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.ListViewController;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.data.rows.FilterTableRowData;
import com.gardafen.members.sdk.data.rows.ProviderTableRowData;
import com.gardafen.members.sdk.data.rows.SectionTableRowData;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.CustomTypefaceSpan;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.views.ScreenScrollView;
import com.gardafen.members.sdk.views.ScrollChangeListener;

public final class SectionRowView extends TableRow {
    public Context context;
    public boolean expanded;
    public RelativeLayout headerView;
    public TextView headerLabel;
    public LinearLayout rowsContainer;
    public ImageView carrotView;
    public ScreenScrollView scrollView;
    /**
     * Height in pixels that onMeasure imposes; the animators step it between collapsedHeight and
     * expandedHeight.
     */
    public int currentHeight;
    /**
     * collapsedHeight plus one separator; used as the header box height and as the rows
     * container's top margin.
     */
    public int headerHeight;
    /**
     * Static, so one value is shared by every instance; each call to the five-argument constructor
     * sets it again from that view's density.
     */
    public static int collapsedHeight;
    public float density;
    /**
     * Starts at collapsedHeight and grows in buildRows by each built row's measured height plus
     * one separator.
     */
    public int expandedHeight;
    /**
     * Width seen at the previous layout; 0 until the first layout.
     */
    public int lastWidth;
    public SectionTableRowData rowData;
    public ListViewController listViewController;
    public LinearLayout parentLayout;
    public int startIndex;
    public static final int animationDuration = 250;
    /**
     * True while an expand or collapse animation runs; both methods ignore calls while it is set.
     */
    public boolean animating;
    // Keeps the header pinned to the top of the scroll view while the section is expanded.
    public ScrollChangeListener scrollListener = new ScrollChangeListener() {
        @Override
        public void onScroll() {
            // Nothing to pin when collapsed (expanded stays false until an expand animation ends)
            // or when no scroll view was found, so the header goes back to its normal place.
            if (!expanded || scrollView == null) {
                headerView.setTranslationY(0);
                return;
            }
            int[] position = new int[] {0, 0};
            getLocationOnScreen(position);
            int [] scrollViewPosition = new int[] {0, 0};
            scrollView.getLocationOnScreen(scrollViewPosition);
            // Applies only while the section straddles the scroll view's top edge: its top at or
            // above that edge and its bottom at or below it.
            if (position[1] <= scrollViewPosition[1] && position[1] + currentHeight >= scrollViewPosition[1]) {
                // If the header still fits above the section's bottom it is moved down to sit on
                // the edge; e.g. scroll top 200, section top 50, height 600, header 112:
                // 50+600-112 = 538 ≥ 200, so the shift is 150. With section top -350 the sum is
                // 138 < 200, so the header stops at the section's bottom, shifted 600 -
                // collapsedHeight.
                if (position[1] + currentHeight - headerHeight >= scrollViewPosition[1]) {
                    headerView.setTranslationY(scrollViewPosition[1] - position[1]);
                } else {
                    headerView.setTranslationY(currentHeight - collapsedHeight);
                }
            } else {
                headerView.setTranslationY(0);
            }
        }
    };

    public SectionRowView(Context context) {
        // Leaves every field at its default; no header, rows or click handling are built.
        super(context);
    }

    public SectionRowView(MainActivity context, SectionTableRowData rowData, ListViewController lvc, LinearLayout parentLayout, int startIndex) {
        super(context);
        this.density = this.getResources().getDisplayMetrics().density;

        // With density 2.0 all four become 110 px; expandedHeight starts here so that buildRows
        // can add to it.
        this.expandedHeight = this.currentHeight = this.expandedHeight = collapsedHeight = Math.round(55 * this.density);
        // Without data the view stays empty apart from its heights; no header, rows or click
        // handling are set up.
        if (rowData == null || rowData.rawData == null) {
            return;
        }
        // context must be set before buildRows, which creates its container from this field.
        this.context = context;
        this.headerHeight = collapsedHeight + context.getResources().getDimensionPixelSize(R.dimen.gardafen_general_separator);

        this.rowData = rowData;
        this.listViewController = lvc;
        this.parentLayout = parentLayout;
        this.startIndex = startIndex;

        this.rowView = this;
        // The header is built first but added after the rows container that buildRows adds, so it
        // is the later child and draws above the rows when translated over them.
        setHeaderView(context);
        buildRows();
        addView(headerView);
        performSetup();
        // A section marked expanded starts open with no animation: full height and the chevron at
        // 0°, its unrotated orientation.
        if (rowData.expanded) {
            expanded = true;
            currentHeight = expandedHeight;
            carrotView.setRotation(0);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int currentWidth = getWidth();
        // A width change moves the section on screen without a scroll event, so the header
        // position is recomputed; the first layout (lastWidth 0) only records the width.
        if (currentWidth != lastWidth) {
            if (lastWidth != 0) {
                scrollListener.onScroll();
            }
            lastWidth = currentWidth;
        }
    }

    private void setHeaderView(Context context) {
        this.headerView = new RelativeLayout(context);
        headerView.setBackgroundColor(Color.rgb(248, 248, 248));
        RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, headerHeight);
        headerView.setLayoutParams(headerLayoutParams);
        int horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        // The padding is set on the section itself, so both header and rows are inset by the
        // horizontal margin.
        this.setPadding(horizontalMargin, 0, horizontalMargin, 0);

        headerLabel = new TextView(context);
        TDFont.setFont(headerLabel, TDFonts.fieldTitleLabelFont());
        headerLabel.setMaxLines(3);
        headerLabel.setGravity(Gravity.CENTER_VERTICAL);
        // The 70 dp right padding keeps the label text clear of the chevron at the right edge.
        headerLabel.setPadding(Math.round(10 * density), 0, Math.round(70 * density), 0);
        RelativeLayout.LayoutParams headerLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, collapsedHeight);
        headerLabel.setLayoutParams(headerLabelParams);
        headerLabel.setEllipsize(TextUtils.TruncateAt.END);
        headerLabel.setTextColor(Color.BLACK);
        headerLabel.setText(rowData.headerTitle);
        headerView.addView(headerLabel);

        carrotView = new ImageView(context);
        carrotView.setImageResource(R.drawable.icn_carrot_down);
        RelativeLayout.LayoutParams carrotParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        carrotParams.rightMargin = Math.round(20 * density);
        carrotParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        carrotParams.topMargin = Math.round(22 * density);
        carrotView.setLayoutParams(carrotParams);
        // 180° marks the collapsed state; the animation update methods turn it between 180° and
        // 0°.
        carrotView.setRotation(180);
        carrotView.setColorFilter(0xFFBBBBBB);
        headerView.addView(carrotView);

        headerView.setOnClickListener(this::onHeaderClicked);

        View separator = new View(context);
        separator.setBackgroundColor(context.getResources().getColor(R.color.menu_separator));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.gardafen_general_separator));
        // Placed just below the label, so the separator fills the rest of headerHeight.
        layoutParams.topMargin = collapsedHeight;
        separator.setLayoutParams(layoutParams);
        headerView.addView(separator);
    }

    private void onHeaderClicked(View view) {
        if (!expanded) {
            expand();
        } else {
            collapse();
        }
    }

    public final void buildRows() {
        rowsContainer = new LinearLayout(context);
        rowsContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams rowsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Starts below the header; while collapsed, onMeasure cuts the view off at collapsedHeight
        // so this container is not shown.
        rowsParams.topMargin = headerHeight;
        rowsContainer.setLayoutParams(rowsParams);
        addView(rowsContainer);
        if (rowData.rowData.size() > 0) {
            for (int i = 0; i < rowData.rowData.size(); i++) {
                TableRow rowView;
                // Each row gets the following entry as look-ahead; the last gets null.
                if (i+1 != rowData.rowData.size()) {
                    rowView = createRowView(rowData.rowData.get(i), rowData.rowData.get(i+1), i + startIndex);
                } else {
                    rowView = createRowView(rowData.rowData.get(i), null, i + startIndex);
                }
                // A row that createRowView does not build (null) is left out, as the list leaves it out.
                if (rowView == null) {
                    continue;
                }
                rowsContainer.addView(rowView);
                // A separator follows every added row, including the last, and its height is
                // counted in expandedHeight.
                View separator = listViewController.getSeparatorView(false, false);
                rowsContainer.addView(separator);
                expandedHeight += getResources().getDimensionPixelSize(R.dimen.gardafen_general_separator);
                // Measured right away with an exact width and unbounded height so the full height
                // is known before this view is laid out; when the top controller's width is
                // unavailable the width used is 0.
                rowView.measure(MeasureSpec.makeMeasureSpec(getRootVCWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                expandedHeight += rowView.getMeasuredHeight();
            }
        }
    }

    /**
     * Width of the navigation controller's top controller, or 0 when the listViewController, its
     * navigationController or the top controller is null.
     */
    private int getRootVCWidth() {
        if (listViewController != null && listViewController.navigationController != null && listViewController.navigationController.getTopController() != null) {
            return listViewController.navigationController.getTopController().getWidth();
        }
        return 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always forced to currentHeight whatever the parent asks; this is how the
        // animation clips and reveals the rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY));
    }

    /**
     * The first matching type wins: filter, then provider, then message cell, then header-extra,
     * then common. Returns null for null data and for a message cell on any screen other than the
     * two named ones. A header-extra row with no next row is built as the list builds its last row
     * (isExtraOptionsCell(null) is false).
     */
    public final TableRow createRowView(TableRowData rowData, TableRowData nextRowData, int index) {
        TableRow rowView = null;
        if (rowData != null) {
            if (rowData instanceof FilterTableRowData) {
                rowView = new FilterRowView(MainActivity.mainActivity, (FilterTableRowData) rowData, listViewController, parentLayout, index);
                FilterTableRowData fData = (FilterTableRowData) rowData;
                // The data keeps a link back to its view, and the list controller records the data
                // in filterRows.
                fData.filterRowView = (FilterRowView) rowView;
                listViewController.filterRows.add(fData);
                FilterRowView frView = (FilterRowView) rowView;
                if (frView.hasSuperHeader)
                    new FilterHeaderCellView(MainActivity.mainActivity, (FilterTableRowData) rowData, listViewController, parentLayout, index);
            } else if (rowData instanceof ProviderTableRowData) {
                rowView = new BHProviderCellView(MainActivity.mainActivity, rowData, listViewController, parentLayout, index);
            } else if (rowData.useMessageCell) {
                if (listViewController.screenData.name.equals("MessageCenter")) {
                    rowView = new MessageCenterInboxCellView(MainActivity.mainActivity, rowData, listViewController, parentLayout, index, false);
                } else if (listViewController.screenData.name.equals("MessageCenterDetail")) {
                    rowView = new MessageDetailGenericCellView(MainActivity.mainActivity, rowData, listViewController, parentLayout, index);
                    listViewController.checkExpandOrCollapseRow(rowView, rowData);
                }
            } else if ((rowData.subLabelLower != null && !rowData.subLabelLower.toString().isEmpty()) || rowData.useMessageHeaderExtraCell) {
                rowView = new MessageHeaderExtraOptionsCellView(MainActivity.mainActivity, rowData, listViewController, parentLayout, index, listViewController.isExtraOptionsCell(nextRowData));
                // Message-detail, header-extra and common rows go through
                // checkExpandOrCollapseRow; filter, provider and inbox rows do not.
                listViewController.checkExpandOrCollapseRow(rowView, rowData);
            } else {
                rowView = new CommonCellView(MainActivity.mainActivity, rowData, listViewController, parentLayout, index);
                listViewController.checkExpandOrCollapseRow(rowView, rowData);
            }
            if (rowView != null) {
                Logger.TDLogI(this, "Adding row of type: " + rowView.getClass().getSimpleName());
            }
        }
        return rowView;
    }

    @Override
    public void performSetup() {
        // Uses inherited helpers: click handling, background chosen by startIndex, then the shared
        // finalizing tasks; the constructor calls this after the header is added.
        setRowClickListener(listViewController, rowData, this);
        handleBackgroundColor(listViewController, rowData, startIndex);
        handleViewFinalizingTasks(listViewController, rowData, startIndex, parentLayout);
    }

    public void setSecondaryText(String secondaryData, TextView detailView) {
        // For filter_header "Sort:" and secondaryData "Name" the text becomes "Sort: Name", all in
        // the body font, 0–5 black and 5–10 in brand purple; with null or empty secondaryData only
        // the header text is shown.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String filterString = rowData.rawData.optString("filter_header");
        sb.append(filterString);
        sb.setSpan(new CustomTypefaceSpan(TDFonts.fieldBodyFont().getTypeface()), 0, filterString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (secondaryData != null && !secondaryData.isEmpty()) {
            String filter = " " + secondaryData;
            sb.append(filter);
            sb.setSpan(new CustomTypefaceSpan(TDFonts.fieldBodyFont().getTypeface()), sb.length() - filter.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(getBrandPurpleColor()), sb.length() - filter.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        detailView.setText(sb);
    }

    public final void collapse() {
        // Ignored unless fully expanded and idle, so taps during an animation do nothing.
        if (expanded && !animating) {
            // expanded stays true until the end, so the header keeps being pinned while the
            // section shrinks.
            ValueAnimator anim = ValueAnimator.ofFloat(expandedHeight, collapsedHeight);
            anim.setDuration(250);
            anim.addUpdateListener(this::onCollapseAnimationUpdate);
            animating = true;
            anim.start();

            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) { }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only now is the section marked collapsed; the header returns to its place
                    // and the scroll listener is dropped, to be added again by the next expand.
                    expanded = false;
                    animating = false;
                    headerView.setTranslationY(0);
                    if (scrollView != null)
                        scrollView.removeOnScrollChangeListener(scrollListener);
                }

                @Override
                public void onAnimationCancel(Animator animation) { }

                @Override
                public void onAnimationRepeat(Animator animation) { }
            });
        }
    }

    private void onCollapseAnimationUpdate(ValueAnimator valueAnimator) {
        // Turns the chevron from 0° to 180° as the fraction goes from 0 to 1.
        carrotView.setRotation(valueAnimator.getAnimatedFraction() * 180);
        currentHeight = Math.round((float) valueAnimator.getAnimatedValue());
        // The new height reaches the view through the next onMeasure.
        requestLayout();
    }

    public final void expand() {
        if (!expanded && !animating) {
            // The enclosing scroll view is looked up on the first expand that finds one, and kept.
            if (scrollView == null)
                scrollView = findScrollView(getParent());
            // The listener is registered before the animation, but onScroll only resets the header
            // until expanded turns true at the animation's end.
            if (scrollView != null)
                scrollView.addOnScrollChangeListener(scrollListener);
            ValueAnimator anim = ValueAnimator.ofFloat(collapsedHeight, expandedHeight);
            anim.setDuration(250);
            anim.addUpdateListener(this::onExpandAnimationUpdate);
            animating = true;
            anim.start();
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) { }

                @Override
                public void onAnimationEnd(Animator animation) {
                    expanded = true;
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) { }

                @Override
                public void onAnimationRepeat(Animator animation) { }
            });
        }
    }

    private void onExpandAnimationUpdate(ValueAnimator valueAnimator) {
        // Chevron goes from 180° to 0°, mirroring collapse.
        carrotView.setRotation(180 - valueAnimator.getAnimatedFraction() * 180);
        currentHeight = Math.round((float) valueAnimator.getAnimatedValue());
        requestLayout();
    }

    /**
     * Walks up the parent chain and returns the nearest ScreenScrollView, or null once the top of
     * the tree is passed.
     */
    public final ScreenScrollView findScrollView(ViewParent viewParent) {
        if (viewParent == null) {
            return null;
        }
        if (viewParent instanceof ScreenScrollView) {
            return (ScreenScrollView) viewParent;
        }
        return findScrollView(viewParent.getParent());
    }

    public final int getBrandPurpleColor() {
        return this.getResources().getColor(R.color.brandPurpleColor);
    }
}
