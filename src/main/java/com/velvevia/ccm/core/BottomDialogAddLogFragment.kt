/*
 * Shows a bottom sheet with one tappable row for each active metric the view model reports, each
 * row leading to a screen where the user adds a log for that metric. onViewCreated binds the row
 * container, fills the header with the user's first name, observes activeMetrics and then asks the
 * view model to load them. Each emission rebuilds every row through renderMetrics. A tap on a row
 * sends an analytics event, starts ScreenDispatchActivity with that metric's screen key and closes
 * the sheet.
 */
package com.velvevia.ccm.core

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.ccm.R
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.MetricName
import com.velvevia.ccm.model.MetricVariant
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.getResourceIdByAttr
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.setTextStyle
import com.velvevia.ccm.viewmodel.BottomDialogAddLogViewModel

class BottomDialogAddLogFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onViewCreated, so addSeparatorView and renderMetrics must not run before the
     * view exists.
     */
    private lateinit var addLogContainerView: LinearLayout

    companion object {
        const val ADD_LOG_FRAGMENT = "add_log_fragment"
        @JvmStatic
        fun newInstance() : BottomDialogAddLogFragment {
            return BottomDialogAddLogFragment()
        }
    }

    /**
     * The view model is scoped to this fragment, so its metrics last only as long as this sheet.
     */
    private val viewModel: BottomDialogAddLogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_add_dialog, container, false)
    }

    /**
     * Appends a full-width divider whose height is the dp_1 dimension and whose colour is
     * neutral_375. It does nothing when the fragment has no context.
     */
    fun addSeparatorView() {
        context?.let {
            val view = View(it)
            val resources = view.resources
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimension(R.dimen.dp_1).toInt()
                )
            params.setMargins(
                resources.getDimension(R.dimen.bottom_sheet_separator_left_margin).toInt(),
                resources.getDimension(R.dimen.bottom_sheet_separator_top_margin).toInt(),
                resources.getDimension(R.dimen.bottom_sheet_separator_right_margin).toInt(),
                resources.getDimension(R.dimen.bottom_sheet_separator_bottom_margin).toInt()
            )
            view.layoutParams = params
            view.setBackgroundColor(ContextCompat.getColor(it, R.color.neutral_375))
            addLogContainerView.addView(view)

        }
    }

    /**
     * Rebuilds every row from scratch, so repeated emissions never stack up duplicate rows. A
     * divider goes before each row except the first, giving N known metrics N-1 dividers. For
     * example, with [BLOOD_PRESSURE, unknown, WEIGHT]: the BP row gives 1 child; the unknown
     * metric adds a divider (2) that the else branch removes (1); WEIGHT adds a divider (2) and
     * its row (3).
     */
    private fun renderMetrics(activeMetrics: List<MetricVariant>) {
        addLogContainerView.removeAllViews()
        // Resources are read once and reused for the padding of every row.
        val validResources = resources
        run loop@{
            activeMetrics.forEach { metric ->
                if (addLogContainerView.childCount > 0) {
                    addSeparatorView()
                }
                context?.let { context ->
                    run breaking@{
                        val textView = TextView(context)
                        textView.setTextStyle(R.style.Body_Default_FontStyle)
                        // Screen readers announce each row as a button, since the row is a plain
                        // TextView that acts as one.
                        UIHelper.setRoleDescriptionForView(
                            textView,
                            roleRes = R.string.accessibility_role_button
                        )
                        val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        textView.setPadding(
                            validResources.getDimension(R.dimen.bottom_sheet_textview_left_margin)
                                .toInt(),
                            validResources.getDimension(R.dimen.bottom_sheet_textview_top_margin)
                                .toInt(),
                            validResources.getDimension(R.dimen.bottom_sheet_textview_right_margin)
                                .toInt(),
                            validResources.getDimension(R.dimen.bottom_sheet_textview_bottom_margin)
                                .toInt()
                        )
                        textView.layoutParams = params
                        textView.compoundDrawablePadding =
                            validResources.getDimension(R.dimen.bottom_sheet_drawable_padding)
                                .toInt()
                        // Each known metric sets its own view id, label, icon attribute, analytics
                        // event and screen key. If the same metric appears twice, both rows get
                        // the same id.
                        when (metric.metricName) {
                            MetricName.BLOOD_PRESSURE -> {
                                textView.id = R.id.btn_add_bp_action
                                textView.setText(R.string.add_dialog_blood_pressure)
                                textView.setIconDrawable(R.attr.ic_blood_pressure)
                                textView.handleOnClickListener {
                                    EventNames.bpAddbuttonClicked.sendEvent()
                                    // The string given here becomes the "screen" extra that
                                    // ScreenDispatchActivity receives.
                                    openScreen("bp")
                                }
                                addLogContainerView.addView(textView)
                            }
                            MetricName.BLOOD_GLUCOSE -> {
                                textView.id = R.id.btn_add_bg_action
                                textView.setText(R.string.add_dialog_blood_sugar)
                                textView.setIconDrawable(R.attr.ic_blood_sugar)
                                textView.handleOnClickListener {
                                    EventNames.bgAddbuttonClicked.sendEvent()
                                    openScreen("bg")
                                }
                                addLogContainerView.addView(textView)
                            }
                            MetricName.FOOD -> {
                                textView.id = R.id.btn_add_food_action
                                textView.setText(R.string.add_dialog_food)
                                textView.setIconDrawable(R.attr.ic_food)
                                textView.handleOnClickListener {
                                    EventNames.foodAddButtonClicked.sendEvent()
                                    openScreen("food")
                                }
                                addLogContainerView.addView(textView)
                            }
                            MetricName.WEIGHT -> {
                                textView.id = R.id.btn_add_weight_action
                                textView.setText(R.string.add_dialog_weight)
                                textView.setIconDrawable(R.attr.ic_weight)
                                textView.handleOnClickListener {
                                    EventNames.weightAddButtonClicked.sendEvent()
                                    openScreen("weight")
                                }
                                addLogContainerView.addView(textView)
                            }
                            else -> {
                                // Metric names without a case here get no row, and the divider
                                // added for it is taken away again.
                                if (addLogContainerView.childCount > 0) {
                                    // Removes the divider this iteration just added. When the
                                    // container is empty, no divider was added, so nothing is
                                    // removed.
                                    addLogContainerView.removeViewAt(addLogContainerView.childCount - 1)
                                }
                                return@breaking
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the theme attribute to a drawable id for the start icon and puts a chevron at the
     * end. Zero leaves the top and bottom slots empty.
     */
    private fun TextView.setIconDrawable(@AttrRes iconAttr: Int) {
        setCompoundDrawablesWithIntrinsicBounds(
            getResourceIdByAttr(iconAttr), 0,
            R.drawable.chevron_right, 0
        )
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it launches the dispatch activity
     * with action "check" and the given screen key, then closes the sheet so it is not left open
     * behind the new screen.
     */
    private fun openScreen(screen: String) {
        activity?.let { act ->
            val intent = Intent(act, ScreenDispatchActivity::class.java).apply {
                putExtra("action", "check")
                putExtra("screen", screen)
            }
            startActivity(intent)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addLogContainerView =
            view.findViewById<LinearLayout>(R.id.bottom_dialog_container)
        val textDescription =  view.findViewById<TextView>(R.id.text_title)
        // The header string is formatted with the current user's first name.
        textDescription.text = getString(R.string.add_dialog_header_text, User.INSTANCE.firstName)
        val closeBtn = view.findViewById<ImageView>(R.id.close_btn)
        closeBtn.handleOnClickListener {
            dismiss()
        }
        // Observing with viewLifecycleOwner stops updates once this view is destroyed, so
        // renderMetrics never touches a dead container.
        viewModel.activeMetrics.observe(viewLifecycleOwner) {
            renderMetrics(it)
        }
        // Starts the load whose result reaches renderMetrics through the observer above.
        viewModel.getActiveMetrics()

    }

}
