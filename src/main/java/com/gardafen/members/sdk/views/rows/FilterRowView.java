/*
 * Builds an expandable filter row: a white header showing the filter title and a summary of the
 * chosen options, above a vertical list of checkbox options read from the row's JSON
 * "filter_options" array. The constructor derives pixel sizes from the display density, builds the
 * header and then the option views, and runs the inherited setup steps. Each option tap writes its
 * new "selected" flag back into that option's JSON, rebuilds the header summary and, when the
 * controller is a FilterViewController, asks it to check for duplicates. Expanding and collapsing
 * animate currentHeight, which onMeasure imposes as the row's exact height, and while expanded a
 * listener on the enclosing ScreenScrollView keeps the header pinned to the scroll view's top.
 */
package com.gardafen.members.sdk.views.rows;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.FilterViewController;
import com.gardafen.members.sdk.controllers.ListViewController;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.data.rows.FilterTableRowData;
import com.gardafen.members.sdk.utils.CustomTypefaceSpan;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.views.ScreenScrollView;
import com.gardafen.members.sdk.views.ScrollChangeListener;
import com.gardafen.members.sdk.views.TintableCheckBox;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class inherits from TableRow and creates a consistent layout for a filter setting.
 * This view is a big spinner with a variable number of options. The parent ListViewController is
 * asked to check for duplicate options when an option is toggled.
 */
public final class FilterRowView extends TableRow {

    // Top portion of the FilterRowView
    public RelativeLayout headerContainer;
    /**
     * Arrow icon that starts rotated 180 degrees (collapsed); expanding animates it to 0 and
     * collapsing brings it back to 180.
     */
    public ImageView carrotView;
    /**
     * Passed through to handleViewFinalizingTasks in performSetup.
     */
    public LinearLayout showMoreViewsContainer;

    // Header text and the container of the options that expands with the spinner
    public TextView headerLabel;
    public LinearLayout optionsContainer;

    // Internal variables and UI properties
    public FilterTableRowData filterRowData;
    /**
     * Titles from the row data; an option whose title is in this list starts checked even when its
     * JSON "selected" flag is false.
     */
    public ArrayList<String> selectedFilters;
    public Context context;

    /**
     * Maps each option title to the layout of that option inside the options container
     */
    public HashMap<String, View> optionsMap = new HashMap<>();

    /**
     * collapsedHeight plus the separator thickness; used as the header's height and as the options
     * container's top margin, so the options begin just below the separator.
     */
    public int headerHeight;
    /**
     * Starts at collapsedHeight and grows in addOptionViews by two spacers plus one
     * optionRowHeight per option; at density 2 with 3 options that is 110 + 2 * 26 + 3 * 90 = 432
     * px.
     */
    public int expandedHeight;
    /**
     * The height onMeasure forces on the row; each animation frame overwrites it with the animated
     * value.
     */
    public int currentHeight;
    /**
     * Row position handed to handleBackgroundColor and handleViewFinalizingTasks.
     */
    public int counter;
    /**
     * Becomes true only when the expand animation ends and false only when the collapse animation
     * ends, not when either starts.
     */
    public boolean expanded;
    /**
     * Set while either animation runs so that expandOptions and collapseOptions ignore further
     * taps until it ends.
     */
    public boolean animating;
    public ListViewController listViewController;
    public static final int ANIMATION_DURATION = 250;
    /**
     * Static, so every constructor recomputes it from its own density and all rows share the
     * latest value.
     */
    public static int collapsedHeight;
    public boolean hasSuperHeader = false;
    public static int optionRowHeight;
    public static int spacerHeight;
    /**
     * Display density used to turn dp amounts into pixels, e.g. 55 dp at density 2 gives 110 px.
     */
    public float density;
    /**
     * Width seen at the previous layout; zero until the first layout, which lets onLayout skip
     * that first pass.
     */
    public int lastWidth;

