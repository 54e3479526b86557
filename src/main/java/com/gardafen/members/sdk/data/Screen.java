package com.gardafen.members.sdk.data;

import androidx.annotation.NonNull;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.ScreenPostProcessorKt;
import com.gardafen.members.sdk.utils.extensions.JSONUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen model. Only annotated members reach the screens table. The lists are not columns and are
 * read back through the db-prefixed queries, which look for rows pointing at this screen.
 */
@Table(name = "screens")
public final class Screen extends Model {

    public static final String TDScreenOptionTrackAction = "TDScreenOptionTrackAction";
    public static final String TDScreenOptionDropFromBackstack = "TDScreenOptionDropFromBackstack"; // Do not insert and drop current top of stack when rendering
    public static final String TDScreenOptionForceModalScreen = "TDScreenOptionForceModalScreen"; // Always launch this as a modal screen
    public static final String TDScreenOptionIsHome = "TDScreenOptionIsHome"; // Checks if this screen is something like the main home or login screen in the app
    public static final String TDScreenOptionShowDefaultDialog = "TDScreenOptionShowDefaultDialog"; // Show a generic dialog with field values saying thank you for submitting screen
    public static final String TDScreenOptionHideTitle = "TDScreenOptionHideTitle"; // Hide all titles, across all platforms, from screen or field
    public static final String TDScreenOptionWaitForRefresh = "TDScreenOptionWaitForRefresh"; // Do not finish screen once action is handled
    public static final String TDScreenOptionClearSavedFieldValues = "TDScreenOptionClearSavedFieldValues"; // Remove all saved field history on this screen
    public static final String TDScreenOptionSaveFieldValues = "TDScreenOptionSaveFieldValues"; // Keep field history when leaving screen (history used to submit forms)
    public static final String TDScreenOptionAutoRefresh = "TDScreenOptionAutoRefresh"; // Automatically rerender from refresh key without clearing fields
    public static final String TDScreenOptionRefreshScrollToTop = "TDScreenOptionRefreshScrollToTop"; // Used to scroll to top when refreshContainer is called
    public static final String TDScreenOptionMonitorChanges = "TDScreenOptionMonitorChanges"; // Monitor field changes to this screen
    public static final String TDScreenOptionShowFilePicker = "TDScreenOptionShowFilePicker"; // Show a file picker when screen is opened
    public static final String TDScreenOptionFAB = "TDScreenOptionFAB"; // Show catmoji or fab
    public static final String TDScreenOptionNavBarType2 = "TDScreenOptionNavBarType2"; // Display text under nav bar back/close button
    public static final String TDScreenOptionHideNavBarContent = "TDScreenOptionHideNavBarContent"; // Hide back/close/nav title
    public static final String TDScreenOptionNavBarOverlay = "TDScreenOptionNavBarOverlay"; // Overlay the action bar
    public static final String TDScreenOptionHasSensitiveData = "TDScreenOptionHasSensitiveData"; // Make flag secure for this screen
    public static final String TDScreenOptionIncludeAppEntryParams = "TDScreenOptionIncludeAppEntryParams"; // Include URI params on global_appentry submit
    public static final String TDScreenOptionDispatchAnalyticsData = "TDScreenOptionDispatchAnalyticsData"; // Should this screen dispatch analytics data
    public static final String TDScreenOptionPullToRefresh = "TDScreenOptionPullToRefresh"; // Enable pull to refresh
    public static final String TDScreenOptionIsCard = "TDScreenOptionIsCard"; // Show this screen within a card
    public static final String TDScreenOptionRequestReview = "TDScreenOptionRequestReview"; // Trigger Apptentive request to review app
    public static final String TDScreenOptionIgnoreScreenLayout = "TDScreenOptionIgnoreScreenLayout"; // Adapters pick up screenLayout to ignore (render with native UI)
    public static final String TDScreenOptionIsAppEntry = "TDScreenOptionIsAppEntry"; // This is a brand entry point for the app. Used to keep track of the current starting screen when navigating back in screens
    public static final String TDScreenOptionNoBar = "TDScreenOptionNoBar"; // No navigation bar. The safe area will appear to have no white region. Use only in full screen scenarios
    public static final String TDScreenOptionWhiteFooter = "TDScreenOptionWhiteFooter"; // Use white instead of grey_gradient under screen
    public static final String TDScreenOptionHideProgressBar = "TDScreenOptionHideProgressBar"; // Hide screen level progress bar.
    public static final String TDScreenOptionDisableBackGesture = "TDScreenOptionDisableBackGesture"; // Forces the screen to disable any manual back check.
    public static final String TDScreenOptionStartNewFlow = "TDScreenOptionStartNewFlow"; // Will always insert new flow for Analytics calls.
    public static final String TDScreenOptionDeprioritizeFieldValues = "TDScreenOptionDeprioritizeFieldValues"; // Will set field values in data dict to lowest priorty so they cannot overwrite existing datastructure
    public static final String TDScreenOptionSuppressPhotoOptions = "TDScreenOptionSuppressPhotoOptions"; // Removes some photo options for Pickers
    public static final String TDScreenOptionDontSendParams = "TDScreenOptionDontSendParams"; // This screen will not send any "uri_params" on submit
    public static final String TDScreenOptionKinsaAvailability = "TDScreenOptionKinsaAvailability";
    public static final String TDScreenOptionDismissDialogOnTransition = "TDScreenOptionDismissDialogOnTransition"; // If the current screen has a dialog, dismiss on transition
    public static final String TDScreenOptionNavBarDivider = "TDScreenOptionNavBarDivider"; // Show divider in nav bar when screen has scroll
    public static final String TDScreenOptionConfirmUnsavedChanges = "TDScreenOptionConfirmUnsavedChanges"; // Paired with field "changed" flag, will trigger a dialog alert when user tries to exit the screen
    public static final String TDScreenOptionNavBarLogo = "TDScreenOptionNavBarLogo"; // Shows the classic header Logo
    public static final String TDScreenOptionNoMasking = "TDScreenOptionNoMasking"; // This screen bypasses data masking

