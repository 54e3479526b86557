/*
 * Base ViewModel offering getProgramsToFilter, which here always returns a fresh empty ProgramName
 * array.
 */
package com.velvevia.ccm.viewmodel;

import androidx.lifecycle.ViewModel;

import com.velvevia.ccm.model.ProgramName;

import org.jetbrains.annotations.NotNull;

public class BaseProgramViewModel extends ViewModel {

    @NotNull
    public final ProgramName[] getProgramsToFilter() {
        return new ProgramName[0];
    }
}
