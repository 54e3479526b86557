package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.font.FontFamily
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.tdcalendar.CalendarData
import com.gardafen.members.sdk.ui.TextTypography
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import org.json.JSONObject

/**
 * The lint check is suppressed because this view needs a field and a controller, so it is only
 * ever built in code and never inflated from XML.
 */
@SuppressLint("ViewConstructor")
internal class CalendarView(
    context: Context,
    private val field: Field,
    private val controller: BaseViewController
) : AbstractComposeView(context) {

    /**
     * Parsed once, on the first Content() call; null when the field has no usable calendar data.
     */
    private val calendarData: CalendarData? by lazy { parseCalendarData() }

    init {
        // Registers this view on the field. Fonts change only when the layout yields a typography,
        // and they go into shared companion values, so the last such view sets them for every
        // calendar view.
        field.also { it.view = this }.layout.let {
            val typography = TextTypography.fromLayoutOrNull(it)
            if (typography != null) {
                fontFamily = FontFamily(typography.font.toTypeface())
                fontSize = typography.textSize
            }
        }
    }

    @Composable
    override fun Content() {
        // Nothing is composed when the calendar data is null.
        this.calendarData?.let { Calendar(it, controller) }
    }

    /**
     * Null when the field's "calendar" entry is missing or is not a JSONObject.
     */
    private fun parseCalendarData() = (Misc.fieldDataObject(field, "calendar") as? JSONObject)?.let { calendarJson ->
        // Look up the registered JSONObject deserializer; fall back to the raw JSON when none applies
        val calendarObject = runCatching {
            // A missing deserializer is logged, not thrown. The raw JSON is used both then and
            // when fromJsonOrNull returns null.
            @Suppress("UNCHECKED_CAST")
            JsonDeserializableContainer.jsonDeserializableMap[JSONObject::class] as JsonDeserializable<JSONObject>?
                ?: throw IllegalStateException(
                    "No [${JsonDeserializable::class.simpleName}] found for class ${JSONObject::class}. " +
                        "It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                )
        }.onFailure { error ->
            Logger.TDLogE(JsonDeserializableContainer, error.message)
        }.getOrNull()?.fromJsonOrNull(calendarJson) ?: calendarJson

        CalendarData.fromJson(calendarObject)
    }

    companion object {
        const val TYPE = "calendar"
        const val URL = "url"
        const val fieldDataKey = "calendar"

        // Font settings shared by all calendar views; overwritten by each view's typography
        var fontFamily: FontFamily = FontFamily.SansSerif
        /**
         * These defaults hold until a view with a typography is created.
         */
        var fontSize: Float = 20F

        const val DEFAULT_COLOR: String = "0xFFFFFF"

        /**
         * Create and add calendar view.
         * @param context: Activity hosting the view.
         * @param root: Root ViewGroup where the view will be added.
         * @param field: Field object containing calendar properties.
         * @param viewIndex: The index of the view.
         * @param controller: Controller handling the calendar's actions.
         * @return True if view was successfully created and added, false otherwise.
         */
        fun create(
            context: ActivityBase,
            root: ViewGroup,
            field: Field,
            viewIndex: Int,
            controller: BaseViewController
        ): Boolean {
            val calendarView = CalendarView(context, field, controller)
            // The return value is the add result. Constraint params are applied only for
            // ConstraintLayout roots, after the add.
            return UIFactory.Helpers.addFieldWithParams(
                context,
                root,
                viewIndex,
                calendarView,
                field
            ).also { if (root is ConstraintLayout) UIFactory.Helpers.applyFieldLayoutParams(context, field) }
        }
    }
}
