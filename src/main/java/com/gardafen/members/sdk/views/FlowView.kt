package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.Container
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.StringRepresentable
import com.gardafen.members.sdk.utils.enum_.EnumFactory
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.ui.NumberUtils
import org.json.JSONObject

/**
 * The constructor takes a root layout, field and factory, so this view can only be built in code,
 * not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class FlowView(
    context: Context,
    private val rootLayout: ConstraintLayout,
    private val formField: Field,
    private val uiFactory: UIFactory
) : Flow(context) {
    
    companion object {
        const val TYPE = "flow"
        const val FLOW_STYLE_KEY = "flow_style"
        const val VERTICAL_SPACING_KEY = "vertical_spacing"
        const val HORIZONTAL_SPACING_KEY = "horizontal_spacing"
        
        /**
         * Factory method to create a FlowView for a field.
         */
        fun create(
            context: ActivityBase,
            root: ViewGroup,
            field: Field,
            position: Int,
            uiFactory: UIFactory
        ): Boolean {
            // Ensure root is a Container, wrap if necessary
            val container: Container = when(root) {
                is Container -> root
                else -> Container(context, field).also { newContainer ->
                    UIFactory.Helpers.addToRootView(newContainer, root, position)
                }
            }
            
            // Create FlowView and add to container
            val flowView = FlowView(context, container, field, uiFactory)
            // Position -1 appends the Flow after the child views that its init already added to
            // the same container.
            val helpers = UIFactory.Helpers
            helpers.addToRootView(flowView, container, -1)
            // Applied only once the Flow is attached to the container.
            helpers.applyFieldLayoutParams(context, field)
            
            return true
        }
    }
    
    enum class FlowStyle(override val string: String, val value: Int): StringRepresentable {
        PACKED("packed", Flow.CHAIN_PACKED),
        SPREAD_INSIDE("spread_inside", Flow.CHAIN_SPREAD_INSIDE);
        
        companion object Factory: EnumFactory<FlowStyle>(FlowStyle::class)
    }
    
    init {
        // The field is linked to this Flow before the child field views are created.
        formField.view = this
        
        applyLayoutParams()
        val ids = collectFieldViewIds()
        // Flow places only the views whose ids are listed here; a field with no container fields
        // yields an empty list.
        setReferencedIds(ids.toIntArray())
    }

    private fun getFlowStyle(): FlowStyle {
        val rawValue = Misc.fieldDataObject(formField, FLOW_STYLE_KEY)
        val styleName = if (rawValue is JSONObject) {
            // Look up the registered deserializer; a missing one is logged and treated as no value
            val deserializer = runCatching {
                JsonDeserializableContainer.jsonDeserializableMap[String::class]
                    ?: throw IllegalStateException(
                        "No [" + JsonDeserializable::class.simpleName + "] found for class " + String::class +
                            ". It should be added manually to " + JsonDeserializableContainer::class.qualifiedName +
                            ".jsonDeserializableMap"
                    )
            }.onFailure {
                Logger.TDLogE(JsonDeserializableContainer, it.message)
            }.getOrNull()
            (deserializer?.fromJsonOrNull(rawValue) ?: rawValue as? String) as String?
        } else {
            rawValue as? String
        }

        // A missing, non-string or unrecognised style falls back to SPREAD_INSIDE.
        return styleName?.let(FlowStyle.Factory::fromStringOrNull)
            ?: FlowStyle.SPREAD_INSIDE
    }

    /**
     * Applies layout parameters to the Flow view itself.
     *
     * The Flow container expands to fill its parent, but its children will align based on the
     * configured horizontal style, not this container's positioning.
     */
    fun applyLayoutParams() {
        // PARENT_ID is 0, the same value as MATCH_CONSTRAINT, so the width comes from the start
        // and end constraints below.
        val flowWidth = ConstraintLayout.LayoutParams.PARENT_ID
        val flowHeight = ConstraintLayout.LayoutParams.WRAP_CONTENT

        val cLayoutParams = ConstraintLayout.LayoutParams(flowWidth, flowHeight).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }

        layoutParams = cLayoutParams

        // Apply flow style
        setHorizontalStyle(getFlowStyle().value)

        // Apply horizontal_spacing
        val horizontalGapPx = getSpacingPx(HORIZONTAL_SPACING_KEY)
        // A null gap leaves Flow's default spacing in place.
        horizontalGapPx?.let { setHorizontalGap(it) }

        // Apply vertical_spacing
        val verticalGapPx = getSpacingPx(VERTICAL_SPACING_KEY)
        verticalGapPx?.let { setVerticalGap(it) }

        // Wrap mode: CHAIN allows wrapping
        setWrapMode(Flow.WRAP_CHAIN)

        // Set horizontal bias to 0 (left)
        setHorizontalBias(0f)
    }
    
    /**
     * Reads spacing from field.data and converts dp values to pixels.
     * 
     * @param key The data key to read from field.data
     * @return Spacing in pixels, or null if not set (View defaults will be used)
     */
    fun getSpacingPx(key: String): Int? {
        val rawValue = Misc.fieldDataObject(formField, key)
        val spacing = if (rawValue is JSONObject) {
            // Look up the registered deserializer; a missing one is logged and treated as no value
            val deserializer = runCatching {
                JsonDeserializableContainer.jsonDeserializableMap[Int::class]
                    ?: throw IllegalStateException(
                        "No [" + JsonDeserializable::class.simpleName + "] found for class " + Int::class +
                            ". It should be added manually to " + JsonDeserializableContainer::class.qualifiedName +
                            ".jsonDeserializableMap"
                    )
            }.onFailure {
                Logger.TDLogE(JsonDeserializableContainer, it.message)
            }.getOrNull()
            (deserializer?.fromJsonOrNull(rawValue) ?: rawValue as? Int) as Int?
        } else {
            // Only an Int passes; other number types or numeric strings give null, so no gap is
            // set.
            rawValue as? Int
        }

        return spacing?.let { NumberUtils.dpToPx(it) }
    }
    
    /**
     * Creates a field's view.
     *
     * @return the id of the created view.
     */
    @IdRes
    fun createFieldViewId(field: Field): Int {
        // Child views go into rootLayout, the same ConstraintLayout that holds this Flow, because
        // Flow can only reference sibling views.
        uiFactory.createFieldView(rootLayout, -1, field)

        field.view.apply {
            // Assumes createFieldView gave the view ConstraintLayout params; any other type throws
            // here. Width is forced to wrap content so each item keeps its natural width and rows
            // can wrap.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also {
                it.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }

        }

        // Flow finds the child by this id, so each field view needs a distinct id set by
        // createFieldView.
        return field.view.id
    }

    fun collectFieldViewIds(): List<Int> {
        // Fields keep layout order, then container order, which becomes the order of items in the
        // Flow.
        val containMap = mutableListOf<Field>()

        formField.fieldLayouts.forEach { it ->
            containMap.addAll(it.containerFields)
        }

        return containMap.map { field ->
            createFieldViewId(field)
        }
    }
}
