/*
 * Hosts a navigation fragment whose graph is chosen from intent extras, where the manual-entry
 * flag picks between two graphs and the view model may override the start destination. The same
 * flag decides the screen title and whether an analytics event is sent. onCreate must set the
 * inflated layout before setupNavGraph, because that method looks up the NavHostFragment by id in
 * it.
 */
package com.velvevia.ccm.bg

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.BaseActivity
import com.velvevia.ccm.databinding.ActivityBgMetricsBinding
import com.velvevia.ccm.viewmodel.BGMetricsViewModel

class BGMetricsActivity : BaseActivity() {
    internal val viewModel: BGMetricsViewModel by viewModels()
    lateinit var binding: ActivityBgMetricsBinding

    companion object {
        const val CHANGE_START_DESTINATION = "change_start_destination"
        const val IS_DESTINATION_BG_MANUAL_ENTRY = "bg_manual_entry"
    }

    /**
     * A missing extra reads as false, so the metrics graph is the default. For example,
     * bg_manual_entry=true loads the OCR graph with the manual-entry title.
     */
    fun setupNavGraph() {
        val isManualEntry = intent.getBooleanExtra(IS_DESTINATION_BG_MANUAL_ENTRY, false)
        val startDestination = viewModel.getStartDestination(intent)
        val graphId =
            if (isManualEntry) R.navigation.bg_ocr_nav_graph else R.navigation.bg_metrics_navigation
        val finalHost = supportFragmentManager.findFragmentById(R.id.bg_metrics_fragment) as NavHostFragment
        val graph = finalHost.navController.navInflater.inflate(graphId).apply {
            // Set the start destination, if not null
            startDestination?.let { setStartDestination(it) }
        }
        // The graph is assigned only after its start destination is changed, so the controller
        // opens at the overridden destination.
        finalHost.navController.graph = graph
        if (!isManualEntry) {
            setTitle(R.string.accessibility_bg_metrics_screen)
            // The event id is read only on the metrics path, and nothing is tracked when the extra
            // is absent.
            intent.getStringExtra("intent-apptentive-event-id")?.let {
                AnalyticsHelper.trackApptentiveEvents(it)
            }
        } else {
            setTitle(R.string.accessibility_bg_manual_entry_fragment_title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBgMetricsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNavGraph()
    }
}
