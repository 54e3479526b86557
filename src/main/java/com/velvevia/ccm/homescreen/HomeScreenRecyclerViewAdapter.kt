/*
 * Turns a list of FeedItem objects into the cards of a home screen RecyclerView. Lists given to
 * the ListAdapter are diffed with FeedItemDiffCallback. getItemViewType maps each item to the hash
 * code of its objectType, and onCreateViewHolder turns that number back into a layout binding and
 * a matching holder. onBindViewHolder then hands the item to the holder's setupWithContent. The
 * fragment and view model given to the constructor reach bindings and holders only when a holder
 * is created, never on bind. A type with no matching branch is shown as the footer card.
 */
package com.velvevia.ccm.homescreen

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenActionPlanCardBinding
import com.velvevia.ccm.databinding.HomescreenActionPlanIntroCardBinding
import com.velvevia.ccm.databinding.HomescreenBaseCardBinding
import com.velvevia.ccm.databinding.HomescreenBpCheckCardBinding
import com.velvevia.ccm.databinding.HomescreenCoachingCardBinding
import com.velvevia.ccm.databinding.HomescreenDataCardBinding
import com.velvevia.ccm.databinding.HomescreenDfBleDataCardBinding
import com.velvevia.ccm.databinding.HomescreenDfBleEmptyStateCardBinding
import com.velvevia.ccm.databinding.HomescreenDppIntroCardBinding
import com.velvevia.ccm.databinding.HomescreenDppLessonsCardBinding
import com.velvevia.ccm.databinding.HomescreenExploreProgramHighlightsBinding
import com.velvevia.ccm.databinding.HomescreenFoodCardBinding
import com.velvevia.ccm.databinding.HomescreenFooterCardBinding
import com.velvevia.ccm.databinding.HomescreenHealthJourneyLaunchpadBinding
import com.velvevia.ccm.databinding.HomescreenHtnChallengeCardBinding
import com.velvevia.ccm.databinding.HomescreenNudgeGeneralBinding
import com.velvevia.ccm.databinding.HomescreenNudgeInformationBinding
import com.velvevia.ccm.databinding.HomescreenPbcEnrollmentCardBinding
import com.velvevia.ccm.databinding.HomescreenSectionHeaderCardBinding
import com.velvevia.ccm.databinding.HomescreenSecurityCardBinding
import com.velvevia.ccm.databinding.HomescreenStepsCardBinding
import com.velvevia.ccm.databinding.HomescreenSymptomCollectorOutreachCardBinding
import com.velvevia.ccm.databinding.HomescreenWeighInCardBinding
import com.velvevia.ccm.databinding.HomescreenYourCareCardBinding
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.homescreen.actionplan.HomeActionPlanBannerViewHolder
import com.velvevia.ccm.homescreen.actionplan.HomeActionPlanViewHolder
import com.velvevia.ccm.homescreen.launchpad.HomeJourneyLaunchpadViewHolder
import com.velvevia.ccm.medopt.HomeScreenPBCEnrollmentViewHolder
import com.velvevia.ccm.medopt.YourCareViewHolder
import com.velvevia.ccm.viewmodel.HomeScreenViewModel

/**
 * viewModel is a var, but each binding or holder captures it in onCreateViewHolder. Assigning a
 * new one therefore reaches only holders created afterwards, while holders RecyclerView already
 * keeps and recycles still hold the old instance. fragment is passed to several holders and, for
 * some layouts, set as the binding's view variable.
 */
