/*
 * Applies a visibility property value to a view, switching it between visible and gone and
 * optionally animating the resulting layout change. The handle method parses the value, skips
 * unchanged states, then calls applyAnimation before assigning the new visibility so that the
 * transition captures the layout first.
 */
package com.gardafen.members.sdk.utils.field.propertyhandlers

import com.gardafen.members.sdk.utils.findParentViewGroupWithId
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.utils.StringRepresentable
import com.gardafen.members.sdk.utils.enum_.EnumFactory
import com.gardafen.members.sdk.utils.field.IPropertyDefaultHandler
import org.json.JSONObject

class VisibilityPropertyHandler : IPropertyDefaultHandler {
    override val type = FieldProperty.Type.VISIBILITY

    // Starts the transition named by the "animation" key on the screen items container, or on the direct parent.
    private fun applyAnimation(view: View, data: JSONObject?) {
        data?.optString("animation")?.let {
            val animation = Animation.fromStringOrNull(it)
            // An unknown animation name returns from applyAnimation only, so handle still changes
            // the visibility, just without a transition.
            if (animation == null) return

            // If neither the screen items container nor a ViewGroup parent is found, root is null
            // and no transition starts.
            val root = view.findParentViewGroupWithId(R.id.gardafen_screen_items_container)
                ?: view.parent as? ViewGroup

            when (animation) {
                Animation.UPDATE_LAYOUT ->
                    root?.run { TransitionManager.beginDelayedTransition(this) }
            }
        }
    }

    override fun handle(view: View, value: String?, data: JSONObject?) {
        if (value == null) return
        // A value matching no Visibility string gives null, leaving the view untouched.
        Visibility.fromString(value)?.let {
            // Returning when unchanged avoids starting a transition that would animate nothing.
            if (it.visibility == view.visibility) return
            // Must run before the assignment below, because beginDelayedTransition records the
            // current layout and animates changes made after it.
            applyAnimation(view, data)
            view.visibility = it.visibility
        }
    }

    /**
     * Maps property strings to View visibility constants, and there is no entry for INVISIBLE.
     */
    enum class Visibility(override val string: String, val visibility: Int) : StringRepresentable {
        VISIBLE("visible", View.VISIBLE),
        GONE("gone", View.GONE)
        ;
        companion object Factory : EnumFactory<Visibility>(Visibility::class)
    }

    @Suppress("EnumEntryName")
    enum class Animation(override val string: String) : StringRepresentable {
        UPDATE_LAYOUT("updateLayout")
        ;
        companion object Factory : EnumFactory<Animation>(Animation::class)
    }

}
