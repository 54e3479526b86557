/*
 * Wraps a map view as a form field view, and create adds it only when the device has Google Maps
 * and a geo API key. Its value comes straight from the field's text, while setting a value,
 * conditional actions and configuration changes do nothing.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.maps.MapView
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.Misc

@SuppressLint("ViewConstructor")
internal class MapViewField(context: Context, override val field: Field) : MapView(context), FieldValueHandler {
    companion object {
        const val TYPE = "mapViewField"

        @JvmStatic
        fun create(context: Context, root: ViewGroup, field: Field, position: Int): Boolean {
            var viewCreated = false

            // If either check fails, nothing is added and false is returned.
            if (Misc.doesHaveGoogleMaps() && Misc.doesHaveGeoApiKey(context)) {
                val view = MapViewField(context, field)
                UIFactory.addToRootView(view, root, position)
                UIFactory.applyFieldLayoutParams(context, field)

                viewCreated = true
            }

            return viewCreated
        }
    }

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Assigned during construction, so field.view already points here when create passes the
        // field to applyFieldLayoutParams.
        field.view = this
    }

    override fun setFieldValue(value: Any?) {

    }

    override val fieldValue: Any?
        get() =  if (this.field.text != null && this.field.text.length > 0) this.field.text else null

    override val bottomMargin: Int
        get() = 0

    override fun conditionalFieldAction() {

    }

    override fun onConfigurationChanged() {
    }
}
