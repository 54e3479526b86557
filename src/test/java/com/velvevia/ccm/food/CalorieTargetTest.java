package com.velvevia.ccm.food;

import static com.velvevia.ccm.food.FoodLogTest.find;
import static com.velvevia.ccm.food.FoodLogTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import androidx.lifecycle.ViewModelProvider;
import com.velvevia.ccm.R;
import com.velvevia.ccm.databinding.FragmentCalorieTargetBinding;
import com.velvevia.ccm.databinding.FragmentFoodDiarySummaryBinding;
import com.velvevia.ccm.db.entity.FoodEntry;
import com.velvevia.ccm.food.diary.CaloriesMicroNutrient;
import com.velvevia.ccm.food.diary.FoodDiarySummaryFragment;
import com.velvevia.ccm.food.diary.FoodDiarySummaryViewModel;
import com.velvevia.ccm.food.insights.CalorieBreakdownDetailsFragment;
import com.velvevia.ccm.food.insights.FoodInsightsManagementFragment;
import com.velvevia.ccm.food.insights.calorietarget.CalorieTargetFragment;
import com.velvevia.ccm.food.insights.calorietarget.CalorieTargetUIData;
import com.velvevia.ccm.food.insights.calorietarget.CalorieTargetViewModel;
import com.velvevia.ccm.food.insights.calorietarget.PoundsPerWeek;
import com.velvevia.ccm.food.insights.calorietarget.UserActivity;
import com.velvevia.ccm.food.insights.calorietarget.UserGoal;
import com.velvevia.ccm.food.insights.calorietarget.UserHeight;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.grpc.FoodFocusService;
import com.velvevia.stubserver.grpc.FoodLogService;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class CalorieTargetTest {

    private Member member;

    @Before
    public void start() throws Exception {
        AppHost.startProcess();
        member = AppHost.signIn("calorie@example.com");
        FoodLogService.logs(member).clear();
        FoodFocusService.chosen(member).clear();
        member.data("food.heightWeight", () -> new double[2])[0] = 0;
        member.data("food.heightWeight", () -> new double[2])[1] = 0;
    }

    /** The member taps the dropdown's choice at that position (what its list's tap hands the field's listener). */
    private static void choose(AutoCompleteTextView field, int position) {
        field.getOnItemClickListener().onItemClick(null, null, position, position);
        field.setText(String.valueOf(field.getAdapter().getItem(position)), false);
        // A later tap than the last one (taps on one view within 800 ms count once).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void targetIsWorkedOutSetAsTheDailyTargetAndItsBreakdownShown() throws Exception {
        // The member turns on a daily calorie target, and asks for help setting it.
        Activity shown = FoodLogTest.switchOn("Daily calorie target");
        assertTrue(String.valueOf(AppHost.texts(shown)),
                AppHost.waitFor(() -> find(shown.getWindow().getDecorView(), "Help me set a target") != null));
        find(shown.getWindow().getDecorView(), "Help me set a target").performClick();
        assertTrue(AppHost.waitFor(() -> screen(shown) instanceof CalorieTargetFragment));
        FragmentCalorieTargetBinding target = ((CalorieTargetFragment) screen(shown)).getBinding();

        // Height and weight come filled in from the server (the account's 70 in, 180 lb).
        assertTrue(String.valueOf(AppHost.texts(target.getRoot())), AppHost.waitFor(() -> "180".contentEquals(target.etCalorieTargetWeight.getText())
                && "5\u2019".contentEquals(target.tvCalorieHeightFeet.getText()) && "10\u201d".contentEquals(target.tvCalorieHeightInches.getText())));
        assertTrue(target.txtCalorieTargetValue.getText().toString().endsWith("\u2014"));
        choose(target.tvCalorieGoal, 0);
        assertEquals("Lose weight", target.tvCalorieGoal.getText().toString());
        choose(target.tvCalorieActivity, 2);
        assertEquals("Active", target.tvCalorieActivity.getText().toString());
        // Losing asks for a pace, 1 lb a week until the member picks another.
        assertTrue(AppHost.waitFor(() -> target.groupCalorieLoseEachWeek.getVisibility() == View.VISIBLE
                && "1".contentEquals(target.tvCalorieLoseEachWeek.getText())));
        CalorieTargetViewModel model = new ViewModelProvider(screen(shown)).get(CalorieTargetViewModel.class);
        assertTrue(AppHost.waitFor(() -> target.btnSetTarget.isEnabled() && model.getFinalCalorieTarget() != null));
        int kcal = model.getFinalCalorieTarget();
        assertEquals("Recommended: " + new java.text.DecimalFormat("#,###").format(kcal), target.txtCalorieTargetValue.getText().toString());
        target.btnSetTarget.performClick();

        // Back on the settings, the target stands in the calorie field; saving sends it to the server.
        assertTrue(AppHost.waitFor(() -> screen(shown) instanceof FoodInsightsManagementFragment
                && AppHost.texts(shown).contains(String.valueOf(kcal))));
        ((FoodInsightsManagementFragment) screen(shown)).getBinding().bottomCta.buttonStart.performClick();
        // Saved on the server, whose focus list the app then caches again.
        assertTrue(AppHost.waitFor(() -> FoodSettings.INSTANCE.getFocusOptionsForNutrition().stream()
                .anyMatch(o -> o.getOptionCode().equals("calorie") && Integer.valueOf(kcal).equals(o.getTarget().getTargetValue()))));

        // The diary's insights: the day's calories against that target, and their breakdown in detail.
        FoodLogTest.upload("oatmeal", "100", 2f, FoodEntry.MealTag.BREAKFAST);
        Activity diary = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FoodLogActivity.class));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(diary).contains("oatmeal")));
        FragmentFoodDiarySummaryBinding summary = ((FoodDiarySummaryFragment) screen(diary)).getBinding();
        FoodDiarySummaryViewModel day = new ViewModelProvider(screen(diary)).get(FoodDiarySummaryViewModel.class);
        assertTrue(AppHost.waitFor(() -> day.getDailyNutritionSummaryLiveData().getValue() != null));
        assertEquals(kcal, (int) ((CaloriesMicroNutrient) day.getDailyNutritionSummaryLiveData().getValue().get(0)).getTargetValue());
        summary.insightsSwitcher.performClick();
        // The member scrolls down to the calorie breakdown card.
        summary.foodInsightsSummaryViewState.foodInsightSummary.scrollToPosition(1);
        assertTrue(String.valueOf(AppHost.texts(diary)), AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View more = diary.findViewById(R.id.btn_more_details);
            return more != null && more.isShown();
        }));
        diary.findViewById(R.id.btn_more_details).performClick();
        assertTrue(AppHost.waitFor(() -> screen(diary) instanceof CalorieBreakdownDetailsFragment));
        // Two cups of oatmeal, from the stand-in's food list.
        assertTrue(String.valueOf(AppHost.texts(diary)), AppHost.waitFor(() -> {
            List<String> seen = AppHost.texts(diary);
            return seen.contains("Protein") && seen.contains("Total carbs") && seen.contains("224 kcal") && seen.contains("56 g");
        }));
    }

    /** What the calorie target screen holds (its view model), once the server's height and weight have come. */
    private static CalorieTargetUIData inputs(CalorieTargetViewModel model) {
        return model.getCalorieTargetUIState().getValue().getUiData();
    }

    /** The height in inches that the last calculation sent the server. */
    private double heightSent() {
        return member.data("food.heightWeight", () -> new double[2])[0];
    }

    @Test
    public void targetWaitsForEveryInputItsGoalNeeds() throws Exception {
        CalorieTargetViewModel model = new CalorieTargetViewModel();
        assertTrue(AppHost.waitFor(() -> inputs(model).getUserWeight().getPound() == 180 && inputs(model).getUserHeight().getFoot() == 5));
        // No goal yet: nothing is worked out.
        model.setUserActivity(new UserActivity(2));
        assertTrue(AppHost.waitFor(() -> model.getFinalCalorieTarget() == null));
        assertTrue(model.getLbsPerWeekOptions().isEmpty());

        // Maintaining needs no pace (any pace is cleared).
        model.setUserGoal(new UserGoal(3));
        assertEquals(0.0, inputs(model).getLbsPerWeek().getLbsPerWeek(), 0);
        assertTrue(AppHost.waitFor(() -> model.getFinalCalorieTarget() != null));
        int maintain = model.getFinalCalorieTarget();
        assertEquals(70.0, heightSent(), 0);

        // Losing: four paces, 1 lb a week at first (500 kcal a day less on the stand-in's rule).
        model.setUserGoal(new UserGoal(2));
        assertEquals(4, model.getLbsPerWeekOptions().size());
        assertTrue(AppHost.waitFor(() -> model.getFinalCalorieTarget() != null && model.getFinalCalorieTarget() == maintain - 500));

        // Gaining: two paces; half a pound a week.
        model.setUserGoal(new UserGoal(1));
        assertEquals(2, model.getLbsPerWeekOptions().size());
        model.setPoundsPerWeek(new PoundsPerWeek(0.5));
        assertTrue(AppHost.waitFor(() -> model.getFinalCalorieTarget() != null && model.getFinalCalorieTarget() == maintain + 250));

        // A weight field left empty or not a number clears the target.
        model.setCurrentWeight("abc");
        assertTrue(AppHost.waitFor(() -> model.getFinalCalorieTarget() == null));
    }

    @Test
    public void heightOutsideThePickersIsLeftForTheMemberToPick() throws Exception {
        // The server holds 130 in (10 ft 10 in), more than the pickers' 9 ft 11 in.
        member.data("food.heightWeight", () -> new double[2])[0] = 130;
        CalorieTargetViewModel model = new CalorieTargetViewModel();
        assertTrue(AppHost.waitFor(() -> inputs(model).getUserWeight().getPound() == 180));
        assertEquals(new UserHeight(-1, -1), inputs(model).getUserHeight());
        model.setUserGoal(new UserGoal(3));
        model.setUserActivity(new UserActivity(1));
        // Feet alone is no height; the inches complete it, and the feet picked stay.
        model.setUserFeet(new UserHeight(6, -1));
        assertTrue(AppHost.waitFor(() -> model.getFinalCalorieTarget() == null));
        model.setUserInches(new UserHeight(-1, 0));
        assertTrue(AppHost.waitFor(() -> model.getFinalCalorieTarget() != null));
        assertEquals(72.0, heightSent(), 0);
    }
}
