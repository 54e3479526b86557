/*
 * Shows one BG reading on an edit screen and lets the user add or change its note, then save it
 * through BGReadingViewModel. onViewCreated binds the views, wires the listeners and subscribes to
 * two LiveData streams. The first stream delivers the reading looked up by the id argument, which
 * bindReading draws. The second delivers the save result, which navigates up on Success and shows
 * a toast otherwise. Every edit is copied into the view model as a draft, so a later bindReading
 * shows that draft instead of the stored note.
 */
package com.velvevia.ccm.bg

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.db.entity.BGReading
import com.velvevia.ccm.extensions.abbrMonthDay
import com.velvevia.ccm.extensions.safeNavigateUp
import com.velvevia.ccm.extensions.timeOnlyDisplay
import com.velvevia.ccm.network.ResponseResult
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.focusAndShowKeyboard
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.hideKeyboard
import com.velvevia.ccm.viewmodel.BGReadingViewModel

class BGEditNoteFragment : BaseFragment() {
    /**
     * Set only by bindReading. The save handler checks isInitialized because a click can come
     * before the reading LiveData first emits.
     */
    lateinit var bgReading: BGReading
    lateinit var bgValueView: TextView
    lateinit var bgTagView: TextView
    lateinit var bgDateView: TextView
    lateinit var bgMealTagView: TextView
    lateinit var bgTimestampView: TextView
    lateinit var bgNoteEditView: EditText
    lateinit var bgCharacterLimitTextView: TextView
    lateinit var bgNoteSaveButtonTextView: TextView
    lateinit var bgNoteCancelButtonTextView: TextView

    lateinit var bgEditContainer: ViewGroup

    companion object {
        /**
         * The reading id is read back as a Long. If the argument is missing, getLong falls back to
         * -1.
         */
        const val ARG_BG_READING_ID = "bgReadingId"
        /**
         * Used as the upper bound in the counter text, for example 12 typed characters together
         * with 500 fill the character_limit string.
         */
        const val MAX_NOTE_LENGTH = 500
    }

    val viewModel by viewModels<BGReadingViewModel>()

    /**
     * The order matters: bindViews must run before setupListeners and subscribeUi, because both
     * touch the lateinit view fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar(title = null, enableBack = false, enableHome = false)
        bindViews(view)
        setupListeners()
        subscribeUi()
        val eventName = EventsHelper.EventNames.bgAddNoteStarted.eventName
        AnalyticsHelper.trackEvent(eventName, null)
    }

    fun subscribeUi() {
        // Each emission rebinds the whole screen, including the note field, the cursor and the
        // keyboard. The callback is tied to viewLifecycleOwner.
        viewModel.getReadingById(arguments?.getLong(ARG_BG_READING_ID) ?: -1).observe(
            viewLifecycleOwner, { reading ->
                bindReading(reading)
            }
        )
        viewModel.getUpdateBGNoteResponseResult().observe(
            viewLifecycleOwner,
            {
                // Any result that is not ResponseResult.Success shows the failure toast and leaves
                // the user on this screen to retry.
                if (it is ResponseResult.Success<*>) {
                    // Focus is cleared and the keyboard hidden before leaving, while the field is
                    // still attached.
                    bgNoteEditView.clearFocus()
                    bgNoteEditView.hideKeyboard()
                    safeNavigateUp(R.id.bg_log_edit_screen)
                } else {
                    Toast.makeText(context, R.string.bg_update_failed_message, Toast.LENGTH_LONG).show()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bg_edit, container, false)
    }

    fun setupListeners() {
        bgNoteEditView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // This also fires for the setText calls in bindReading. That keeps the counter and the
            // view-model draft equal to the field's text even when the user hasn't typed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateCharacterLimit()
                viewModel.setBGNote(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        bgNoteCancelButtonTextView.handleOnClickListener {
            it.hideKeyboard()
            safeNavigateUp(R.id.bg_log_edit_screen)
        }

        bgNoteSaveButtonTextView.handleOnClickListener {
            // Nothing to save until the reading has been delivered.
            if (!::bgReading.isInitialized) return@handleOnClickListener
            // The finish event is tracked on each save click that gets past the guard, before the
            // update result is known.
            val eventName = EventsHelper.EventNames.bgAddNoteFinished.eventName
            AnalyticsHelper.trackEvent(eventName, null)
            // Sends the field's current text, an empty string included. The Long id is converted
            // to Int for the update call.
            bgNoteEditView.text?.let { bgNoteText ->
                viewModel.updateNoteForReading(bgReading.id.toInt(), bgNoteText.toString())
            }
        }
    }

    /**
     * Looks up the ten views in the inflated fragment_bg_edit layout. Every id must exist there,
     * because the fields are non-null lateinit properties.
     */
    fun bindViews(view: View) {
        bgValueView = view.findViewById(R.id.bg_value)
        bgDateView = view.findViewById(R.id.bg_date)
        bgTagView = view.findViewById(R.id.bg_tag)
        bgMealTagView = view.findViewById(R.id.bg_mealtag)
        bgTimestampView = view.findViewById(R.id.bg_timestamp)
        bgNoteEditView = view.findViewById(R.id.bg_notes)
        bgCharacterLimitTextView = view.findViewById(R.id.bg_character_limit)
        bgNoteSaveButtonTextView = view.findViewById(R.id.bg_save_button)
        bgNoteCancelButtonTextView = view.findViewById(R.id.bg_cancel_button)
        bgEditContainer = view.findViewById(R.id.bg_edit_container)
    }

