/*
 * Shows a form for creating or editing one food log entry and keeps its fields in sync with
 * FoodCreateViewModel. onCreate registers fragment-result listeners and passes the navigation
 * arguments to the view model. onViewCreated then sets up the meal dropdown, the LiveData
 * observers and the input listeners, in that order. Data flows in both directions: observers bind
 * the view model's entry, nutrients and image into the views, and listeners push each edit (meal,
 * serving quantity and unit, note, date and time) back. While a save or delete is loading, inputs
 * and the back press are blocked through a shared OnBackPressedCallback until the action state
 * arrives, which may also trigger navigation.
 */
package com.velvevia.ccm.food.foodlogger

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TimePicker
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.FoodNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ViewBindingFragment
import com.velvevia.ccm.databinding.FragmentFoodCreateBinding
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.extensions.safeNavigatePopBack
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.AlternativeMeasures
import com.velvevia.ccm.model.FoodLogNutrients
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.gone
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.hideKeyboard
import com.velvevia.ccm.utils.visible
import com.velvevia.lvmobilitycommons.utils.Logger
import org.joda.time.DateTime

class FoodCreateFragment : ViewBindingFragment<FragmentFoodCreateBinding>() {

    companion object {
        /**
         * Tag passed to every Logger call in this class.
         */
        const val TAG: String = "FoodCreateFragment"
    }

    /**
     * Scoped to this fragment, so it outlives view recreation and holds the form state between
     * views.
     */
    private val viewModel: FoodCreateViewModel by viewModels()
    private val args: FoodCreateFragmentArgs by navArgs()

    /**
     * Kept as a field so the onResume observer can reset its filter; null until setupMealSpinner
     * runs.
     */
    private var mealAdapter: ArrayAdapter<FoodEntry.MealTag>? = null
    /**
     * Created only when bindServingUnits finds a non-empty serving unit list, so it can stay null
     * for the fragment's whole life; the onResume observer uses safe calls for that reason.
     */
    private var servingUnitAdapter: ArrayAdapter<AlternativeMeasures>? = null

    /**
     * Backs the meal dropdown with viewModel.foodLoggerMealList, the same list the item-click
     * listener indexes into.
     */
    private fun setupMealSpinner() {
        mealAdapter = ArrayAdapter(
            binding.foodManualMealSpinnerSelection.context,
            R.layout.food_log_drop_down_item,
            viewModel.foodLoggerMealList
        )
        with(binding) {
            foodManualMealSpinnerSelection.setAdapter(mealAdapter)
        }
    }

    /**
     * With nutrients present, the serving fields are enabled and one of two unit views is shown.
     * An empty servingUnitList shows a fixed label holding nutrients.servingUnit; otherwise a
     * dropdown over the list is shown, preselected with getSelectedServingUnitText. In both cases
     * the text is read back from the shown view and sent to the view model, so the view model
     * stores exactly what the user sees. With null nutrients, the fields fall back to their
     * defaults and are disabled.
     */
    private fun bindServingUnits(nutrients: FoodLogNutrients?, food: FoodEntry.NutritionixFood) {
        with(binding) {
            // Enable serving units and quantities.
            if (nutrients != null) {
                foodCreateEditServingQuantityTil.isEnabled = true
                foodCreateEditServingUnitSpinner.isEnabled = true
                if (viewModel.servingUnitList.isEmpty()) {
                    foodCreateEditServingUnitSpinner.isVisible = false
                    foodCreateSingleServingUnit.isVisible = true
                    foodCreateSingleServingUnit.text = nutrients.servingUnit
                    viewModel.setFoodServingUnit(foodCreateSingleServingUnit.text.toString())
                } else {
                    foodCreateEditServingUnitSpinner.isVisible = true
                    foodCreateSingleServingUnit.isVisible = false
                    servingUnitAdapter = ArrayAdapter(
                        foodCreateEditServingUnitSpinnerSelection.context,
                        R.layout.food_log_drop_down_item,
                        viewModel.servingUnitList
                    )
                    foodCreateEditServingUnitSpinnerSelection.setAdapter(servingUnitAdapter)
                    // The false argument tells the AutoCompleteTextView not to filter on this
                    // text, so the dropdown still lists every unit.
                    foodCreateEditServingUnitSpinnerSelection.setText(
                        viewModel.getSelectedServingUnitText(
                            viewModel.getServingUnit(nutrients, food),
                            viewModel.servingUnitList
                        ), false
                    )
                    viewModel.setFoodServingUnit(foodCreateEditServingUnitSpinnerSelection.text.toString())
                }
                // Quantity is read back from the view after setText, like the unit, so the view
                // model gets the displayed value.
                foodCreateEditServingQuantity.setText(viewModel.getServingQty(nutrients, food))
                viewModel.setFoodServingQuantity(foodCreateEditServingQuantity.text.toString())
            } else {
                resetServingFields()
                Logger.i(TAG, "no nutrients received, disabling serving units")
            }
        }
    }

