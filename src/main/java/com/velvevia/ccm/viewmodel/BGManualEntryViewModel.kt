/*
 * Holds the state of one manual blood glucose entry (date and time parts, meal and feeling codes
 * picked by list position, and an optional partner device built from a stored peripheral record)
 * and uploads it as a single reading. processSaveButton builds a ManualBGReading from that state
 * and turns each upload result into a state in uiStateLiveData, which screens observe through
 * uploadManualEntryUIState. The time-error and unsaved-reading dialogs are sent through the same
 * LiveData, and resetUIEvents clears it. Call saveRecordedInfo and prepareDeviceInfo before saving
 * so the partner device is attached, and call setDate before setTime because the date is rebuilt
 * from all five parts.
 */
package com.velvevia.ccm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.ManualBGReading
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.repository.BGRepository
import com.velvevia.ccm.repository.BGRepository.UploadManualBGEntryUIStates
import com.velvevia.ccm.utils.DateUtils
import com.velvevia.protobuf.common.reading.bg.Bg.EntryType
import com.velvevia.protobuf.common.reading.bg.Bg.SourceType
import com.velvevia.protobuf.grpc.external.device.bg.BgResponse.EatCode
import com.velvevia.protobuf.grpc.external.device.bg.BgResponse.FeelingCode
import com.velvevia.protobuf.grpc.external.device.bg.BgResponse.PartnerDevice
import com.belnovel.mobile.Session
import com.belnovel.mobile.record.Record

import java.time.LocalDate
import java.time.LocalDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

internal class BGManualEntryViewModel : ViewModel() {
    /**
     * Starts as the creation time and is replaced only by updateSelectedDateTime.
     */
    var selectedDateTime: LocalDateTime = LocalDateTime.now()
    val selectedDateLiveData = MutableLiveData(selectedDateTime)
    /**
     * These defaults are uploaded unchanged if no meal or feeling tag is picked.
     */
    private var selectedEatCode: EatCode.Values = EatCode.Values.NONE
    private var selectedFeelingCode: FeelingCode.Values = FeelingCode.Values.INVALID
    /**
     * Stays null unless prepareDeviceInfo finds complete peripheral data; it is passed as-is into
     * each ManualBGReading.
     */
    private var partnerDevice: PartnerDevice? = null
    /**
     * The repository is created on first use and then shared by uploads and syncs.
     */
    private val repositoryLazy = lazy { BGRepository() }
    private var record: Record? = null

    /**
     * Order must match eatCodes index for index, since a list position picks the code at the same
     * index; for example, position 6 (snack) maps to OTHER.
     */
    val mealTagsArray = arrayOf(
        ChronicCare.appContext.resources.getString(R.string.meals_before_breakfast),
        ChronicCare.appContext.resources.getString(R.string.meals_after_breakfast),
        ChronicCare.appContext.resources.getString(R.string.meals_before_lunch),
        ChronicCare.appContext.resources.getString(R.string.meals_after_lunch),
        ChronicCare.appContext.resources.getString(R.string.meals_before_dinner),
        ChronicCare.appContext.resources.getString(R.string.meals_after_dinner),
        ChronicCare.appContext.resources.getString(R.string.meals_snack),
        ChronicCare.appContext.resources.getString(R.string.meals_no_meal)
    )

    private val eatCodes = arrayOf(
        EatCode.Values.BEFORE_BREAKFAST,
        EatCode.Values.AFTER_BREAKFAST,
        EatCode.Values.BEFORE_LUNCH,
        EatCode.Values.AFTER_LUNCH,
        EatCode.Values.BEFORE_DINNER,
        EatCode.Values.AFTER_DINNER,
        EatCode.Values.OTHER,
        EatCode.Values.NO_MEAL
    )

    /**
     * Order must match feelingCodes index for index; for example, position 1 maps to FEEL_SICK.
     */
    val feelTagsArray = arrayOf(
        ChronicCare.appContext.getString(R.string.feeling_i_feel_fine),
        ChronicCare.appContext.getString(R.string.feeling_i_do_not_feel_well),
        ChronicCare.appContext.getString(R.string.feeling_light_headed),
        ChronicCare.appContext.getString(R.string.feeling_stressed_out),
        ChronicCare.appContext.getString(R.string.feeling_after_exercise),
        ChronicCare.appContext.getString(R.string.feeling_ate_more),
        ChronicCare.appContext.getString(R.string.feeling_increased_meds),
        ChronicCare.appContext.getString(R.string.feeling_missed_meds),
        ChronicCare.appContext.getString(R.string.feeling_other)
    )

    private val feelingCodes = arrayOf(
        FeelingCode.Values.FEEL_FINE,
        FeelingCode.Values.FEEL_SICK,
        FeelingCode.Values.LIGHT_HEADED,
        FeelingCode.Values.STRESSED,
        FeelingCode.Values.AFTER_EXERCISE,
        FeelingCode.Values.ATE_EXTRA,
        FeelingCode.Values.INCREASED_MEDS,
        FeelingCode.Values.MISSED_MEDS,
        FeelingCode.Values.OTHER_FEELING
    )