    // Prevent the header view from going off screen when scrolling
    public ScrollChangeListener scrollChangeListener = new ScrollChangeListener() {
        @Override
        public void onScroll() {
            // A collapsed row keeps its header in its normal place.
            if(!expanded) {
                headerContainer.setTranslationY(0.0f);
            } else {
                // Both positions are read in screen coordinates so the row's top and the scroll
                // view's top can be compared directly.
                int[] rowLocation = new int[] { 0 , 0};
                getLocationOnScreen(rowLocation);

                int[] parentLocation = new int[] { 0 , 0};
                scrollView.getLocationOnScreen(parentLocation);
                // Pins only when the row's top is at or above the scroll view's top and its bottom
                // is still at or below it. With the scroll view at y=200, currentHeight 432 and
                // headerHeight 112, a row at y=150 gives 150+432-112 = 470 >= 200, so the header
                // moves down by 50; a row at y=-150 gives 170 < 200, so the header sits at the
                // row's bottom at offset 320.
                if(rowLocation[1] <= parentLocation[1] && rowLocation[1] + currentHeight >= parentLocation[1]) {
                    if(rowLocation[1] + currentHeight - headerHeight >= parentLocation[1]) {
                        // Moves the header down by exactly how far the row's top sits above the
                        // scroll view's top.
                        headerContainer.setTranslationY(parentLocation[1] - rowLocation[1]);
                    } else {
                        // When we hit the bottom section of the parent scrollview but the super header label is still
                        // contained within the list of options, push it to the lower end of the spinner
                        headerContainer.setTranslationY(currentHeight - headerHeight);
                    }
                } else {
                    // Row top below the scroll view's top, or the row already scrolled out above
                    // it: no offset.
                    headerContainer.setTranslationY(0.0f);
                }
            }
        }
    };

    /**
     * Found on the first expand by walking up the parents and then kept; while it is null the
     * header never pins.
     */
    public ScreenScrollView scrollView;

    /**
     * Sizes are set before the data checks, so a row with no data still measures at
     * collapsedHeight but gets no header or options.
     */
    public FilterRowView(MainActivity activity, FilterTableRowData dataRow, ListViewController listViewController, LinearLayout showMoreViewsContainer, int counter) {
        super(activity);

        density = getResources().getDisplayMetrics().density;
        collapsedHeight = Math.round(55 * density);
        optionRowHeight = Math.round(45 * density);
        spacerHeight = Math.round(13 * density);

        // The only time expandedHeight and currentHeight will not be identical is in the middle of a spinner animation
        expandedHeight = collapsedHeight;
        currentHeight = collapsedHeight;

        // A missing row or raw JSON leaves the row empty with every view field null; onLayout
        // guards against the null header.
        if (dataRow == null) {
            return;
        }

        if(dataRow.rawData == null) {
            return;
        }

        context = activity;
        selectedFilters = dataRow.selectedFilter;
        // Must be set before setHeaderView and addOptionViews, which size the header and offset
        // the options with it.
        headerHeight = collapsedHeight + activity.getResources().getDimensionPixelSize(R.dimen.gardafen_general_separator);
        // Must be assigned before setHeaderView, because setHeaderView calls setSecondaryText,
        // which reads filterRowData.rawData.
        filterRowData = dataRow;
        this.listViewController = listViewController;
        this.showMoreViewsContainer = showMoreViewsContainer;
        this.counter = counter;
        // Points the inherited rowView field at this row itself rather than at an inflated layout.
        rowView = this;
        // The header is built first because addOptionViews calls setSecondaryText on headerLabel
        // for preselected options.
        setHeaderView(activity);
        addOptionViews();
        // The header is added after the options container, so it draws above the options when the
        // scroll listener slides it down over them.
        addView(headerContainer);
        performSetup();

        // Set only after setup has run, so the setup steps above always see false.
        if(filterRowData.rawData.has("filter_super_header")) {
            hasSuperHeader = true;
        }
    }

