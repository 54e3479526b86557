/*
 * Groups weight readings into sections by calendar month and shows them as one flat list. Each
 * section is a header, its reading cells and dividers between them. Every position lookup walks
 * the sections, subtracting each section's row count until the position falls inside one. The same
 * section data feeds both the inline header rows and the sticky header decoration through
 * StickyHeaderListener. One expanded cell is tracked in selectedPosition; cell taps change it,
 * rebind the affected rows and report openings or irregular confirmations to the listener.
 */
package com.velvevia.ccm.weightmanagement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.bg.BGDividerViewHolder;
import com.velvevia.ccm.core.StickyHeaderDecoration;
import com.velvevia.ccm.db.entity.WeightReading;
import com.velvevia.ccm.extensions.DateTimeExtensionsKt;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class WeightLogsRecyclerAdapter extends RecyclerView.Adapter implements StickyHeaderDecoration.StickyHeaderListener{

    /**
     * View type ids shared by getItemViewType, WeightLogSection.getTypeAtPosition and
     * onCreateViewHolder.
     */
    private final int headerViewType = 0;
    private final int cellViewType = 1;
    private final int dividerViewType = 2;

    private Context context;

    private List<WeightLogSection> sections;

    private WeightLogsRecyclerAdapterListener listener;

    /**
     * Adapter position of the expanded cell, or -1 when none is open; onBindViewHolder compares
     * each cell's position against it.
     */
    private int selectedPosition = -1;

    public WeightLogsRecyclerAdapter(Context context, List<WeightReading> readings, WeightLogsRecyclerAdapterListener listener) {
        super();

        this.context = context;
        this.listener = listener;

        setReadings(readings);
    }

    /**
     * sectionPosition is a section index as returned by getHeaderPositionForItem, not an adapter
     * position. It fills the decoration's header view with the same month title and delta text as
     * the inline header rows, on a white background.
     */
    @Override
    public void bindHeaderData(View header, int sectionPosition) {

        TextView monthTextView = header.findViewById(R.id.weight_log_header_text_month);
        TextView deltaTextView = header.findViewById(R.id.weight_log_header_text_delta);

        monthTextView.setText(sections.get(sectionPosition).monthTitle);
        deltaTextView.setText(sections.get(sectionPosition).deltaText);

        header.setBackgroundColor(UIHelper.getColor(context, R.color.white));
    }

    /**
     * With sections of 2 and 1 readings (4 and 2 rows), position 5 skips the first section to
     * become local 1 in the second, which maps to that section's reading (1 - 1) / 2 = 0. A
     * position past every section gives null.
     */
    private WeightReading getReadingAt(int position) {

        for (WeightLogSection section : sections) {
            if (position >= section.getCellCount()) {
                position -= section.getCellCount();
            } else {
                return section.getReadingForPosition(position);
            }
        }

        return null;
    }

    /**
     * Same walk as getReadingAt, but returns the containing section; onBindViewHolder uses it to
     * fill header rows.
     */
    private WeightLogSection getSectionAt(int position) {
        for (WeightLogSection section : sections) {
            if (position >= section.getCellCount()) {
                position -= section.getCellCount();
            } else {
                return section;
            }
        }

        return null;
    }

    /**
     * Counts the sections skipped before the item, so the result is the index of the item's
     * section. A position past every section gives sections.size().
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {

        int i = 0;
        for (WeightLogSection section : sections) {
            if (itemPosition >= section.getCellCount()) {
                itemPosition -= section.getCellCount();
            } else {
                break;
            }
            i++;
        }

        return i;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.weight_log_header;
    }

    /**
     * True only at local position 0 of a section, which getTypeAtPosition reports as a header.
     */
    @Override
    public boolean isHeader(int itemPosition) {
        return getItemViewType(itemPosition) == headerViewType;
    }

    /**
     * Sum of every section's rows; with no sections the list is empty.
     */
    @Override
    public int getItemCount() {
        int cellCount = 0;

        for (WeightLogSection section: sections) {
            cellCount += section.getCellCount();
        }

        return cellCount;
    }

    /**
     * A position past every section falls back to the divider type.
     */
    @Override
    public int getItemViewType(int position) {

        for (WeightLogSection section: sections) {
            if (position >= section.getCellCount()) {
                position -= section.getCellCount();
            } else {
                return section.getTypeAtPosition(position);
            }
        }

        return dividerViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Divider rows are not bound. Cells are told whether they are the selected one so they can
        // show their expanded state.
        if (holder instanceof WeightLogHeaderViewHolder) {
            WeightLogHeaderViewHolder headerViewHolder = (WeightLogHeaderViewHolder)holder;
            WeightLogSection section = getSectionAt(position);
            if (section != null) {
                headerViewHolder.setUpHeader(section.monthTitle, section.deltaText);
            }
        } else if (holder instanceof WeightLogCellViewHolder) {
            WeightLogCellViewHolder cellHolder = (WeightLogCellViewHolder)holder;
            WeightReading reading = getReadingAt(position);
            if (reading != null) {
                cellHolder.setUpWithWeightReading(reading, position == selectedPosition);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == headerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weight_log_header, parent, false);
            return new WeightLogHeaderViewHolder(view);
        } else if (viewType == cellViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weight_log_cell, parent, false);
            WeightLogCellViewHolder holder = new WeightLogCellViewHolder(view, cellViewHolderListener);
            return holder;
        } else if (viewType == dividerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_bg_divider, parent, false);
            return new BGDividerViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * Each reading is compared with the one before it; a change of month closes the current list
     * and starts a new one. Order is kept as given, so readings from one month that are not
     * adjacent end up in separate sections. No change is notified here; the fragment calls
     * notifyDataSetChanged after updating. An empty input gives no sections.
     */
    public void setReadings(List<WeightReading> readings) {

        sections = new ArrayList<>();

        List<List<WeightReading>> workingLists = new ArrayList<>();

        List<WeightReading> workingList = new ArrayList<>();

        WeightReading lastReading = null;
        for (WeightReading reading : readings) {
            if (lastReading != null) {
                if (DateTimeExtensionsKt.isSameMonth(lastReading.getTimestamp(), reading.getTimestamp())) {
                    workingList.add(reading);
                } else {
                    // end the last list
                    workingLists.add(workingList);

                    // start a new list
                    workingList = new ArrayList<>();
                    workingList.add(reading);
                }
            } else {
                workingList.add(reading);
            }

            lastReading = reading;
        }

        // Add the working list to the section lists
        if (!workingList.isEmpty()) {
            // Without this check an empty input would add a section with no readings.
            workingLists.add(workingList);
        }

        for (List<WeightReading> list : workingLists) {
            WeightLogSection section = new WeightLogSection(context, list);
            sections.add(section);
        }
    }

    /**
     * One month of readings with header texts computed once at construction. Positions passed to
     * its methods are local to the section, 0 being the header.
     */
    public class WeightLogSection {

        Context context;
        String monthTitle;
        String deltaText;
        List<WeightReading> readings;

        WeightLogSection(Context context, List<WeightReading> readings) {
            super();

            this.context = context;
            this.readings = readings;

            monthTitle = buildMonthTitle();
            deltaText = buildDeltaText();
        }

        /**
         * For 3 readings this gives 1 + 3 + 2 = 6 rows.
         */
        public int getCellCount() {
            // Header, one cell per reading and a divider between each pair
            return 1 + readings.size() + readings.size() - 1;
        }

        /**
         * Local position 3 gives (3 - 1) / 2 = 1, the second reading; indexes past the last
         * reading give null.
         */
        public WeightReading getReadingForPosition(int position) {

            int readingPosition = (position - 1) / 2;
            if (readingPosition < readings.size()) {
                return readings.get(readingPosition);
            }

            return null;
        }

        /**
         * Odd local positions are cells and even ones after the header are dividers, matching
         * getCellCount and getReadingForPosition.
         */
        public int getTypeAtPosition(int position) {
            if (position == 0) {
                return headerViewType;
            } else {
                if (position % 2 == 1) {
                    return cellViewType;
                } else {
                    return dividerViewType;
                }
            }
        }

        /**
         * Based on the first reading's timestamp: this month or last month relative to the clock
         * when the section is built, otherwise the full month name. The title is fixed until
         * setReadings rebuilds the sections.
         */
        private String buildMonthTitle() {

            if (readings.isEmpty()) {
                return "";
            }

            DateTime now = DateTime.now();
            DateTime lastMonth = now.minusMonths(1);

            DateTime firstDate = readings.get(0).getTimestamp();
            if (DateTimeExtensionsKt.isSameMonth(now, firstDate)) {
                return context.getString(R.string.weight_logs_header_this_month);
            } else if (DateTimeExtensionsKt.isSameMonth(lastMonth, firstDate)) {
                return context.getString(R.string.weight_logs_header_last_month);
            }

            return JodaDateTimeConverterKt.fullMonth(readings.get(0).getTimestamp(), true);
        }

        /**
         * The delta is the first reading's weight minus the last one's. First 80.4 and last 78.9
         * give 1.5, shown as "+1.5"; a fall keeps its own minus sign. Equal weights are formatted
         * as 0.0 with no sign, and a single reading has no delta text. String.format uses the
         * default locale, so the decimal separator can vary.
         */
        private String buildDeltaText() {
            if (readings.size() <= 1) {
                return "";
            }

            WeightReading reading1 = readings.get(0);
            WeightReading reading2 = readings.get(readings.size() - 1);
            double delta = reading1.getWeight() - reading2.getWeight();
            if (delta > 0) {
                return context.getString(R.string.weight_logs_header_delta, String.format("+%.1f", delta));
            } else if (delta < 0) {
                return context.getString(R.string.weight_logs_header_delta, String.format("%.1f", delta));
            } else {
                return context.getString(R.string.weight_logs_header_delta, String.format("%.1f", 0.0));
            }
        }
    }


    /**
     * Field initializers run before the constructor body, so this listener exists when
     * onCreateViewHolder hands it to cell holders.
     */
    private WeightLogCellViewHolder.WeightLogCellViewHolderListener cellViewHolderListener = new WeightLogCellViewHolder.WeightLogCellViewHolderListener() {
        @Override
        public void onCellClicked(int position) {
            // Tapping the open cell closes it. Tapping another closes the old one and opens the
            // new one. Only openings reach cellOpened.
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition);
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    notifyItemChanged(position);
                    selectedPosition = position;
                    if (listener != null) {
                        listener.cellOpened(selectedPosition);
                    }
                }
            } else {
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
                if (listener != null) {
                    listener.cellOpened(selectedPosition);
                }
            }
        }

        @Override
        public void onCancelClicked() {
            int oldPosition = selectedPosition;
            selectedPosition = -1;
            notifyItemChanged(oldPosition);
        }

        @Override
        public void onConfirmClicked(WeightReading reading) {
            if (listener != null) {
                notifyItemChanged(selectedPosition);
                selectedPosition = -1;
                listener.markIrregular(reading);
            }
        }
    };

    /**
     * Receives confirmed irregular marks and the adapter position of each newly opened cell.
     */
    public interface WeightLogsRecyclerAdapterListener {
        void markIrregular(WeightReading reading);
        void cellOpened(int position);
    }
}
