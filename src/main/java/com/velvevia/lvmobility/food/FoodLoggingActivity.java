/*
 * Hosts the food-logging screens in a Navigation graph and picks the start screen from the stored
 * entry count, a "CreateNewFoodEntry" intent extra and an "action" query parameter of the launch
 * URI. Fragments call navigateIfCurrent or navigate to change screens, setToolbar to restyle the
 * shared toolbar, and setBackEnabled to block back presses.
 */
package com.velvevia.lvmobility.food;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.core.BaseActivity2;
import com.velvevia.lvmobility.core.BasicItem;
import com.velvevia.lvmobility.db.LVDataRepository;
import com.velvevia.lvmobility.utils.UIHelper;

public class FoodLoggingActivity extends BaseActivity2 {
    private NavController navController;
    private boolean backEnabled = true;
    private FoodViewModel viewModel;
    private boolean createNewEntry = false;
    /**
     * Query parameter from the launch URI; stays null for intents without data.
     */
    private String action = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492919);

        Intent intent = getIntent();
        if (intent.getData() != null) {
            action = intent.getData().getQueryParameter("action");
        }

        setupToolbar();

        setLeftButtonIcon(2131231014);
        setRightButtonIcon(2131231032);
        setActionBarTitle("");
        initActionBar();
        setToolbar("", 2131100066, 0, 0, 0, false);

        navController = Navigation.findNavController(this, R.id.foodLogFragment);

        viewModel = ViewModelProviders.of(this).get(FoodViewModel.class);

        // On recreation the navigation controller restores its own state, so the start destination
        // is chosen only on a fresh launch.
        if (savedInstanceState == null) {
            navigateToInitialDestination();
        }
    }

    @Override
    public void onBackPressed() {
        // When disabled, the system back key and every toolbar button wired to onBackPressed do
        // nothing.
        if(backEnabled)
        super.onBackPressed();
    }

    /**
     * Three cases in priority order. With no stored entries the info dialog starts, unless the
     * action is "display" in any letter case. Otherwise the create screen starts when the extra is
     * set or the action is exactly "add". Otherwise the logbook starts. For example, a count of 0
     * with action "add" still opens the info dialog, while a count of 3 with no extra and no
     * action opens the logbook.
     */
    private void navigateToInitialDestination() {
        if (navController == null) {
            return;
        }

        int foodLogitemsCount = LVDataRepository.getInstance().getFoodEntriesCount();
        createNewEntry = getIntent().getBooleanExtra("CreateNewFoodEntry", false) || "add".equals(action);

        NavGraph navGraph = navController.getGraph();
        if(foodLogitemsCount == 0 && !(!TextUtils.isEmpty(action) && action.equalsIgnoreCase("display"))) {

            // The dialog receives two strings and an icon id as a serializable BasicItem under
            // "basic_item".
            BasicItem basicItem = new BasicItem(getString(2131821196), getString(2131821195) , 2131231209);
            Bundle args = new Bundle();
            args.putSerializable("basic_item", basicItem);

            navGraph.setStartDestination(R.id.foodLogInfoDialog);
            navController.setGraph(navGraph, args);

        } else if (createNewEntry) {
            navGraph.setStartDestination(R.id.foodLogCreateFragment);
            navController.setGraph(navGraph, null);
        } else {
            navGraph.setStartDestination(R.id.foodLogbookFragment);
            navController.setGraph(navGraph, null);
        }
    }

    /**
     * From a logbook-started graph this pops back to the logbook and finishes only when nothing
     * was popped; any other start screen finishes the activity.
     */
    public void navigateBack() {

        if (navController == null) {
            return;
        }

        if (navController.getGraph().getStartDestination() == R.id.foodLogbookFragment) {
            if (!navController.popBackStack(navController.getGraph().getStartDestination(), false)) {
                finish();
            }
        } else {
            finish();
        }
    }

    public void setBackEnabled(boolean enabled){
        backEnabled = enabled;
    }

    /**
     * Navigates only while the current destination id equals sourceDest, so a listener left over
     * from an earlier screen, or a repeated tap after the screen has changed, does nothing.
     */
    void navigateIfCurrent(FoodViewModel.FoodLogDestination dest, int sourceDest, Bundle args) {
        if (navController.getCurrentDestination() != null && sourceDest == navController.getCurrentDestination().getId()) {
            navigate(dest, args);
        }
    }

    /**
     * An IllegalStateException rebuilds the graph through navigateToInitialDestination. An
     * IllegalArgumentException, which Navigation throws for an action unknown from the current
     * destination, is swallowed so the screen stays where it is.
     */
    void navigate(FoodViewModel.FoodLogDestination dest, Bundle args) {
        try {
            navController.navigate(dest.getActionId(), args, null);
        } catch (IllegalStateException ise) {
            // Navigation failed; fall back to the initial destination.
            navigateToInitialDestination();
        } catch (IllegalArgumentException ignore) {
            // Ignored.
        }
    }

    public void openFoodLogInfoDialog(View view) {
        navigate(FoodViewModel.FoodLogDestination.FOODLOG_INFO_DIALOG, null);
    }

    public void setToolbar(String toolbarTitle, int statusBarColor, int buttonTextId, int backButtonDrawable,
                           int buttonTextColor, boolean showLogo){
        TextView titleTV = findViewById(R.id.toolbar_title);
        if(titleTV != null) {
            titleTV.setText(toolbarTitle);
        }

        // Status bar and toolbar always share one color.
        setStatusBarColor(statusBarColor);
        setToolbarColor(statusBarColor);

        ImageView logoImage = findViewById(R.id.logo);
        if(logoImage != null) {
            logoImage.setVisibility((showLogo) ? View.VISIBLE : View.GONE);
        }
        // Resets the button to a back-press listener, so callers that need another action must set
        // theirs after this call.
        TextView tv = findViewById(R.id.toolbar_button);
        if(tv != null) {
            tv.setOnClickListener(view -> onBackPressed());
            UIHelper.setRoleDescriptionForView(tv, 2131820630);
            // Shown when the button has text or an icon.
            int visibility = 0;
            if (backButtonDrawable != 0) {
                Drawable drawable = getDrawable(backButtonDrawable);
                tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                // Close icons are looked up by name at run time and get a close content
                // description; any button text set below overrides it.
                if(backButtonDrawable == getResources().getIdentifier("ic_close_black", "drawable", getPackageName()) ||
                        backButtonDrawable == getResources().getIdentifier("ic_close_gray", "drawable", getPackageName())) {
                    tv.setContentDescription(getResources().getString(2131820603));
                }
            }else {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                visibility = View.GONE;
            }

            if(buttonTextId != 0) {
                tv.setText(buttonTextId);
                int color = (buttonTextColor == 0) ? 0 : ContextCompat.getColor(App.context, buttonTextColor);
                tv.setTextColor(color);
                tv.setContentDescription(getResources().getString(buttonTextId));
                visibility = View.VISIBLE;
            }else {
                tv.setText(null);
            }
            tv.setVisibility(visibility);
        }
    }

    @Override
    protected void setRightButtonIcon(int buttonIcon) {
        ViewStub stub = findViewById(R.id.right_text_stub);
        if(stub == null) {
            return;
        }

        TextView mButton = (TextView) stub.inflate();
        if(buttonIcon != 0) {
            Drawable icon = getDrawable(buttonIcon);
            mButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }

        mButton.setOnClickListener(view -> onBackPressed());
    }
}
