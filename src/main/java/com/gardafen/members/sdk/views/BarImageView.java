package com.gardafen.members.sdk.views;

import android.content.Context;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;


/**
 * ImageView for bar fields that adjusts the top margin of its parent LinearLayout to its
 * measured height.
 */
public final class BarImageView extends AppCompatImageView {
    public Field field = null;
    /**
     * Starts at 0, so the first non-zero measurement triggers the margin adjustment.
     */
    public int aMeasuredHeight;

    public BarImageView(final Context context, final Field field) {
        super(context);
        this.field = field;
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Get the parent and apply the padding on the new ImageView instance: the measured height
        // may differ from the bar field height, so the difference is taken out of the margin.
        if (this.getMeasuredHeight() != aMeasuredHeight) {
            aMeasuredHeight = this.getMeasuredHeight();

            ViewParent vparent = this.getParent();
            // Only a LinearLayout parent whose own params are LinearLayout.LayoutParams gets its
            // top margin adjusted.
            if (vparent != null && vparent instanceof LinearLayout) {
                LinearLayout parent = (LinearLayout) vparent;
                if (parent.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) parent.getLayoutParams();
                    // Half the difference from the bar field height. For example, measured 60px
                    // against a 48px dimension gives v = 6, so the offset is -6. A shorter image
                    // gives a positive offset.
                    float v = (aMeasuredHeight - this.getResources().getDimension(R.dimen.gardafen_bar_field_height)) / 2;
                    int removeFromMargin = -Math.round(v);
                    // field and field.padding must be non-null when a height change is measured.
                    layoutParam.topMargin = Math.round(field.padding.top * this.getResources().getDisplayMetrics().density) + removeFromMargin;
                }
            }
        }
    }


}