    /**
     * Nullable so resetUIEvents can clear the current state.
     */
    private val uiStateLiveData: MutableLiveData<UploadManualBGEntryUIStates?> = MutableLiveData()
    /**
     * Observers get a value only when it differs from the previous one, so two Completed states in
     * a row reach them once.
     */
    val uploadManualEntryUIState: LiveData<UploadManualBGEntryUIStates?> =
        uiStateLiveData.distinctUntilChanged()

    private fun getRepository() = repositoryLazy.value

    /**
     * These stay 0 until setDate and setTime run, and LocalDate.of rejects month 0 and day 0, so
     * the date cannot be rebuilt before setDate.
     */
    private var yearSelected: Int = 0
    private var monthSelected: Int = 0
    private var daySelected: Int = 0
    private var hourSelected: Int = 0
    private var minuteSelected: Int = 0

    /**
     * Method used to save recorded info of Belnovel peripheral
     */
    fun saveRecordedInfo(record: Record?) {
        this.record = record
    }

    /**
     * Set selected feeling tag into a class property
     */
    fun setSelectedFeelingTag(position: Int) {
        // Valid positions are 0 to 8; any other index throws.
        selectedFeelingCode = feelingCodes[position]
    }

    /**
     * Set selected meal tag into a class property
     */
    fun setSelectedMealTag(position: Int) {
        // Valid positions are 0 to 7; any other index throws.
        selectedEatCode = eatCodes[position]
    }

    /**
     * Method used to process save button press
     */
    fun processSaveButton(selectedValue: Int, isOCR: Boolean) {

        // Uses whatever state is current when saving, so date, tags and partner device must be set
        // first.
        val manualBGReading = ManualBGReading(
            selectedDateTime,
            selectedEatCode,
            selectedFeelingCode,
            selectedValue.toFloat(),
            partnerDevice
        )
        // Only OCR readings override the entry type and source the reading was built with.
        if (isOCR) {
            manualBGReading.entryType = EntryType.Values.PARTNER_WITH_OCR
            manualBGReading.source = SourceType.Values.MOBILE_APP_OCR
        }

        // The upload runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and
        // the LiveData writes below happen on the main thread.
        viewModelScope.launch {
            getRepository().uploadManualBGReadings(listOf(manualBGReading))
                .collectLatest {
                    when (it) {
                        is ResponseResult.Success -> {
                            // The sync is started without waiting for it, so Completed is posted
                            // at once.
                            syncBGData()
                            uiStateLiveData.value =
                                UploadManualBGEntryUIStates.Completed
                            sendEvent(EventsHelper.EventNames.dfUploadBGSuccess)
                        }
                        is ResponseResult.Error -> {
                            // Error and HttpError both end in the same Error state and failure
                            // event.
                            uiStateLiveData.value =
                                UploadManualBGEntryUIStates.Error(it.exception)
                            sendEvent(EventsHelper.NonFatalEventNames.dfUploadBGFailure)
                        }
                        is ResponseResult.HttpError -> {
                            uiStateLiveData.value =
                                UploadManualBGEntryUIStates.Error(it.exception)
                            sendEvent(EventsHelper.NonFatalEventNames.dfUploadBGFailure)
                        }
                        is ResponseResult.Loading -> Unit
                    }
                }
        }
    }

