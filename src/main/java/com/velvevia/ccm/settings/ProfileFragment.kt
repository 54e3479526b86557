/*
 * Shows the signed-in user's profile and health answers as labelled rows that are built in code
 * once the view model delivers its data. onViewCreated wires navigation, shows a progress dialog
 * and calls subscribeUi. Each profile emission goes to showProfile, which clears and refills three
 * ordered maps and then has buildInformationViews turn each map into a titled section appended to
 * informationLayout. The maps are shared between the fill step and the build step and are reset on
 * every emission. The destination listener is added in setupNavigation and removed in
 * onDestroyView through the stored controller.
 */
package com.velvevia.ccm.settings

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.ProfileFragBinding
import com.velvevia.ccm.extensions.addHttpParams
import com.velvevia.ccm.extensions.displayTopMenu
import com.velvevia.ccm.extensions.longToast
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.model.CCMMenuItemCTA
import com.velvevia.ccm.model.HealthProfileData
import com.velvevia.ccm.network.VelveviaUrls
import com.velvevia.ccm.user.PersonalData
import com.velvevia.ccm.user.User
import com.velvevia.ccm.viewmodel.ProfileViewModel

class ProfileFragment : BaseFragment(R.layout.profile_frag) {

    private val binding by viewBinding(ProfileFragBinding::bind)

    private val viewModel by viewModels<ProfileViewModel>()
    /**
     * Keys are localized labels and values are display text. LinkedHashMap keeps insertion order,
     * so rows appear in the order the add* methods put them. A repeated label replaces the value
     * but keeps its first position.
     */
    private val personalInfo = LinkedHashMap<String, String>()
    private val diabetesInfo = LinkedHashMap<String, String>()
    private val healthInfo = LinkedHashMap<String, String>()

    /**
     * Stays null until setupNavigation runs. It is kept so onDestroyView removes the listener from
     * the same controller it was added to.
     */
    private var navController: NavController? = null

