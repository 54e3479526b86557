/*
 * Builds a message header row with an inflated subject line at the top and, for each message
 * detail, a title label and a value view, plus a thin separator after any detail that is not
 * full-line. The children are therefore ordered as the row, then title, value and optional
 * separator per detail, and onMeasure walks them by index on that basis. onMeasure computes every
 * child's bounds itself and stores them in a LayoutBounds object kept as a view tag, and onLayout
 * only applies those stored bounds. Non-full-line details are placed as side-by-side columns while
 * they fit the available width. Full-line details, and columns that would overflow, start a new
 * line below the last placed value.
 */
package com.gardafen.members.sdk.views.rows;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.ListViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.FieldData;
import com.gardafen.members.sdk.data.Link;
import com.gardafen.members.sdk.data.MessageDetail;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.CustomTypefaceSpan;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.views.TDTextView;
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Any view added here must first get a LayoutBounds tag through setLayoutParamsTag, because the
 * bounds helpers and applyLayout ignore views without one.
 */
public final class MessageHeaderView extends TableRow {

    /**
     * Mutable rectangle attached to each child under the layout-params tag id; onMeasure writes
     * into the same instance on every pass and onLayout reads it back.
     */
    public class LayoutBounds {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public void setDimens(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public MainActivity activity;
    public TDTextView consultNameTV;
    public ListViewController listController;
    /**
     * Side margin of every title and value, also counted twice in the width check that decides
     * whether a further column still fits.
     */
    public final int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
    /**
     * Width given to each separator's bounds in onMeasure.
     */
    public final int separatorWidth = getResources().getDimensionPixelSize(R.dimen.gardafen_general_separator);
    /**
     * Used as each title's top margin; a margin of 15 gives 8, because Math.round rounds 7.5 up.
     */
    public final int halfMargin = Math.round(horizontalMargin / 2f);
    public Field field;

    ////////////////////////////////////////////////////////////////////////////
    // - Life Cycle -
    ////////////////////////////////////////////////////////////////////////////

    public MessageHeaderView(MainActivity aActivity, Field aField, ListViewController listViewController){
        super(aActivity);
        activity = aActivity;
        field = aField;
        field.view = this;
        listController = listViewController;
        // initView has to run first, because it sets rowView and adds it as child 0; performSetup
        // searches rowView, and onMeasure assumes detail pairs start at index 1.
        initView();
        performSetup();
    }

    ////////////////////////////////////////////////////////////////////////////
    // - Overrides -
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass pass measures the children, and the manual placement below reads those
        // measured sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The subject row takes the top-left corner at its measured size, and the first detail
        // line starts beneath it.
        int usedHeight = rowView.getMeasuredHeight();
        setTaggedDimens(rowView, 0, 0, rowView.getMeasuredWidth(), usedHeight);
        View last = null;
        // One iteration per detail: child i is its title, i+1 its value, and i+2 its separator
        // when the detail is not full-line, in which case i is advanced once more below.
        for (int i = 1; i < getChildCount(); i+=2) {
            View firstChild = getChildAt(i);
            View secondChild = getChildAt(i+1);
            RelativeLayout.LayoutParams firstLayoutParams = (RelativeLayout.LayoutParams) firstChild.getLayoutParams();
            RelativeLayout.LayoutParams secondLayoutParams;
            Object isFullLineObj = firstChild.getTag(R.id.gardafen_message_center_detail_is_full_line);
            // True once at least three children exist, which is the subject row plus one title and
            // value pair.
            boolean hasTitle = getChildCount() - 3 >= 0;
            // A title without the full-line tag counts as full-line, so it gets no separator and
            // never shares a row.
            boolean nextIsFullLine = isFullLineObj == null || (Boolean) isFullLineObj;
            boolean drawSeparator = !nextIsFullLine && hasTitle;
            // The first detail (i == 1) never shares a row. A later one goes beside the previous
            // column only when a separator precedes it, and that column is read back from the
            // children at i-3 and i-2.
            boolean drawInSameRow = drawSeparator && i != 1
                    && getChildAt(i-1).getTag(R.id.gardafen_separator_no_print) != null;
            if (drawInSameRow) {
                int w1 = firstChild.getMeasuredWidth();
                int w2 = secondChild.getMeasuredWidth();
                int maxWidth = w1 > w2 ? w1 : w2;
                // Example: if the previous column ends at 300, the widths are 120 and 90 and the
                // margin is 16, then 300+120+32 = 452, so with an available width of 440 this
                // detail moves to a new line.
                int xMax = getPreviousColumnEnd(i) + maxWidth;
                if(xMax + horizontalMargin*2 > availableWidth) {
                    drawInSameRow = false;
                }
            }

            int botY;

            if (drawInSameRow) {
                // place element on same row as previous element
                View previousTitle = getChildAt(i-3);
                // The column's top is copied from the previous title, so titles in one row line up
                // whatever the height of the earlier column.
                int detailTop = getTaggedTop(previousTitle);
                int botTitleY = detailTop + firstChild.getMeasuredHeight();
                int x1 = getPreviousColumnEnd(i) + firstLayoutParams.leftMargin;
                setTaggedDimens(firstChild, x1, detailTop, x1+firstChild.getMeasuredWidth(), botTitleY);
                int topDetailY = firstChild.getMeasuredHeight() + detailTop;
                secondLayoutParams = (RelativeLayout.LayoutParams) secondChild.getLayoutParams();
                topDetailY += secondLayoutParams.topMargin;
                int botDetailY = topDetailY + secondChild.getMeasuredHeight();
                // The value reuses the title's left edge x1 rather than its own margin, keeping
                // the column aligned.
                setTaggedDimens(secondChild, x1, topDetailY, x1+secondChild.getMeasuredWidth(), botDetailY);
                // previously created separator should be shown
                getChildAt(i-1).setVisibility(View.VISIBLE);
                botY = botDetailY;
            } else {
                // A new line starts at usedHeight, which is the bottom of the last placed value or
                // of the subject row for the first detail, plus the title's top margin.
                int topY = usedHeight + firstLayoutParams.topMargin;
                int botTitleY = topY + firstChild.getMeasuredHeight();
                int x1 = firstLayoutParams.leftMargin;
                setTaggedDimens(firstChild, x1, topY, x1+firstChild.getMeasuredWidth(), botTitleY);
                // The value sits directly under the title, then moves down by its own top margin,
                // which is zero for the value views built in addDetailField.
                int topDetailY = firstChild.getMeasuredHeight() + firstLayoutParams.topMargin + usedHeight;
                secondLayoutParams = (RelativeLayout.LayoutParams) secondChild.getLayoutParams();
                topDetailY += secondLayoutParams.topMargin;
                int botDetailY = topDetailY + secondChild.getMeasuredHeight();
                // Unlike the same-row case, the value here is positioned at its own left margin.
                x1 = secondLayoutParams.leftMargin;
                setTaggedDimens(secondChild, x1, topDetailY, x1+secondChild.getMeasuredWidth(), botDetailY);
                botY = botDetailY;
            }

            if (drawSeparator) {
                // Separators are hidden again on each pass and are only shown when the next detail
                // joins this row, so the last column in a row never shows one.
                View separator = getChildAt(i+2);
                separator.setVisibility(INVISIBLE);
                // getPreviousColumnEnd(i+3) reads children i+1 and i, the current value and title,
                // so the separator starts just past this column's wider edge and right margin and
                // spans from the title's top to the value's bottom.
                int x2 = getPreviousColumnEnd(i+3);
                int topSepY = getTaggedTop(firstChild);
                int botSepY = getTaggedBottom(secondChild);
                setTaggedDimens(separator, x2, topSepY, x2+separatorWidth, botSepY);
                // skip the separator
                i++;
            }
            // set up for next field.
            usedHeight = botY;
            last = secondChild;
        }
        // last stays null when no details were added, and then the size from super.onMeasure
        // stands.
        if (last != null) {
            int topR1 = getTaggedBottom(last);
            // Height ends one margin below the last value placed, while the width is taken
            // unchanged from the spec.
            int finalHeight = topR1 + horizontalMargin;
            int finalWidth = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(finalWidth, finalHeight);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are positioned on every layout pass from the bounds computed in onMeasure.
        for (int i=0; i<getChildCount(); i++) {
            View child = getChildAt(i);
            applyLayout(child);
        }
    }

    public static void applyLayout(View child) {
        Object attachedLayout = child.getTag(R.id.gardafen_message_header_layout_params);
        // Children without a LayoutBounds tag are left where they are instead of causing a
        // failure.
        if (!(attachedLayout instanceof LayoutBounds)) return;
        LayoutBounds cachedParams = (LayoutBounds) attachedLayout;
        child.layout(cachedParams.left, cachedParams.top, cachedParams.right, cachedParams.bottom);
    }

    ////////////////////////////////////////////////////////////////////////////
    // - Life Cycle -
    ////////////////////////////////////////////////////////////////////////////

    public final void initView(){
        //Create the row
        View row = (TableRow) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.gardafen_row_list_view_message_detail_header, null);
        // Clearing the bottom padding lets the subject row's measured height, and so the start of
        // the first detail line, end at its content.
        row.setPadding(row.getPaddingLeft(), row.getPaddingTop(), row.getPaddingRight(), 0);

        int backgroundColor = ColorUtils.colorForColorString(activity, "messageCellGray");
        row.setBackgroundColor(backgroundColor);
        // The row and this container get the same gray, so gaps between the manually placed
        // children match the row.
        setBackgroundColor(backgroundColor);
        rowView = row;

        // The tag lets onMeasure record the row's bounds at the origin.
        setLayoutParamsTag(rowView);
        addView(rowView);
    }

