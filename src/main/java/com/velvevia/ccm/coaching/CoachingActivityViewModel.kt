/*
 * Tracks whether emphasized coaching is on and picks the navigation graph a NavController loads.
 * The controller is created only on first use. Its status flow is collected only once
 * isEmphasizedCoachingEnabled is first read, and that collection runs in viewModelScope, so it
 * stops when the ViewModel is cleared. setNavigationGraph takes the flag as an argument rather
 * than reading the LiveData.
 */
package com.velvevia.ccm.coaching

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.velvevia.ccm.R
import com.velvevia.ccm.coaching.emphasizedcoaching.EmphasizedCoachingController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CoachingActivityViewModel : ViewModel() {

    private val emphasizedController: Lazy<EmphasizedCoachingController> = lazy { EmphasizedCoachingController() }

    private fun getEmphasizedCoachingController() = emphasizedController.value

    private val coachingEnabled = MutableLiveData<Boolean>()

    fun isEmphasizedCoachingEnabled(): LiveData<Boolean> = emphasizedCoachingEnabled

    // Starts collecting the controller's status on first access
    private val emphasizedCoachingEnabled: LiveData<Boolean> by lazy {
        viewModelScope.launch {
            // collectLatest hands each status to postValue, which can be called from any thread
            // and delivers the value to observers on the main thread.
            getEmphasizedCoachingController().emphasizedCoachingStatus.collectLatest { isEnabled -> coachingEnabled.postValue(isEnabled)  }
        }
        // Observers get a value only when it differs from the last one; for example, true, true,
        // false reaches them as true, then false.
        coachingEnabled.distinctUntilChanged()
    }

    fun setNavigationGraph(navController: NavController, emphasizedCoachingEnabled: Boolean, intent: Intent?) {
        val graphId: Int
        val args: Bundle?

        if (emphasizedCoachingEnabled) {
            graphId = R.navigation.emphasized_coaching_navigation
            args = null
        } else {
            graphId = R.navigation.coaching_navigation
            // A null intent gives the graph no arguments. With an intent, metric_name is always
            // put in the bundle, as null if the extra is absent.
            args = if (intent == null) null else Bundle().apply {
                putString("metric_name", intent.getStringExtra("metric_name"))
            }
        }

        navController.setGraph(graphId, args)
    }
}
