/*
 * Helpers for Snackbar styling, soft-keyboard control, click debouncing, guarded navigation and
 * version-aware text appearance. Both click handlers read and write SessionManager.lastClicked, so
 * they share one debounce window across all views. The keyboard helper defers its work with post
 * and may wait for window focus before it acts.
 */
package com.velvevia.lvmobility.utils

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.google.android.material.snackbar.Snackbar
import com.velvevia.lvmobility.R
import com.velvevia.lvmobility.core.App
import com.velvevia.lvmobility.core.SessionManager
import com.velvevia.lvmobilitycommons.logging.LogLevel
import timber.log.Timber

/**
 * Applies only the arguments that are not null, so passing null keeps the Snackbar's current value
 * for that property.
 */
fun Snackbar.changeTextStyle(
    textSize: Float?,
    textDuration: Int? ,
    textColor: Int?,
    textTypeface: Typeface?
): Snackbar {
    val layoutSnackBar = this.p().findViewById<TextView>(R.id.snackbar_text)
    // The size is read as raw pixels, so 42f means 42 px, not 42 sp.
    textSize?.let { layoutSnackBar.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
    textDuration?.let { this.D(it) }
    textColor?.let { layoutSnackBar.setTextColor(it) }
    textTypeface?.let { layoutSnackBar.typeface = it }
    return this
}


/**
 * Requests focus and shows the soft keyboard, waiting for the window to gain focus if needed.
 */
fun View.focusAndShowKeyboard() {

    // Posts the request and shows the keyboard only if the view is focused, so a view that could
    // not take focus gets no keyboard.
    fun View.showTheKeyboardNow() {
        if (isFocused) {
            post {

                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    // requestFocus and the window-focus check both run from the view's message queue rather than
    // at once.
    post {
        requestFocus()
        if (hasWindowFocus()) {
            showTheKeyboardNow()
        } else {
            // If the window is not yet focused, this waits for it to gain focus, then removes the
            // listener so the keyboard is shown just once.
            viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showTheKeyboardNow()
                        viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            })
        }
    }
}


// Ignores a repeated click on the same view within 800 ms.
inline fun View.handleOnClickAction(crossinline clickAction: () -> Unit) {

    // lastClicked pairs the last accepted click time with that view's id. Two clicks on the same
    // id 500 ms apart give a difference of 500, which is under 800, so the second is dropped. A
    // click on a different id always runs.
    val (lastClickTimestamp, lastClickedViewId) = SessionManager.lastClicked
    val lastClickTimeDiffMillis = SystemClock.elapsedRealtime() - lastClickTimestamp
    val lastViewClickedId = lastClickedViewId
    if (lastClickTimeDiffMillis < 800L
        && lastViewClickedId == this.id
    )
        return

    // Dropped clicks leave the stored time unchanged, so the 800 ms window is counted from the
    // last accepted click.
    SessionManager.lastClicked = SystemClock.elapsedRealtime() to this.id
    clickAction()
}

inline fun View.handleOnClickListener(crossinline listener: (View) -> Unit) {
    // Runs the same debounce check on every click, using the clicked view's id.
    setOnClickListener { view ->
        val (lastClickTimestamp, lastClickedViewId) = SessionManager.lastClicked
        val lastClickTimeDiffMillis = SystemClock.elapsedRealtime() - lastClickTimestamp
        val lastViewClickedId = lastClickedViewId
        if (lastClickTimeDiffMillis < 800L
            && lastViewClickedId == view.id
        )
            return@setOnClickListener

        SessionManager.lastClicked = SystemClock.elapsedRealtime() to view.id
        listener(view)
    }
}

fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

// Navigates only while the current destination is still the expected one.
fun View.safeNavigation(destinationId: Int, navDirections: NavDirections) {
    try {
        val navController = this.findNavController()
        // A null current destination fails this comparison, so no navigation takes place.
        if (navController.currentDestination?.id == destinationId) {
            navController.navigate(navDirections)
        } else {
            Timber.tag("kkh").e("Destination changed")
        }
    } catch (e: Exception) {
        Timber.tag("kkh").log(LogLevel.ERROR.priority, "Destination changed")
    }
}

/**
 * Sets icon for Snackbar
 * @param contentDescription
 * @param icon
 * @return Snackbar
 */
fun Snackbar.setIcon(@DrawableRes icon: Int, contentDescription: String? = null): Snackbar {
    // A blank action label is set so that the action view is shown; its text is then cleared and
    // the icon is drawn at its start.
    this.setAction(" ") {}
    val snackbarTextView = this.p().findViewById<TextView>(R.id.snackbar_action)
    snackbarTextView.text = ""
    snackbarTextView.contentDescription = contentDescription ?: ""
    snackbarTextView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    return this
}

/**
 * Sets text style - pass textView parent style for LollyPop compatibility
 *
 * @param style
 * @return TextView
 */
fun TextView.setTextStyle(style: Int): TextView {
    // Below API 23 the overload that takes a Context is used, with App.appContext.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        this.setTextAppearance(App.appContext, style)
    } else {
        this.setTextAppearance(style)
    }
    return this
}