    /**
     * Update the "selected" property inside a list option's data
     */
    public static void setOptionSelected(JSONObject filterData, boolean value) {
        try {
            filterData.remove("selected");
            filterData.put("selected", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Iterates through the list of options and finds the selected items
     * @return A Pair object with a list of the selected values and an integer representing the total count
     */
    public static Pair<ArrayList<String>, Integer> getSelectedOptions(JSONArray listOptionsArray, String keyName) {
        ArrayList<String> titleEntries = new ArrayList<>();
        int count = 0;

        for(int i = 0; i < listOptionsArray.length(); i++) {

            JSONObject optionItem = listOptionsArray.optJSONObject(i);
            if(optionItem == null) {
                continue;
            }

            JSONObject cellData = optionItem.optJSONObject("cell_data");
            if(cellData == null) {
                continue;
            }

            ++count;

            if(cellData.optBoolean("selected")) {
                String titleString = cellData.optString(keyName);
                if(!titleString.isEmpty()) {
                    titleEntries.add(titleString);
                }
            }
        }

        return new Pair<>(titleEntries, count);
    }

    /**
     * Create header content
     */
    private void setHeaderView(Context context) {
        headerContainer = new RelativeLayout(context);
        headerContainer.setBackgroundColor(Color.WHITE);

        // Main header will float at top after the user scrolls down
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, headerHeight);
        headerContainer.setLayoutParams(rlp);

        int paddingRight = context.getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        setPadding(paddingRight, 0, paddingRight, 0);

        headerLabel = new TextView(context);
        // optionsContainer does not exist yet at this point, so only the header label gets its
        // font.
        applyFonts();

        headerLabel.setMaxLines(3);
        headerLabel.setGravity(Gravity.CENTER_VERTICAL);

        // The 70 dp right padding keeps up to three lines of text clear of the arrow icon on the
        // right.
        headerLabel.setPadding(
                Math.round(10 * density),
                0,
                Math.round(70 * density),
                0);
        // The label is collapsedHeight tall, matching the separator's top margin below, so the
        // separator sits directly under the text.
        RelativeLayout.LayoutParams ptlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, collapsedHeight);
        headerLabel.setLayoutParams(ptlp);
        headerLabel.setEllipsize(TextUtils.TruncateAt.END);
        headerContainer.addView(headerLabel);

        // Fills in the title and a "Nothing selected" description before any option has been
        // examined.
        setSecondaryText("", headerLabel);

        carrotView = new ImageView(context);
        carrotView.setImageResource(R.drawable.icn_carrot_down);
        RelativeLayout.LayoutParams ilp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ilp.rightMargin = Math.round(20 * density);
        ilp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ilp.topMargin = Math.round(22 * density);
        carrotView.setLayoutParams(ilp);
        // 180 degrees marks the collapsed state; the icon resource is flipped until the row
        // expands.
        carrotView.setRotation(180.0f);
        carrotView.setColorFilter(0xFFBBBBBB);
        headerContainer.addView(carrotView);

        // Each tap swaps "expand" and "collapse" in the existing description text, since expanded
        // itself changes only when the animation ends.
        headerContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!expanded) {
                    expandOptions();
                    if (!ApiInstance.isAutomatedTesting) {
                        headerContainer.setContentDescription(headerContainer.getContentDescription().toString().replace("expand", "collapse"));
                    }

                } else {
                    collapseOptions();
                    if (!ApiInstance.isAutomatedTesting) {
                        headerContainer.setContentDescription(headerContainer.getContentDescription().toString().replace("collapse", "expand"));
                    }
                }
            }
        });

        View sepatator = new View(context);
        sepatator.setBackgroundColor(context.getResources().getColor(R.color.menu_separator));
        RelativeLayout.LayoutParams sepLP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.gardafen_general_separator));
        // Places the separator right under the label, inside the extra height that headerHeight
        // adds over collapsedHeight.
        sepLP.topMargin = collapsedHeight;
        sepatator.setLayoutParams(sepLP);
        headerContainer.addView(sepatator);
    }

    /**
     * Does nothing unless fully expanded and idle. Animates currentHeight from expandedHeight down
     * to collapsedHeight over 250 ms, turning the arrow from 0 to 180 degrees, and calls
     * requestLayout on each frame so onMeasure applies the new height.
     */
    public final void collapseOptions() {
        if(!expanded || animating) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(expandedHeight, collapsedHeight);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction runs from 0 to 1, so the rotation climbs from 0 to 180 in step with
                // the height.
                carrotView.setRotation(180.0f * animation.getAnimatedFraction());
                currentHeight = Math.round((float)animation.getAnimatedValue());
                requestLayout();
            }
        });
        animating = true;
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                expanded = false;
                animating = false;
                // The scroll listener is removed next, so the header has to be reset here or it
                // would keep its last pinned offset.
                headerContainer.setTranslationY(0);
                if(scrollView != null) {
                    scrollView.removeOnScrollChangeListener(scrollChangeListener);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Does nothing unless fully collapsed and idle. The scroll listener is registered before the
     * animation starts, but it only pins once expanded turns true at the end.
     */
    public final void expandOptions() {
        if(expanded || animating) {
            return;
        }

        if(scrollView == null) {
            // getParent is null before the row is attached, in which case the lookup is retried on
            // the next expand.
            scrollView = findScrollView(getParent());
        }

        if(scrollView != null) {
            scrollView.addOnScrollChangeListener(scrollChangeListener);
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(collapsedHeight, expandedHeight);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Rotation goes from 180 to 0 as the fraction goes from 0 to 1.
                carrotView.setRotation(180.0f - 180.0f * animation.getAnimatedFraction());
                currentHeight = Math.round((float)animation.getAnimatedValue());
                requestLayout();
            }
        });
        animating = true;
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                expanded = true;
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Walks parent by parent and returns the first ScreenScrollView found, or null after passing
     * the root.
     */
    public final ScreenScrollView findScrollView(ViewParent parent) {
        if(parent == null) {
            return null;
        }

        if(parent instanceof ScreenScrollView) {
            return (ScreenScrollView)parent;
        } else {
            return findScrollView(parent.getParent());
        }

    }

    /**
     * Builds a one-line summary of the spinner's current value.
     * Checks the number of selected options versus the total number of option counts.
     */
    public final String buildSelectionSummary() {

        JSONObject rawData = filterRowData.rawData;
        if(rawData == null) {
            return "";
        }
        JSONArray listOptionsArray = rawData.optJSONArray("filter_options");
        if(listOptionsArray == null) {
            return "";
        }

        Pair<ArrayList<String>, Integer> pairData = getSelectedOptions(listOptionsArray, "title");
        ArrayList<String> titleEntries = pairData.first;
        int count = pairData.second;
        if(titleEntries.size() == count) {
            return "(" + ApiInstance.activityHelper.getLocalizedString("All") + ")";
        } else {
            if(titleEntries.size() == 1) {
                return "(" + titleEntries.get(0) + ")";
            }  else if(titleEntries.size() > 1) {
                return "(" + titleEntries.size() + ")";
            }
        }
        return "";
    }

    /**
     * Method called from the constructor to put together the individual options inside our spinner view
     */
    public final void addOptionViews() {

        optionsContainer = new LinearLayout(context);
        optionsContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Offsets the options by the full header height, separator included.
        rlp.topMargin = headerHeight;

        optionsContainer.setLayoutParams(rlp);
        optionsContainer.setBackgroundColor(getResources().getColor(R.color.textFieldBackgroundColor));
        addView(optionsContainer);

        // Without an options array the container stays empty and expandedHeight stays at
        // collapsedHeight.
        JSONArray listOptionsArray = filterRowData.rawData.optJSONArray("filter_options");
        if(listOptionsArray == null) {
            return;
        }

        // Accounts for the spacers at the beginning and end
        expandedHeight += spacerHeight * 2;

        View spacerOne = new View(context);
        spacerOne.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, spacerHeight));
        optionsContainer.addView(spacerOne);

        for(int i = 0; i < listOptionsArray.length(); i++) {
            JSONObject optionItem = listOptionsArray.optJSONObject(i);
            // Non-object entries add no view and no height.
            if(optionItem == null) {
                continue;
            }

            final FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(new MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, optionRowHeight
            ));
            frameLayout.setPadding(Math.round(25 * density), 0, 0 ,0);
            frameLayout.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);

            final JSONObject cellData = optionItem.optJSONObject("cell_data");
            // A missing "cell_data" gives an empty title and an unselected option.
            final String titleString = cellData == null ? "" : cellData.optString("title");

            boolean selected = false;
            if(cellData != null) {
                if (cellData.optBoolean("selected")) {
                    selected = true;
                }
            }

            // Preselects from the row's selectedFilters list by exact title match.
            if(!titleString.isEmpty() && selectedFilters != null) {
                if(selectedFilters.contains(titleString)) {
                    selected = true;
                }
            }

            final TextView textView = new TextView(context);
            final FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            flp.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(flp);

            // The list option with left padding - this is the description
            textView.setPadding(Math.round(47.5f * density), 0, Math.round(8 * density), 0);
            textView.setText(titleString);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(0xFF000000);
            textView.setLines(2);
            TDFont.setFont(textView, TDFonts.fieldBodyFont());
            textView.setEllipsize(TextUtils.TruncateAt.END);
            frameLayout.addView(textView);

            final TintableCheckBox checkBox = new TintableCheckBox(context, null);
            // The checkbox does not take touches itself; the frame's click listener toggles it
            // through performClick.
            checkBox.setClickable(false);

            // cellData is non-null here, because a null one gives an empty title and a false flag.
            // Writing true back makes buildSelectionSummary count options that were chosen only
            // through selectedFilters.
            if(selected) {
                checkBox.setChecked(true);
                textView.setTextColor(getBrandColor());
                setOptionSelected(cellData, true);
                setSecondaryText(buildSelectionSummary(), headerLabel);

                if(!ApiInstance.isAutomatedTesting) {
                    frameLayout.setContentDescription(ApiInstance.activityHelper.getLocalizedString("%s, checkbox.", titleString) + " "
                            + ApiInstance.activityHelper.getLocalizedString("Checked.") + " "
                            + ApiInstance.activityHelper.getLocalizedString("Double tap to activate."));
                }

            }

            // Covers every option that did not start checked; checked options got their
            // description above.
            if(!ApiInstance.isAutomatedTesting && !checkBox.isChecked()){
                frameLayout.setContentDescription(ApiInstance.activityHelper.getLocalizedString("%s, checkbox.", titleString) + " "
                        + ApiInstance.activityHelper.getLocalizedString("Not checked.") + " "
                        + ApiInstance.activityHelper.getLocalizedString("Double tap to activate."));
            }

            // Adding the checkbox gives it FrameLayout params, which the following line then
            // centers vertically.
            frameLayout.addView(checkBox);
            ((FrameLayout.LayoutParams) checkBox.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;

            // performClick toggles the checkbox first, so isChecked below already holds the new
            // state.
            frameLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkBox.performClick();

                    boolean mCheckBox;
                    if (checkBox.isChecked()) {
                        textView.setTextColor(getBrandColor());
                        mCheckBox = true;

                        if (!ApiInstance.isAutomatedTesting) {
                            frameLayout.setContentDescription(ApiInstance.activityHelper.getLocalizedString("%s, checkbox.", titleString) + " "
                                    + ApiInstance.activityHelper.getLocalizedString("Checked.") + " "
                                    + ApiInstance.activityHelper.getLocalizedString("Double tap to activate."));
                        }
                    } else {
                        textView.setTextColor(0xFF000000);
                        mCheckBox = false;

                        if (!ApiInstance.isAutomatedTesting) {
                            frameLayout.setContentDescription(ApiInstance.activityHelper.getLocalizedString("%s, checkbox.", titleString) + " "
                                    + ApiInstance.activityHelper.getLocalizedString("Not checked.") + " "
                                    + ApiInstance.activityHelper.getLocalizedString("Double tap to activate."));
                        }
                    }

                    // Stores the new state in the option's JSON before rebuilding the summary,
                    // which reads that JSON back.
                    setOptionSelected(cellData, mCheckBox);
                    setSecondaryText(buildSelectionSummary(), headerLabel);

                    // Check for duplicates on the same view and display error message
                    if(listViewController instanceof FilterViewController) {
                        ((FilterViewController)listViewController).checkDuplicateOptions(titleString, headerLabel);
                    }
                }
            });

            optionsContainer.addView(frameLayout);
            // Only options that produced a view add height, keeping expandedHeight equal to the
            // container's content.
            expandedHeight += optionRowHeight;

            // A repeated title replaces the earlier entry, and untitled options share the "" key.
            optionsMap.put(titleString, frameLayout);
        }

        // Closing spacer, counted in the two spacers added to expandedHeight earlier.
        View spacerTwo = new View(context);
        spacerTwo.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, spacerHeight));
        optionsContainer.addView(spacerTwo);
    }

    /**
     * Safe to call before either view exists. Only FrameLayout children count, which skips the
     * spacers, and their first child is the option's text view.
     */
    public final void applyFonts() {
        if(headerLabel != null) {
            TDFont.setFont(headerLabel, TDFonts.fieldBodyFont());
        }

        if(optionsContainer != null) {
            for(int i = 0; i < optionsContainer.getChildCount(); i++) {
                View v = optionsContainer.getChildAt(i);
                if(!(v instanceof FrameLayout)) {
                    continue;
                }

                View o = ((FrameLayout)v).getChildAt(0);
                if(o instanceof TextView) {
                    TDFont.setFont(((TextView)o), TDFonts.fieldBodyFont());
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged() {
        super.onConfigurationChanged();
        applyFonts();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int id = getWidth();
        if(id != lastWidth) {
            if(lastWidth != 0 && headerContainer != null) {
                scrollChangeListener.onScroll();
            }
            lastWidth = id;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public void performSetup() {
        setRowClickListener(listViewController, filterRowData, this);
        handleCarrot(filterRowData);
        handleBranding(filterRowData);
        handleThumbnailGlide(listViewController, filterRowData);
        handleRightLabel(filterRowData);
        handleLinks(listViewController, filterRowData);
        handleNameLabel(filterRowData);
        handleSenderNameLabel(filterRowData);
        handleSublabel(filterRowData);
        handleMessageThreadBadge(filterRowData);
        handleLowerSublabel(filterRowData, listViewController);
        handleBackgroundColor(listViewController, filterRowData, counter);
        handleThumbnails(listViewController, filterRowData);
        handleEllipsize(filterRowData);
        handleViewFinalizingTasks(listViewController, filterRowData, counter, showMoreViewsContainer);
    }

    /**
     * Updates the header text with the current selection summary and sets the header's content description.
     */
    public void setSecondaryText(String value, TextView secondaryTextView) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // Super Header String
        String titleString = filterRowData.rawData.optString("filter_header");
        spannableStringBuilder.append(titleString);
        spannableStringBuilder.setSpan(new CustomTypefaceSpan(TDFonts.fieldBodyFont().getTypeface()), 0, titleString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // At this point the builder holds only the title, so this black span covers just the
        // title.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFF000000), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String contentDescription = ApiInstance.activityHelper.getLocalizedString("%s filter header.", titleString) + " ";
        if(value != null && !value.isEmpty()) {
            String optionString = " " + value;
            spannableStringBuilder.append(optionString);
            // The span offsets are measured back from the end, so they cover exactly the appended
            // value and its leading space.
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(TDFonts.fieldBodyFont().getTypeface()), spannableStringBuilder.length()-optionString.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getBrandColor()), spannableStringBuilder.length()-optionString.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentDescription = contentDescription + ApiInstance.activityHelper.getLocalizedString("Currently selected: %s", optionString);
        } else {
            contentDescription = contentDescription + ApiInstance.activityHelper.getLocalizedString("Nothing selected");
        }

        if(expanded) {
            contentDescription = contentDescription + ". " + ApiInstance.activityHelper.getLocalizedString("Double tap to collapse.");
        } else {
            contentDescription = contentDescription + ". " + ApiInstance.activityHelper.getLocalizedString("Double tap to expand.");

        }

        // The description is skipped in automated testing mode, but the label text is always
        // updated.
        if(!ApiInstance.isAutomatedTesting) {
            headerContainer.setContentDescription(contentDescription);
        }
        secondaryTextView.setText(spannableStringBuilder);
    }

    /**
     * Color used to mark checked options and the selection summary.
     */
    public final int getBrandColor() {
        return getResources().getColor(R.color.brandPurpleColor);
    }

}