    @Override
    public void performSetup() {
        consultNameTV = rowView.findViewById(R.id.message_detail_header_subject);

        // Without a JSONObject under field_data, the subject keeps its inflated text and no detail
        // views are added.
        Object fieldData = field.data.get("field_data");
        if (fieldData != null && fieldData instanceof JSONObject) {
            FieldData data = new FieldData((JSONObject) fieldData, field);

            SpannableStringBuilder spannable = new SpannableStringBuilder();

            spannable.append(data.headerTitle);
            spannable.append(" ");
            spannable.append(data.headerSubtitle);

            Typeface tf = TDFonts.messageHeaderTitleFont().getTypeface();

            // The title typeface covers everything before the appended subtitle,
            // including the joining space.
            spannable.setSpan(new CustomTypefaceSpan(tf),
                    0,
                    spannable.length() - data.headerSubtitle.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Example: the title "Lab results" with the subtitle "Today" gives "Lab results Today"
            // (17 chars), so the typeface covers 0..12 and the gray color 12..17. An empty
            // subtitle gets no color span, and the typeface then spans the whole text including
            // the trailing space.
            if (!data.headerSubtitle.isEmpty()) {
                spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.message_dark_gray_text)),
                        spannable.length() - data.headerSubtitle.length(),
                        spannable.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            consultNameTV.setText(spannable);

            // The detail views are appended after the subject row, which produces the index order
            // that onMeasure walks.
            setupDetailViews(data);
        }
    }

