/*
 * Shows irregular weight readings as one flat list: a fixed header, one cell per reading with a
 * divider between neighbours, and a footer. Each row's type comes from its position alone, and
 * onBindViewHolder turns a cell position back into a reading index. getItemCount, getItemViewType
 * and that index arithmetic must therefore stay in step. A tap on a cell's mark-regular action
 * reaches the adapter's listener through a wrapper made in onCreateViewHolder.
 */
package com.velvevia.ccm.weightmanagement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.bg.BGDividerViewHolder;
import com.velvevia.ccm.db.entity.WeightReading;

import java.util.ArrayList;
import java.util.List;

public class WeightLogsIrregularRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; each must stay
     * distinct.
     */
    private final int headerViewType = 0;
    private final int irregularCellViewType = 1;
    private final int dividerViewType = 2;
    private final int footerViewType = 3;

    private Context context;

    private List<WeightReading> readings;

    private WeightLogsIrregularCellListener cellListener;

    public WeightLogsIrregularRecyclerAdapter(Context context, List<WeightReading> readings, WeightLogsIrregularCellListener listener) {
        super();

        this.context = context;
        this.cellListener = listener;
        this.readings = new ArrayList<>();

        setReadings(readings);
    }

    /**
     * Only the list reference is swapped and no change is notified here, so rows on screen change
     * only when the RecyclerView is next told to refresh.
     */
    public void setReadings(List<WeightReading> readings) {

        this.readings = readings;
    }

    @Override
    public int getItemCount() {

        int cellCount = 0;

        // The empty case needs its own branch because the formula with zero readings gives 0 + 1 +
        // 0 - 1 + 1 = 1, which would drop the footer. With 3 readings the formula gives 3 + 1 + 2
        // + 1 = 7 rows, in general 2n + 1.
        if (!readings.isEmpty()) {
            // Header, one cell per reading, a divider between each pair and the footer
            cellCount = readings.size() + 1 + readings.size() - 1 + 1;
        } else {
            cellCount = 2; // For the header and footer
        }

        return cellCount;
    }

    @Override
    public int getItemViewType(int position) {

        // Header and footer are tested before parity, so with no readings position 1 is the
        // footer, not a cell. With 3 readings: 0 header, 1, 3 and 5 cells, 2 and 4 dividers, 6
        // footer.
        if (position == 0) {
            return headerViewType;
        } else if (position == getItemCount() - 1) {
            return footerViewType;
        } else {
            if (position % 2 == 1) {
                return irregularCellViewType;
            } else {
                return dividerViewType;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof WeightLogHeaderViewHolder) {
            WeightLogHeaderViewHolder weightLogHeaderViewHolder = (WeightLogHeaderViewHolder)holder;
            weightLogHeaderViewHolder.setUpHeader(context.getString(R.string.weight_logs_irregular_header_title), "");
        } else if (holder instanceof WeightLogIrregularCellViewHolder) {
            WeightLogIrregularCellViewHolder cellHolder = (WeightLogIrregularCellViewHolder)holder;
            // Cells sit at odd positions, so position 5 gives (5 - 1) / 2 = 2, the third reading.
            // Divider and footer rows carry no data and are not bound.
            int readingPosition = (position - 1) / 2;
            cellHolder.setUpWithWeightReading(readings.get(readingPosition));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == headerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weight_log_header, parent, false);
            return new WeightLogHeaderViewHolder(view);
        } else if (viewType == irregularCellViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weight_log_irregular_cell, parent, false);
            // The wrapper passes the reading and position through unchanged and checks
            // cellListener at tap time, so a null listener just ignores taps.
            return new WeightLogIrregularCellViewHolder(view, new WeightLogsIrregularCellListener() {
                @Override
                public void markRegular(WeightReading reading, int position) {
                    if (cellListener != null) {
                        cellListener.markRegular(reading, position);
                    }
                }
            });
        } else if (viewType == dividerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_bg_divider, parent, false);
            return new BGDividerViewHolder(view);
        } else if (viewType == footerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weight_log_irregular_footer, parent, false);
            return new WeightLogIrregularFooterViewHolder(view);
        } else {
            // getItemViewType only produces the four types above.
            return null;
        }
    }

    /**
     * Callback for a cell's request to mark its reading regular again.
     */
    public interface WeightLogsIrregularCellListener {
        void markRegular(WeightReading reading, int position);
    }

}
