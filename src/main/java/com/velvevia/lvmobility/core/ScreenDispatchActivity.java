/*
 * Routes an incoming request to a follow-up screen or dialog when its action is "check", reading
 * the screen and action from a deep link or, failing that, from intent extras. For "bg" and "food"
 * it acts at once. For "weight" and "bp" it asks the shared ScreenHandleViewModel to load data and
 * observes the result. The static dispatchWeightCard and dispatchBloodPressure methods turn such
 * loaded data into either a started activity, after which this one finishes, or a shown dialog.
 * Each dialog receives the stored action string as its "action" argument.
 */
package com.velvevia.lvmobility.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.db.entity.DeviceBundle;
import com.velvevia.lvmobility.db.entity.WeightReading;
import com.velvevia.lvmobility.db.entity.WeightTarget;
import com.velvevia.lvmobility.db.entity.custombean.WeightCardData;
import com.velvevia.lvmobility.dialog.DialogManager;
import com.velvevia.lvmobility.food.FoodLoggingActivity;
import com.velvevia.lvmobility.homescreen.AddMenuDialog;
import com.velvevia.lvmobility.homescreen.BgMenuDialog;
import com.velvevia.lvmobility.homescreen.BpMonitorDialog;
import com.velvevia.lvmobility.homescreen.HypertensionPopupDialog;
import com.velvevia.lvmobility.homescreen.ScaleReceivedDialog;
import com.velvevia.lvmobility.hypertension.BPSettings;
import com.velvevia.lvmobility.hypertension.HtnMode;
import com.velvevia.lvmobility.hypertension.ht900.HT900Activity;
import com.velvevia.lvmobility.hypertension.htn.HTNActivity;
import com.velvevia.lvmobility.model.MetricVariant;
import com.velvevia.lvmobility.model.Variant;
import com.velvevia.lvmobility.viewmodel.DeviceEvent;
import com.velvevia.lvmobility.viewmodel.ScreenHandleViewModel;
import com.velvevia.lvmobility.weightmanagement.SetGoalWeightActivity;
import com.velvevia.lvmobility.weightmanagement.WeightOnBoardingActivity;

import app.data.analytics.Analytics;
import app.data.analytics.AnalyticsEvent;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.AbstractInstant;

public final class ScreenDispatchActivity extends FragmentActivity {
    /**
     * Builds the view model on first getValue. The store and factory come from the two provider
     * functions, so the instance is kept in this activity's ViewModelStore the usual AndroidX way.
     */
    private final Lazy viewModelLazy = new ViewModelLazy<ScreenHandleViewModel>(Reflection.getOrCreateKotlinClass(ScreenHandleViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    /**
     * Holds one property reference, describing the screenViewModel property, filled in by the
     * static initializer at the end of the class.
     */
    static final KProperty[] propertyDelegates;

    /**
     * Read once in onCreate. It is passed along as the "action" argument of each dialog this class
     * shows.
     */
    private String action;
    private String screen;

    /**
     * The first call creates the view model through the lazy holder, and later calls return that
     * same instance.
     */
    private final ScreenHandleViewModel getScreenViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = propertyDelegates[0];
        return (ScreenHandleViewModel) lazy.getValue();
    }

    /**
     * Adds the mode extra only when a mode is given, then starts the target and finishes this
     * activity so it does not stay behind the target.
     */
    private final void launchWithMode(Intent intent, HtnMode mode) {
        if (mode != null) {
            intent.putExtra("EXTRA_HTN_MODE", mode);
        }

        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_screen_dispatch);
        Intent intent = this.getIntent();
        if (intent != null) {
            // Deep link values win; the intent extras are the fallback.
            Uri data = intent.getData();
            String lastPathSegment;
            // getLastPathSegment is null for a URI with no path, so such a link also falls back to
            // the "screen" extra. A link ending in /weight yields screen "weight".
            if (data == null || (lastPathSegment = data.getLastPathSegment()) == null) {
                lastPathSegment = intent.getStringExtra("screen");
            }
            this.screen = lastPathSegment;
            Uri actionData = intent.getData();
            String queryParameter;
            // Same fallback for the action, taken from the "action" query parameter. A link like
            // .../bp?action=check sets it to "check".
            if (actionData == null || (queryParameter = actionData.getQueryParameter("action")) == null) {
                queryParameter = intent.getStringExtra("action");
            }
            this.action = queryParameter;
            // Any other action, or none at all, leaves this activity showing its layout with
            // nothing launched.
            if (Intrinsics.areEqual(this.action, "check")) {
                String screenName = this.screen;
                if (screenName != null) {
                    // Each case confirms its hash match with equals. A different string with a
                    // matching hash returns without acting, as does any unknown screen.
                    switch (screenName.hashCode()) {
                        case -791592328:
                            if (!screenName.equals("weight")) {
                                return;
                            }

                            // Loading is requested before observing. The observer is bound to this
                            // activity as lifecycle owner.
                            this.getScreenViewModel().loadWeight();
                            this.getScreenViewModel().getWeightData().observe(this, new WeightObserver<>(this));
                            break;
                        case 3141:
                            if (!screenName.equals("bg")) {
                                return;
                            }

                            // The bg menu needs no data, so it is shown straight away.
                            DialogManager dialogManager = DialogManager.INSTANCE;
                            String bgAction = this.action;
                            BgMenuDialog dialogFragment = new BgMenuDialog();
                            Bundle argsBundle = new Bundle();
                            argsBundle.putString("action", bgAction);
                            dialogFragment.setArguments(argsBundle);
                            dialogManager.show(this, dialogFragment, "ADD_MENU_CLICK_DIALOG");
                            break;
                        case 3148894:
                            if (!screenName.equals("food")) {
                                return;
                            }

                            // Food logging opens directly in new-entry mode, and this activity
                            // finishes.
                            Intent foodIntent = new Intent(this, FoodLoggingActivity.class);
                            foodIntent.putExtra("CreateNewFoodEntry", true);
                            this.launchWithMode(foodIntent, null);
                            break;
                        case 3150:
                            if (!screenName.equals("bp")) {
                                return;
                            }

                            // Same load-then-observe order as the weight case, for blood-pressure
                            // data.
                            this.getScreenViewModel().loadBloodPressure();
                            this.getScreenViewModel().getBloodPressureData().observe(this, new BpObserver<>(this));
                            break;
                        default:
                            return;
                    }
                }
            }
        }

    }

