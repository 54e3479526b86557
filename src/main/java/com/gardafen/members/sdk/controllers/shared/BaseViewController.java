package com.gardafen.members.sdk.controllers.shared;

import android.content.ActivityNotFoundException;
import android.graphics.Color;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.action.IActionHandler;
import com.gardafen.members.sdk.action.completion.IActionCompletionHandler;
import com.gardafen.members.sdk.action.completion.factory.ActionCompletionHandlerFactory;
import com.gardafen.members.sdk.action.factory.ActionHandlerFactory;
import com.gardafen.members.sdk.api.Error;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.IFieldControllerActions;
import com.gardafen.members.sdk.controllers.SwitchServerViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Conditional;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.TDDialog;
import com.gardafen.members.sdk.data.TDDialogKt;
import com.gardafen.members.sdk.data.User;
import com.gardafen.members.sdk.data.field.FieldActionEvent;
import com.gardafen.members.sdk.data.field.FieldActionEventState;
import com.gardafen.members.sdk.data.field.FieldState;
import com.gardafen.members.sdk.data.palette.PaletteValues;
import com.gardafen.members.sdk.data.palette.TDPalette;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.ChatPollingService;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.IndicatorViewActions;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.PhotoHandler;
import com.gardafen.members.sdk.utils.biometrics.IGardafenBiometrics;
import com.gardafen.members.sdk.utils.colormanager.ColorManager;
import com.gardafen.members.sdk.utils.extensions.LinkUtils;
import com.gardafen.members.sdk.utils.colormanager.DefaultColorManagerFactory;
import com.gardafen.members.sdk.utils.field.FieldActionEventStatesHandler;
import com.gardafen.members.sdk.utils.field.FieldStateHandler;
import com.gardafen.members.sdk.utils.field.IFieldStateHandler;
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandlersProvider;
import com.gardafen.members.sdk.utils.field.PropertyDefaultHandlersProvider;
import com.gardafen.members.sdk.utils.palette.PaletteManager;
import com.gardafen.members.sdk.utils.vchelper.IVCDataProvider;
import com.gardafen.members.sdk.utils.vchelper.PreNavigationHandler;
import com.gardafen.members.sdk.utils.vchelper.ScreenFieldsValidator;
import com.gardafen.members.sdk.utils.vchelper.UrlRequestBuilder;
import com.gardafen.members.sdk.views.DrawableLinearLayout;
import com.gardafen.members.sdk.views.FloatingActionButton;
import com.gardafen.members.sdk.views.FormTextFieldContainer;
import com.gardafen.members.sdk.views.ScreenScrollView;
import com.gardafen.members.sdk.views.TDTextView;
import com.gardafen.members.sdk.views.spinner.SwipeRefreshActions;

import org.json.JSONObject;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Base of every screen controller. A controller is made with no arguments (ViewControllers),
 * gets its screen data, is attached to a NavigationController and then builds its views from
 * the screen's fields in setupScreenWithData. Actions of the screen's fields come back through
 * handleAction; API calls run in GardafenAPIRequest and end in actionSuccessCompletion or
 * actionFailureCompletion.
 */
public class BaseViewController implements IVCDataProvider, IFieldControllerActions {

    /** Work run after the stack was refreshed from a response (see actionSuccessCompletion). */
    public interface PostRefreshStackTask {
        void execute();
    }

    public MainActivity mainAct = MainActivity.mainActivity;
    public MainActivity activity = MainActivity.mainActivity;
    public NavigationController navigationController;

    public Screen screenData;
    public URLRequest urlRequest = new URLRequest();
    public URLResponse urlResponse;
    public HashMap<String, Object> selectedData = new HashMap<>();

    /** Field views by field name, in the order they were added. */
    public LinkedHashMap<String, View> fields = new LinkedHashMap<>();

    public ViewGroup rootView;
    public ScreenScrollView rootScrollView;
    public DrawableLinearLayout screenItemsContainer;
    public LinearLayout footerItemsContainer;
    /** In-screen title label, made when the screen has a title but no navigation bar. */
    @Nullable public TextView header;

    public ColorManager screenColorManager;
    public ColorManager headerColorManager;
    public ColorManager footerColorManager;

    public boolean isLoading = false;

    /** Pull to refresh of the screen (TDScreenOptionPullToRefresh); null when the layout has none. */
    @Nullable public SwipeRefreshActions swipeRefresh;

    /** Top padding (dp) screens give their first field when it has none. */
    public static final float DEFAULT_TOP_PADDING = 16.0f;

