/*
 * Extension helpers for views, snackbars and text views: snackbar text styling and an icon-only
 * action, visibility toggles, showing and hiding the keyboard, delayed work tied to a lifecycle,
 * navigation guarded by the current destination, and click handling that drops quick repeat taps.
 * Both click helpers read and write Runtime.LAST_CLICK_TIME_WITH_VIEW, a pair of last click time
 * and view id, so they debounce together.
 */
package com.velvevia.ccm.utils

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.NavDirections
import androidx.navigation.findNavController

import com.google.android.material.snackbar.Snackbar
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.extensions.getResourceIdByAttr
import com.velvevia.lvmobilitycommons.utils.Logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "ViewExtensions"


fun Snackbar.changeTextStyle(
    textSize: Float?,
    backgroundColor: Int?,
    textColor: Int?,
    typeface: Typeface?,
    ellipsize: Boolean = true
): Snackbar {
    // The snackbar's message TextView is found by the material library id; text settings go
    // through it, while the background uses the snackbar's own tint.
    val textView =
        this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    // The size is set in raw pixels, so callers must pass a value already converted from sp or dp.
    textSize?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
    // With ellipsize false, the message can wrap to any number of lines instead of being cut off.
    if (!ellipsize) {
        textView.maxLines = Int.MAX_VALUE
        textView.ellipsize = null
    }
    backgroundColor?.let {
        this@changeTextStyle.setBackgroundTint(
            it
        )
    }
    textColor?.let { textView.setTextColor(it) }
    typeface?.let { textView.typeface = it }
    return this
}

fun View.delayOnLifeCycle(
    durationInMillis: Long = 10000L,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit,
): Job? {
    // Returns null and never runs block when the view has no lifecycle owner; otherwise the job is
    // cancelled with the lifecycle, so block is skipped if the owner is destroyed before the delay
    // ends.
    return this.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
        lifecycleOwner.lifecycle.coroutineScope.launch(dispatcher) {
            delay(durationInMillis)
            block.invoke()
        }
    }
}

fun View.getResourceIdByAttr(@AttrRes resId: Int): Int {
    return this.context.getResourceIdByAttr(resId)
}

fun View.focusAndShowKeyboard() {
    // The keyboard is requested only if the view really got focus, in a posted call on the UI
    // thread.
    fun showTheKeyboardNow(view: View) {
        if (view.isFocused) {
            view.post {
                val imm =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
    post {
        requestFocus()
        // If the window lacks focus, a listener waits for it, shows the keyboard once and then
        // removes itself.
        if (hasWindowFocus()) {
            showTheKeyboardNow(this)
        } else {
            viewTreeObserver.addOnWindowFocusChangeListener(
                object : ViewTreeObserver.OnWindowFocusChangeListener {
                    override fun onWindowFocusChanged(hasFocus: Boolean) {
                        if (hasFocus) {
                            showTheKeyboardNow(this@focusAndShowKeyboard)
                            this@focusAndShowKeyboard.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                        }
                    }
                }
            )
        }
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun TextView.setTextStyle(style: Int): TextView {
    setTextAppearance(style)
    return this
}

fun View.gone() {
    visibility = View.GONE
}

fun Group.setAllOnClickListener(listener: (View) -> Unit) {
    // Every referenced view gets the same debounced listener, so they share one debounce record.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).handleOnClickListener(listener)
    }
}

fun Snackbar.setIcon(iconResId: Int, label: String? = null): Snackbar {
    // A one-space label makes the snackbar show its action view, and clicking it does nothing; the
    // text is then cleared so only the icon shows.
    this.setAction(" ") {
        // No action on click
    }
    this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).apply {
        text = ""
        contentDescription = label ?: ""
        setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
    }
    return this
}

fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.handleOnClickAction(
    clickAction: () -> Unit
) {
    // Example: stored pair (1000, 7); a tap on view 7 at 1500 is ignored (500 < 800) and leaves
    // the pair unchanged; a tap at 1900 runs and stores (1900, 7). A different view id runs at
    // once.
    if ((SystemClock.elapsedRealtime() - Runtime.LAST_CLICK_TIME_WITH_VIEW.first < 800L) && (Runtime.LAST_CLICK_TIME_WITH_VIEW.second == id)) return
    // means user has pressed the same view within a 800 ms ago time.
    Runtime.LAST_CLICK_TIME_WITH_VIEW = Pair(SystemClock.elapsedRealtime(), this.id)
    clickAction.invoke()
}

infix fun View.handleOnClickListener(
    listener: (View) -> Unit
) {
    setOnClickListener {
        // Same rule as handleOnClickAction, but keyed on the clicked view's id.
        if ((SystemClock.elapsedRealtime() - Runtime.LAST_CLICK_TIME_WITH_VIEW.first < 800L) && (Runtime.LAST_CLICK_TIME_WITH_VIEW.second == it.id)) return@setOnClickListener
        // means user has pressed the same view within a 800 ms ago time.
        Runtime.LAST_CLICK_TIME_WITH_VIEW = Pair(SystemClock.elapsedRealtime(), it.id)
        listener.invoke(it)
    }
}

fun View.safeNavigation(
    @IdRes currentDestination: Int,
    navDirections: NavDirections
) {
    try {
        val navController = findNavController()
        // Navigates only while the controller is still on the expected screen; otherwise the
        // action is dropped and logged. A failure to find the controller or to navigate is caught
        // and logged.
        if (navController.currentDestination?.id == currentDestination) {
            navController.navigate(navDirections)
        } else {
            Logger.i(TAG, "Destination changed")
        }
    } catch (e: Exception) {
        Logger.e(TAG, "Exception in safeNavigation: ${e.message}")
    }
}

fun View.setContentDescription(vararg content: CharSequence) {
    // Blank parts are dropped and the rest joined with ", ", e.g. ("Title", " ", "Price") gives
    // "Title, Price"; all blank gives an empty string.
    contentDescription = content
        .filter { it.isNotBlank() }
        .joinToString { it }
}
