/*
 * ViewModel that reads the last step record from the LVDataRepository singleton on every call,
 * with no LiveData; the result may be null.
 */
package com.velvevia.ccm.viewmodel;

import androidx.lifecycle.ViewModel;

import com.velvevia.ccm.db.LVDataRepository;
import com.velvevia.ccm.db.entity.StepRecordDay;

import org.jetbrains.annotations.Nullable;

public final class MainViewModel extends ViewModel {
   @Nullable
   public final StepRecordDay getStepInfo() {
      return LVDataRepository.getInstance().getPlainLastStepRecord();
   }
}