    fun bindReading(bgReadingData: BGReading) {
        bgReading = bgReadingData
        // A reading that is hypo or hyper out of range shows a fixed string in place of its
        // number.
        bgValueView.text = if (BGUtils.isHypoOutOfRange(bgReadingData)) {
            BGUtils.LVLowOutOfRangeBGString
        } else if (BGUtils.isHyperOutOfRange(bgReadingData)) {
            BGUtils.LVHighOutOfRangeBGString
        } else {
            bgReadingData.value.toString()
        }
        val preMealBG = BGUtils.isPreMealBG(bgReadingData)
        // Both lookups depend on whether the reading is pre-meal. rangeValue chooses the colours,
        // and rangeStatus chooses the tag label.
        val rangeValue = BGUtils.getBgRangeByEatCode(bgReadingData.value, preMealBG)
        val rangeStatus = BGUtils.getBGRangeText(bgReadingData.value, preMealBG)
        val drawable = bgTagView.background
        // Any status that matches none of the four labels VERYLOW, LOW, HIGH or VERYHIGH gets the
        // in-range text.
        bgTagView.text = if (rangeStatus == BGUtils.LVBGRangeText.VERYLOW.lvbgRange) {
            getString(R.string.bg_card_very_low_range_text)
        } else if (rangeStatus == BGUtils.LVBGRangeText.LOW.lvbgRange) {
            getString(R.string.bg_card_low_range_text)
        } else if (rangeStatus == BGUtils.LVBGRangeText.HIGH.lvbgRange) {
            getString(R.string.bg_card_high_range_text)
        } else if (rangeStatus == BGUtils.LVBGRangeText.VERYHIGH.lvbgRange) {
            getString(R.string.bg_card_very_high_range_text)
        } else {
            getString(R.string.bg_card_in_range_text)
        }
        // The stroke width is a dimension in pixels, truncated to Int for setStroke.
        val borderStroke = resources.getDimension(R.dimen.bg_tag_background_stroke_width).toInt()
        val context = ChronicCare.appContext
        // The tag background must be a GradientDrawable, or the cast throws. Fill and stroke share
        // one colour, so the border blends into the tag.
        if (rangeValue == BGUtils.ADATargetRangeStatus.High.statusCode) {
            bgValueView.setTextColor(ContextCompat.getColor(context, R.color.bg_indicator_low))
            bgTagView.setTextColor(ContextCompat.getColor(context, R.color.bg_indicator_low))
            val bgDrawableColor = ContextCompat.getColor(context, R.color.bg_very_out_of_range_tag_background)
            (drawable as GradientDrawable).setColor(bgDrawableColor)
            drawable.setStroke(borderStroke, bgDrawableColor)
        } else if (rangeValue == BGUtils.ADATargetRangeStatus.Low.statusCode) {
            bgValueView.setTextColor(ContextCompat.getColor(context, R.color.bg_indicator_high))
            bgTagView.setTextColor(ContextCompat.getColor(context, R.color.bg_indicator_high))
            val bgDrawableColor = ContextCompat.getColor(context, R.color.bg_out_of_range_tag_background)
            (drawable as GradientDrawable).setColor(bgDrawableColor)
            drawable.setStroke(borderStroke, bgDrawableColor)
        } else {
            bgValueView.setTextColor(ContextCompat.getColor(context, R.color.bg_indicator_normal))
            bgTagView.setTextColor(ContextCompat.getColor(context, R.color.bg_indicator_normal))
            val bgDrawableColor = ContextCompat.getColor(context, R.color.bg_in_range_tag_background)
            (drawable as GradientDrawable).setColor(bgDrawableColor)
            drawable.setStroke(borderStroke, bgDrawableColor)
        }
        // If the timestamp is null, the time and date views keep whatever text they had.
        bgReadingData.timestamp?.let { timestamp ->
            bgTimestampView.text = timestamp.toDateTime().timeOnlyDisplay()
            bgDateView.text = timestamp.toDateTime().abbrMonthDay()
        }
        // A note typed earlier in this screen wins over the note stored with the reading
        val noteHeader = viewModel.getBGNote()?.let {
            // Once a draft exists, even an empty one, the stored note is skipped. For example, a
            // draft "" with a stored note "walk" gives the add header and leaves the field
            // untouched.
            if (it.isNotEmpty()) {
                bgNoteEditView.setText(it)
                R.string.bg_edit_notes_text
            } else {
                R.string.bg_add_notes_text
            }
        } ?: bgReadingData.note?.let {
            if (it.isNotEmpty()) {
                // Setting the text fires onTextChanged, which copies the stored note into the view
                // model as the draft.
                bgNoteEditView.setText(bgReadingData.note)
                R.string.bg_edit_notes_text
            } else {
                R.string.bg_add_notes_text
            }
        } ?: R.string.bg_add_notes_text
        // The chosen header string, edit or add, is passed to UIHelper along with the container
        // and the field.
        UIHelper.fixAccessibilityForEditText(context, bgEditContainer, bgNoteEditView, noteHeader)
        // The new_line string separates meal and feeling only when the meal text is non-empty. An
        // empty meal gives just the feeling text.
        var tagsText = BGUtils.getMealFromEatCode(bgReadingData.eatCode)
        if (tagsText.isNotEmpty()) {
            tagsText = StringBuilder(tagsText).append(context.resources.getString(R.string.new_line)).toString()
        }
        val mealTagText = StringBuilder(tagsText).append(BGUtils.getFeelingFromCode(bgReadingData.feelingCode))
            .toString()
        bgMealTagView.text = mealTagText
        // Called again here so the counter is right even when no setText ran, for example when
        // there is no note.
        updateCharacterLimit()
        bgNoteEditView.isFocusable = true
        // The cursor moves to the end of the existing note only if the field actually took focus.
        if (bgNoteEditView.requestFocus()) {
            bgNoteEditView.setSelection(bgNoteEditView.text.length)
        }
        bgNoteEditView.focusAndShowKeyboard()
    }

    fun updateCharacterLimit() {
        // The count is the field's raw length, so spaces and line breaks count too.
        val currentLength = bgNoteEditView.text.length
        bgCharacterLimitTextView.text = getString(R.string.character_limit, currentLength, MAX_NOTE_LENGTH)
    }
}