    /**
     * Called first from onViewCreated, before observeViewModel.
     */
    private fun setupToolbarAndObservers() {
        // The state observer binds only while this flag is set and clears it afterwards, so
        // setting it here makes each newly created view get bound once.
        viewModel.markUIAsUpdateNeeded()
        setupMealSpinner()
        // Tied to the view lifecycle, so the observer goes away with the view.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Reset the meal adapter's filter so every option is listed
                val mealSpinnerText = binding.foodManualMealSpinnerSelection.text.toString()
                if (mealSpinnerText.isNotBlank()) {
                    // A null constraint makes ArrayAdapter's filter restore the full list.
                    mealAdapter?.filter?.filter(null)
                }
                // Reset the serving unit adapter's filter so every option is listed
                val servingUnitSpinnerText = binding.foodCreateEditServingUnitSpinnerSelection.text.toString()
                if (servingUnitSpinnerText.isNotBlank()) {
                    servingUnitAdapter?.filter?.filter(null)
                }
            }
        })
        // Hidden until updateFoodImage sees captured image bytes in the create flow.
        binding.foodRetakeText.isVisible = false
        with(binding) {
            // Accessibility
            UIHelper.setRoleDescriptionForView(foodCreateEditDateTime, R.string.accessibility_role_button)
            UIHelper.setRoleDescriptionForView(foodChangeSelectedFood, R.string.accessibility_role_button)
        }
    }

    /**
     * Writes the entry's time, meal and note into the form. For a custom food, the name is shown
     * briefly and then overwritten by resetSelectedFood, which also disables the serving fields.
     */
    private fun bindFoodEntry(foodEntry: FoodEntry, foodLogNutrients: FoodLogNutrients?) {
        with(binding) {
            foodCreateEditDateTime.text = viewModel.getFormattedDisplayTime(foodEntry)
            // The false argument keeps the meal dropdown unfiltered after the text is preset.
            foodManualMealSpinnerSelection.setText(foodEntry.getSelectedMealTag().displayName, false)
            addNoteInput.setText(foodEntry.note)

            foodEntry.nutritionixFood?.let { food ->
                foodSelectedFoodName.text = food.foodName
                bindServingUnits(foodLogNutrients, food)

                if (food.isCustomFood()) {
                    resetSelectedFood()
                }
            } ?: run {
                resetSelectedFood()
                Logger.e(TAG, "foodEntry.nutritionixFood is null")
            }
        }
    }

    private fun observeViewModel() {
        // Rebinding happens only when shouldUpdateUI is set; other emissions of this state are
        // ignored.
        viewModel.foodCreateUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState.shouldUpdateUI.not()) return@observe

            bindFoodEntry(uiState.foodEntry, uiState.foodLogNutrients)
            updateFoodImage(uiState.foodImageBytes, uiState.foodEntry.getAuthorizedImageUrl())
            // Clears the flag so further emissions skip binding until markUIAsUpdateNeeded sets it
            // again.
            viewModel.markUIAsUpdated()

            // The callback gets two booleans: one for the nutrients link and one for the custom
            // food info view.
            viewModel.showOrHideNutritionxComponents { seeNutritionsViewVisibility, customFoodInfoViewVisibility ->
                if (seeNutritionsViewVisibility) binding.txtSeeNutrients.visible() else binding.txtSeeNutrients.gone()
                if (customFoodInfoViewVisibility) binding.foodCreateCustomFoodInfo.visible() else binding.foodCreateCustomFoodInfo.gone()
            }
        }

        // Loading disables all inputs and blocks back navigation. Once loading ends, inputs come
        // back and at most one navigation runs, with navigateBack checked before
        // navigateToSuccess. A success on the same day leaves the flow directly; otherwise a
        // confirmation dialog is shown first.
        viewModel.foodActionUIState.observe(viewLifecycleOwner) { foodActionUIState ->
            if (foodActionUIState == null) return@observe
            if (foodActionUIState.loading) {
                setInputsEnabled(false)
            } else {
                setInputsEnabled(true)
                when {
                    foodActionUIState.navigateBack -> safeNavigatePopBack()
                    foodActionUIState.navigateToSuccess -> {
                        if (viewModel.isSameDay) {
                            activity?.handleExitNavigation(findNavController())
                        } else {
                            val actionFragmentDirections =
                                FoodCreateFragmentDirections.actionConfirmationDialog()
                            safeNavigation(R.id.food_create_log_fragment, actionFragmentDirections)
                        }
                    }
                }
            }
            // Reset after each non-null emission, because LiveData replays its latest value to a
            // new observer, and a recreated view would otherwise navigate again.
            viewModel.resetFoodActionUIState()
        }

        // Each non-null content opens the shared error dialog, and the view model is told right
        // away that it was shown.
        viewModel.errorDialogContentLiveData.observe(viewLifecycleOwner) { errorDialogContent ->
            errorDialogContent?.let {
                val actionFragmentDirections =
                    FoodCreateFragmentDirections.actionErrorDialog(it)
                safeNavigation(R.id.food_create_log_fragment, actionFragmentDirections)
                viewModel.markErrorDialogSeen()
            }
        }
    }

    /**
     * In the edit flow, the camera prompt is hidden and the image view appears only when a URL
     * exists. In the create flow, the camera group is shown, with either the add-photo prompt (no
     * bytes) or the retake text (bytes present), and a matching content description.
     */
    private fun updateFoodImage(imageBytes: ByteArray?, authorizedImageUrl: GlideUrl?) {
        val isEditFlow = this.viewModel.isEditFlow
        if (isEditFlow) {
            binding.cameraGroup.isVisible = false
            binding.foodImage.isVisible = authorizedImageUrl != null
        } else {
            binding.cameraGroup.isVisible = true
            if (imageBytes != null) {
                with(binding) {
                    foodCameraIcon.isVisible = false
                    foodCameraTextAddPhoto.isVisible = false
                    foodCameraHintContent.isVisible = false
                    foodRetakeText.isVisible = true
                    foodImage.contentDescription =
                        getString(R.string.accessibility_food_create_retake_photo)
                }
            } else {
                with(binding) {
                    foodCameraIcon.isVisible = true
                    foodCameraTextAddPhoto.isVisible = true
                    foodCameraHintContent.isVisible = true
                    foodRetakeText.isVisible = false
                    foodImage.contentDescription =
                        getString(R.string.food_camera_icon_hint) + " " +
                        getString(R.string.accessibility_food_create_add_photo)
                }
            }
        }
        (imageBytes ?: authorizedImageUrl)?.let {
            Glide.with(this)
                .load(it)
                .transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp_4).toInt()))
                .placeholder(R.drawable.img_placeholder_gray_bg_large)
                .into(binding.foodImage)
        }
    }

    /**
     * Puts the food name and change-food action back to their "nothing selected" texts, then
     * resets the serving fields.
     */
    private fun FragmentFoodCreateBinding.resetSelectedFood() {
        root.context.run {
            foodSelectedFoodName.text = getString(R.string.no_food_selected)
            foodChangeSelectedFood.text = getString(R.string.select_food_action)
        }
        resetServingFields()
    }

    /**
     * Writes the default quantity and unit texts and disables both fields. Visibility of the
     * dropdown versus the single unit label is left as it was.
     */
    private fun FragmentFoodCreateBinding.resetServingFields() {
        root.context.run {
            foodCreateEditServingQuantity.setText(
                getString(R.string.manual_food_default_serving_quantity_text)
            )
            foodCreateEditServingUnitSpinnerSelection.setText(
                getString(R.string.manual_food_default_serving_size_text)
            )
            foodCreateEditServingQuantityTil.isEnabled = false
            foodCreateEditServingUnitSpinner.isEnabled = false
        }
    }

    /**
     * Generated inflate function handed to ViewBindingFragment, which supplies binding.
     */
    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> FragmentFoodCreateBinding = FragmentFoodCreateBinding::inflate

    /**
     * Filled in onCreateOptionsMenu so setInputsEnabled can toggle toolbar actions along with the
     * form.
     */
    private val menuItems: MutableList<MenuItem> = mutableListOf()
    /**
     * Created enabled; while it is registered with the activity's dispatcher it consumes every
     * back press.
     */
    private var backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // do nothing to prevent back navigation
        }
    }

    /**
     * Toggles every editable control, the toolbar items and the back-press block together, so a
     * loading action can't be changed or left halfway.
     */
    private fun setInputsEnabled(isEnabled: Boolean) {
        setBackCallbackEnabled(isEnabled)
        menuItems.forEach { it.isEnabled = isEnabled }
        binding.foodSave.isEnabled = isEnabled
        binding.foodImage.isEnabled = isEnabled
        binding.foodAddNote.isEnabled = isEnabled
        binding.foodCreateEditDateTime.isEnabled = isEnabled
        binding.foodCreateEditDateHeader.isEnabled = isEnabled
        binding.foodManualMealSpinner.isEnabled = isEnabled
        binding.foodCreateEditServingQuantityTil.isEnabled = isEnabled
        binding.foodCreateEditServingUnitSpinner.isEnabled = isEnabled
        binding.foodChangeSelectedFood.isEnabled = isEnabled
    }

    /**
     * The logic is inverted: enabling inputs removes the blocking callback, and disabling them
     * adds it with the activity as lifecycle owner.
     */
    private fun setBackCallbackEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            backCallback.remove()
        } else {
            activity?.let { it.onBackPressedDispatcher.addCallback(it, backCallback) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment.
        setHasOptionsMenu(true)

        // Register ResultListeners with the owner of the fragment manager
        setFragmentResultListener("REQUEST_FOOD_IMAGE") { requestKey, bundle ->
            viewModel.handleFoodImageResult(requestKey, bundle)
        }
        // Carries the food picked on the search screen back into the view model.
        setFragmentResultListener("REQUEST_NIX_FOOD") { requestKey, bundle ->
            viewModel.handleNixFoodResult(requestKey, bundle)
        }

        // Runs on every onCreate, including recreation, while the fragment-scoped view model
        // instance is kept.
        viewModel.handleFragmentArgs(
            args.foodId,
            args.mealTag,
            args.date,
            args.nutrient,
            args.nutritionixFood
        )
    }

    /**
     * Edit flow gets a text action button, which onPrepareOptionsMenu turns into Delete; create
     * flow gets a close button.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (viewModel.isEditFlow) {
            inflater.inflate(R.menu.button_text_menu, menu)
            setToolBar(R.string.food_edit_log_title)
        } else {
            inflater.inflate(R.menu.close_menu, menu)
            setToolBar(R.string.food_add_food_title)
        }
        // Cleared first, because the menu can be created more than once and stale items would
        // otherwise stay in the list.
        menuItems.clear()
        menuItems.apply {
            menu.findItem(R.id.btn_action)?.let { add(it) }
            menu.findItem(R.id.close)?.let { add(it) }
            menu.findItem(android.R.id.home)?.let { add(it) }
        }
    }

    /**
     * Close leaves the whole flow through handleExitNavigation; every other item goes to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close -> {
                activity?.handleExitNavigation(findNavController())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * In the edit flow, the action view's button is restyled as a destructive Delete. Tapping it
     * opens the alert dialog with deleteAlertDialogContent, and the answer comes back through
     * handleNavigationResume in setupClickListeners.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (viewModel.isEditFlow) {
            menu.findItem(R.id.btn_action).actionView?.findViewById<Button?>(R.id.rightText)?.let {
                it.setText(R.string.txt_delete)
                it.setTextColor(ContextCompat.getColor(requireContext(), R.color.destructive))
                it.handleOnClickListener {
                    // Show warning dialog before deleting the log
                    val action = FoodCreateFragmentDirections.actionErrorDialog(
                        viewModel.deleteAlertDialogContent
                    )
                    safeNavigation(R.id.food_create_log_fragment, action)
                }
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Order matters: setupToolbarAndObservers sets the update flag before observeViewModel starts
     * binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarAndObservers()
        observeViewModel()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        with(binding) {
            // In the edit flow, this opens food search in change-food mode with the current meal.
            // In the create flow, it returns to the previous destination.
            foodChangeSelectedFood.handleOnClickListener {
                if (viewModel.isEditFlow) {
                    val actionFragmentDirections =
                        FoodNavigationDirections.actionFoodSearchFragment()
                            .setChangeFoodFlow(true)
                            .setMealTag(viewModel.selectedMealTag)
                    safeNavigation(R.id.food_create_log_fragment, actionFragmentDirections)
                } else {
                    findNavController().navigateUp()
                }
            }
            // Photos can be taken only when creating; the camera gets the preset time.
            if (viewModel.isEditFlow.not()) {
                foodImage.handleOnClickListener {
                    val actionFragmentDirections = FoodCreateFragmentDirections.actionFoodLogCamera(
                        viewModel.presetDateTime
                    )
                    findNavController().navigate(actionFragmentDirections)
                }
            }

            // The clicked position is mapped to a tag in viewModel.foodLoggerMealList, the list
            // the adapter was built from.
            foodManualMealSpinnerSelection.setOnItemClickListener { _, _, position, _ ->
                val mealTag = viewModel.foodLoggerMealList[position]
                Logger.d(TAG, "selected meal | id: ${mealTag.id} | ${mealTag.displayName}")
                viewModel.setFoodEntryMealTag(mealTag)
            }
            foodCreateEditDateHeader.handleOnClickListener { showDatePicker() }
            foodCreateEditDateTime.handleOnClickListener { showDatePicker() }
            // Only a dropdown is used here, so the soft keyboard is hidden on focus.
            foodManualMealSpinnerSelection.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) v.hideKeyboard()
            }
            foodCreateEditServingQuantity.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    sendEvent(EventsHelper.EventNames.foodLogPortionQuantityTapped, null)
                }
            }
            // Each text change, including programmatic setText, sends the current quantity text to
            // the view model.
            foodCreateEditServingQuantity.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setFoodServingQuantity(foodCreateEditServingQuantity.text.toString())
                }
            })
            // By the time this runs, the AutoCompleteTextView already holds the chosen unit text,
            // so that text is sent rather than the position.
            foodCreateEditServingUnitSpinnerSelection.setOnItemClickListener { _, _, _, _ ->
                sendEvent(EventsHelper.EventNames.foodLogPortionUnitTapped, null)
                viewModel.setFoodServingUnit(foodCreateEditServingUnitSpinnerSelection.text.toString())
            }
            addNoteInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // An emptied note drops focus before the empty text is sent.
                    if (s.isNullOrEmpty()) addNoteInput.clearFocus()
                    viewModel.setFoodEntryNote(addNoteInput.text.toString())
                }
            })
            foodSave.handleOnClickListener { viewModel.createUpdateFoodLog() }
            // Gets the delete confirmation's button result; only the positive keyword deletes, and
            // any other value is ignored.
            handleNavigationResume<String>(R.id.food_create_log_fragment, "selected_button_keyword") { result ->
                if (result == "FOOD_DELETE_POSITIVE_KEYWORD") {
                    viewModel.deleteFoodLog()
                }
            }
            // The view model builds the request details and hands them back through the callback,
            // which navigates to the nutrition screen.
            txtSeeNutrients.handleOnClickListener {
                viewModel.moveToNutritionDetails { nutritionRequestDetails ->
                    val action = FoodCreateFragmentDirections.actionNutritionDetailsFragment(
                        nutritionRequestDetails
                    )
                    safeNavigation(R.id.food_create_log_fragment, action)
                }
            }
        }
    }

    /**
     * Opens the date dialog from createTimeForDateTimePicker and limits its range to
     * foodLogMinMaxDate. Its positive button is relabelled "next" but keeps the dialog itself as
     * the click listener, so tapping it still fires the date-set callback, which opens the time
     * dialog. The original hour and minute are carried over.
     */
    private fun showDatePicker() {
        val dateTime = viewModel.createTimeForDateTimePicker
        val year = dateTime.year
        // Joda monthOfYear is 1-based (March is 3), while DatePicker months are 0-based, which is
        // why updateDate below passes month - 1 (March becomes 2).
        val month = dateTime.monthOfYear
        val day = dateTime.dayOfMonth
        val hour = dateTime.hourOfDay
        val minute = dateTime.minuteOfHour

        sendEvent(EventsHelper.EventNames.foodLogEditTimeClicked, null)

        // Date picker
        val datePickerDialog: DatePickerDialog = DatePickerDialog(
            binding.foodCreateEditDateTime.context,
            DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDayOfMonth ->
                openEditTimeDialog(
                    selectedYear,
                    selectedMonth,
                    selectedDayOfMonth,
                    hour,
                    minute
                )
            },
            year,
            month,
            day
        )

        // Note: replace the text of the positive button
        datePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.food_create_edit_date_button_next),
            datePickerDialog
        )

        // Limit the selectable dates
        val minMaxDate: Pair<DateTime, DateTime> = viewModel.foodLogMinMaxDate
        datePickerDialog.datePicker.minDate =
            minMaxDate.first.millis //Earliest date a user can set for logging.
        datePickerDialog.datePicker.maxDate =
            minMaxDate.second.millis //Latest date a user can set for logging.

        // Apply the initial date (zero-based month) after the limits are set
        datePickerDialog.updateDate(year, month - 1, day)
        // min and max are already set here, so the picker can't offer a date outside the allowed
        // logging range.
        datePickerDialog.show()
    }

    /**
     * Opens a time dialog for the date already picked. The picked hour and minute are tracked
     * through onTimeChanged, and the view model receives the full date and time when the replaced
     * positive button is tapped.
     */
    private fun openEditTimeDialog(
        selectedYear: Int,
        selectedMonth: Int,
        selectedDayOfMonth: Int,
        hour: Int,
        minute: Int
    ) {
        // Only the latest allowed time is used, to seed the dialog before updateTime replaces it.
        val maxTime: DateTime = viewModel.foodLogMinMaxDate.second
        var currentSelectedHour: Int = hour
        var currentSelectedMinute: Int = minute

        // Time picker
        val context: Context = binding.foodCreateEditDateTime.context
        val listener: TimePickerDialog.OnTimeSetListener =
            TimePickerDialog.OnTimeSetListener { _, _, _ ->
                viewModel.setFoodEntryCreateTime(
                    selectedYear, selectedMonth, selectedDayOfMonth, currentSelectedHour, currentSelectedMinute
                )
            }
        // false selects 12-hour display. Overriding onTimeChanged captures every wheel change into
        // the local variables that the positive button later reads.
        val timePickerDialog = object : TimePickerDialog(context, listener, maxTime.hourOfDay, maxTime.minuteOfHour, false) {
            override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
                currentSelectedHour = hourOfDay
                currentSelectedMinute = minute
            }
        }

        // Moves the dialog from the max-time seed to the entry's current hour and minute;
        // onTimeChanged keeps the tracked values in step.
        timePickerDialog.updateTime(hour, minute)
        // AlertDialog creates its buttons during show(), so the positive-button replacement must
        // come after this call.
        timePickerDialog.show()

        // Override default positive button
        timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).handleOnClickListener {
            // Commits the chosen date and time, closes the dialog and then logs the success event.
            viewModel.setFoodEntryCreateTime(
                selectedYear, selectedMonth, selectedDayOfMonth, currentSelectedHour, currentSelectedMinute
            )
            timePickerDialog.dismiss()
            sendEvent(EventsHelper.EventNames.foodLogEditTimeSuccess, null)
        }
    }
}