class HomeScreenRecyclerViewAdapter(var viewModel: HomeScreenViewModel, val fragment: HomeScreenFragment) :
        ListAdapter<FeedItem, RecyclerView.ViewHolder>(FeedItemDiffCallback()) {

    /**
     * ListAdapter uses this callback to compute the changes between the old and the newly
     * submitted list, and dispatches them as item-level updates instead of a full refresh.
     */
    class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
        override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            // Items are matched only by objectType, so two items of the same type cannot be told
            // apart here, and DiffUtil may pair either of them with an old item of that type. An
            // item that keeps its type while its other fields change is reported as a change to
            // the same card, not as a removal plus an insertion.
            return oldItem.objectType == newItem.objectType
        }

        override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
            // Called only for pairs that areItemsTheSame accepted, and decided entirely by
            // FeedItem.equals. When it returns false the existing card of that type is rebound in
            // place; when it returns true the holder keeps showing its earlier content.
            return oldItem == newItem
        }
    }

    // The view type of an item is the hash code of its feed type
    override fun getItemViewType(position: Int): Int {
        // getItem reads from the list the ListAdapter currently shows, so position must lie in 0
        // until itemCount.
        val feedItem: FeedItem = getItem(position)
        // For example, an item whose objectType is HOMESCREEN_STEPS_CARD yields that constant's
        // hashCode, which onCreateViewHolder later compares with each branch. RecyclerView also
        // pools recycled holders by this number. Two types with separate values therefore never
        // share holders, even when they use the same holder class.
        return feedItem.objectType.hashCode()
    }

    /**
     * Receives only the view type number, not the item, so the layout and holder must be chosen
     * from the hash code alone. Every branch inflates with parent for layout parameters and
     * attachToParent false, because RecyclerView attaches the returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The branch conditions are not constants, so they are evaluated from top to bottom and
        // the first equal hash code wins. A view type equal to none of them reaches the else
        // branch.
        when (viewType)
        {
            FeedItem.FeedType.HOMESCREEN_BP_HTNAND_CHECK_CARD.hashCode() -> {
                // DataBindingUtil with an explicit layout id is used where a binding variable must
                // be set. The fragment is assigned as view before the holder exists, so it is
                // already in place at the first bind.
                val binding: HomescreenBpCheckCardBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.homescreen_bp_check_card, parent, false)
                binding.view = fragment
                return HomeScreenBPCheckViewHolder(binding)

            }

            // The data card layout is shared by the weight, BP, pulse and BG holders, and only the
            // holder class differs. Of these four, only the BG holder also receives the fragment.
            FeedItem.FeedType.HOMESCREEN_WEIGHT_CARD.hashCode() -> {
                val binding: HomescreenDataCardBinding =
                        HomescreenDataCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenWeightViewHolder(binding)
            }

            // Two feed types share one holder class and the base card layout, but each keeps its
            // own view type, so their recycled holders are pooled separately.
            FeedItem.FeedType.HOMESCREEN_WEIGHT_WELCOME_CARD.hashCode(), FeedItem.FeedType.HOMESCREEN_WEIGHT_CHECK_CARD.hashCode() ->
            {
                val binding: HomescreenBaseCardBinding =
                        HomescreenBaseCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenWeightWelcomeViewHolder(binding, fragment)

            }

            FeedItem.FeedType.HOMESCREEN_BP_CARD.hashCode() -> {
                val binding: HomescreenDataCardBinding =
                        HomescreenDataCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenBPViewHolder(binding)
            }

            // Three types, including the HT900 check card, are all drawn by the HTN welcome holder
            // on the base card layout, and the holder receives the fragment.
            FeedItem.FeedType.HOMESCREEN_HTN_WELCOME_CARD.hashCode(), FeedItem.FeedType.HOMESCREEN_HTN_ONBOARDING_CARD.hashCode(), FeedItem.FeedType.HOMESCREEN_BP_HT900_CHECK_CARD.hashCode() -> {
                val binding: HomescreenBaseCardBinding =
                        HomescreenBaseCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenHTNWelcomeViewHolder(binding, fragment)
            }

            FeedItem.FeedType.HOMESCREEN_HTN_CHALLENGE_CARD.hashCode() -> {
                val binding: HomescreenHtnChallengeCardBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.homescreen_htn_challenge_card, parent, false)
                // As with the BP check card, the fragment is bound before the holder is
                // constructed.
                binding.view = fragment

                return HomeScreenHTNChallengeViewHolder(binding)
            }

            FeedItem.FeedType.HOMESCREEN_PULSE_CARD.hashCode() -> {
                val binding: HomescreenDataCardBinding =
                        HomescreenDataCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenPulseViewHolder(binding)
            }

            FeedItem.FeedType.HOMESCREEN_PULSE_CHECK_CARD.hashCode() -> {
                val binding: HomescreenBaseCardBinding =
                        HomescreenBaseCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenPulseCheckViewHolder(binding, fragment)
            }

            FeedItem.FeedType.HOMESCREEN_HF_ALERT_OUTREACH_CARD.hashCode() -> {
                // The outreach card has its own symptom collector layout, and its holder takes no
                // fragment.
                val binding: HomescreenSymptomCollectorOutreachCardBinding =
                        HomescreenSymptomCollectorOutreachCardBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                return HomeScreenHFOutreachViewHolder(binding)
            }

            FeedItem.FeedType.HOMESCREEN_BG_CARD.hashCode() -> {
                val binding: HomescreenDataCardBinding =
                        HomescreenDataCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenBGViewHolder(binding, fragment)


            }
            // For example, an item of type HOMESCREEN_BG_DF_WELCOME_CARD gets its hashCode from
            // getItemViewType and matches this branch. It is then drawn by
            // HomeScreenBGWelcomeViewHolder on the base card layout, exactly like the other two BG
            // types listed here.
            FeedItem.FeedType.HOMESCREEN_BG_WELCOME_CARD.hashCode(), FeedItem.FeedType.HOMESCREEN_BG_DF_WELCOME_CARD.hashCode(), FeedItem.FeedType.HOMESCREEN_BG_CHECK_CARD.hashCode() -> {
                val binding: HomescreenBaseCardBinding =
                        HomescreenBaseCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenBGWelcomeViewHolder(binding, fragment)
            }

            // The BLE welcome and BLE data cards each have a dedicated layout, and both holders
            // get the fragment.
            FeedItem.FeedType.HOMESCREEN_BG_DF_BLE_WELCOME_CARD.hashCode() -> {
                val binding: HomescreenDfBleEmptyStateCardBinding =
                        HomescreenDfBleEmptyStateCardBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                return HomeScreenDFBleWelcomeViewHolder(binding, fragment)
            }
            FeedItem.FeedType.HOMESCREEN_BG_DF_BLE_DATA_CARD.hashCode() -> {
                val binding: HomescreenDfBleDataCardBinding =
                        HomescreenDfBleDataCardBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                return HomeScreenDfBleDataViewHolder(binding, fragment)
            }

            FeedItem.FeedType.HOMESCREEN_FOOD_WELCOME_CARD.hashCode() -> {
                val binding: HomescreenBaseCardBinding =
                        HomescreenBaseCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenFoodWelcomeViewHolder(binding)
            }

            FeedItem.FeedType.HOMESCREEN_FOOD_CARD.hashCode() -> {
                val binding: HomescreenFoodCardBinding =
                        HomescreenFoodCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenFoodViewHolder(binding)

            }

            // The food focus setup card uses the base card layout, not the food card layout used
            // by the branch above.
            FeedItem.FeedType.HOMESCREEN_FOOD_FOCUS_SETUP_CARD.hashCode() -> {
                val binding: HomescreenBaseCardBinding =
                        HomescreenBaseCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenFoodFocusViewHolder(binding)
            }

            FeedItem.FeedType.HOMESCREEN_STEPS_WELCOME_CARD.hashCode() -> {
                val binding: HomescreenBaseCardBinding =
                        HomescreenBaseCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenStepsWelcomeViewHolder(binding)

            }

            FeedItem.FeedType.HOMESCREEN_STEPS_CARD.hashCode() -> {
                val binding: HomescreenStepsCardBinding =
                        HomescreenStepsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenStepsViewHolder(binding)
            }

            FeedItem.FeedType.HOMESCREEN_SECURITY_CARD.hashCode() -> {
                // This is the one branch that returns HomeScreenBaseViewHolder itself. The holder
                // receives only binding.root, and the binding object is not kept anywhere, so the
                // fragment must be assigned to it before the return.
                val binding: HomescreenSecurityCardBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.homescreen_security_card, parent, false)
                binding.view = fragment
                return HomeScreenBaseViewHolder(binding.root)
            }

            FeedItem.FeedType.HOMESCREEN_DPP_INTRO_CARD.hashCode() -> {
                val binding: HomescreenDppIntroCardBinding =
                        HomescreenDppIntroCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenDppIntroViewHolder(binding)
            }

            FeedItem.FeedType.HOMESCREEN_DPP_LESSONS_CARD.hashCode() -> {
                val binding: HomescreenDppLessonsCardBinding =
                        HomescreenDppLessonsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenDppLessonsViewHolder(binding)

            }

            FeedItem.FeedType.HOMESCREEN_NUDGE_CARD.hashCode() -> {
                // The general nudge layout is given the fragment, while the information nudge
                // below is given the view model instead.
                val binding: HomescreenNudgeGeneralBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.homescreen_nudge_general, parent, false)
                binding.view = fragment
                return NudgeScreenViewHolder(binding)
            }
            FeedItem.FeedType.HOMESCREEN_NUDGE_INFORMATION_CARD.hashCode() -> {
                val binding: HomescreenNudgeInformationBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.homescreen_nudge_information, parent, false)
                binding.viewModel = viewModel
                return NudgeInfoViewHolder(binding)
            }

            FeedItem.FeedType.HOMESCREEN_ACTION_PLAN_INTRO_CARD.hashCode() -> {
                // The intro card is inflated through DataBindingUtil, and the view model is set on
                // the binding before the banner holder is created.
                val binding: HomescreenActionPlanIntroCardBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.homescreen_action_plan_intro_card, parent, false)
                binding.viewModel = viewModel
                return HomeActionPlanBannerViewHolder(binding)

            }

            FeedItem.FeedType.HOMESCREEN_WEIGH_IN_CARD.hashCode() -> {
                val binding: HomescreenWeighInCardBinding =
                        HomescreenWeighInCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenWeighInViewHolder(binding)

            }

            // The set-new-goal card reuses the weigh-in layout and binding type, with its own
            // holder class.
            FeedItem.FeedType.HOMESCREEN_WEIGHT_SET_NEW_GOAL_CARD.hashCode() -> {
                val binding: HomescreenWeighInCardBinding =
                        HomescreenWeighInCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenWeightSetNewGoalViewHolder(binding)
            }

            // This branch reuses the intro card layout and holder, but it is inflated through the
            // generated binding and the viewModel is assigned here as for the intro card.
            FeedItem.FeedType.HOMESCREEN_ACTION_PLAN_BANNER_CARD.hashCode() -> {
                // Because the binding type and holder class match the intro card, any change to
                // HomeActionPlanBannerViewHolder or its layout affects both feed types.
                val binding: HomescreenActionPlanIntroCardBinding =
                        HomescreenActionPlanIntroCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.viewModel = viewModel
                return HomeActionPlanBannerViewHolder(binding)

            }

            // The section header gets neither the fragment nor the view model, so whatever it
            // shows comes from the item passed to setupWithContent.
            FeedItem.FeedType.HOMESCREEN_SECTION_HEADER.hashCode() -> {
                val binding: HomescreenSectionHeaderCardBinding =
                        HomescreenSectionHeaderCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SectionHeaderViewHolder(binding)
            }

            FeedItem.FeedType.HOMESCREEN_ACTION_PLAN_CARD.hashCode() -> {
                // This is the only holder handed both the view model and the fragment.
                val binding: HomescreenActionPlanCardBinding =
                        HomescreenActionPlanCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeActionPlanViewHolder(binding, viewModel, fragment)

            }

            FeedItem.FeedType.HOMESCREEN_COACHING_CARD.hashCode() -> {
                val binding: HomescreenCoachingCardBinding =
                        HomescreenCoachingCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenCoachingViewHolder(binding)
            }

            FeedItem.FeedType.HOMESCREEN_YOUR_CARE_CARD.hashCode() -> {
                // The your-care and PBC enrollment holders come from another package and both take
                // the fragment.
                val binding: HomescreenYourCareCardBinding =
                        HomescreenYourCareCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return YourCareViewHolder(binding, fragment)

            }

            FeedItem.FeedType.HOMESCREEN_PBC_ENROLLMENT_CARD.hashCode() -> {
                val binding: HomescreenPbcEnrollmentCardBinding =
                        HomescreenPbcEnrollmentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenPBCEnrollmentViewHolder(binding, fragment)
            }

            FeedItem.FeedType.HOMESCREEN_EXPLORE_PROGRAM_HIGHLIGHTS.hashCode() -> {
                val binding: HomescreenExploreProgramHighlightsBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.homescreen_explore_program_highlights, parent, false
                )

                // The same view model instance is both assigned to the binding and passed to the
                // holder, so the layout expressions and the holder code see one shared object.
                binding.viewModel = viewModel
                return HomeExploreProgramHighlightsViewHolder(binding, viewModel)
            }

            FeedItem.FeedType.HOMESCREEN_HEALTH_JOURNEY_LAUNCHPAD.hashCode() -> {
                // Follows the same pattern as the program highlights card: the view model is set
                // on the binding and also handed to the launchpad holder.
                val binding: HomescreenHealthJourneyLaunchpadBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.homescreen_health_journey_launchpad, parent, false
                )
                binding.viewModel = viewModel
                return HomeJourneyLaunchpadViewHolder(binding, viewModel)
            }

            else -> {
                // Any view type that matched no branch above is shown as the footer card with
                // HomeScreenSpaceViewHolder, so an unhandled feed type produces this card instead
                // of an exception.
                val binding: HomescreenFooterCardBinding =
                        HomescreenFooterCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeScreenSpaceViewHolder(binding)
            }
        }
    }

    /**
     * Every holder returned by onCreateViewHolder is cast to HomeScreenBaseViewHolder here, and a
     * holder outside that type would throw ClassCastException at bind time. setupWithContent runs
     * on every bind, including for recycled holders, so it has to overwrite whatever a previous
     * item of the same view type left in the views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeScreenBaseViewHolder).setupWithContent(getItem(position))
    }


}
