/*
 * Immutable pair of a period length and an optional weight change, with a formatter that turns the
 * change into signed display text.
 */
package com.velvevia.lvmobility.db.entity;

import android.content.Context;

import com.velvevia.lvmobility.R;

import java.util.Arrays;

public final class WeightStats {
    private final int duration;
    private final Double change;

    public WeightStats(int duration, Double change) {
        this.duration = duration;
        this.change = change;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final Double getChange() {
        return this.change;
    }

    /**
     * One decimal place in the default locale: 2.34 gives "+2.3", -1.56 gives "-1.6", and null
     * gives the weight_default_value string resource.
     */
    public final String getChangeString(Context context) {
        String text;

        if (this.change == null) {
            text = context.getString(R.string.weight_default_value);
            return text;
        } else if (this.change > (double) 0){
            text = String.format("+%.1f", Arrays.copyOf(new Object[]{this.change}, 1));
            return text;
        } else if (this.change < (double) 0) {
            text = String.format("%.1f", Arrays.copyOf(new Object[]{this.change}, 1));
            return text;
        } else {
            // Zero reaches here, including -0.0, which Math.abs turns into 0.0 so it prints "0.0"
            // and not "-0.0".
            text = String.format("%.1f", Arrays.copyOf(new Object[]{Math.abs(this.change)}, 1));
            return text;
        }
    }
}
