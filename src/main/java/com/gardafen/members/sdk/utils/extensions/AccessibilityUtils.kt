package com.gardafen.members.sdk.utils.extensions

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gardafen.accessibility.AccessibilityDelegateObservable
import com.gardafen.accessibility.InnerAccessibilityDelegate
import com.gardafen.members.sdk.R

/**
 * Accessibility helpers for views. Java and Kotlin call them as AccessibilityUtils.x(view);
 * Kotlin also as view.x() (AccessibilityExtensions.kt).
 */
object AccessibilityUtils {

    /** Receives the node info of a view after its delegate filled it. */
    fun interface NodeInfoInitializer {
        fun onInitialize(host: View, info: AccessibilityNodeInfoCompat)
    }

    /** Moves the accessibility focus (the screen reader's cursor) to the view. */
    @JvmStatic
    fun focusAccessibility(view: View?) {
        view ?: return
        view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /** The view in this tree that has the accessibility focus, or null. */
    @JvmStatic
    fun findAccessibilityFocus(view: View?): View? {
        view ?: return null
        if (view.isAccessibilityFocused) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findAccessibilityFocus(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /**
     * The view a screen reader should land on in this tree: the first view, depth first, that is
     * important for accessibility and has a description or text. With [preferChild] the root
     * itself is only the fallback.
     */
    @JvmStatic
    @JvmOverloads
    fun findBestAccessibilityView(view: View?, preferChild: Boolean = false): View? {
        view ?: return null
        if (!preferChild && view.isReadable()) return view
        if (view is ViewGroup && view.importantForAccessibility != View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS) {
            for (i in 0 until view.childCount) {
                findBestAccessibilityView(view.getChildAt(i).takeIf { it.visibility == View.VISIBLE })
                    ?.takeIf { it.isReadable() }?.let { return it }
            }
        }
        return view
    }

    private fun View.isReadable(): Boolean =
        visibility == View.VISIBLE && importantForAccessibility != View.IMPORTANT_FOR_ACCESSIBILITY_NO &&
            importantForAccessibility != View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS &&
            (!contentDescription.isNullOrEmpty() || (this is TextView && !text.isNullOrEmpty()))

    /** Hides the view and all its descendants from screen readers; restoreAccessibilityMode undoes it. */
    @JvmStatic
    fun hideDescendantsFromAccessibility(view: View?) =
        setMode(view, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)

    @JvmStatic
    fun makeNotImportantForAccessibility(view: View?) = setMode(view, View.IMPORTANT_FOR_ACCESSIBILITY_NO)

    @JvmStatic
    fun makeImportantForAccessibility(view: View?) = setMode(view, View.IMPORTANT_FOR_ACCESSIBILITY_YES)

    /** Puts back the mode the view had before the first change made here (AUTO if none). */
    @JvmStatic
    fun restoreAccessibilityMode(view: View?) {
        view ?: return
        view.importantForAccessibility =
            view.getTag(R.id.gardafen_saved_accessibility_mode) as? Int ?: View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        view.setTag(R.id.gardafen_saved_accessibility_mode, null)
    }

    private fun setMode(view: View?, mode: Int) {
        view ?: return
        if (view.getTag(R.id.gardafen_saved_accessibility_mode) == null) {
            view.setTag(R.id.gardafen_saved_accessibility_mode, view.importantForAccessibility)
        }
        view.importantForAccessibility = mode
    }

    /** Makes screen readers announce the view as a button. */
    @JvmStatic
    fun defineAsButtonForAccessibility(view: View?) =
        onInitializeAccessibilityNodeInfo(view) { _, info -> info.className = Button::class.java.name }

    /**
     * Runs [initializer] each time the view's node info is built, after the view's own delegate.
     * An observable delegate gets it as a listener; any other delegate is wrapped.
     */
    @JvmStatic
    fun onInitializeAccessibilityNodeInfo(view: View?, initializer: NodeInfoInitializer) {
        view ?: return
        val listener: (View, AccessibilityNodeInfoCompat) -> Unit = { host, info -> initializer.onInitialize(host, info) }
        val existing: AccessibilityDelegateCompat? = ViewCompat.getAccessibilityDelegate(view)
        if (existing is AccessibilityDelegateObservable) {
            existing.addOnInitializeAccessibilityNodeInfoListener(listener)
        } else {
            ViewCompat.setAccessibilityDelegate(view, InnerAccessibilityDelegate(existing, null, listener))
        }
    }
}