    /**
     * Key in data under which loadScreenByIdentifier stores or merges response JSON.
     */
    public static final String SCREEN_DATA_KEY = "screen_data";
    @Column(name = "name")
    public String name;
    @Column(name = "osController")

    /** The screen OS identifier */
    public String osController;
    /**
     * Starts empty so a new screen never has a null title.
     */
    @NonNull
    @Column(name = "title")
    public String title = "";

    @Column(name = "action")
    public Action action;
    // This is the field order - used for metadata fields and other fields
    public List<Field> fields = new ArrayList<>();
    public List<Field> footerFields = new ArrayList<>();
    public List<Field> hiddenFields = new ArrayList<>();
    public List<Conditional> conditionals = new ArrayList<>();
    public List<TDDialog> dialogs = new ArrayList<>();
    // Screen Layouts
    public List<ScreenLayout> screenLayouts = new ArrayList<>();
    public ArrayList<String> params = new ArrayList<>();
    @Column(name = "params")
    public String dbParams = "";
    public List<Screen> childScreens = new ArrayList<>();
    public Object modalDelegate;
    public Object delegate;
    @NonNull
    public ScreenNavConfig navConfig = new ScreenNavConfig();
    // Raw JSON that is used to store the nav config
    @Column(name = "navConfig")
    public String dbNavConfig = null;
    // Save the screen in activeandroid DB
    @Column(name = "saveScreen")
    public boolean saveScreen;
    /** The screen identifier */
    @Column(name = "identifier")
    public String identifier;
    @Column(name = "parentScreen")
    public Screen parentScreen;
    /** Data held by the screen, e.g. under SCREEN_DATA_KEY */
    public HashMap<String, Object> data = new HashMap<>();
    @Column(name = "backgroundColor")
    @NonNull
    public String backgroundColor = "";
    @Column(name = "backgroundImage")
    @NonNull
    public String backgroundImage = "";
    @Column(name = "barColor")
    public String barColor; // Header bg color
    @Column(name = "progress")
    public int progress;
    @Column(name = "hashCode")
    public int hashCode;

    /** The version of app that loaded this screen */
    @Column(name = "appVersion")
    public int appVersion;
    @Column(name = "timestamp")
    public long timestamp;
    @Column(name = "data")
    public byte[] dbData;

    public Screen() {

    }


    /**
     * Copy the screen and its children
     *
     * @param parentScreen Parent screen of the copy
     */
    public Screen deepCopy(Screen parentScreen) {
        // The copy has no row id, so saving it inserts new rows.
        Screen copy = new Screen();

        copy.backgroundColor = backgroundColor;
        copy.backgroundImage = backgroundImage;
        copy.barColor = barColor;
        // New map with the same values, so the object under SCREEN_DATA_KEY is shared with the
        // original.
        copy.data = new HashMap<>(data);
        copy.identifier = identifier;
        copy.name = name;
        copy.osController = osController;
        copy.progress = progress;
        copy.saveScreen = saveScreen;
        copy.title = title;
        // The copy becomes the owner of the copied action.
        copy.action = (action != null) ? action.deepCopy(copy, null) : null;

        for (Field field : fields) {
            // The copy goes in the second, third or fourth argument for body, footer and hidden
            // fields. Keep each list paired with its own argument slot.
            copy.fields.add(field.deepCopy(copy.fields, copy, null, null, null));
        }
        for (Field field : footerFields) {
            copy.footerFields.add(field.deepCopy(copy.footerFields, null, copy, null, null));
        }
        for (Field field : hiddenFields) {
            copy.hiddenFields.add(field.deepCopy(copy.hiddenFields, null, null, copy, null));
        }
        for (Conditional conditional : conditionals) {
            copy.conditionals.add(conditional.deepCopy(copy));
        }
        for (TDDialog dialog : dialogs) {
            copy.dialogs.add(dialog.deepCopy(copy));
        }
        // params gets its own list. dbParams, dbData, delegate and modalDelegate are not copied.
        copy.params = new ArrayList<>(params);
        for (Screen childScreen : childScreens) {
            // Copies the whole child tree, and each level is owned by the copy above it.
            copy.childScreens.add(childScreen.deepCopy(copy));
        }
        for (ScreenLayout screenLayout : screenLayouts) {
            copy.screenLayouts.add(screenLayout.deepCopy(copy));
        }

        // The parent comes from the argument, not from this screen's parent.
        copy.parentScreen = parentScreen;
        copy.hashCode = hashCode;
        copy.appVersion = appVersion;
        copy.timestamp = timestamp;
        // navConfig is shared by reference, so editing it through either screen affects both.
        copy.navConfig = navConfig;
        copy.dbNavConfig = dbNavConfig;


        return copy;
    }

