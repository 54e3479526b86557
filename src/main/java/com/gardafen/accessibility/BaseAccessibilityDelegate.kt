package com.gardafen.accessibility

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gardafen.localization.StringResource

abstract class BaseAccessibilityDelegate<V: View>(
    val accessibleView: V,
    val stringResource: StringResource,
    val isTalkBackActivated: () -> Boolean
): ObservableAccessibilityDelegate() {

    /** build the content description based on the displayed elements **/
    fun buildContentDescription(): CharSequence? {
        // Each part that is present ends with ". ", and trim removes the final space. For example,
        // title "Call" and description "Now" give "Call. Now.". A blank result becomes null.
        return StringBuilder().apply {
            // the title first
            getLocalizedTitle()?.let {
                append(it)
                append(DOT_SPACE)
            }

            // then the description, if any
            getLocalizedDescription()?.let {
                append(it)
                append(DOT_SPACE)
            }
        }.trim().let {
            if (it.isBlank()) null else it
        }
    }

    /** build the announcement text, which should contain the title and description and the role **/
    fun buildAnnouncementText(): CharSequence? {
        // Null when neither the content description nor the role description has text.
        return StringBuilder().apply {
            buildContentDescription()?.let { append(it).append(SPACE) }
            buildRoleDescription()?.let { append(it) }
        }.trim().let {
            if (it.isBlank()) null else it
        }
    }


    /**
     * build the role description from the role name and the role action description
     */
    fun buildRoleDescription(): CharSequence? {
        return StringBuilder().apply {
            getLocalizedRoleName()?.let {
                append(it)
                append(DOT_SPACE)
            }

            getLocalizedRoleActionDescription()?.let {
                append(it)
                append(DOT_SPACE)
            }
        }.trim().let {
            if (it.isBlank()) null else it
        }
    }


    /** announce the label based on what's going on. return true if fired off*/
    fun announceForAccessibility(): Boolean =
        buildAnnouncementText()?.let {
            // announceForAccessibility returns Unit, which is never null. So this is true whenever
            // announcement text exists and false only when it is null.
            accessibleView.announceForAccessibility(it)
        } != null

    /** return true if we handle doing the statuses **/
    open val V.shouldHandleAccessibilityEvents: Boolean
        get() = true

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Labels and role are overridden only when the talk-back check passes and the view opts
        // in. Otherwise the node keeps just the values from super.
        if (isTalkBackActivated.invoke() && accessibleView.shouldHandleAccessibilityEvents) {
            info.contentDescription = buildContentDescription()
            info.roleDescription = buildRoleDescription()
            // Runs after both descriptions are set, so a subclass hook can still replace them.
            onHandleInitializeAccessibilityNodeInfo(host, info)
        }
    }

    /**
     * a new hook for events after we handle all the events; so you don't need to call super
     */
    open fun onHandleInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // By default the node loses click and long-click, so it reads as non-interactive.
        // Subclasses that need actions override this instead.
        info.apply {
            // Make me non-interactive
            isClickable = false
            isLongClickable = false
            removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK) // don't allow clickable
            removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK) // Don't allow long
        }

    }

    /** grab this control's title, prefix and suffix **/
    open fun getTitlePrefix(): String? = null

    open fun getTitleSuffix(): String? = null

    /**
     * With both parts set, the key becomes "%s, <suffix>" and the prefix fills %s. A suffix with
     * no prefix gives null.
     */
    open fun getLocalizedTitle(): String? =
        getTitlePrefix()?.let { titlePrefix ->
            getTitleSuffix()?.let { titleSuffix ->
                "%s, $titleSuffix".localized(titlePrefix)
            } ?: titlePrefix.localized()
        }

    open fun getLocalizedDescription(): String? = null

    open fun getLocalizedRoleName(): String? = null

    open fun getLocalizedRoleActionDescription(): String? = null

    /** basic methods for handling the localization from the Stringresources **/
    open fun String.localized(vararg params: Any): String? = stringResource.getString(this, *params)

    /** The same lookup called with the key as an argument, as subclasses do. */
    @JvmName("localizedKey")
    protected fun localized(key: String, vararg params: Any): String? = key.localized(*params)


    // static stuff
    companion object {
        const val DOT = "."
        const val SPACE = " "
        const val DOT_SPACE = "$DOT$SPACE"
    }

}