    /**
     * Checks in this order. A self-entered target shows the add menu, and no readings shows the
     * scale-received dialog. Otherwise WEIGHT_CKD users lacking three regular readings who have
     * not passed onboarding go to weight onboarding. WEIGHT_WM users go to set-goal only with a
     * reading under a day old and onboarding passed; otherwise they go to onboarding. Every
     * remaining case, including a null variant or a CKD user who needs no onboarding, shows the
     * add menu.
     */
    public static final void dispatchWeightCard(ScreenDispatchActivity activity, WeightCardData weightCardData) {
        WeightTarget target = weightCardData.getTarget();
        boolean recentReading = false;
        DialogManager dialogManager;
        String dialogAction;
        if (target != null && target.type == WeightTarget.WeightTargetType.selfEnteredTarget) {
            dialogManager = DialogManager.INSTANCE;
            dialogAction = activity.action;
            AddMenuDialog addMenuDialog = new AddMenuDialog();
            Bundle argsBundle = new Bundle();
            argsBundle.putString("action", dialogAction);
            addMenuDialog.setArguments(argsBundle);
            dialogManager.show(activity, addMenuDialog, "ADD_MENU_CLICK_DIALOG");
        } else if (weightCardData.isHasReadings()) {
            MetricVariant metricVariant = weightCardData.getMetricVariant();
            boolean needsOnboarding;
            if ((metricVariant != null ? metricVariant.getVariant() : null) == Variant.WEIGHT_CKD) {
                Boolean has3RegularReadings = weightCardData.isHas3RegularReadings();
                // A null flag counts as not having three regular readings.
                boolean hasRegularReadings = has3RegularReadings != null ? has3RegularReadings : false;
                boolean hasPassedOnboarding = weightCardData.getHasPassedOnboarding();
                needsOnboarding = !hasRegularReadings && !hasPassedOnboarding;
            } else {
                needsOnboarding = false;
            }

            if (needsOnboarding) {
                activity.launchWithMode(new Intent(activity, WeightOnBoardingActivity.class), null);
            } else {
                metricVariant = weightCardData.getMetricVariant();
                if ((metricVariant != null ? metricVariant.getVariant() : null) == Variant.WEIGHT_WM) {
                    WeightReading latestReading = weightCardData.getLatestReading();
                    // Both the current time and the reading time are compared in UTC.
                    DateTime now = DateTime.now(DateTimeZone.UTC);
                    if (latestReading != null) {
                        DateTime timestamp = latestReading.getTimestamp();
                        DateTime utcTimestamp;
                        AbstractInstant nextDay;
                        // A reading counts as recent while less than a day has passed.
                        if (timestamp != null && (utcTimestamp = timestamp.toDateTime(DateTimeZone.UTC)) != null
                                && (nextDay = utcTimestamp.plusDays(1)) != null) {
                            // Example: a reading at 08:00 UTC yesterday gives nextDay 08:00 today.
                            // At 07:59 today that is still after now, so the reading is recent;
                            // from 08:00 on it is not. A null timestamp leaves recentReading
                            // false.
                            recentReading = nextDay.isAfter(now);
                        }
                    }

                    // A recent reading without passed onboarding still goes to onboarding.
                    if (recentReading && weightCardData.getHasPassedOnboarding()) {
                        activity.launchWithMode(new Intent(activity, SetGoalWeightActivity.class), null);
                    } else {
                        activity.launchWithMode(new Intent(activity, WeightOnBoardingActivity.class), null);
                    }
                } else {
                    dialogManager = DialogManager.INSTANCE;
                    dialogAction = activity.action;
                    AddMenuDialog addMenuDialog = new AddMenuDialog();
                    Bundle argsBundle = new Bundle();
                    argsBundle.putString("action", dialogAction);
                    addMenuDialog.setArguments(argsBundle);
                    dialogManager.show(activity, addMenuDialog, "ADD_MENU_CLICK_DIALOG");
                }
            }
        } else {
            dialogManager = DialogManager.INSTANCE;
            dialogAction = activity.action;
            ScaleReceivedDialog dialogFragment = new ScaleReceivedDialog();
            Bundle argsBundle = new Bundle();
            argsBundle.putString("action", dialogAction);
            dialogFragment.setArguments(argsBundle);
            dialogManager.show(activity, dialogFragment, "SCALE_RECEIVED_DIALOG");
        }
    }