    /**
     * Returns null when no screen has that name. Otherwise returns the controller looked up by
     * osController, with the stored screen attached.
     */
    public static BaseViewController loadScreenByName(final ActivityBase activityBase, final String screenId) {
        final Screen screen = ApiInstance.data.getScreenByName(screenId);
        if (screen == null) {
            return null;
        }

        final BaseViewController vc = activityBase.viewControllers.get(screen.osController);

        vc.screenData = screen;

        return vc;
    }

    /**
     * Same lookup as loadScreenByName, but it also sets the request, response and JSON when they
     * are non-null. A null argument leaves the controller's earlier value in place.
     */
    public static BaseViewController loadScreenByIdentifier(final ActivityBase activityBase, final String screenId,
                                                            final URLRequest urlRequest, final URLResponse urlResponse,
                                                            final JSONObject json) {
        final Screen screen = ApiInstance.data.getScreenByIdentifier(screenId);
        if (screen == null) {
            return null;
        }

        final BaseViewController vc = activityBase.viewControllers.get(screen.osController);

        if (urlRequest != null) {
            vc.urlRequest = urlRequest;
        }

        if (urlResponse != null) {
            vc.urlResponse = urlResponse;
        }

        if (json != null) {
            // Existing screen data is merged with json only when it is a JSONObject. Any other
            // stored value stays, and json is not stored.
            if (screen.data.containsKey(SCREEN_DATA_KEY)) {
                final Object data = screen.data.get(SCREEN_DATA_KEY);

                if (data instanceof JSONObject) {
                    JSONUtils.deepMerge((JSONObject) data, json);
                }
            } else {
                // Stores json itself, not a copy, so later changes to json show up in the screen
                // data.
                screen.data.put(SCREEN_DATA_KEY, json);
            }

            // Entries go into the controller's current urlRequest params and replace keys already
            // there.
            if (json.has("url_request_data")) {
                Logger.TDLogI(Screen.class, " loadScreenByIdentifier, url_request_data: " + json.opt("url_request_data"));

                try {
                    final HashMap<String, Object> urlRequestDataMap = JSON.toMap(json.optJSONObject("url_request_data"));
                    vc.urlRequest.params.putAll(urlRequestDataMap);
                } catch (JSONException e) {
                    // A parse error is logged and loading continues without these params.
                    Logger.TDLogE(Screen.class, " loadScreenByIdentifier, error processing url_request_data: " + e.getMessage());
                }
            }
        }

        // Process the screen data - if necessary
        ScreenPostProcessorKt.process(screen);

        // Attached only after post-processing, so the controller always receives the processed
        // screen.
        vc.screenData = screen;

        return vc;
    }

    @Override
    public String toString() {
        return "Screen{" +
                "name='" + name + '\'' +
                ", osController='" + osController + '\'' +
                ", title='" + title + '\'' +
                ", action=" + action +
                ", fields=" + fields +
                ", footerFields=" + footerFields +
                '}';
    }

    /**
     * Get the field by name
     *
     * @param name field name
     * @return field
     */
    public Field fieldForFieldName(String name) {
        // Searches body fields first, then footer fields, and never searches hidden fields. The
        // first match wins, and the result is null when nothing matches.
        Field field = null;

        for (Field findField : fields) {
            if (findField.name.equals(name)) {
                field = findField;
                break;
            }
        }

        if (field == null) {
            for (Field findField : footerFields) {
                if (findField.name.equals(name)) {
                    field = findField;
                    break;
                }
            }
        }

        return field;
    }

    /**
     * These queries only find rows saved with this screen's row id in the named owner column.
     */
    public List<Screen> dbChildScreens() {
        return getMany(Screen.class, "parentScreen");
    }

    public List<Field> dbFields() {
        return getMany(Field.class, "screen");
    }

    public List<Field> dbFooterFields() {
        return getMany(Field.class, "screenFooter");
    }

    public List<Field> dbHiddenFields() {
        return getMany(Field.class, "screenHiddenFields");
    }

    public List<TDDialog> dbDialogs() {
        return getMany(TDDialog.class, "screen");
    }

    public List<Conditional> dbConditionals() {
        return getMany(Conditional.class, "screen");
    }

    public List<ScreenLayout> dbScreenLayouts() {
        return getMany(ScreenLayout.class, "screen");
    }
}
