/*
 * Dialog for choosing a meal filter: five rows, each with a check icon, keyed by MealFilter code.
 * The starting filter comes from the "LogbookFilter" argument, and ALL_MEALS is used when no code
 * matches. Tapping a row only changes selectedFilter and redraws the checks. Apply writes the
 * choice to the activity-scoped FoodViewModel and dismisses, while Cancel dismisses without
 * writing. The view model comes lazily from the two provider classes, which both use the host
 * activity's store and factory.
 */
package com.velvevia.lvmobility.food;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.dialog.BaseDialog;
import com.velvevia.lvmobility.utils.UIHelper;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class FoodLogFilterDialog extends BaseDialog {
    /**
     * Resolved on the first getValue call; both providers call requireActivity, so that call
     * throws if the dialog is not attached.
     */
    private final Lazy<FoodViewModel> foodViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FoodViewModel.class), new FragmentViewModelStoreProvider(this), new FragmentViewModelFactoryProvider(this));

    public static final FoodViewModel getFoodViewModel(FoodLogFilterDialog dialog) {
        return dialog.foodViewModelDelegate.getValue();
    }

    /**
     * Starts as ALL_MEALS from the constructor; createContentView overwrites it only when
     * arguments exist.
     */
    private FoodLogbookFragment.MealFilter selectedFilter;
    /**
     * Row views and check icons are stored by MealFilter code. SparseArray.put replaces an
     * existing key, so rebuilding the dialog overwrites entries instead of adding duplicates.
     */
    private final SparseArray<View> filterRows;
    private final SparseArray<ImageView> filterChecks;

    public static final FoodLogbookFragment.MealFilter getSelectedFilter(FoodLogFilterDialog dialog) {
        return dialog.selectedFilter;
    }

    public static final void selectFilter(FoodLogFilterDialog dialog, FoodLogbookFragment.MealFilter filter) {
        dialog.selectedFilter = filter;
        dialog.updateCheckmarks();
    }

    /**
     * Every MealFilter value needs a check icon stored under its code, which onCreateDialog puts
     * in place before its first call; get returns null for an absent code. The selected filter
     * gets one icon and description and the rest get the other.
     */
    private final void updateCheckmarks() {
        for (FoodLogbookFragment.MealFilter filter : FoodLogbookFragment.MealFilter.values()) {
            ImageView check = (ImageView) this.filterChecks.get(filter.getCode());
            check.setImageResource(filter == this.selectedFilter ? 2131231028 : 2131231108);
            check.setContentDescription(filter == this.selectedFilter ? this.getString(2131820620) : this.getString(2131820621));
        }

    }

    @Override
    protected View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(this.getActivity());
        // Reading a missing "LogbookFilter" key gives 0. When no filter has that code, or any
        // other unmatched code such as 99, match stays null and ALL_MEALS is chosen.
        FoodLogbookFragment.MealFilter match = null;
        View view = inflater.inflate(2131493027, (ViewGroup) null);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            int code = arguments.getInt("LogbookFilter", 0);
            for (FoodLogbookFragment.MealFilter filter : FoodLogbookFragment.MealFilter.values()) {
                if (filter.getCode() == code) {
                    match = filter;
                    break;
                }
            }
            this.selectedFilter = match == null ? FoodLogbookFragment.MealFilter.ALL_MEALS : match;
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the content first so selectedFilter is set before the checks are drawn. A null
        // view yields a dialog with no content or listeners.
        View view = this.createContentView();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        if (view != null) {
            builder.setView(view);
            TextView cancelButton = (TextView) view.findViewById(R.id.filter_cancel);
            cancelButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    FoodLogFilterDialog.this.dismiss();
                }
            }));
            TextView applyButton = (TextView) view.findViewById(R.id.filter_apply);
            applyButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Only Apply publishes the selection; row taps before it change local state
                    // only.
                    FoodLogFilterDialog.getFoodViewModel(FoodLogFilterDialog.this).setMealFilter(FoodLogFilterDialog.getSelectedFilter(FoodLogFilterDialog.this));
                    FoodLogFilterDialog.this.dismiss();
                }
            }));
            com.velvevia.lvmobility.utils.UIHelper.setRoleDescriptionForView((TextView) cancelButton, 2131820630);
            com.velvevia.lvmobility.utils.UIHelper.setRoleDescriptionForView((TextView) applyButton, 2131820630);
            com.velvevia.lvmobility.utils.UIHelper.setRoleDescriptionForView((ImageView) view.findViewById(R.id.all_meals_check), 2131820632);
            com.velvevia.lvmobility.utils.UIHelper.setRoleDescriptionForView((ImageView) view.findViewById(R.id.breakfast_check), 2131820632);
            com.velvevia.lvmobility.utils.UIHelper.setRoleDescriptionForView((ImageView) view.findViewById(R.id.lunch_check), 2131820632);
            com.velvevia.lvmobility.utils.UIHelper.setRoleDescriptionForView((ImageView) view.findViewById(R.id.dinner_check), 2131820632);
            com.velvevia.lvmobility.utils.UIHelper.setRoleDescriptionForView((ImageView) view.findViewById(R.id.snack_check), 2131820632);
            UIHelper.setActionNameForView((ConstraintLayout) view.findViewById(R.id.filter_all_meals), 2131820580);
            UIHelper.setActionNameForView((ConstraintLayout) view.findViewById(R.id.filter_breakfast), 2131820580);
            UIHelper.setActionNameForView((ConstraintLayout) view.findViewById(R.id.filter_lunch), 2131820580);
            UIHelper.setActionNameForView((ConstraintLayout) view.findViewById(R.id.filter_dinner), 2131820580);
            UIHelper.setActionNameForView((ConstraintLayout) view.findViewById(R.id.filter_snack), 2131820580);
            // Rows must be stored before the loop below looks them up by code.
            this.filterRows.put(FoodLogbookFragment.MealFilter.ALL_MEALS.getCode(), view.findViewById(R.id.filter_all_meals));
            this.filterRows.put(FoodLogbookFragment.MealFilter.BREAKFAST.getCode(), view.findViewById(R.id.filter_breakfast));
            this.filterRows.put(FoodLogbookFragment.MealFilter.LUNCH.getCode(), view.findViewById(R.id.filter_lunch));
            this.filterRows.put(FoodLogbookFragment.MealFilter.DINNER.getCode(), view.findViewById(R.id.filter_dinner));
            this.filterRows.put(FoodLogbookFragment.MealFilter.SNACK.getCode(), view.findViewById(R.id.filter_snack));

            for (FoodLogbookFragment.MealFilter filter : FoodLogbookFragment.MealFilter.values()) {
                ((View) this.filterRows.get(filter.getCode())).setOnClickListener((View.OnClickListener) (new FilterOptionClickListener(filter, this, builder)));
            }

            // Checks must be stored before updateCheckmarks runs, since it reads one per filter.
            this.filterChecks.put(FoodLogbookFragment.MealFilter.ALL_MEALS.getCode(), view.findViewById(R.id.all_meals_check));
            this.filterChecks.put(FoodLogbookFragment.MealFilter.BREAKFAST.getCode(), view.findViewById(R.id.breakfast_check));
            this.filterChecks.put(FoodLogbookFragment.MealFilter.LUNCH.getCode(), view.findViewById(R.id.lunch_check));
            this.filterChecks.put(FoodLogbookFragment.MealFilter.DINNER.getCode(), view.findViewById(R.id.dinner_check));
            this.filterChecks.put(FoodLogbookFragment.MealFilter.SNACK.getCode(), view.findViewById(R.id.snack_check));
            this.updateCheckmarks();
        }

        AlertDialog dialog = builder.create();
        return (Dialog) dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Field initializers, including the lazy view model, run before this body sets the defaults.
     */
    public FoodLogFilterDialog() {
        this.selectedFilter = FoodLogbookFragment.MealFilter.ALL_MEALS;
        this.filterRows = new SparseArray<>();
        this.filterChecks = new SparseArray<>();
    }
}
