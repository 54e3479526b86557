/*
 * Builds a vertical panel with a rounded, stroked background from the field's parsed data, adding
 * one child per item in list order: a BorderedPanelItemView for each ITEM entry and a plain
 * colored strip for each DIVIDER entry. When the field's params include the collapsible option,
 * header items get a caret and a click handler. A click animates the panel's parent and flips the
 * visibility of every child that is not a header. The constructor also stores the panel in
 * field.view. The panel reports no value, and its FieldValueHandler hooks do nothing.
 */
package com.gardafen.members.sdk.views.borderedpanel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.transition.AutoTransition
import android.transition.ChangeTransform
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.data.BorderedPanelData
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.BorderedPanelDataParser
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.DimensionUtils
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.views.Padding
import com.gardafen.members.sdk.utils.extensions.setPadding

internal class BorderedPanelView(
    context: Context,
    override val field: Field,
    private val controllerActions: IFieldControllerActions
) : LinearLayout(context), FieldValueHandler
{
    // Header item views that act as collapse toggles; they are the only children that
    // setNonCollapsibleVisibility leaves untouched.
    private val collapsibleViews: ArrayList<View> = ArrayList()

    init
    {
        // The panel fills its parent's width and wraps its content, with the same horizontal
        // margin on both sides, a top margin and no bottom margin.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val marginSize = DimensionUtils.dpResToPx(context, R.dimen.gardafen_general_horizontal_margin)
        layoutParams.setMargins(marginSize, DimensionUtils.dpResToPx(context, R.dimen.gardafen_bordered_panel_vertical_margin), marginSize, 0)
        setLayoutParams(layoutParams)
        orientation = LinearLayout.VERTICAL


        val data = BorderedPanelDataParser.parseData(field.data)
        val drawable = GradientDrawable()
        // Stroke width is the data's borderWidth turned into an Int dp and converted to px,
        // falling back to the default border-width dimen; the stroke color falls back to black
        // when borderColor is absent.
        drawable.setStroke(data.borderWidth?.let {
            DimensionUtils.dpToPx(context, it.toInt().toFloat())
        } ?: DimensionUtils.dpResToPx(context, R.dimen.gardafen_bordered_panel_default_border_width), data.borderColor?.let {
            ColorUtils.colorForColorString(context, it)
        } ?: Color.BLACK)
        // Corner radius follows the same rule: an explicit dp value converted to px, or else the
        // default corner-radius dimen.
        drawable.cornerRadius = data.cornerRadius?.let {
            DimensionUtils.dpToPx(context, it.toInt().toFloat()).toFloat()
        } ?: DimensionUtils.dpResToPx(context, R.dimen.gardafen_border_corner_radius).toFloat()

        // A fill color is set only when the data supplies one.
        data.color?.let {
            drawable.setColor(ColorUtils.colorForColorString(context, it))
        }

        background = drawable

        // Both flags come from plain membership tests on the field's params list.
        val isCollapsible: Boolean = field.params.contains("TDFieldOptionCollapsible")

        val isNotCollapsed: Boolean = field.params.contains("TDFieldOptionNotCollapsed")

        // A null items list adds no children, so collapsibleViews stays empty and the collapse
        // step further down is skipped.
        data.items?.forEach { itemData ->
            val padding = itemData.padding?.let { Padding(it) }
            // The when has no else branch, so an item whose type matches neither ITEM nor DIVIDER
            // adds nothing.
            when (itemData.type) {
                BorderedPanelData.BorderedPanelItemType.ITEM.value -> {
                    val itemView = BorderedPanelItemView(context, null, 0, controllerActions)
                    val title = itemData.title
                    if (title != null)
                    {
                        itemView.setTitle(title.text)
                        title.params?.let { params ->
                            if (params.contains(styleBold))
                                itemView.setTitleFont(TDFonts.mediumFont().withMediumBodySize(context))
                        }
                        // An empty links list is mapped to null, so it is treated the same as a
                        // missing one and setTitleLinks is not called.
                        title.links?.let {
                            if (it.isEmpty()) null else it
                        }?.let {
                            itemView.setTitleLinks(it)
                        }
                    }
                    else
                    {
                        itemView.setTitleVisible(false)
                    }

                    val subtitle = itemData.subtitle
                    if (subtitle != null)
                    {
                        itemView.setSubtitle(subtitle.text)

                        subtitle.params?.let { params ->
                            if (params.contains(styleBold))
                                itemView.setSubtitleFont(TDFonts.mediumFont())
                        }

                        subtitle.links?.let {
                            if (it.isEmpty()) null else it
                        }?.let {
                            itemView.setSubtitleLinks(it)
                        }

                        // A blank alignment is ignored, leaving the view's default gravity in
                        // place.
                        subtitle.textAlignment?.let {
                            if (!it.isBlank())
                                itemView.setSubtitleGravity(gravityForAlignment(it))
                        }

                        // A missing or blank subtitle color falls back to the bordered-panel gray
                        // resource color.
                        itemView.setSubtitleTextColor(subtitle.textColor?.let {
                            if (it.isBlank()) null else ColorUtils.colorForColorString(context, it)
                        } ?: ContextCompat.getColor(context, R.color.bordered_panel_gray_text_color))
                        subtitle.relativeWidth?.let {
                            itemView.setSubtitleRelativeWidth(it.toFloat())
                        }
                    }
                    else
                    {
                        itemView.setSubtitleVisible(false)
                    }

                    val details = itemData.details
                    if (details != null)
                    {
                        itemView.setDetails(details.text)

                        details.params?.let { params ->
                            if (params.contains(styleBold))
                                itemView.setDetailsFont(TDFonts.mediumFont())
                        }

                        details.textAlignment?.let {
                            if (!it.isBlank())
                                itemView.setDetailsGravity(gravityForAlignment(it))
                        }

                        // Details use the same color fallback as the subtitle: missing or blank
                        // gives the gray resource color.
                        itemView.setDetailsTextColor(details.textColor?.let {
                            if (it.isBlank()) null else ColorUtils.colorForColorString(context, it)
                        } ?: ContextCompat.getColor(context, R.color.bordered_panel_gray_text_color))

                        details.links?.let {
                            if (it.isNotEmpty())
                                itemView.setDetailsLinks(it)
                        }
                    }
                    else
                    {
                        itemView.setDetailsVisible(false)
                    }

                    itemData.icon?.let { icon ->
                        icon.name?.let {
                            itemView.setIconFromResourceName(it)
                        }

                        // A width that does not parse as an Int, such as "12.5", is skipped rather
                        // than throwing.
                        icon.width?.toIntOrNull()?.let {
                            itemView.setIconWidth(it)
                        }

                        icon.color?.let {
                            if (!it.isBlank())
                                itemView.setIconColorFilter(ColorUtils.colorForColorString(context, it))
                        }

                        // Add margins to the text views to keep them aligned with the padding of the containing view, NOT the icon.
                        if (padding != null)
                        {
                            val startMargin = DimensionUtils.dpToPx(context, padding.left)
                            itemView.setTitleStartMargin(startMargin)
                            itemView.setSubtitleStartMargin(startMargin)
                        }
                    } ?: itemView.setIconVisible(false)

                    padding?.let { itemView.setPadding(padding) }

                    // An item becomes a toggle only when the panel is collapsible and the item is
                    // explicitly flagged as a header; an isHeader of null counts as false.
                    if (isCollapsible && itemData.isHeader == true)
                    {
                        collapsibleViews.add(itemView)
                        itemView.setCarrotIconVisible(true)
                        itemView.setCarrotIconColorFilter(ContextCompat.getColor(context, R.color.brandPurpleColor))
                        if (isNotCollapsed)
                        {
                            // A panel that starts expanded gets one rotation up front, the same
                            // rotation each later toggle applies.
                            itemView.rotateCarrotIcon()
                        }
                        // Here this is the panel. The clicked view is passed through, but
                        // toggleCollapse does not use it.
                        itemView.setOnClickListener { toggleCollapse(this, itemView, it)  }
                    }
                    addView(itemView)
                }
                BorderedPanelData.BorderedPanelItemType.DIVIDER.value -> {
                    val dividerView = View(context)
                    // Divider height is a dp value converted to px, or else the default
                    // divider-height dimen.
                    val dividerHeight = itemData.height?.let {
                        DimensionUtils.dpToPx(context, it.toInt().toFloat())
                    } ?: DimensionUtils.dpResToPx(context, R.dimen.gardafen_bordered_panel_divider_height)

                    val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, dividerHeight)
                    // The item's padding becomes the divider's margins, each side converted from
                    // dp to px, so a divider can be inset from the border.
                    padding?.let { layoutParams.setMargins(DimensionUtils.dpToPx(context, it.left), DimensionUtils.dpToPx(context, it.top), DimensionUtils.dpToPx(context, it.right), DimensionUtils.dpToPx(context, it.bottom)) }
                    dividerView.layoutParams = layoutParams
                    // Dividers reuse the panel's border color, with black used when it is missing
                    // or blank.
                    dividerView.setBackgroundColor(data.borderColor?.let {
                        if (it.isBlank()) Color.BLACK else ColorUtils.colorForColorString(context, it)
                    } ?: Color.BLACK)

                    addView(dividerView)
                }
            }
        }

        // The panel starts collapsed only when it is collapsible, not marked not-collapsed, and
        // has at least one header. A collapsible panel without headers therefore stays fully
        // visible.
        if (isCollapsible && !isNotCollapsed && collapsibleViews.isNotEmpty())
        {
            setNonCollapsibleVisibility(false)
        }

        field.view = this
    }

    private fun setNonCollapsibleVisibility(inverseVisibility: Boolean)
    {
        // With inverseVisibility true this is a toggle: a GONE or INVISIBLE child becomes VISIBLE
        // and a VISIBLE one becomes GONE. With false, every non-header child is set to GONE.
        children.forEach {
            if (!collapsibleViews.contains(it))
            {
                it.visibility = if (inverseVisibility && it.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            }
        }
    }

    // Maps "right" to END and "center" to CENTER. Any other value, including "left", gives START.
    private fun gravityForAlignment(alignmentName: String): Int
    {
        return when (alignmentName)
        {
            alignRight -> Gravity.END
            alignCenter -> Gravity.CENTER
            alignLeft -> Gravity.START
            else -> Gravity.START
        }
    }

    // The panel is display-only, so it exposes no value and ignores values set on it.
    override val fieldValue: Any?
        get() = null

    override fun setFieldValue(value: Any?)
    {
        // no-op
    }

    override fun conditionalFieldAction()
    {
        // no-op
    }

    override fun onConfigurationChanged()
    {
        // no-op
    }

    override val bottomMargin: Int
        get() = 0

    companion object
    {
        const val TYPE = "borderedPanel"

        private const val styleBold: String = "bold"
        private const val alignLeft: String = "left"
        private const val alignRight: String = "right"
        private const val alignCenter: String = "center"

        private const val animationDuration: Long = 200

        // Adds the new panel to root at the given position and applies the field's layout params
        // only when root is a ConstraintLayout. It always returns true.
        fun create(context: Context, root: ViewGroup, field: Field, position: Int, controllerActions: IFieldControllerActions): Boolean
        {
            val borderedPanel = BorderedPanelView(context, field, controllerActions)
            UIFactory.Helpers.addToRootView(borderedPanel, root, position)

            if (root is ConstraintLayout)
            {
                UIFactory.Helpers.applyFieldLayoutParams(context, field)
            }
            return true
        }

        private fun toggleCollapse(parentView: BorderedPanelView, itemView: BorderedPanelItemView, view: View)
        {
            // The transition scene is the panel's parent, so the panel must already be attached to
            // a ViewGroup before a header can be clicked.
            val sceneRoot = parentView.parent as ViewGroup
            val transitionSet = TransitionSet()
            // AutoTransition animates the children appearing and disappearing, along with the
            // resulting layout shift, over the scene.
            val transition1 = AutoTransition()
            transition1.duration = animationDuration
            transitionSet.addTransition(transition1)

            // ChangeTransform is targeted only at the caret so that its rotation animates with an
            // accelerating curve.
            val transition2 = ChangeTransform()
            transition2.duration = animationDuration
            transition2.interpolator = AccelerateInterpolator()
            transition2.addTarget(itemView.carrotIconView)
            transitionSet.addTransition(transition2)


            // beginDelayedTransition captures the current layout first. The rotation and
            // visibility changes made right after it are then animated instead of applied
            // instantly.
            TransitionManager.beginDelayedTransition(sceneRoot, transitionSet)
            itemView.rotateCarrotIcon()
            parentView.setNonCollapsibleVisibility(true)
        }
    }
}