    fun syncBGData() {
        // Runs in a new scope that the ViewModel does not own, so the sync keeps going after this
        // screen is gone, and the call returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            getRepository().syncBGData()
        }
    }

    /**
     * Check if the belnovel device can be attached with the manuel entry as a partner device or not
     * If it can be attached the partner device is built from the belnovel peripheral.
     */
    fun prepareDeviceInfo() {
        // Does nothing without a record or peripheral, and does not clear a partner device already
        // set.
        record?.peripheral?.let {
            /**
             * The peripheral ID (as a string), manufacturer and model must all be non-empty;
             * otherwise no partner device is built.
             */
            if (it.peripheralID.toString().isNotEmpty() &&
                it.manufacturer.isNullOrEmpty().not() &&
                it.model.isNullOrEmpty().not()
            ) {
                partnerDevice = PartnerDevice.newBuilder()
                    .setPartnerName(PARTNER_NAME)
                    .setDeviceId(it.peripheralID.toString())
                    .setModel(it.model)
                    .setBrand(it.manufacturer)
                    .build()
            }
        }
    }

    /**
     * Set date to LiveData to update date info on the UI
     */
    fun updateSelectedDateTime() {
        // LocalDate.of expects a month from 1 to 12 and throws on impossible dates; for example,
        // day 31 with month 4 throws.
        selectedDateTime =
            LocalDate.of(yearSelected, monthSelected, daySelected)
                .atTime(hourSelected, minuteSelected)
        // postValue works from any thread, and the value reaches observers later on the main
        // thread.
        selectedDateLiveData.postValue(selectedDateTime)
    }

    /**
     * When all three inputs are null or empty, Completed lets the screen close directly; any
     * single filled input, such as a meal tag alone, shows the unsaved-reading pop-up.
     */
    fun setReadingNotSavedUiState(
        mealTag: String?,
        feelingTag: String?,
        newMeasurementInputString: String?
    ){
        if (mealTag.isNullOrEmpty() && feelingTag.isNullOrEmpty() && newMeasurementInputString.isNullOrEmpty()){
            uiStateLiveData.value = UploadManualBGEntryUIStates.Completed
        }else {
            uiStateLiveData.value = UploadManualBGEntryUIStates.ReadingNotSavedPopUp(buildUnsavedReadingDialog())
        }

    }

    /**
     * Also rebuilds selectedDateTime, so the date parts must already be set.
     */
    fun setTime(
        hour: Int,
        minute: Int
    ){
        hourSelected = hour
        minuteSelected = minute
        updateSelectedDateTime()
    }

    /**
     * Only stores the parts; selectedDateTime is not rebuilt until setTime or
     * updateSelectedDateTime runs.
     */
    fun setDate(
        year: Int,
        month: Int,
        day: Int
    ){
        yearSelected = year
        monthSelected = month
        daySelected = day
    }

    fun setBGReadingTime(
        hour: Int,
        minute: Int,
        day: Int,
        month: Int
    ){
        // When DateUtils rejects the time, the stored time is left unchanged and the error dialog
        // state is posted instead.
        if (DateUtils.beyondTimeConstraints(hour, minute, day, month))
            uiStateLiveData.value = UploadManualBGEntryUIStates.ShowInputTimeError(buildInputTimeErrorDialog())
        else setTime(hour, minute)
    }

    /**
     * An error screen whose extra third button also just dismisses it.
     */
    private fun buildInputTimeErrorDialog() =
        DialogUtils.generateErrorScreenContent(
            messageRes = R.string.bg_reading_input_time_error_message,
            buttonAction = ButtonAction.ACTION_DISMISS
        ).apply { button3Content = ButtonContent(R.string.lets_try_again_error, ButtonAction.ACTION_DISMISS) }

    /**
     * The close button leaves without saving and uses the destructive color; the dismiss button
     * returns to the form.
     */
    private fun buildUnsavedReadingDialog() = DialogScreenContent(
        imageRes = ImageContent(imageResId = R.drawable.server_error),
        titleRes = Pair(R.string.you_havent_saved_this_reading, null),
        messageRes = R.string.leave_without_saving_the_reading,
        button1Content = ButtonContent(
            btnStringRes = R.string.i_dont_want_to_save_it,
            buttonAction = ButtonAction.ACTION_CLOSE,
            buttonTextColor = R.color.destructive
        ),
        button3Content = ButtonContent(
            btnStringRes = R.string.button_go_back,
            buttonAction = ButtonAction.ACTION_DISMISS
        )
    )

    /**
     * Method used to reset UI state to null.
     */
    fun resetUIEvents() {
        // Clearing to null lets the same state pass the distinctUntilChanged filter again the next
        // time it is set.
        uiStateLiveData.value = null
    }

    companion object {
        /**
         * Both ranges are inclusive: manual entries allow 1 to 999 and OCR entries 20 to 600.
         */
        const val MAX_BG_VALUE = 999
        const val MIN_BG_VALUE = 1
        const val MAX_BG_VALUE_OCR = 600
        const val MIN_BG_VALUE_OCR = 20
        const val PARTNER_NAME = "Belnovel"
    }

    /**
     * Method used to understand whether to show incorrect range error.
     * Returns true if the provided BG reading value is out of range.
     * Returns false if the provided BG reading value is within range.
     * For OCR BG readings function takes into account OCR reading ranges unless `useOCRRange` is false.
     */
    fun isBgValueOutOfRange(
        value: Int,
        isOcr: Boolean,
        useOCRRange: Boolean = true
    ): Boolean {
        // For example, a value of 15 with isOcr true is out of range (below 20), but with
        // useOCRRange false it is within 1 to 999.
        return (if (isOcr && useOCRRange) {
            value < MIN_BG_VALUE_OCR || value > MAX_BG_VALUE_OCR
        } else {
            value < MIN_BG_VALUE || value > MAX_BG_VALUE
        })
    }

    /**
     * Method for submitting the saved record to Belnovel
     */
    fun submitRecordToBelnovel(){
        // Does nothing when no record was saved.
        record?.let {
            Session.getInstance().submitRecord(it)
        }
    }

}
