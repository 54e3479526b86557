/*
 * Shows one of two screens, chosen by the migration status passed in the navigation arguments: a
 * post-migration screen whose button opens another application, or a migration screen that shows
 * benefit and detail text and a button that opens a migration URL in the browser. On the migration
 * screen, the view model is asked for the URL each time the view is resumed, and its UI states
 * drive the loading overlay and the button. Each state replaces the button's click handler: retry
 * on error, open the browser on success. Both screens log a view event with the same three
 * analytics attributes.
 */
package com.velvevia.ccm.clientmigration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.core.ViewBindingFragment
import com.velvevia.ccm.databinding.FragmentClientMigrationBinding
import com.velvevia.ccm.extensions.combineTextsWithCustomStyles
import com.velvevia.ccm.utils.gone
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.visible
import com.velvevia.protobuf.grpc.external.enrollment.oneapp_migration.MigrationInfoOuterClass
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

class ClientMigrationFragment : ViewBindingFragment<FragmentClientMigrationBinding>() {

    private val args by navArgs<ClientMigrationFragmentArgs>()
    private val viewModel by viewModels<ClientMigrationViewModel>()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentClientMigrationBinding
        get() = FragmentClientMigrationBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        val migrationInfo = args.migrationStatus
        // Any eligibility other than POST_MIGRATION, including unknown values, falls through to
        // the migration screen.
        if (migrationInfo.eligibility == ClientMigrationEligibility.POST_MIGRATION) {
            setupPostMigrationScreen(context)
        } else {
            setupMigrationScreen(context, migrationInfo.benefits)
        }
    }

    fun setupMigrationScreen(
        context: Context,
        benefit: MigrationInfoOuterClass.GetOneAppMigrationInfoResponse.BenefitsOffered.Values
    ) {
        // The brief text comes from the view model, based on the benefits value sent in the
        // migration status.
        binding.migrationBrief.text = viewModel.getBriefContent(benefit)
        binding.groupMigrationDetails.visible()
        // Each detail line joins a bold string resource with a plain one, using the Bold and
        // regular Base_900 styles.
        binding.detailInfoAccount.text =
            context.getString(R.string.content_client_migration_details_account_bold).combineTextsWithCustomStyles(
                context,
                R.style.Body_Default_FontStyle_Base_900_Bold,
                R.string.content_client_migration_details_account,
                R.style.Body_Default_FontStyle_Base_900
            )
        binding.detailInfoApp.text =
            context.getString(R.string.content_client_migration_details_application_bold).combineTextsWithCustomStyles(
                context,
                R.style.Body_Default_FontStyle_Base_900_Bold,
                R.string.content_client_migration_details_application,
                R.style.Body_Default_FontStyle_Base_900
            )
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle restarts this block each time the view reaches RESUMED and cancels
            // it when the view drops below that state, so the URL is requested again on every
            // resume and collection pauses in the background.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getMigrationUrl()
                // collectLatest drops work on an older state once a newer one arrives, so the
                // button always reflects the latest state.
                viewModel.uiStates.collectLatest { state ->
                    when (state) {
                        is ClientMigrationUiState.Loading -> {
                            binding.loadingScreen.loadingContainerView.visibility = View.VISIBLE
                            // The button is made unclickable while loading, so a listener left
                            // over from an earlier Error or Success state can't fire until a new
                            // result arrives.
                            binding.btnMigrationAction.isClickable = false
                        }

                        is ClientMigrationUiState.Error -> {
                            binding.loadingScreen.loadingContainerView.visibility = View.GONE
                            binding.btnMigrationAction.isClickable = true
                            // Request the migration URL again after a failure when the button is tapped
                            binding.btnMigrationAction.handleOnClickListener {
                                viewModel.getMigrationUrl()
                            }
                        }

                        is ClientMigrationUiState.RequestAccessCodeSuccess -> {
                            binding.loadingScreen.loadingContainerView.visibility = View.GONE
                            binding.btnMigrationAction.isClickable = true
                            binding.btnMigrationAction.handleOnClickListener {
                                // The URL captured here is the one from this success state; a
                                // later state replaces this listener.
                                ScreenDispatcher().startBrowserApp(activity, state.url)
                            }
                        }
                    }
                }
            }
        }
        // The view event is logged once per view creation, not on each resume, because it sits
        // outside the lifecycle-repeated block.
        AnalyticsHelper.trackEvent(
            EventsHelper.EventNames.cmAccountTransitionView.eventName,
            JSONObject().apply {
                put(EventsHelper.EventAttributesNames.application.attributeName, EventsHelper.EventAttributeValues.cmLegacy.attributeName)
                put(EventsHelper.EventAttributesNames.productLine.attributeName, EventsHelper.EventAttributeValues.cmCCM.attributeName)
                put(EventsHelper.EventAttributesNames.category.attributeName, EventsHelper.EventAttributeValues.cmAccountMigration.attributeName)
            }
        )
    }

    fun setupPostMigrationScreen(context: Context) {
        binding.groupMigrationDetails.gone()
        // No UI states are collected on this path, so the loading overlay is hidden directly or it
        // would stay in its layout default.
        binding.loadingScreen.loadingContainerView.visibility = View.GONE
        binding.migrationTitle.text = context.getString(R.string.title_client_post_migration)
        binding.migrationBrief.text = context.getString(R.string.content_client_post_migration)
        binding.btnMigrationAction.text =
            context.getString(R.string.client_post_migration_action_button_text)
        binding.btnMigrationAction.handleOnClickListener {
            // Unlike the migration screen, this listener is set once and never replaced, because
            // no state changes follow.
            ScreenDispatcher().startTDHApplication(activity)
        }
        // Uses the same attributes as the migration screen and differs only in the event name.
        AnalyticsHelper.trackEvent(
            EventsHelper.EventNames.cmAccountMovedView.eventName,
            JSONObject().apply {
                put(EventsHelper.EventAttributesNames.application.attributeName, EventsHelper.EventAttributeValues.cmLegacy.attributeName)
                put(EventsHelper.EventAttributesNames.productLine.attributeName, EventsHelper.EventAttributeValues.cmCCM.attributeName)
                put(EventsHelper.EventAttributesNames.category.attributeName, EventsHelper.EventAttributeValues.cmAccountMigration.attributeName)
            }
        )
    }

    companion object {
        const val TAG = "ClientMigrationFragment"
    }
}
