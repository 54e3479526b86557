/*
 * Shows the glucose value from the BG record passed in as a navigation argument. From here the
 * user can go back to retry, continue to manual entry with the record prefilled, or tap an inline
 * link to reach manual entry without the record. Each action first navigates and then sends its
 * own analytics event. setupAddManualLink builds the link text, and the toolbar back arrow behaves
 * like the retry button but reports a different event.
 */
package com.velvevia.ccm.deviceflex

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentBgVerifyReadingBinding
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener
import com.belnovel.mobile.record.Diabetes

/**
 * A fragment which displays the result of the BG reading flow.
 */
class BGVerifyReadingFragment : BaseFragment(R.layout.fragment_bg_verify_reading) {

    private val binding by viewBinding(FragmentBgVerifyReadingBinding::bind)

    /**
     * Supplies bgRecord, which is read once in onViewCreated and captured by the Next button's
     * click handler.
     */
    private val args: BGVerifyReadingFragmentArgs by navArgs()

    val navController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setNavToolBar(binding.toolbarLayout.toolbar, title = null, showBack = true)
        with(binding.toolbarLayout.toolbar) {
            elevation = resources.getDimension(R.dimen.dp_0)
            setNavigationOnClickListener {
                navController.navigateUp()
                EventsHelper.EventNames.dfVerifyReadingBackTapped.sendEvent()
            }
        }
        setupAddManualLink()

        val bgRecord = args.bgRecord

        // The record must be a Diabetes instance, because this unchecked cast throws on any other
        // type. Only bloodGlucose is shown, formatted by its plain toString.
        val value = (bgRecord as Diabetes).bloodGlucose.toString()
        binding.bgReadingTextView.text = value

        binding.bgVerifyReadingTryAgainButton.handleOnClickListener {
            // Pops back one destination, as the toolbar back arrow does, but reports the try-again
            // event instead of the back event.
            findNavController().navigateUp()
            EventsHelper.EventNames.dfVerifyReadingTryAgainTapped.sendEvent()
        }

        binding.bgVerifyReadingNextButton.handleOnClickListener {
            // Passes the shown record along so manual entry starts from the measured value. The
            // link in setupAddManualLink navigates by the same action without a record.
            navController.navigate(
                BGVerifyReadingFragmentDirections.actionBgManualEntry()
                    .apply { setBgRecord(bgRecord) }
            )
            EventsHelper.EventNames.dfVerifyReadingNextTapped.sendEvent()
        }
    }

    private fun setupAddManualLink() {
        // Builds the text "incorrect reading" + space + "add reading manually". Only the last part
        // is clickable.
        val builder = SpannableStringBuilder()
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                navController.navigate(BGVerifyReadingFragmentDirections.actionBgManualEntry())
                EventsHelper.EventNames.dfVerifyReadingAddReadingManuallyTapped.sendEvent()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colouring set by the superclass but drops its underline.
                ds.isUnderlineText = false
            }
        }
        val linkText = resources.getString(R.string.df_add_reading_manually)
        val span = SpannableString(linkText)
        // The span covers the whole link text, from 0 to its length. Once appended to the builder,
        // it sits just after the prefix and the space.
        span.setSpan(clickableSpan, 0, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(resources.getString(R.string.df_incorrect_reading))
        builder
            .append(" ")
            .append(span)
        binding.bgAddReadingManuallyTextView.text = builder
        // Without LinkMovementMethod, the TextView would show the text but never pass taps to the
        // ClickableSpan's onClick.
        binding.bgAddReadingManuallyTextView.movementMethod = LinkMovementMethod.getInstance()
        // Makes accessibility services announce the whole text view as a button, since the
        // clickable part is only a span.
        UIHelper.setRoleDescriptionForView(
            binding.bgAddReadingManuallyTextView,
            R.string.accessibility_role_button,
        )
    }
}
