package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import org.json.JSONObject
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Provides a sleep tracker view.
 *
 * Field States:
 *  - "active" : false
 *
 * Field Specific Data:
 *  - "fields": {... repeat "active" : true ... }
 *
 * @param context Context within which this view is created.
 * @param field Field definition of the view.
 */
@SuppressLint("ViewConstructor")
class SleepTrackerProgressBar(context: Context, val boundField: Field) : AbstractComposeView(context) {

    // get item list for sleep tracker
    private fun getSleepTrackerItems(): List<Int> {
        // Each state gives one drawable in the order of parseFieldStates, with a check circle for
        // active and an empty circle otherwise.
        return loadFieldStates().map { isActive ->
            if (isActive) {
                R.drawable.ic_tdh_sleeptracker_check_circle
            } else {
                R.drawable.ic_tdh_sleeptracker_empty_circle
            }
        }
    }

    @Composable
    override fun Content() {
        // Items are rebuilt from the field data each time Content is composed.
        SleepTracker(getSleepTrackerItems())
    }

    private fun loadFieldStates() : List<Boolean> {
        // The data sits under the "fields" key of the bound field.
        val fieldData = Misc.fieldDataObject(boundField, SLEEP_TRACKER_FIELDS)
        val fieldStates = if (fieldData is JSONObject) {
            // Look up the registered deserializer for JSONObject; fall back to the raw object
            val container = JsonDeserializableContainer
            @Suppress("UNCHECKED_CAST")
            val deserializer = runCatching {
                // A missing deserializer is logged and treated as null, so the raw JSONObject is
                // used instead of failing.
                container.jsonDeserializableMap[JSONObject::class] as JsonDeserializable<JSONObject>?
                    ?: throw IllegalStateException(
                        "No [${JsonDeserializable::class.simpleName}] found for class ${JSONObject::class}" +
                            ". It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}" +
                            ".jsonDeserializableMap"
                    )
            }.onFailure { error ->
                Logger.TDLogE(container, error.message)
            }.getOrNull()
            (deserializer?.fromJsonOrNull(fieldData) ?: fieldData) as JSONObject
        } else {
            // Data that is absent or not a JSONObject produces an empty list, so nothing is drawn.
            null
        }
        return fieldStates
            ?.let { states ->
                parseFieldStates(states)
            } ?: emptyList()
    }

    private fun parseFieldStates(fieldStates : JSONObject) : List<Boolean> {
        // Order follows JSONObject.keys(). Entries that are not objects are dropped, and objects
        // without "active" count as false.
        return fieldStates.keys().asSequence().mapNotNull { key ->
            fieldStates.optJSONObject(key)?.optBoolean(FIELD_ACTIVE)
        }.toList()
    }

    init {
        // This binds the view back to its field.
        boundField.view = this
    }

    companion object {
        const val TYPE = "sleep_tracker_progress_bar"
        const val SLEEP_TRACKER_DATA = "sleep_tracker"
        const val SLEEP_TRACKER_FIELDS = "fields"
        const val FIELD_ACTIVE = "active"

        /**
         * Creates and adds the progress bar field definition to the root view. Optionally
         * also applies layout params to the root view. Should be called by the corresponding entry in the
         * field type resolver mapping.
         *
         * @param context View like context used to create and manage view.
         * @param root View to contain the field view.
         * @param field Field entry to use to define the view.
         * @param position Position to add the view in the root view.
         * @return True if the view was added to the root view successfully; false otherwise.
         */
        fun create(context: ActivityBase, root: ViewGroup, field: Field, position: Int): Boolean {
            val progressBar = SleepTrackerProgressBar(context, field)
            // Unlike SegmentedControlField, the result reflects the outcome of addFieldWithParams.
            val success = UIFactory.Helpers.addFieldWithParams(context, root, position, progressBar, field)

            // Layout params only applied to top level views
            if (root is ConstraintLayout) {
                // Layout params are only applied to top level views.
                UIFactory.Helpers.applyFieldLayoutParams(context, field)
            }

            return success
        }
    }
}

/**
 * Draws each drawable resource in items as an icon along a full-width line image. With an empty
 * list only the line is drawn.
 */
@Composable
fun SleepTracker(items: List<Int>) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            painterResource(id = R.drawable.ic_tdh_sleeptracker_line),
            "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        // The weighted spacers share the row's spare width equally, so the icons spread from start
        // to end.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            items.forEachIndexed { index, item ->
                SleepTrackerItem(item, index != items.lastIndex)
            }
        }
    }
}

@Composable
fun RowScope.SleepTrackerItem(drawableResId: Int, hasSpacer: Boolean) {
    Image(painterResource(id = drawableResId), "")
    if (hasSpacer) {
        Spacer(modifier = Modifier.weight(1f))
    }
}