    /**
     * Returns 0 for a view without a LayoutBounds tag, as the top and bottom getters below also
     * do.
     */
    public static int getTaggedRight(View view) {
        Object tag = view.getTag(R.id.gardafen_message_header_layout_params);
        if (tag instanceof MessageHeaderView.LayoutBounds)
        {
            LayoutBounds cachedParams = (LayoutBounds) tag;
            return cachedParams.right;
        }
        return 0;
    }

    public static int getTaggedTop(View view) {
        Object tag = view.getTag(R.id.gardafen_message_header_layout_params);
        if (tag instanceof MessageHeaderView.LayoutBounds)
        {
            LayoutBounds cachedParams = (LayoutBounds) tag;
            return cachedParams.top;
        }
        return 0;
    }

    public static int getTaggedBottom(View view) {
        Object tag = view.getTag(R.id.gardafen_message_header_layout_params);
        if (tag instanceof MessageHeaderView.LayoutBounds)
        {
            LayoutBounds cachedParams = (LayoutBounds) tag;
            return cachedParams.bottom;
        }
        return 0;
    }

    /**
     * Does nothing for untagged views, so bounds are only recorded for children tagged through
     * setLayoutParamsTag.
     */
    public static void setTaggedDimens(View view, int left, int top, int right, int bottom) {
        Object tag = view.getTag(R.id.gardafen_message_header_layout_params);
        if (tag instanceof MessageHeaderView.LayoutBounds)
        {
            LayoutBounds cachedParams = (LayoutBounds) tag;
            cachedParams.setDimens(left, top, right, bottom);
        }
    }

    /** Returns the larger right edge, right margin included, of the children at i-2 and i-3.
     * @param i the index of the child being placed*/
    public final int getPreviousColumnEnd(int i) {
        View firstChild = getChildAt(i-2);
        RelativeLayout.LayoutParams firstLayoutParams = (RelativeLayout.LayoutParams) firstChild.getLayoutParams();
        int x = getTaggedRight(firstChild);
        int x1 = x + firstLayoutParams.rightMargin;
        View secondChild = getChildAt(i-3);
        RelativeLayout.LayoutParams secondLayoutParams = (RelativeLayout.LayoutParams) secondChild.getLayoutParams();
        x = getTaggedRight(secondChild);
        int x2 = x + secondLayoutParams.rightMargin;
        // Example: a title ending at 200 and a value ending at 260, each with a right margin of
        // 16, give 276.
        return x2 > x1 ? x2 : x1;
    }

