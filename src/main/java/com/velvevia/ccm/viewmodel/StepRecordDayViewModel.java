/*
 * Exposes step data as lazily created LiveData: days from the last 60 days, days from the last 7
 * days, a count of recorded days, and the step goal. Each windowed stream is a MediatorLiveData
 * fed by a repository query; every emission goes, together with the stream's current value,
 * through StepController.filterDailySteps, and the result is stored back. The window start is
 * taken when the getter first runs, so it does not move while the ViewModel lives.
 */
package com.velvevia.ccm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.velvevia.ccm.db.LVDataRepository;
import com.velvevia.ccm.db.entity.StepRecordDay;
import com.velvevia.ccm.step.StepController;

import java.util.List;

import org.joda.time.DateTime;

public class StepRecordDayViewModel extends ViewModel {
   public final StepController stepController = new StepController();
   public MediatorLiveData<List<StepRecordDay>> filteredSteps;
   public MediatorLiveData<List<StepRecordDay>> stepsLastSevenDays;
   public LiveData<Integer> stepRecordDaysCount;

   public LiveData<List<StepRecordDay>> getFilteredSteps() {
      // Built once per ViewModel, so repeated getter calls return the same instance and never add
      // a second source.
      if (this.filteredSteps == null) {
         this.filteredSteps = new MediatorLiveData<>();
         DateTime fromDate = DateTime.now().minusDays(60);
         LiveData<List<StepRecordDay>> allSteps = LVDataRepository.getInstance().getDailyStepsSinceDay(fromDate);
         this.filteredSteps.addSource(allSteps, this::updateFilteredSteps);
      }

      return this.filteredSteps;
   }

   public final void updateFilteredSteps(List<StepRecordDay> steps) {
      MediatorLiveData<List<StepRecordDay>> liveData = this.filteredSteps;
      // Passes the previous filtered value, null before the first emission, along with the fresh
      // list.
      liveData.setValue(this.stepController.filterDailySteps(liveData.getValue(), steps));
   }

   public LiveData<List<StepRecordDay>> getStepsLastSevenDays() {
      if (this.stepsLastSevenDays == null) {
         this.stepsLastSevenDays = new MediatorLiveData<>();
         DateTime fromDate = DateTime.now().minusDays(7);
         LiveData<List<StepRecordDay>> allSteps = LVDataRepository.getInstance().getDailyStepsSinceDay(fromDate);
         this.stepsLastSevenDays.addSource(allSteps, this::updateLastSevenDaySteps);
      }

      return this.stepsLastSevenDays;
   }

   public final void updateLastSevenDaySteps(List<StepRecordDay> steps) {
      MediatorLiveData<List<StepRecordDay>> liveData = this.stepsLastSevenDays;
      liveData.setValue(this.stepController.filterDailySteps(liveData.getValue(), steps));
   }

   public LiveData<Integer> getStepRecordDaysCount() {
      if (this.stepRecordDaysCount == null) {
         // Cached after the first call so every observer shares one repository LiveData.
         this.stepRecordDaysCount = LVDataRepository.getInstance().getStepsRecordDayCount();
      }

      return this.stepRecordDaysCount;
   }

   public LiveData<Integer> getStepGoal() {
      return this.stepController.getStepGoalAsLiveData();
   }
}