    /** The screen's backgroundColor, resolved by setupScreenWithData (transparent when none). */
    public int backgroundColor = Color.TRANSPARENT;
    /** Image behind the fields when the screen names a backgroundImage drawable; else null. */
    @Nullable public ImageView backgroundImage;
    /** Drawable id shown in backgroundImage; 0 when none. */
    public int backgroundImageResource;

    /** Text field that takes the focus and keyboard when the screen starts (TDFieldOptionFirstResponder). */
    @Nullable public View inputOnDemand;

    private View lastFocusedControlView;
    private View savedAccessibilityFocusedView;

    private final ViewTreeObserver.OnGlobalFocusChangeListener focusListener = (oldFocus, newFocus) -> {
        if (newFocus != null && fields.containsValue(newFocus)) lastFocusedControlView = newFocus;
    };

    /** Camera, gallery and file picking for screens that upload photos (made by those screens). */
    public PhotoHandler photoHandler;

    private UIFactory uiFactory;
    private IFieldStateHandler fieldStateHandler;
    private FieldActionEventStatesHandler fieldActionEventStatesHandler;

    public BaseViewController() {
    }

    // MARK: - IVCDataProvider / IFieldControllerActions

    @NonNull @Override public MainActivity getActivity() { return activity; }

    @NonNull @Override public BaseViewController getBaseController() { return this; }

    @NonNull @Override public LinkedHashMap<String, View> getFields() { return fields; }

    @NonNull @Override public MainActivity getMainAct() { return mainAct; }

    @NonNull @Override public NavigationController getNavigationController() { return navigationController; }

    @NonNull @Override public Screen getScreen() { return screenData; }

    @NonNull @Override public HashMap<String, Object> getSelectedData() { return selectedData; }

    @Nullable @Override public URLRequest getUrlRequest() { return urlRequest; }

    @Override public void setUrlRequest(@Nullable URLRequest request) { urlRequest = request; }

    @Nullable @Override public URLResponse getUrlResponse() { return urlResponse; }

    @NonNull @Override public String getTimeZone() { return TimeZone.getDefault().getID(); }

    /** The values of the fields that hold one, by field name. */
    @NonNull @Override public HashMap<String, Object> getFieldValues() {
        HashMap<String, Object> values = new HashMap<>();
        for (Map.Entry<String, View> entry : fields.entrySet()) {
            if (entry.getValue() instanceof FieldValueHandler) {
                Object value = ((FieldValueHandler) entry.getValue()).getFieldValue();
                if (value != null) values.put(entry.getKey(), value);
            }
        }
        return values;
    }

    public int getWidth() {
        return rootView != null ? rootView.getWidth() : 0;
    }

    // MARK: - Screen setup

    public void setScreenData(Screen screen) {
        this.screenData = screen;
    }