    private void setupDetailViews(FieldData data) {
        // With no details the subject's bottom padding is cleared as well, and the row holds only
        // child 0, so onMeasure's loop never runs.
        if (data == null || data.details == null || data.details.size() <= 0) {
            consultNameTV.setPadding(consultNameTV.getPaddingLeft(), consultNameTV.getPaddingTop(), consultNameTV.getPaddingRight(), 0);
            return;
        }

        for (int i = 0; i < data.details.size(); i++) {
            MessageDetail detail = data.details.get(i);
            addDetailTitle(detail, i);
            addDetailField(detail, data.field.screen);
            // Only non-full-line details get a separator, and that third child is what onMeasure
            // relies on to tell a column from a full line.
            if (!detail.isFullLine) {
                 addSeparator();
            }
        }
    }

    /**
     * Example: "Due Date" becomes "due_date"; only spaces are replaced, and the lowercasing uses
     * the default locale.
     */
    public final String toFieldName(MessageDetail detail) {
        String name = detail.title;
        name = name.toLowerCase();
        name = name.replace(' ', '_');
        return name;
    }

    public final void addDetailField(MessageDetail detail, @Nullable Screen screen) {
        Field field = new Field();
        field.links = detail.links;
        field.screen = screen;
        field.name = toFieldName(detail);
        // A null or empty value is replaced by a single space.
        String title = detail.value != null && !detail.value.isEmpty() ? detail.value : " ";
        field.title = title;
        field.params = new ArrayList<>();

        // Each link is pointed back at the newly built field.
        if (detail.links.size() > 0){
            for (Link link : field.links){
                link.field = field;
            }
        }

        // 1px of top spacing
        field.topMargin = 1;
        // The value view is built from the field, whereas titles use the plain constructor and get
        // their text set directly.
        FormTextLabelTextView fieldView = new FormTextLabelTextView(listController.activity, field, listController);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both side margins feed getPreviousColumnEnd and the width check in onMeasure.
        lp.leftMargin = lp.rightMargin = horizontalMargin;
        fieldView.setLayoutParams(lp);
        fieldView.setTypeface(TDFonts.regularFont().getTypeface());

        // Column values are capped at one line, and full-line values at 500 lines.
        if (!detail.isFullLine()) {
            fieldView.setMaxLines(1);
        } else {
            fieldView.setMaxLines(500);
        }

        setLayoutParamsTag(fieldView);
        addView(fieldView);
    }

    public final void addSeparator() {
        // Separator, optional
        View separator = new View(activity);
        // Starts hidden; onMeasure makes it visible only when a following detail is placed in the
        // same row.
        separator.setVisibility(View.INVISIBLE);
        //noinspection deprecation
        separator.setBackgroundColor(getResources().getColor(R.color.menu_separator));
        // The MATCH_PARENT height does not decide placement, because onMeasure sets the
        // separator's bounds from the title top to the value bottom.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(separatorWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        separator.setLayoutParams(lp);
        // onMeasure looks for this tag on the child at i-1 to know that the previous detail was a
        // column.
        separator.setTag(R.id.gardafen_separator_no_print, true);
        setLayoutParamsTag(separator);
        addView(separator);
    }

    public final void addDetailTitle(MessageDetail detail, int index) {
        FormTextLabelTextView label = new FormTextLabelTextView(listController.activity);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = lp.leftMargin = horizontalMargin;
        // This top margin is only added when a title starts a new line; in a shared row the title
        // copies the previous title's top.
        lp.topMargin = halfMargin;
        label.setLayoutParams(lp);
        String title = detail.title != null && !detail.title.isEmpty() ? detail.title : " ";
        label.setText(title);
        label.setTypeface(TDFonts.regularFont().getTypeface());
        label.setTextColor(ColorUtils.colorForColorString(activity, "darkGray"));
        label.setMaxLines(1);
        // onMeasure reads this tag to decide whether the detail gets a separator and may share a
        // row.
        label.setTag(R.id.gardafen_message_center_detail_is_full_line, detail.isFullLine);
        setLayoutParamsTag(label);
        addView(label);
    }

    private void setLayoutParamsTag(View view) {
        // Each call attaches a fresh LayoutBounds, all zero until onMeasure fills it.
        view.setTag(R.id.gardafen_message_header_layout_params, new LayoutBounds());
    }

    ////////////////////////////////////////////////////////////////////////////
    // - Public -
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void onConfigurationChanged() {
        if (consultNameTV != null) {
            // The subject gets the header title font applied again.
            TDFont.setFont(consultNameTV, TDFonts.messageHeaderTitleFont());
        }

        int viewCount = getChildCount();
        for (int i = 0; i < viewCount; i++) {
            View v = getChildAt(i);
            // The change is forwarded only to children implementing FieldValueHandler, and other
            // children are left as they are.
            if (v instanceof FieldValueHandler) {
                ((FieldValueHandler) v).onConfigurationChanged();
            }
        }
    }
}
