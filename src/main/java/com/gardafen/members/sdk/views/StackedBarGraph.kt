package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.stackedbargraph.StackedBarGraphData
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import org.json.JSONObject

/**
 * A field type we use to display bar graphs
 */
@SuppressLint("ViewConstructor")
public class StackedBarGraph(context: Context, field: Field) : AbstractComposeView(context) {
    private val field: Field

    /**
     * Built on first access, which is the first composition, after init has set field. It stays
     * null when the field's graph data is missing or is not a JSONObject.
     */
    private val graphData: StackedBarGraphData? by lazy {
        val graphObj = Misc.fieldDataObject(field, GRAPH_DATA)
        (graphObj as? JSONObject)?.let {
            // A missing JSONObject deserializer is logged and treated as null instead of failing.
            val jsonDeserializer = runCatching {
                (JsonDeserializableContainer.jsonDeserializableMap[JSONObject::class] as JsonDeserializable<JSONObject>?)
                    ?: throw IllegalStateException(
                        "No [${JsonDeserializable::class.simpleName}] found for class ${JSONObject::class}. " +
                                "It should be added manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
                    )
            }.onFailure {
                Logger.TDLogE(JsonDeserializableContainer, it.message)
            }.getOrNull()

            // Falls back to the raw object when there is no deserializer or it returns null.
            val modelJson = jsonDeserializer?.fromJsonOrNull(it) ?: it
            (modelJson as JSONObject?)?.let { StackedBarGraphData.Factory.fromJson(it) }
        }
    }

    @Composable
    public override fun Content() {
        // Renders nothing when there is no graph data.
        graphData?.also {
            BarGraph(stackedBarGraphData = it)
        }
    }

    init {
        this.field = field
        field.view = this
    }

    public companion object {
        public const val GRAPH_DATA: String = "graph"
        public const val TYPE: String = "barGraph"
        public const val BAR_BACKGROUND_COLOR: String = "0xEFF1F1"
        public const val BAR_SPACER_HEIGHT: Float = 5f
        public val xAxisGridPosition: List<Float>
            get() {
                return StackedBarGraph.xAxisGridPositions
            }

        public fun create(
            context: ActivityBase, root: ViewGroup, field: Field,
            position: Int,
        ): Boolean {
            val view = StackedBarGraph(context, field)
            val fieldAdded = UIFactory.Helpers.addFieldWithParams(context, root, position, view, field)
            // Layout params are reapplied only when the root is a ConstraintLayout.
            if (root is ConstraintLayout) {
                UIFactory.Helpers.applyFieldLayoutParams(context, field)
            }
            return fieldAdded
        }

        /**
         * Starts empty and is exposed read-only as xAxisGridPosition.
         */
        private val xAxisGridPositions: List<Float> = mutableListOf<Float>()
    }
}