    /**
     * A registered HT900 shows an info popup when BP settings say onboarding is done; otherwise it
     * opens HT900Activity in CHALLENGE mode. Any other registered device opens HTNActivity, in
     * MAINTENANCE mode once onboarded and CHALLENGE before. An unregistered HTNAND with a stored
     * settings value opens HTNActivity in ONBOARDING mode. Everything else shows the BP monitor
     * dialog.
     */
    public static final void dispatchBloodPressure(ScreenDispatchActivity activity, DeviceEvent event) {
        HtnMode challengeMode = HtnMode.CHALLENGE;
        if (event.isRegistered()) {
            if (DeviceBundle.HT900 == event.getDeviceBundle()) {
                BPSettings settings = BPSettings.getInstance();
                if (settings.isOnboarded()) {
                    // Logged each time the onboarded HT900 popup is about to be shown.
                    Analytics.logEvent(AnalyticsEvent.bpPopupHT900TakeReadingViewed.getName(), null, true);
                    String title = activity.getString(R.string.add_bp_dialog_popup_title);
                    String subTitle = activity.getString(R.string.add_bp_dialog_popup_subtitle);
                    String actionText = activity.getString(R.string.txt_got_it_not_caps);
                    String popupAction = activity.action;
                    HypertensionPopupDialog popupDialog = new HypertensionPopupDialog();
                    Bundle argsBundle = new Bundle();
                    argsBundle.putInt("PARAM_IMAGE_RESOURCE_ID", R.drawable.ic_device_ht900);
                    argsBundle.putString("PARAM_TITLE", title);
                    argsBundle.putString("PARAM_SUBTITLE", subTitle);
                    argsBundle.putString("PARAM_ACTION_TEXT", actionText);
                    argsBundle.putString("action", popupAction);
                    popupDialog.setArguments(argsBundle);
                    // Shown through the fragment manager directly, under the same tag the add menu
                    // uses. Unlike the launch paths, this leaves the activity open.
                    popupDialog.show(activity.getSupportFragmentManager(), "ADD_MENU_CLICK_DIALOG");
                } else {
                    activity.launchWithMode(new Intent(activity, HT900Activity.class), challengeMode);
                }
            } else {
                Intent htnIntent = new Intent(activity, HTNActivity.class);
                BPSettings settings = BPSettings.getInstance();
                activity.launchWithMode(htnIntent, settings.isOnboarded() ? HtnMode.MAINTENANCE : challengeMode);
            }
        } else if (DeviceBundle.HTNAND == event.getDeviceBundle() && BPSettings.getInstance().getStoredValue(App.context) != null) {
            activity.launchWithMode(new Intent(activity, HTNActivity.class), HtnMode.ONBOARDING);
        } else {
            DialogManager dialogManager = DialogManager.INSTANCE;
            String dialogAction = activity.action;
            BpMonitorDialog dialogFragment = new BpMonitorDialog();
            Bundle argsBundle = new Bundle();
            argsBundle.putString("action", dialogAction);
            dialogFragment.setArguments(argsBundle);
            dialogManager.show(activity, dialogFragment, "BP_MONITOR_RECEIVED_DIALOG");
        }
    }

    /**
     * Static accessor that lets code outside the class reach the private view model getter.
     */
    public static final ScreenHandleViewModel screenViewModelOf(ScreenDispatchActivity activity) {
        return activity.getScreenViewModel();
    }

    static {
        // Runs once when the class loads, naming the property and its getter by JVM signature.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ScreenDispatchActivity.class), "screenViewModel", "getScreenViewModel()Lcom/velvevia/lvmobility/viewmodel/ScreenHandleViewModel;");
        propertyDelegates = new KProperty[]{Reflection.property1(propertyReference)};
    }

}