    /**
     * Re-applies the toolbar title each time navigation lands on profile_fragment, so returning to
     * this screen restores its title.
     */
    private val destinationListener: NavController.OnDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.profile_fragment) {
                setNavToolBar(binding.toolbarLayout.toolbar, R.string.me_profile_and_health_title, !displayTopMenu())
            }
        }

    /**
     * Must run before each refill. Without it a second emission would append a second copy of
     * every section. Stale keys, such as diabetes rows from an earlier emission where hasDiabetes
     * is now false, would also stay in the maps.
     */
    private fun clearInformation() {
        healthInfo.clear()
        personalInfo.clear()
        diabetesInfo.clear()
        binding.informationLayout.removeAllViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back handling is only overridden in top-menu mode. Passing this as the owner ties the
        // callback to the fragment's lifecycle. If popBackStack returns false because nothing is
        // left to pop, the activity is finished instead.
        if (displayTopMenu()) {
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The listener is removed before super so the controller no longer calls into a fragment
        // whose binding is being torn down.
        navController?.removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupNavigation()

        // The dialog is shown before subscribeUi starts the load, and the observer hides it again.
        showProgressDialog(getString(R.string.profile_loading_text))
        val content = SpannableString(getString(R.string.general_web_link))
        // The span covers the whole string, from 0 to length.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.myProfile.text = content
        setupClickListeners()
        subscribeUi()
    }

    /**
     * Each section is full width with a padding_medium bottom margin that separates it from the
     * next section. It has padding_large on the start, top and end sides and none at the bottom,
     * since the last row supplies its own bottom padding.
     */
    private fun createSectionLayout(context: Context): LinearLayout {
        val sectionLayout = LinearLayout(context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.padding_medium))
        sectionLayout.layoutParams = layoutParams
        sectionLayout.orientation = LinearLayout.VERTICAL
        sectionLayout.setPadding(
            sectionLayout.resources.getDimensionPixelSize(R.dimen.padding_large),
            sectionLayout.resources.getDimensionPixelSize(R.dimen.padding_large),
            sectionLayout.resources.getDimensionPixelSize(R.dimen.padding_large),
            0
        )

        sectionLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        return sectionLayout
    }

    private fun createSectionTitle(context: Context, title: Int): TextView {
        val sectionTitle = TextView(context)
        sectionTitle.gravity = Gravity.START
        sectionTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; a scaled unit would
        // convert the size a second time.
        sectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sectionTitle.resources.getDimension(R.dimen.bp_textsize_large))
        sectionTitle.setTypeface(Typeface.DEFAULT_BOLD)
        sectionTitle.setText(title)
        return sectionTitle
    }

    private fun createDivider(context: Context): View {
        val dividerParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.divider_height).toInt()
        )

        val divider = View(context)
        divider.layoutParams = dividerParams
        divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        return divider
    }

    private fun createLabelView(label: String, context: Context): TextView {
        // The label and value views both use MATCH_PARENT width with weight 1, so in a horizontal
        // row each ends up with half the width. When the value view is omitted, the label alone
        // gets the full row width.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1.0f
        layoutParams.gravity = Gravity.CENTER_VERTICAL

        val labelView = TextView(context)
        labelView.layoutParams = layoutParams
        labelView.setPadding(
            0,
            labelView.resources.getDimension(R.dimen.padding_xxsmall).toInt(),
            0,
            labelView.resources.getDimension(R.dimen.padding_xxsmall).toInt()
        )
        labelView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelView.resources.getDimension(R.dimen.frag_large_text_size))
        labelView.text = label
        labelView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        return labelView
    }

    private fun createValueView(value: String, context: Context): TextView {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1.0f
        layoutParams.gravity = Gravity.CENTER_VERTICAL

        val valueView = TextView(context)
        valueView.layoutParams = layoutParams
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueView.resources.getDimension(R.dimen.frag_large_text_size))
        valueView.setPadding(
            0,
            valueView.resources.getDimension(R.dimen.padding_xxsmall).toInt(),
            0,
            valueView.resources.getDimension(R.dimen.padding_xxsmall).toInt()
        )
        // Gravity and textAlignment both push the value to the end edge, which keeps it
        // right-aligned in left-to-right layouts and left-aligned in right-to-left ones.
        valueView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        valueView.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        valueView.text =
            if (value.isEmpty()) valueView.resources.getString(R.string.profile_default_value) else value
        valueView.setTextColor(ContextCompat.getColor(requireContext(), R.color.darker_grey))
        return valueView
    }

    /**
     * Builds one horizontal row per entry and adds a divider only between rows. For example, with
     * 3 entries, index becomes 1 and then 2, and each time a divider is added. After the third row
     * index equals 3, so no divider follows: the result is 3 rows and 2 dividers. An empty map
     * yields an empty layout.
     */
    private fun createInfoSection(context: Context, info: LinkedHashMap<String, String>): LinearLayout {
        val infoSectionLayout = LinearLayout(context)
        infoSectionLayout.orientation = LinearLayout.VERTICAL
        val numberOfEntries = info.size
        var index = 0

        for (entry in info) {
            val label = entry.key
            val value = entry.value

            val keyValueLayout = LinearLayout(context)
            keyValueLayout.orientation = LinearLayout.HORIZONTAL
            val paddingTopBottomDimension = keyValueLayout.resources.getDimension(R.dimen.padding_large).toInt()
            keyValueLayout.setPadding(
                0,
                paddingTopBottomDimension,
                0,
                keyValueLayout.resources.getDimension(R.dimen.padding_large).toInt()
            )

            keyValueLayout.addView(createLabelView(label, context))
            // An empty value, which putInfo stores for null, produces a row with only the label.
            if (value.isNotEmpty()) keyValueLayout.addView(createValueView(value, context))

            infoSectionLayout.addView(keyValueLayout)

            index++
            if (index < numberOfEntries) {
                infoSectionLayout.addView(createDivider(context))
            }
        }
        return infoSectionLayout
    }

    private fun addPersonalInfo(healthProfileData: HealthProfileData, disableWeight: Boolean) {
        val firstName = User.INSTANCE.firstName
        val lastName = User.INSTANCE.lastName
        // The two names are joined with a space. If both are empty strings the result is a single
        // space, which is not empty, so the row still gets a value view.
        val fullName = "$firstName $lastName"
        putInfo(personalInfo, resources.getString(R.string.profile_key_name), fullName)
        putInfo(personalInfo, resources.getString(R.string.profile_key_email), User.INSTANCE.email)
        putInfo(
            personalInfo,
            resources.getString(R.string.profile_key_home_number),
            User.INSTANCE.getPhoneNumber(PersonalData.PhoneType.HOME)
        )
        putInfo(
            personalInfo,
            resources.getString(R.string.profile_key_mobile_number),
            User.INSTANCE.getPhoneNumber(PersonalData.PhoneType.MOBILE)
        )
        putInfo(personalInfo, resources.getString(R.string.profile_key_gender), healthProfileData.gender)
        putInfo(personalInfo, resources.getString(R.string.profile_key_race), healthProfileData.race)
        putInfo(personalInfo, resources.getString(R.string.profile_key_height), healthProfileData.height)
        // When weight is disabled the row is left out entirely rather than shown blank, so the
        // section has one row fewer.
        if (!disableWeight) {
            putInfo(personalInfo, resources.getString(R.string.profile_key_weight), healthProfileData.weight)
        }
    }

    private fun addHealthInfo(healthProfileData: HealthProfileData, hasDiabetes: Boolean) {
        putInfo(healthInfo, resources.getString(R.string.profile_key_smoker), healthProfileData.smoker)
        putInfo(healthInfo, resources.getString(R.string.profile_key_fluvaccine), healthProfileData.fluVaccine)
        putInfo(healthInfo, resources.getString(R.string.profile_key_pneumonia), healthProfileData.pneumoniaVaccine)
        putInfo(healthInfo, resources.getString(R.string.profile_key_bloodpressure), healthProfileData.bloodPressureRange)
        putInfo(healthInfo, resources.getString(R.string.profile_key_cholesterol), healthProfileData.ldlCholesterolRange)
        // The foot and eye exam rows are placed between the cholesterol and lifestyle rows only
        // for users with diabetes.
        if (hasDiabetes) {
            putInfo(healthInfo, resources.getString(R.string.profile_key_footexam), healthProfileData.footExam)
            putInfo(healthInfo, resources.getString(R.string.profile_key_eyeexam), healthProfileData.eyeExam)
        }
        putInfo(healthInfo, resources.getString(R.string.profile_key_current_lifestyle), healthProfileData.currentLifestyle)
        putInfo(healthInfo, resources.getString(R.string.profile_key_wanted_lifestyle), healthProfileData.wantedLifestyle)
        putInfo(healthInfo, resources.getString(R.string.profile_key_eating_habits), healthProfileData.eatingHabits)
        putInfo(healthInfo, resources.getString(R.string.profile_key_learn_diet), healthProfileData.learnDiet)
    }

    private fun addDiabetesInfo(healthProfileData: HealthProfileData) {
        putInfo(diabetesInfo, resources.getString(R.string.profile_key_diagnosis), healthProfileData.diabetesType)
        putInfo(
            diabetesInfo,
            resources.getString(R.string.profile_key_diagnosisdate),
            healthProfileData.diabetesDiagnosisDateString
        )
        putInfo(diabetesInfo, resources.getString(R.string.profile_key_oralmeds), healthProfileData.oralDiabetesMeds)
        putInfo(diabetesInfo, resources.getString(R.string.profile_key_insulin), healthProfileData.insulinUsage)
        putInfo(diabetesInfo, resources.getString(R.string.profile_key_cgm), healthProfileData.cgm)
        putInfo(diabetesInfo, resources.getString(R.string.profile_key_a1c), healthProfileData.a1c)
        putInfo(
            diabetesInfo,
            resources.getString(R.string.profile_key_diabetes_management),
            healthProfileData.diabetesManagement
        )
        putInfo(
            diabetesInfo,
            resources.getString(R.string.profile_key_daily_bgchecks_recommended),
            healthProfileData.recommendedBGChecks
        )
        putInfo(diabetesInfo, resources.getString(R.string.profile_key_daily_bgchecks), healthProfileData.bgChecks)
    }

    /**
     * Null becomes an empty string rather than being skipped, so the label row is still shown,
     * just without a value view.
     */
    private fun putInfo(map: LinkedHashMap<String, String>, label: String, value: String?) {
        if (value == null) {
            map[label] = ""
        } else {
            map[label] = value
        }
    }

    /**
     * The fill order here does not affect the display order. Each map is separate, and
     * buildInformationViews fixes the section order as personal, diabetes and then health.
     */
    private fun showProfile(healthProfileData: HealthProfileData, hasDiabetes: Boolean, disableWeight: Boolean) {
        clearInformation()
        addHealthInfo(healthProfileData, hasDiabetes)
        addPersonalInfo(healthProfileData, disableWeight)
        if (hasDiabetes) {
            addDiabetesInfo(healthProfileData)
        }
        buildInformationViews()
        hideProgressDialog()
    }

    /**
     * The three sections are appended to informationLayout in a fixed order. The diabetes
     * container is always added, even when it is empty.
     */
    private fun buildInformationViews() {
        // general info
        val personalInfoLayout = createSectionLayout(requireContext())
        val personalInfoTitle = createSectionTitle(requireContext(), R.string.profile_general_info_title)
        val personalInfoSectionLayout = createInfoSection(requireContext(), personalInfo)
        personalInfoLayout.addView(personalInfoTitle)
        personalInfoLayout.addView(personalInfoSectionLayout)
        binding.informationLayout.addView(personalInfoLayout)

        // Diabetes info
        val diabetesInfoLayout = createSectionLayout(requireContext())
        // diabetesInfo has entries only if addDiabetesInfo ran, that is, only when hasDiabetes was
        // true. Otherwise the empty container is set to GONE so it takes no space and shows no
        // extra margin.
        if (diabetesInfo.size > 0) {
            val diabetesInfoTitle = createSectionTitle(requireContext(), R.string.profile_diabetes_info_title)
            val diabetesInfoSectionLayout = createInfoSection(requireContext(), diabetesInfo)
            diabetesInfoLayout.addView(diabetesInfoTitle)
            diabetesInfoLayout.addView(diabetesInfoSectionLayout)
            diabetesInfoLayout.visibility = View.VISIBLE
        } else {
            diabetesInfoLayout.visibility = View.GONE
        }
        binding.informationLayout.addView(diabetesInfoLayout)

        // Health info
        val healthInfoLayout = createSectionLayout(requireContext())
        val healthInfoTitle = createSectionTitle(requireContext(), R.string.profile_general_health_info_title)
        val healthInfoSectionLayout = createInfoSection(requireContext(), healthInfo)
        healthInfoLayout.addView(healthInfoTitle)
        healthInfoLayout.addView(healthInfoSectionLayout)
        binding.informationLayout.addView(healthInfoLayout)
    }

    private fun subscribeUi() {
        // Loading starts before observing. Observing with viewLifecycleOwner limits updates to
        // while the view exists, so the binding access in showProfile happens while the view still
        // exists.
        viewModel.loadProfile()
        viewModel.getProfileData().observe(viewLifecycleOwner) { profileData ->
            if (profileData != null) {
                // The first value of bgWeightPair is passed as hasDiabetes and the second as
                // disableWeight.
                showProfile(
                    profileData.healthProfileData,
                    profileData.bgWeightPair.first,
                    profileData.bgWeightPair.second
                )
            } else {
                // A null emission only shows an error toast. Sections from an earlier emission are
                // left on screen because clearInformation is not called on this path.
                longToast(R.string.profile_loading_error_text)
            }
            hideProgressDialog()
        }
    }

    private fun setupNavigation() {
        // findNavController needs the fragment to be hosted by a NavHost, so this must run after
        // the view exists. The controller is stored only after the listener has been added.
        val controller = findNavController()
        binding.toolbarLayout.toolbar.setupWithNavController(controller)
        controller.addOnDestinationChangedListener(destinationListener)
        navController = controller

        // The sub_menu is inflated only in top-menu mode, the same condition that installs the
        // back callback in onAttach.
        if (displayTopMenu()) {
            binding.toolbarLayout.toolbar.run {
                inflateMenu(R.menu.sub_menu)
                setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.sub_menu_item) {
                        // The "origin" entry tells the destination which menu call-to-action
                        // opened it. Returning true consumes the click, while false leaves other
                        // menu items unhandled here.
                        safeNavigation(R.id.ccm_profile_fragment, R.id.ccm_menu_action,
                            bundleOf("origin" to CCMMenuItemCTA.CCMProfileMenu))
                        true
                    } else false
                }
            }
        }
    }

    private fun setupClickListeners() {
        // Opens the profile page in an external browser app instead of inside this screen.
        binding.myProfile.setOnClickListener { ScreenDispatcher().startBrowserApp(
            activity,
            VelveviaUrls.VelveviaProfile.url.addHttpParams(null)
        )}
    }
}