    /** Inflates the screen's layout once; the NavigationController puts it in its placeholder. */
    public void loadView() {
        if (rootView != null) return;
        rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.gardafen_screen, null, false);
        rootScrollView = rootView.findViewById(R.id.gardafen_screen_root_scroll_view);
        screenItemsContainer = rootView.findViewById(R.id.gardafen_screen_items_container);
        footerItemsContainer = rootView.findViewById(R.id.gardafen_footer_items_container);
        rootView.addOnLayoutChangeListener(sizeListener);
        View refresh = rootView.findViewById(R.id.gardafen_screen_swipe_refresh);
        if (refresh instanceof SwipeRefreshActions) swipeRefresh = (SwipeRefreshActions) refresh;
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
            }

            @Override public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
            }
        });
    }

    /**
     * Builds one view per screen and footer field. Called again with new data (refresh), the
     * views of the previous fields are replaced.
     */
    public void setupScreenWithData(Screen screen) {
        setScreenData(screen);
        loadView();
        for (View old : fields.values()) {
            if (old.getParent() instanceof ViewGroup) ((ViewGroup) old.getParent()).removeView(old);
        }
        fields.clear();
        if (header != null && header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
            header = null;
        }
        setupBackground(screen);
        PaletteManager.INSTANCE.addPalettesFromScreen(screen);
        headerColorManager = createHeaderColorManager(PaletteManager.INSTANCE.getHeaderPalette(screen));
        footerColorManager = createFooterColorManager(PaletteManager.INSTANCE.getFooterPalette(screen));
        screenColorManager = createScreenColorManager(PaletteManager.INSTANCE.getScreenPalette(screen));

        if (header == null && screen.title != null && !screen.title.isEmpty()
                && screen.params.contains(Screen.TDScreenOptionNoBar)
                && !screen.params.contains(Screen.TDScreenOptionHideTitle)) {
            header = new TDTextView(activity, null);
            header.setText(screen.title);
            ViewCompat.setAccessibilityHeading(header, true);
            screenItemsContainer.addView(header, 0);
        }
        for (Field field : screen.fields) {
            createViewForField(screenItemsContainer, null, field);
        }
        if (footerItemsContainer != null) {
            for (Field field : screen.footerFields) {
                createViewForField(footerItemsContainer, null, field);
            }
        }
        setLastFieldActionGo();
        observeFieldsWithConditionals(screen);
        if (footerItemsContainer != null) footerItemsContainer.post(this::setScreenItemsContainerBottomPadding);
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshEnabled(screen.params.contains(Screen.TDScreenOptionPullToRefresh));
            swipeRefresh.setOnRefreshListener(this::swipeRefreshActivated);
        }
        fieldStateHandler = createFieldStateHandler();
        fieldActionEventStatesHandler = new FieldActionEventStatesHandler(fieldStateHandler);
    }

    /** Resolves the screen's background color and puts its background image behind the fields. */
    private void setupBackground(Screen screen) {
        backgroundColor = screen.backgroundColor == null || screen.backgroundColor.isEmpty()
                ? Color.TRANSPARENT : ColorUtils.colorForColorString(activity, screen.backgroundColor);
        if (backgroundImage != null && backgroundImage.getParent() instanceof ViewGroup) {
            ((ViewGroup) backgroundImage.getParent()).removeView(backgroundImage);
        }
        backgroundImage = null;
        backgroundImageResource = 0;
        if (screen.backgroundImage == null || screen.backgroundImage.isEmpty()) return;
        int resId = activity.getResources().getIdentifier(screen.backgroundImage.toLowerCase().replace("-", "_"), "drawable", activity.getPackageName());
        ViewGroup outer = rootView.findViewById(R.id.gardafen_screen_outer_container);
        if (resId == 0 || outer == null) return;
        backgroundImage = new ImageView(activity);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImage.setImageResource(resId);
        backgroundImageResource = resId;
        outer.addView(backgroundImage, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Rebuilds the screen's views from the given data. */
    public void update(Screen screen) {
        if (screen != null) setupScreenWithData(screen);
    }

    /**
     * Embeds this controller's screen in container (gardafen_child_screen), inside a screen that navigationController
     * shows: its fields go in the container's items container, sized by them.
     */
    public void setNavigationController(NavigationController navigationController, FrameLayout container) {
        this.navigationController = navigationController;
        rootView = container;
        screenItemsContainer = container.findViewById(R.id.gardafen_screen_items_container);
    }

    private final View.OnLayoutChangeListener sizeListener = (v, l, t, r, b, ol, ot, or, ob) -> {
        if (r - l != or - ol || b - t != ob - ot) onSizeChanged(r - l, b - t);
    };

    /** Called when the screen's root view changes size (rotation, split screen, keyboard). */
    public void onSizeChanged(int width, int height) {}

    /** Keeps the last items clear of the sticky footer: bottom padding of the footer's height. */
    public void setScreenItemsContainerBottomPadding() {
        int footerHeight = footerItemsContainer != null ? footerItemsContainer.getHeight() : 0;
        screenItemsContainer.setPadding(screenItemsContainer.getPaddingLeft(), screenItemsContainer.getPaddingTop(),
                screenItemsContainer.getPaddingRight(), footerHeight);
    }

    /** Gives the last text field of the screen the keyboard's Done action. */
    public void setLastFieldActionGo() {
        FormTextFieldContainer last = null;
        for (View view : fields.values()) {
            if (view instanceof FormTextFieldContainer) last = (FormTextFieldContainer) view;
        }
        if (last != null && last.getEditText() != null) {
            last.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    /** Text of the alert that asks for location access on this screen. */
    public String locationAlertMessage() {
        return ApiInstance.activityHelper.getLocalizedString("Allowing location services will show results near you.");
    }

    public UIFactory getUiFactory() {
        if (uiFactory == null) uiFactory = new UIFactory(mainAct, this);
        return uiFactory;
    }

    /** Builds the view of one field into root (at position, or at the end) and records it. */
    public boolean createViewForField(@NonNull ViewGroup root, @Nullable Integer position, @NonNull Field field) {
        boolean added = getUiFactory().createFieldView(root, position, field);
        if (field.view != null && field.name != null && !field.name.isEmpty()) {
            fields.put(field.name, field.view);
        }
        return added;
    }

    /** Builds field's view right after the view of after (at the end when after has none) and adds it to the screen. */
    public void insertField(Field field, @Nullable Field after) {
        ViewGroup parent = screenItemsContainer;
        int index = -1;
        if (after != null && after.view != null && after.view.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) after.view.getParent();
            index = parent.indexOfChild(after.view) + 1;
        }
        createViewForField(parent, index, field);
        if (screenData != null && !screenData.fields.contains(field)) {
            int at = after != null ? screenData.fields.indexOf(after) : -1;
            if (at >= 0) screenData.fields.add(at + 1, field); else screenData.fields.add(field);
        }
    }

    /**
     * Shows the fields of each of the screen's conditionals whose watched field holds the
     * conditional's value (after the field named insertAfter), and removes them otherwise.
     */
    public void observeFieldsWithConditionals(Screen screen) {
        if (screen == null) return;
        for (Conditional conditional : screen.conditionals) {
            View watched = fields.get(conditional.fieldName);
            Object value = watched instanceof FieldValueHandler ? ((FieldValueHandler) watched).getFieldValue() : null;
            boolean show = value != null && conditional.value != null && conditional.value.equals(value.toString());
            Field after = Field.getFieldByName(screen.fields, conditional.insertAfter);
            for (Field field : conditional.fields) {
                boolean shown = fields.containsKey(field.name);
                if (show && !shown) {
                    insertField(field, after);
                    after = field;
                } else if (!show && shown) {
                    removeField(field.name);
                }
            }
        }
    }

    /** A value saved for a field of the named screen (TDScreenOptionSaveFieldValues), or null. */
    @Nullable public Object savedFieldValueForFieldName(String fieldName, String screenName) {
        if (navigationController == null) return null;
        HashMap<String, Object> saved = navigationController.savedFieldValues.get(screenName);
        return saved != null ? saved.get(fieldName) : null;
    }

    /** Adds hidden fields (name to value) to the screen; they are sent with its requests. */
    public void addHiddenFields(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Field hidden = Field.getFieldByName(screenData.hiddenFields, entry.getKey());
            if (hidden == null) {
                hidden = new Field();
                hidden.name = entry.getKey();
                screenData.hiddenFields.add(hidden);
            }
            hidden.text = entry.getValue();
        }
    }

    /** Colour of field accents: the screen's bar colour, or the palette's active colour. */
    public int fieldTintColor() {
        if (screenData != null && screenData.barColor != null && !screenData.barColor.isEmpty()) {
            return ColorUtils.colorForColorString(activity, screenData.barColor);
        }
        return screenColorManager.getColorByName(PaletteValues.ACTIVE);
    }

    /** Centres the screen's items vertically when they are shorter than the screen. */
    public void centerContentVertically() {
        if (rootScrollView != null) rootScrollView.setFillViewport(true);
        screenItemsContainer.setGravity(android.view.Gravity.CENTER_VERTICAL);
    }

    /** Shows the screen's floating action buttons (fields of type FAB). */
    public void showFAB() {
        for (View view : fields.values()) {
            if (view instanceof FloatingActionButton) ((FloatingActionButton) view).fadeIn();
        }
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
        this.mainAct = activity;
    }

    @Nullable public View getLastFocusedControlView() {
        return lastFocusedControlView;
    }

    @Nullable public View getSavedAccessibilityFocusedView() {
        return savedAccessibilityFocusedView;
    }

    public void setSavedAccessibilityFocusedView(@Nullable View view) {
        savedAccessibilityFocusedView = view;
    }

    /** Stops the message polling service that a chat screen started. */
    public void stopChatPollingService() {
        mainAct.stopService(new Intent(mainAct, ChatPollingService.class));
        ChatPollingService.chatViewController = null;
    }

    // MARK: - Pull to refresh

    public void swipeRefreshActivated() {
        refreshWasPulled(true);
    }

    /** Reloads the screen by sending its action again; wasPulled keeps the spinner until the reply. */
    public void refreshWasPulled(boolean wasPulled) {
        if (screenData != null && screenData.action != null) {
            handleAction(screenData.action, null, true);
            if (wasPulled) activateRefreshTimer();
        } else if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    private static final long REFRESH_TIMEOUT_MS = 15000;

    /** Stops the refresh spinner if no reply came within REFRESH_TIMEOUT_MS. */
    public void activateRefreshTimer() {
        mainAct.getHandler().postDelayed(() -> {
            if (swipeRefresh != null && swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
        }, REFRESH_TIMEOUT_MS);
    }

    public void removeField(String fieldName) {
        View view = fields.remove(fieldName);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (screenData != null) {
            for (Field field : screenData.fields) {
                if (fieldName.equals(field.name)) {
                    screenData.fields.remove(field);
                    break;
                }
            }
        }
    }

    /** Hook for controllers that put a saved value back into a field's view. */
    public void applySavedValueToFieldView(Field field) {
    }

    public void onDropDownFieldsInserted(List<Field> insertedFields) {
        for (Field field : insertedFields) {
            if (field.view != null && field.name != null) fields.put(field.name, field.view);
        }
    }

    // MARK: - Colours and field states

    public ColorManager createScreenColorManager(@NonNull TDPalette palette) {
        return DefaultColorManagerFactory.createScreenColorManager(activity, palette);
    }

    public ColorManager createHeaderColorManager(@NonNull TDPalette palette) {
        return DefaultColorManagerFactory.createScreenColorManager(activity, palette);
    }

    public ColorManager createFooterColorManager(@NonNull TDPalette palette) {
        return DefaultColorManagerFactory.createScreenColorManager(activity, palette);
    }

    public IPropertyDefaultHandlersProvider createDefaultStateHandlersProvider() {
        return PropertyDefaultHandlersProvider.Factory.create();
    }

    /** Views a field state may apply to: every field view of the screen and the root. */
    public IFieldStateHandler createFieldStateHandler() {
        return new FieldStateHandler(createDefaultStateHandlersProvider(), () -> {
            Set<View> views = new HashSet<>(fields.values());
            if (rootView != null) views.add(rootView);
            return views;
        });
    }

    private IFieldStateHandler stateHandler() {
        if (fieldStateHandler == null) fieldStateHandler = createFieldStateHandler();
        return fieldStateHandler;
    }

    @Override public void handleState(@NonNull FieldState state) {
        stateHandler().handleState(state);
    }

    @Override public void handleStates(@NonNull List<FieldState> states) {
        stateHandler().handleStates(states);
    }

    @Override public void handleActionEvent(@NonNull FieldActionEvent event, @Nullable List<FieldActionEventState> eventStates) {
        if (fieldActionEventStatesHandler == null) {
            fieldActionEventStatesHandler = new FieldActionEventStatesHandler(stateHandler());
        }
        fieldActionEventStatesHandler.handleActionEvent(event, eventStates);
    }

    // MARK: - Life cycle (called by NavigationController and MainActivity)

    public void onStart(ScreenActivityType type, HashMap<ScreenTransitionDataKey, Object> navigationTransitionData) {
        Logger.TDLogI(this, "onStart " + type + " : " + (screenData != null ? screenData.name : null));
        if (isMonitoringChanges()) {
            navigationController.getMonitoringManager().saveOriginalFieldValues(this);
        }
        if (inputOnDemand != null && inputOnDemand.requestFocus()) {
            Misc.showSoftKeyboard(mainAct, inputOnDemand);
        }
    }

    public void onStop() {}

    public void onPause() {}

    public void onActivityResumed() {}

    public void onActivityPaused() {}

    public void onActivityDestroyed() {}

    public void onActivityLowMemory() {}

    public void onConfigurationChanged() {}

    public void onPushTransitionStart() {}

    public void onPushTransitionEnd() {}

    public void onStartPopTransition() {}

    /** A push or pop transition stopped before its end. */
    public void onCancelTransition() {}

    /** Lets the screen below redraw while a pop uncovers it; progress runs from 0 to 1. */
    public void onRefreshViewsInPopTransition(float progress) {}

    public void onKeyboardHidden() {}

    public void onBiometricResult(boolean success, int errorCode) {}

    /** Shows the host's biometric prompt; the outcome comes back in onBiometricResult. */
    public void promptBiometrics() {
        mainAct.biometrics.showPrompt(new IGardafenBiometrics.BiometricsResult() {
            @Override public void onResult(boolean success, int errorCode) {
                onBiometricResult(success, errorCode);
            }
        });
    }

    private static final int SERVER_SWITCHER_TAPS = 5;
    private static final long SERVER_SWITCHER_WINDOW_MS = 3000;
    private int serverSwitcherTaps = 0;
    private long serverSwitcherFirstTap = 0;

    /**
     * Debug gesture on a logo (non-production builds): five taps within three seconds open the
     * server switch screen as a modal.
     */
    public void serverSwitcherControlTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return;
        long now = event.getEventTime();
        if (serverSwitcherTaps == 0 || now - serverSwitcherFirstTap > SERVER_SWITCHER_WINDOW_MS) {
            serverSwitcherTaps = 0;
            serverSwitcherFirstTap = now;
        }
        serverSwitcherTaps++;
        if (serverSwitcherTaps < SERVER_SWITCHER_TAPS) return;
        serverSwitcherTaps = 0;
        Screen screen = ApiInstance.data.getScreenByName("SwitchServer");
        if (screen == null) {
            Logger.TDLogW(this, "serverSwitcher: no SwitchServer screen");
            return;
        }
        BaseViewController vc = new SwitchServerViewController();
        vc.screenData = screen;
        navigationController.showModalScreen(vc, null);
    }

    public void onLocationReceived(@NonNull Location location) {}

    public void onLocationPermissionGranted() {}

    public void onLocationPermissionDenied() {}

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {}

    /** False keeps the screen on back; true lets the navigation pop it. */
    public boolean backNavigationAllowed() {
        return true;
    }

    /**
     * True when the system back key may pop this screen: unless the screen disables back
     * (TDScreenOptionDisableBackGesture).
     */
    public boolean onBackPressedHandle() {
        return screenData == null || !screenData.params.contains(Screen.TDScreenOptionDisableBackGesture);
    }

    /** Back key inside a modal stack: pops this screen from the modal; true when handled. */
    public boolean onBackPressedModalHandle() {
        if (navigationController == null || navigationController.getScreensCount() < 2 || !onBackPressedHandle()) {
            return false;
        }
        if (backNavigationAllowed()) navigationController.popScreen(true, false, null);
        return true;
    }

    /**
     * The bar's back button. On a screen watched for changes, unsaved edits run the screen's
     * changes action (usually a confirmation) instead of leaving.
     */
    public void onBackButtonPressed(@Nullable Runnable onConfirm) {
        if (isMonitoringChanges() && navigationController.getMonitoringManager().handleScreenChangesAction(this)) {
            return;
        }
        if (onConfirm != null) onConfirm.run();
    }

    private boolean isMonitoringChanges() {
        return navigationController != null && screenData != null
                && screenData.params.contains(Screen.TDScreenOptionMonitorChanges);
    }

    /** The bar's close button; the screen may confirm before onConfirm closes it. */
    public void onCloseButtonPressed(@Nullable Runnable onConfirm) {
        if (onConfirm != null) onConfirm.run();
    }

    public boolean isAuthOverlay() {
        return false;
    }

    /** Views in reading order for accessibility: the field views as added. */
    public ArrayList<View> getOrderedViews() {
        return new ArrayList<>(fields.values());
    }

    @Override public void focusBestAccessibilityView() {
        ArrayList<View> views = getOrderedViews();
        if (views == null) return;
        for (View v : views) {
            if (v.getVisibility() == View.VISIBLE && v.isImportantForAccessibility()) {
                v.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED);
                return;
            }
        }
    }

    // MARK: - Text fields

    /** Moves the focus to the next text field, or runs the screen action after the last one. */
    @Override public void onFieldNextAction(@NonNull FormTextFieldContainer formTextFieldContainer) {
        if (!handleInput(formTextFieldContainer)) {
            screenActionRequested();
        }
    }

    @Override public boolean onFieldKeyEvent(@NonNull FormTextFieldContainer formTextFieldContainer, @NonNull KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            onFieldNextAction(formTextFieldContainer);
            return true;
        }
        return false;
    }

    /** True when focus moved on to a following field. */
    public boolean handleInput(final FormTextFieldContainer fieldView) {
        View next = fieldView.focusSearch(View.FOCUS_DOWN);
        if (next != null && next != fieldView) {
            return next.requestFocus();
        }
        Misc.hideSoftKeyboard(mainAct);
        return false;
    }

    public void dropDownItemSelected(final FormTextFieldContainer fieldView, final String item, final int itemIndex) {
    }

    // MARK: - Validation

    /** Validates every field; shows the first error and returns false when one fails. */
    public boolean validateFieldCompletion() {
        List<Field> invalid = new ScreenFieldsValidator(this).validateScreenFields();
        return invalid.isEmpty();
    }

    public boolean validateFieldCompletion(Field field) {
        return validateFieldCompletion();
    }

    // MARK: - Requests

    public URLRequest buildURLRequest() {
        return new UrlRequestBuilder(this).buildURLRequest();
    }

    public void addParamsToUrlRequest(URLRequest request) {
        new UrlRequestBuilder(this).addParamsToUrlRequest(request);
    }

    /** The controller that gets the response of a HUD action: this one. */
    public BaseViewController buildHudController(Action action) {
        return this;
    }

    // MARK: - Actions

    /** Runs the screen's own action (the submit of the screen). */
    public void screenActionRequested() {
        if (screenData != null && screenData.action != null) {
            handleAction(screenData.action, null);
        }
    }

    @Override public void handleAction(@Nullable Action action, @Nullable Field field) {
        handleAction(action, field, false);
    }

    @Override public void handleAction(@Nullable Action action, @Nullable Field field, boolean overrideDisallowedAction) {
        if (action == null || action.type == null) return;
        if (action.type.equals("dialog")) {
            // A dialog of the screen, no navigation (the video room's exit button runs it after its teardown has
            // stopped interaction): "dismiss" closes the dialog shown; another value names the dialog to show.
            if ("dismiss".equals(action.value)) {
                mainAct.dismissDialog();
            } else {
                TDDialog dialog = TDDialogKt.dialogByName(screenData, action.value);
                if (dialog != null) mainAct.showDialog(this, dialog);
            }
            return;
        }
        if (!overrideDisallowedAction && navigationController != null && navigationController.isActionDisallowed()) {
            Logger.TDLogI(this, "action disallowed while navigating: " + action.type);
            return;
        }
        Logger.TDLogI(this, "handleAction " + action.type + " : " + action.value);

        IActionHandler handler = new ActionHandlerFactory(this, new UrlRequestBuilder(this), new PreNavigationHandler(this))
                .getActionHandler(action, field);
        if (handler != null) {
            handler.handleAction();
            return;
        }

        switch (action.type) {
            case "url":
                // Network action: the request runs in GardafenAPIRequest.
                if (action.needsValidation && !validateFieldCompletion(field)) return;
                new ActionRunnable(this, action, false, field).run();
                break;
            case "alert_url":
                // Network action shown as a HUD alert until the reply arrives.
                if (action.needsValidation && !validateFieldCompletion(field)) return;
                new ActionRunnable(this, action, true, field).run();
                break;
            case "document":
                handleDocumentAction(action, field, null);
                break;
            case "selector":
                invokeSelector(action, field);
                break;
            case "modal_screen": {
                BaseViewController modal = Screen.loadScreenByIdentifier(mainAct, action.value, buildURLRequest(), urlResponse, action.data);
                if (modal != null) navigationController.showModalScreen(modal, null);
                break;
            }
            case "openUrl":
                openUrl(action.value, field);
                break;
            case "call":
                openUrl(LinkUtils.LINK_URL_CALL + "/" + action.value);
                break;
            case "alert": {
                JSONObject data = action.data;
                mainAct.showAlertView(data != null ? data.optString("title", null) : null, null,
                        data != null ? data.optString("message", action.value) : action.value,
                        ApiInstance.activityHelper.getLocalizedString("OK"), null, false, null);
                break;
            }
            case "gardafenAppStore":
                Misc.launchPlayStore(mainAct, mainAct.getPackageName());
                break;
            case "showBiometricPrompt":
                promptBiometrics();
                break;
            default:
                Logger.TDLogW(this, "unhandled action type: " + action.type);
        }
    }

    /** Opens the document the action names (its URL), then runs callback. */
    public void handleDocumentAction(Action action, @Nullable Field field, @Nullable Runnable callback) {
        openUrl(action.value);
        if (callback != null) callback.run();
    }

    public void handleNotificationAction(Action action, HashMap<String, Object> params) {
        if (params != null) urlRequest.params.putAll(params);
        handleAction(action, null, true);
    }

    public void invokeSelector(Action action, Field field) {
        invokeSelector(action.value);
    }

    /** Calls the public no-argument method the server names, if the controller has one. */
    public void invokeSelector(String selector) {
        if (selector == null || selector.isEmpty()) return;
        try {
            Method method = getClass().getMethod(selector);
            method.invoke(this);
        } catch (Exception e) {
            Logger.TDLogE(this, "invokeSelector: no selector " + selector + " : " + e);
        }
    }

    /**
     * "http://gardafen/action/call/NUMBER" calls the number, "http://gardafen/action/screen/ID"
     * opens the screen with that identifier; any other URL goes to the apps that view it.
     */
    @Override public void openUrl(@Nullable String url) {
        if (url == null || url.isEmpty()) return;
        if (url.startsWith(LinkUtils.LINK_URL_CALL)) {
            String number = url.substring(LinkUtils.LINK_URL_CALL.length()).replaceFirst("^/", "");
            new CallPhoneClickListener(this, number, null).onFieldClicked(null);
        } else if (url.startsWith(LinkUtils.LINK_URL_SCREEN)) {
            Action action = new Action();
            action.type = "screen";
            action.value = url.substring(LinkUtils.LINK_URL_SCREEN.length()).replaceFirst("^/", "");
            handleAction(action, null);
        } else {
            openIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null);
        }
    }

    /** Starts an outside activity (dialer, browser); shows an error when no app handles it. */
    public void openIntent(@NonNull Intent intent, @Nullable Action action) {
        try {
            mainAct.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.TDLogE(this, "openIntent: no activity for " + intent);
            mainAct.showError(ApiInstance.activityHelper.getLocalizedString("No application can handle this request."));
        }
    }

    @Override public void openUrl(@Nullable String url, @NonNull Field field) {
        openUrl(url);
    }

    /** Completion of an API action: runs the matching completion handler or shows the screens. */
    public void actionSuccessCompletion(URLResponse response) {
        actionSuccessCompletion(response, null);
    }

    public void actionSuccessCompletion(URLResponse response, @Nullable PostRefreshStackTask task) {
        IActionCompletionHandler handler = new ActionCompletionHandlerFactory(this).getActionCompletionHandler(response);
        if (handler != null && handler.handleActionCompletion()) {
            return;
        }
        stopActivityIndicatorView(response);
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
        if (response.hasAuthentication() && response.hasMember()) {
            // A sign-in's answer: its member is the user from now on (LoginViewController reads it next).
            ApiInstance.data.saveUser(User.createUserWithData(response.responseMember));
        }
        if (isMonitoringChanges()) {
            // Saved: the watched screens start over from their new values.
            navigationController.getMonitoringManager().handleScreenClearAction(this);
        }
        if (!response.responseScreens.isEmpty() && navigationController != null) {
            navigationController.refreshStack(response.responseScreens, this, task);
            // show_screens: the server's first screen is the next one, shown on top.
            if (response.shouldShowScreens()) {
                Screen first = response.responseScreens.get(0);
                // TDScreenOptionDropFromBackstack (a sign-in's answer): the screen shown goes, with the error shown
                // (as on a push), and the first screen shows in its place: the one of that name now on top (just
                // refreshed), else pushed. The stack's only screen, which a pop keeps, goes before the push.
                boolean drop = first.params.contains(Screen.TDScreenOptionDropFromBackstack);
                if (drop) {
                    mainAct.hideError();
                    navigationController.popScreen(true, false, null);
                    if (first.name.equals(navigationController.getTopController().screenData.name)) return;
                }
                BaseViewController next = Screen.loadScreenByName(mainAct, response.responseScreens.get(0).name);
                next.urlRequest = buildURLRequest(); // the flow's values go on with it (the next screens read them)
                if (drop && navigationController.getTopController() == this) {
                    navigationController.controllers.remove(this);
                    navigationController.getScreenPlaceholder().removeView(rootView);
                    onStop();
                }
                navigationController.pushViewController(next, true);
            }
        } else if (task != null) {
            task.execute();
        }
    }

    /** Shows the first screen of the response in this controller, in place of its current one. */
    public void configureResponseScreen(URLResponse response) {
        stopActivityIndicatorView(response);
        isLoading = false;
        if (!response.responseScreens.isEmpty()) setupScreenWithData(response.responseScreens.get(0));
    }

    public void actionFailureCompletion(Error error) {
        isLoading = false;
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
        if (error != null && error.errorString != null && !error.errorString.isEmpty()) {
            mainAct.showError(error.errorString);
        } else {
            displayNoInternetError();
        }
    }

    public void displayNoInternetError() {
        mainAct.showError(ApiInstance.activityHelper.getLocalizedString("Please check your internet connection and try again."));
    }

    /** Stops the activity indicator of the view that sent the request of this response. */
    public static void stopActivityIndicatorView(URLResponse response) {
        SoftReference<?> sender = response != null ? response.sender : null;
        Object view = sender != null ? sender.get() : null;
        if (view instanceof Field) view = ((Field) view).view;
        if (view instanceof IndicatorViewActions) {
            ((IndicatorViewActions) view).stopActivityIndicatorView();
        }
    }

    /** Sends an action's request to the server and hands the result to the completions. */
    public class GardafenAPIRequest extends AsyncTask<String, Void, Pair<Boolean, ?>> {
        public final Field field;
        public final GardafenAPI.HTTPMethod method;

        public GardafenAPIRequest(Field field, GardafenAPI.HTTPMethod method) {
            this.field = field;
            this.method = method;
        }

        @Override public void onPreExecute() {
            isLoading = true;
            if (field != null && field.view instanceof IndicatorViewActions) {
                ((IndicatorViewActions) field.view).startActivityIndicatorView();
            }
        }

        @Override public Pair<Boolean, ?> doInBackground(String... urls) {
            Pair<Boolean, ?> result = ApiInstance.gardafenAPI.makeApiCall(method, urls[0], urlRequest.params, false);
            if (result.first) {
                URLResponse response = new URLResponse(activity, (JSONObject) result.second);
                response.sender = new SoftReference<Object>(field);
                return new Pair<>(true, response);
            }
            return result;
        }

        @Override public void onPostExecute(Pair<Boolean, ?> result) {
            isLoading = false;
            if (result.first) {
                urlResponse = (URLResponse) result.second;
                actionSuccessCompletion(urlResponse);
            } else {
                if (field != null && field.view instanceof IndicatorViewActions) {
                    ((IndicatorViewActions) field.view).stopActivityIndicatorView();
                }
                actionFailureCompletion((Error) result.second);
            }
        }
    }
}
