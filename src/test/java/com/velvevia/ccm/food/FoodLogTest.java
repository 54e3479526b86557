package com.velvevia.ccm.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.velvevia.ccm.R;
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
import java.util.ArrayList;
import java.util.List;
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

@RunWith(AppTestRunner.class)
public class FoodLogTest {

    @Before
    public void start() throws Exception {
        AppHost.startProcess();
    }

    /** A food logged today, stored as the food log history call stores it. */
    private static FoodEntry logToday(String food, FoodEntry.MealTag meal) throws Exception {
        FoodEntry entry = new FoodEntry();
        entry.setId(food.hashCode() & 0xffff);
        entry.setMealTag(meal);
        entry.setCreateTime(DateTime.now());
        entry.setUploadTime(DateTime.now());
        entry.setNutritionixFood(new FoodEntry.NutritionixFood(5, food, FoodEntry.FoodType.COMMON, 1f, "cup", food));
        Thread writer = new Thread(() -> LVDatabase.getInstance().foodEntryDao().insert(entry));
        writer.start();
        writer.join();
        return entry;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void entryWithoutServingOrFoodIsRefused() {
        FoodCreateViewModel noServing = new FoodCreateViewModel();
        noServing.handleFragmentArgs(0, FoodEntry.MealTag.LUNCH, DateTime.now(), null,
                new FoodEntry.NutritionixFood(-1, "Rice", FoodEntry.FoodType.COMMON, 0f, "cup", "rice"));
        noServing.createUpdateFoodLog();
        DialogScreenContent refused = noServing.getErrorDialogContentLiveData().getValue();
        assertNotNull(refused);
        assertEquals(R.string.food_no_quantity_set, (int) refused.getTitleRes().getFirst());

        // A custom food (no food picked) with neither a note nor a photo.
        FoodCreateViewModel noFood = new FoodCreateViewModel();
        noFood.handleFragmentArgs(0, FoodEntry.MealTag.LUNCH, DateTime.now(), null, new FoodEntry.NutritionixFood(0, "", FoodEntry.FoodType.INVALID, 0f, "", ""));
        noFood.createUpdateFoodLog();
        assertEquals(R.string.food_no_note, (int) noFood.getErrorDialogContentLiveData().getValue().getTitleRes().getFirst());
    }

    @Test
    public void homeFoodCardShowsTheLatestFoodLoggedToday() throws Exception {
        FoodEntry entry = logToday("Soup", FoodEntry.MealTag.DINNER);
        ArrayMap<MetricName, MetricVariant> variants = new ArrayMap<>();
        variants.put(MetricName.FOOD, new MetricVariant(MetricName.FOOD, Variant.NONE, MetricStatus.ENABLED, com.velvevia.ccm.db.entity.DeviceCategory.INVALID));
        MutableSharedFlow<ArrayMap<MetricName, MetricVariant>> variantsFlow = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        variantsFlow.tryEmit(variants);
        FeedItem card = (FeedItem) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowKt.first(new HomeFoodCardDataUseCase().invoke(variantsFlow, FlowKt.flowOf(false), new MetricVariantDataController()), cont));
        assertSame(FeedItem.FeedType.HOMESCREEN_FOOD_CARD, card.getObjectType());
        assertEquals(entry.getId(), ((FoodCardData) card).getLastFoodEntry().getId());
    }
}
