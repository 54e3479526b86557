/*
 * Exercises the food log end to end against the stub server's FoodLogService and FoodFocusService.
 * It covers the diary's totals and day arrows, search, creating, editing and deleting an entry,
 * nutrient details, date picking under an Arabic locale, insight tracking, gallery photos,
 * validation refusals and the home food card. Tests act through the real screens and poll with
 * AppHost.waitFor, since screens and data update asynchronously. The static helpers screen,
 * upload, latest, find, pick, switchOn and served are shared with the other food tests, and
 * database reads and writes run on a separate thread that is joined.
 */
package com.velvevia.ccm.food;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.databinding.FragmentFoodDiarySummaryBinding;
import com.velvevia.ccm.databinding.FragmentFoodSearchBinding;
import com.velvevia.ccm.food.diary.CaloriesMicroNutrient;
import com.velvevia.ccm.food.diary.FoodDiarySummaryViewModel;
import com.velvevia.ccm.food.diary.FoodDiarySummaryFragment;
import com.velvevia.ccm.food.foodlogger.FoodCreateConfirmDialogFragment;
import com.velvevia.ccm.food.foodlogger.FoodCreateFragment;
import com.velvevia.ccm.food.foodlogger.FoodSearchFragment;
import com.velvevia.ccm.food.foodlogger.NutritionDetailsFragment;
import com.velvevia.ccm.food.camera.FoodCameraFragment;
import com.velvevia.ccm.food.insights.FoodInsightsManagementFragment;
import com.velvevia.ccm.repository.FoodLogRepository;
import com.velvevia.ccm.db.LVDatabase;
import com.velvevia.ccm.db.entity.FoodEntry;
import com.velvevia.ccm.db.entity.custombean.FoodCardData;
import com.velvevia.ccm.dbModels.FeedItem;
import com.velvevia.ccm.food.foodlogger.FoodCreateViewModel;
import com.velvevia.ccm.homescreen.MetricVariantDataController;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.MetricName;
import com.velvevia.ccm.model.MetricStatus;
import com.velvevia.ccm.model.MetricVariant;
import com.velvevia.ccm.model.Variant;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.lvmobility.HomeTest;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.grpc.FoodFocusService;
import com.velvevia.stubserver.grpc.FoodLogService;
import java.time.Duration;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class FoodLogTest {

    @Before
    public void start() throws Exception {
        // Runs before each test, so every test here starts the app's process before signing in or
        // opening a screen.
        AppHost.startProcess();
    }

    /**
     * Shared sign-in for tests that need a member with an empty server log; serverLog looks
     * entries up for this same member.
     */
    private static void signIn() throws Exception {
        // Each test starts with no food logged on the server either.
        FoodLogService.logs(AppHost.signIn("pat@example.com")).clear();
    }

    /** The screen the food log's NavHost shows. */
    static Fragment screen(Activity activity) {
        // The cast needs the container to hold a NavHostFragment. Its child manager's primary
        // navigation fragment is the destination on screen, so callers re-read it inside waitFor
        // after each navigation.
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Logs a food through the app's create call (the stand-in stores it and answers with its id). */
    static FoodEntry upload(String food, String tagId, float cups, FoodEntry.MealTag meal) throws Exception {
        FoodEntry entry = new FoodEntry();
        entry.setMealTag(meal);
        entry.setCreateTime(DateTime.now());
        entry.setNutritionixFood(new FoodEntry.NutritionixFood(-1, food, FoodEntry.FoodType.COMMON, cups, "cup", tagId));
        // The entry reaches the phone's database asynchronously, so latest() is polled until it
        // appears. The returned row is the stored copy with its assigned id, not the object built
        // here.
        new FoodLogRepository().uploadFoodLog(entry, null);
        assertTrue(AppHost.waitFor(() -> latest() != null));
        return latest();
    }

    /** The newest food entry stored on the phone (Room answers off the main thread). */
    static FoodEntry latest() {
        // A one-element array carries the result out of the lambda, whose captured locals must be
        // effectively final; join() makes the write visible to this thread before it is read.
        FoodEntry[] found = new FoodEntry[1];
        Thread reader = new Thread(() -> found[0] = LVDatabase.getInstance().foodEntryDao().loadPlainLatestFoodEntry());
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of returning a result that may not have
            // been set.
            throw new AssertionError(e);
        }
        return found[0];
    }

    /** A food logged today, stored as the food log history call stores it. */
    private static FoodEntry logToday(String food, FoodEntry.MealTag meal) throws Exception {
        FoodEntry entry = new FoodEntry();
        // A stable, non-negative id from the name: masking keeps the low 16 bits, so "Soup" (hash
        // 2583063) gets 27159 on every run.
        entry.setId(food.hashCode() & 0xffff);
        entry.setMealTag(meal);
        entry.setCreateTime(DateTime.now());
        entry.setUploadTime(DateTime.now());
        entry.setNutritionixFood(new FoodEntry.NutritionixFood(5, food, FoodEntry.FoodType.COMMON, 1f, "cup", food));
        // Inserted on its own thread and joined, so the row exists before the caller reads it and
        // Room never runs on the main thread.
        Thread writer = new Thread(() -> LVDatabase.getInstance().foodEntryDao().insert(entry));
        writer.start();
        writer.join();
        return entry;
    }

    @Test
    public void diaryShowsTheDaysFoodsAndTheirCalories() throws Exception {
        signIn();
        // Uploaded before launch so the diary finds the entry on its first load.
        upload("oatmeal", "100", 2f, FoodEntry.MealTag.BREAKFAST);
        // As ScreenDispatcher.startFoodLogging opens the food log from the home screen.
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FoodLogActivity.class));
        // The failure message lists the texts on screen, to show what the diary held instead.
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.waitFor(() -> AppHost.texts(shown).contains("oatmeal")));
        assertTrue(AppHost.texts(shown).contains(FoodEntry.MealTag.BREAKFAST.getDisplayName()));
        // The day's summary, totalled by the server from the food list: 2 cups of oatmeal.
        FoodDiarySummaryViewModel diary = new ViewModelProvider(screen(shown)).get(FoodDiarySummaryViewModel.class);
        assertTrue(AppHost.waitFor(() -> diary.getDailyNutritionSummaryLiveData().getValue() != null));
        // Element 0 of the daily summary is cast to the calories entry; the other elements are not
        // read here.
        CaloriesMicroNutrient calories = (CaloriesMicroNutrient) diary.getDailyNutritionSummaryLiveData().getValue().get(0);
        assertEquals(332, calories.getSummary().getValue());
        // The day's arrows: back to yesterday (nothing logged), on again to today.
        FragmentFoodDiarySummaryBinding day = ((FoodDiarySummaryFragment) screen(shown)).getBinding();
        // Yesterday has no entries, so the food name disappearing proves the day changed; next
        // brings today back, and the entry with it.
        day.calenderBack.performClick();
        assertTrue(AppHost.waitFor(() -> !AppHost.texts(shown).contains("oatmeal")));
        day.calenderNext.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(shown).contains("oatmeal")));
    }

    @Test
    public void searchFindsCommonAndBrandedFoodsAndRecentOnes() throws Exception {
        signIn();
        // A prior log, so the search screen opened for a new entry has a recent food to list.
        upload("rice", "101", 1f, FoodEntry.MealTag.LUNCH);
        // As ScreenDispatcher.startFoodLogActivity opens the food search.
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FoodLogActivity.class)
                .putExtra("CreateNewFoodEntry", true));
        // Rice showing before any typing comes from the recent foods, not from a search.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(shown).contains("rice")));
        FragmentFoodSearchBinding search = ((FoodSearchFragment) screen(shown)).getBinding();
        type(search, "soup");
        assertTrue(AppHost.waitFor(() -> AppHost.texts(search.foodSearchResultsState.listSearchResult).contains("Tomato soup")));
        // The branded header switches the results to branded foods for the same query.
        search.foodSearchResultsState.brandFoodHeader.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(search.foodSearchResultsState.listSearchResult).contains("Red Kettle Tomato Soup, Condensed")));
    }

    /** Clicks the view showing the text, or the nearest clickable view holding it. */
    public static void click(View root, String text) {
        View found = find(root, text);
        // On failure, the message lists every text under root, to show why the text was not found.
        assertNotNull(text + " in " + AppHost.texts(root), found);
        while (!found.isClickable()) found = (View) found.getParent();
        found.performClick();
    }

    /**
     * Searches depth-first, children in order, and returns the first match; contentEquals compares
     * characters, so styled text still matches a plain string. It returns null when nothing
     * matches, which callers use inside waitFor to wait for a text to appear.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types into the search field and lets the type-ahead's pause pass (the main looper's clock is Robolectric's). */
    private static void type(FragmentFoodSearchBinding search, String text) {
        // false sets the query without submitting it, leaving the results to the type-ahead.
        search.searchEditText.setQuery(text, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** On the food search: searches the food and picks the first common result; returns the entry screen it opens. */
    static FoodCreateFragment pick(Activity shown, String food) throws Exception {
        // The search screen may still be loading after navigation, so its binding is read only
        // once it is the current screen.
        assertTrue(AppHost.waitFor(() -> screen(shown) instanceof FoodSearchFragment));
        FragmentFoodSearchBinding search = ((FoodSearchFragment) screen(shown)).getBinding();
        type(search, food);
        // Clicking before the results hold the name would make find() in click fail.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(search.foodSearchResultsState.listSearchResult).contains(food)));
        click(search.foodSearchResultsState.listSearchResult, food);
        assertTrue(AppHost.waitFor(() -> screen(shown) instanceof FoodCreateFragment));
        return (FoodCreateFragment) screen(shown);
    }

    /** The member's food log as the stand-in holds it (its message's text form). */
    private static String serverLog(int id) {
        // Looked up by the entry's id for the signed-in member; the text form lets tests search
        // for field names such as the meal tag or delete_time.
        return String.valueOf(FoodLogService.logs(
                Members.get().byEmail("pat@example.com")).get(id));
    }

    @Test
    public void entryIsCreatedEditedAndDeletedThroughTheServer() throws Exception {
        signIn();
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FoodLogActivity.class));
        // The diary's Add breakfast link opens search for a breakfast entry, which the server log
        // then shows as BREAKFAST.
        assertTrue(AppHost.waitFor(() -> find(shown.getWindow().getDecorView(), "Add breakfast") != null));
        click(shown.getWindow().getDecorView(), "Add breakfast");
        FoodCreateFragment create = pick(shown, "Rice");
        // Quantity 2, checked below against the stored portion.
        create.getBinding().foodCreateEditServingQuantity.setText("2");
        create.getBinding().foodSave.performClick();
        assertTrue(AppHost.waitFor(() -> latest() != null));
        FoodEntry logged = latest();
        // The server's text form is the failure message, so a wrong meal tag shows what was
        // actually stored.
        assertTrue(serverLog(logged.getId()), serverLog(logged.getId()).contains("BREAKFAST"));
        assertEquals(2f, logged.getNutritionixFood().getPortionQuantity(), 0f);
        // The first log of the day is confirmed by the dialog (its words picked after the feedback-eligibility check).
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) shown).getSupportFragmentManager().findFragmentById(R.id.container);
        // The dismiss view is captured from inside the poll; length() > 0 waits until the dialog's
        // text has been set, not just until its view exists.
        TextView[] dismiss = new TextView[1];
        assertTrue(AppHost.waitFor(() -> host.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FoodCreateConfirmDialogFragment
                && f.getView() != null && (dismiss[0] = f.getView().findViewById(R.id.food_dialog_dismiss_text)).length() > 0)));
        // Closing the dialog returns to the diary, where open() expects to find the entry.
        dismiss[0].performClick();

        // Back on the diary: the entry opens for editing and moves to dinner; opened again, it is deleted.
        FoodCreateViewModel edit = open(shown, logged);
        // The meal is changed on the view model directly, skipping the meal picker.
        edit.setFoodEntryMealTag(FoodEntry.MealTag.DINNER);
        ((FoodCreateFragment) screen(shown)).getBinding().foodSave.performClick();
        assertTrue(serverLog(logged.getId()), AppHost.waitFor(() -> serverLog(logged.getId()).contains("DINNER")));
        // What the delete confirmation's positive button runs.
        open(shown, logged).deleteFoodLog();
        // After deleting, the server still holds the record, now with a delete_time set.
        assertTrue(AppHost.waitFor(() -> serverLog(logged.getId()).contains("delete_time")));
        // The app returns to the diary, where the entry is gone.
        assertTrue(AppHost.waitFor(() -> screen(shown) instanceof FoodDiarySummaryFragment && find(shown.getWindow().getDecorView(), "Rice") == null));
    }

    /** Opens the diary's entry for editing (a later tap than the last one). */
    private static FoodCreateViewModel open(Activity shown, FoodEntry logged) throws Exception {
        // Taps on one view within 800 ms count once, so the clock moves a second before tapping
        // the row, and again before the view model is handed back for the save tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.waitFor(() -> screen(shown) instanceof FoodDiarySummaryFragment
                && find(shown.getWindow().getDecorView(), "Rice") != null));
        click(shown.getWindow().getDecorView(), "Rice");
        assertTrue(AppHost.waitFor(() -> screen(shown) instanceof FoodCreateFragment));
        FoodCreateViewModel edit = new ViewModelProvider(screen(shown)).get(FoodCreateViewModel.class);
        // Both the edit flow and the id are checked, so a create screen or another entry is not
        // taken for this one.
        assertTrue(AppHost.waitFor(() -> edit.isEditFlow() && edit.getFoodCreateUiState().getValue().getFoodEntry().getId() == logged.getId()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return edit;
    }

    @Test
    public void nutrientDetailsOfTheChosenPortion() throws Exception {
        signIn();
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FoodLogActivity.class)
                .putExtra("CreateNewFoodEntry", true));
        FoodCreateFragment create = pick(shown, "Banana");
        // The quantity is set before opening the details, which then show the nutrients for two
        // servings.
        create.getBinding().foodCreateEditServingQuantity.setText("2");
        create.getBinding().txtSeeNutrients.performClick();
        assertTrue(AppHost.waitFor(() -> screen(shown) instanceof NutritionDetailsFragment));
        // Two medium bananas, from the stand-in's food list.
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.waitFor(() -> AppHost.texts(shown).contains("210 Calories")
                && AppHost.texts(shown).contains("54 g")));
    }

    @Test
    public void dateAndTimePickedOnAPhoneWithArabicDigits() throws Exception {
        signIn();
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FoodLogActivity.class)
                .putExtra("CreateNewFoodEntry", true));
        FoodCreateFragment create = pick(shown, "Rice");
        FoodCreateViewModel entry = new ViewModelProvider(create).get(FoodCreateViewModel.class);
        DateTime before = entry.getFoodCreateUiState().getValue().getFoodEntry().getCreateTime();
        java.util.Locale phone = java.util.Locale.getDefault();
        // Under ar-EG, formatting defaults to Arabic-Indic digits; the entry's time stays
        // unchanged only if values passing through the pickers' text are read back correctly.
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG"));
        try {
            // The entry's date, then its time, each kept as the pickers show them.
            create.getBinding().foodCreateEditDateTime.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling runs the posted work, letting the time picker replace the date picker as the
            // latest dialog.
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally, so a failure here does not leave later tests under the Arabic
            // locale.
            java.util.Locale.setDefault(phone);
        }
        // Both pickers accept the shown values unchanged, so only seconds and millis differ:
        // 10:42:37.512 becomes 10:42:00.000. Local date-times are compared, leaving time zones
        // out.
        assertEquals(before.withSecondOfMinute(0).withMillisOfSecond(0).toLocalDateTime(),
                entry.getFoodCreateUiState().getValue().getFoodEntry().getCreateTime().toLocalDateTime());
    }

    @Test
    public void insightsTrackingIsTurnedOnAndOff() throws Exception {
        // A weight-management member (the home shows such a member the food card), with no food logged or focus chosen.
        Member member = AppHost.signIn("care@example.com");
        // Clears both the logs and the chosen focuses, so the saved sodium choice and its removal
        // belong to this test alone.
        FoodLogService.logs(member).clear();
        FoodFocusService.chosen(member).clear();
        Activity shown = switchOn("Track sodium");
        ((FoodInsightsManagementFragment) screen(shown)).getBinding().bottomCta.buttonStart.performClick();
        // Saved on the server, whose focus list the app then caches again.
        assertTrue(AppHost.waitFor(() -> FoodSettings.INSTANCE.getHasUserSetupNutritionalFocus()
                && FoodSettings.INSTANCE.getFocusOptionsForNutrition().stream()
                        .anyMatch(o -> o.getOptionCode().equals("sodium") && Boolean.TRUE.equals(o.getSelected()))));

        // With a food logged, the diary's insights show the sodium card; the member scrolls down past it to "Manage food
        // insights" and stops tracking: the server forgets the choice.
        upload("oatmeal", "100", 1f, FoodEntry.MealTag.BREAKFAST);
        Activity again = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FoodLogActivity.class));
        assertTrue(AppHost.waitFor(() -> screen(again) instanceof FoodDiarySummaryFragment));
        FragmentFoodDiarySummaryBinding diary = ((FoodDiarySummaryFragment) screen(again)).getBinding();
        diary.insightsSwitcher.performClick();
        RecyclerView cards = diary.foodInsightsSummaryViewState.foodInsightSummary;
        // Scrolling happens inside the poll because the adapter's count may still change;
        // getGlobalVisibleRect is true only when part of the view is on screen.
        assertTrue(AppHost.waitFor(() -> {
            cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
            View manage = find(cards, "Manage food insights");
            return AppHost.texts(cards).contains("Sodium") && manage != null && manage.getGlobalVisibleRect(new android.graphics.Rect());
        }));
        click(cards, "Manage food insights");
        assertTrue(AppHost.waitFor(() -> screen(again) instanceof FoodInsightsManagementFragment
                && ((FoodInsightsManagementFragment) screen(again)).getBinding().bottomCta.buttonStopTracking.isShown()));
        ((FoodInsightsManagementFragment) screen(again)).getBinding().bottomCta.buttonStopTracking.performClick();
        // An empty chosen list on the server confirms that the stop reached it.
        assertTrue(AppHost.waitFor(() -> FoodFocusService.chosen(member).isEmpty()));
    }

    /**
     * From the launcher, the home feed's food card's button opens the food log on the insights settings (with the
     * focuses the program's start caches); the member scrolls down to the row and turns on its switch.
     */
    static Activity switchOn(String row) throws Exception {
        HomeTest.scrollTo(HomeTest.homeFeed(), R.id.food_card_action_button).performClick();
        Activity shown = AppHost.await(FoodLogActivity.class);
        // Track calories showing means the focus list has loaded and been bound, before the
        // requested row is searched for.
        assertTrue(AppHost.waitFor(() -> screen(shown) instanceof FoodInsightsManagementFragment
                && AppHost.texts(shown).contains("Track calories")));
        RecyclerView list = ((FoodInsightsManagementFragment) screen(shown)).getBinding().recyclerView;
        // Rows below the screen are not bound, so find() misses them; scrolling to the end binds
        // the last rows.
        if (find(list, row) == null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.waitFor(() -> AppHost.texts(shown).contains(row)));
        // The switch is looked up in the label's parent, the row holding both.
        View toggle = ((View) find(list, row).getParent()).findViewById(R.id.switch_toggle);
        // Pressed before the click, as a finger would leave it, so code that checks isPressed
        // treats the change as the member's.
        toggle.setPressed(true);
        toggle.performClick();
        return shown;
    }

    @Test
    public void photoPickedFromTheGalleryIsLoggedWithTheEntry() throws Exception {
        signIn();
        // A photo in the device's gallery.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff2e7d32);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri photo = android.net.Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(png.toByteArray()));

        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FoodLogActivity.class)
                .putExtra("CreateNewFoodEntry", true));
        FoodCreateFragment create = pick(shown, "Apple");
        create.getBinding().foodImage.performClick();
        assertTrue(AppHost.waitFor(() -> screen(shown) instanceof FoodCameraFragment));
        ((FoodCameraFragment) screen(shown)).getBinding().foodAddFromLibrary.performClick();
        // The gallery picker that the camera screen started for a result; answering it with OK and
        // the URI replays the member's choice of the photo.
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(shown).getNextStartedActivityForResult();
        shadowOf(shown).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(AppHost.waitFor(() -> screen(shown) instanceof FoodCreateFragment
                && new ViewModelProvider(screen(shown)).get(FoodCreateViewModel.class).getFoodCreateUiState().getValue().getFoodImageBytes() != null));
        // Kept to compare with what the server serves after saving.
        byte[] sent = new ViewModelProvider(screen(shown)).get(FoodCreateViewModel.class).getFoodCreateUiState().getValue().getFoodImageBytes();
        ((FoodCreateFragment) screen(shown)).getBinding().foodCreateEditServingQuantity.setText("1");
        ((FoodCreateFragment) screen(shown)).getBinding().foodSave.performClick();
        assertTrue(AppHost.waitFor(() -> latest() != null));
        // The saved image must equal, byte for byte, the bytes the entry screen held.
        assertArrayEquals(sent, served(latest()));
    }

    /** The entry's photo as the app's image loader fetches it: its address, with the member's token as a cookie. */
    static byte[] served(FoodEntry entry) throws Exception {
        // GlideUrl carries the image address and its headers; each header is copied onto a plain
        // URL connection.
        com.bumptech.glide.load.model.GlideUrl url = entry.getAuthorizedImageUrl();
        java.net.URLConnection get = url.toURL().openConnection();
        url.getHeaders().forEach(get::setRequestProperty);
        // try-with-resources closes the stream, and readAllBytes reads it to the end.
        try (java.io.InputStream in = get.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void entryWithoutServingOrFoodIsRefused() {
        FoodCreateViewModel noServing = new FoodCreateViewModel();
        // Portion 0 with a food picked: saving is refused with the no-quantity title.
        noServing.handleFragmentArgs(0, FoodEntry.MealTag.LUNCH, DateTime.now(), null,
                new FoodEntry.NutritionixFood(-1, "Rice", FoodEntry.FoodType.COMMON, 0f, "cup", "rice"));
        noServing.createUpdateFoodLog();
        // Read straight after the call with no wait, so the refusal is posted before
        // createUpdateFoodLog returns.
        DialogScreenContent refused = noServing.getErrorDialogContentLiveData().getValue();
        assertNotNull(refused);
        // getTitleRes is a pair whose first element holds the title string resource.
        assertEquals(R.string.food_no_quantity_set, (int) refused.getTitleRes().getFirst());

        // A custom food (no food picked) with neither a note nor a photo.
        FoodCreateViewModel noFood = new FoodCreateViewModel();
        // An INVALID food type with an empty name and no image makes the refusal name the missing
        // note instead.
        noFood.handleFragmentArgs(0, FoodEntry.MealTag.LUNCH, DateTime.now(), null, new FoodEntry.NutritionixFood(0, "", FoodEntry.FoodType.INVALID, 0f, "", ""));
        noFood.createUpdateFoodLog();
        assertEquals(R.string.food_no_note, (int) noFood.getErrorDialogContentLiveData().getValue().getTitleRes().getFirst());
    }

    @Test
    public void homeFoodCardShowsTheLatestFoodLoggedToday() throws Exception {
        FoodEntry entry = logToday("Soup", FoodEntry.MealTag.DINNER);
        // An enabled food metric for the use case's variants input.
        ArrayMap<MetricName, MetricVariant> variants = new ArrayMap<>();
        variants.put(MetricName.FOOD, new MetricVariant(MetricName.FOOD, Variant.NONE, MetricStatus.ENABLED, com.velvevia.ccm.db.entity.DeviceCategory.INVALID));
        // Replay 1 keeps the emitted map for a collector that subscribes later; with no subscriber
        // yet, tryEmit only fills that replay slot and cannot suspend.
        MutableSharedFlow<ArrayMap<MetricName, MetricVariant>> variantsFlow = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        variantsFlow.tryEmit(variants);
        // runBlocking calls the suspend lambda with its scope and continuation. FlowKt.first
        // collects until the use case's first emission, then cancels the flow and returns that
        // item.
        FeedItem card = (FeedItem) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowKt.first(new HomeFoodCardDataUseCase().invoke(variantsFlow, FlowKt.flowOf(false), new MetricVariantDataController()), cont));
        assertSame(FeedItem.FeedType.HOMESCREEN_FOOD_CARD, card.getObjectType());
        // The card's last entry is the one just inserted, matched by its hash-based id.
        assertEquals(entry.getId(), ((FoodCardData) card).getLastFoodEntry().getId());
    }
}
