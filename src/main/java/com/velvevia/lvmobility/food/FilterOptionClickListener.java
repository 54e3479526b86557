/*
 * Listens for clicks on one filter row. It holds that row's MealFilter and the owning dialog, and
 * on each click marks the filter as selected through FoodLogFilterDialog.selectFilter.
 */
package com.velvevia.lvmobility.food;

import android.app.AlertDialog;
import android.view.View;

final class FilterOptionClickListener implements View.OnClickListener {

    final FoodLogbookFragment.MealFilter filter;

    @Override
    public final void onClick(View it) {
        FoodLogFilterDialog.selectFilter(this.dialog, this.filter);
    }

    FilterOptionClickListener(FoodLogbookFragment.MealFilter filter, FoodLogFilterDialog dialog, AlertDialog.Builder builder) {
        this.filter = filter;
        this.dialog = dialog;
    }

    final FoodLogFilterDialog dialog;

}
