/*
 * Builds one panel row by inflating a layout resource into this ConstraintLayout and keeping
 * references to its three text views and two images. The constructor sets default fonts, and after
 * that callers set up the row only through the setters, each of which changes a single child view.
 * The link setters pass the links, together with the stored controllerActions, to the setLinks
 * extension.
 */
package com.gardafen.members.sdk.views.borderedpanel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.data.Link
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.utils.DimensionUtils
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.extensions.setLinks
import com.gardafen.members.sdk.views.TDTextView

/**
 * Panel row with a title, subtitle, details text, an icon and a carrot icon.
 */
class BorderedPanelItemView
/**
 * controllerActions has no default value, so every constructor overload that JvmOverloads
 * generates still requires it.
 */
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val controllerActions: IFieldControllerActions
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val titleView: TDTextView
    private val subtitleView: TDTextView
    private val detailsView: TDTextView
    private val iconView: ImageView
    private val carrotIconImageView: ImageView

    val carrotIconView: View
        get() = carrotIconImageView

    init {
        // Inflation attaches the layout under this view, so the findViewById lookups below must
        // come after it.
        View.inflate(context, R.layout.gardafen_bordered_panel_item, this)

        titleView = findViewById(R.id.titleTdTextView)
        subtitleView = findViewById(R.id.subtitleTdTextView)
        detailsView = findViewById(R.id.detailsTdTextView)
        iconView = findViewById(R.id.iconImageView)
        carrotIconImageView = findViewById(R.id.carrotIconImageView)

        // The title defaults to the medium body size and the other two texts to the regular body
        // size; the font setters can replace these later.
        setTitleFont(TDFonts.regularFont().withMediumBodySize(context))
        setSubtitleFont(TDFonts.regularFont().withRegularBodySize(context))
        setDetailsFont(TDFonts.regularFont().withRegularBodySize(context))

        // The row itself is reported to accessibility services.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///// Public functions
    ///////////////////////////////////////////////////////////////////////////////////////////////

    fun rotateCarrotIcon() {
        // Adds a half turn modulo 360, so starting from 0 the rotation toggles between 0 and 180
        // (180 + 180 = 360, which becomes 0).
        carrotIconImageView.rotation = (carrotIconImageView.rotation + 180).rem(360)
    }

    fun setCarrotIconColorFilter(@ColorInt color: Int) {
        carrotIconImageView.setColorFilter(color)
    }

    fun setCarrotIconVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden child takes no space in the row; the other
        // visibility setters work the same way.
        carrotIconImageView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setDetails(details: String?) {
        detailsView.text = details
    }

    fun setDetailsFont(font: TDFont) {
        TDFont.setFont(detailsView, font)
    }

    fun setDetailsGravity(gravity: Int) {
        detailsView.gravity = gravity
    }

    fun setDetailsLinks(links: List<Link>) {
        detailsView.setLinks(links, controllerActions = controllerActions)
    }

    fun setDetailsTextColor(@ColorInt color: Int) {
        detailsView.setTextColor(color)
    }

    fun setDetailsVisible(isVisible: Boolean) {
        detailsView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setIconFromResourceName(resourceName: String) {
        // getIdentifier returns 0 when no drawable has that name, and in that case the current
        // icon is kept.
        val resId = resources.getIdentifier(resourceName, "drawable", context.packageName)
        if (resId != 0) {
            iconView.setImageResource(resId)
        }
    }

    fun setIconColorFilter(@ColorInt color: Int) {
        iconView.setColorFilter(color)
    }

    fun setIconVisible(isVisible: Boolean) {
        iconView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setIconWidth(width: Int) {
        val params = iconView.layoutParams
        // The width is converted by DimensionUtils.dpToPx before it is stored, and reassigning
        // layoutParams makes the icon lay out again with it.
        params.width = DimensionUtils.dpToPx(context, width.toFloat())
        iconView.layoutParams = params
    }

    fun setSubtitle(subtitle: String?) {
        subtitleView.text = subtitle
    }

    fun setSubtitleFont(font: TDFont) {
        TDFont.setFont(subtitleView, font)
    }

    fun setSubtitleGravity(gravity: Int) {
        subtitleView.gravity = gravity
    }

    fun setSubtitleLinks(links: List<Link>) {
        subtitleView.setLinks(links, controllerActions = controllerActions)
    }

    fun setSubtitleStartMargin(marginStart: Int) {
        val params = subtitleView.layoutParams as ConstraintLayout.LayoutParams
        // Unlike setIconWidth, this stores the margin without conversion, so it is taken as
        // pixels.
        params.marginStart = marginStart
        subtitleView.layoutParams = params
    }

    fun setSubtitleTextColor(@ColorInt color: Int) {
        subtitleView.setTextColor(color)
    }

    fun setSubtitleRelativeWidth(relativeWidth: Float) {
        val params = subtitleView.layoutParams as ConstraintLayout.LayoutParams
        // A fraction of the parent's width, e.g. 0.5 for half, which ConstraintLayout uses for a
        // match-constraint width.
        params.matchConstraintPercentWidth = relativeWidth
        subtitleView.layoutParams = params
        subtitleView.invalidate()
        subtitleView.requestLayout()
    }

    fun setSubtitleVisible(isVisible: Boolean) {
        subtitleView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setTitleFont(font: TDFont) {
        TDFont.setFont(titleView, font)
    }

    fun setTitleLinks(links: List<Link>) {
        titleView.setLinks(links, controllerActions = controllerActions)
    }

    fun setTitleStartMargin(marginStart: Int) {
        val params = titleView.layoutParams as ConstraintLayout.LayoutParams
        // As in setSubtitleStartMargin, the value is used as pixels without conversion.
        params.marginStart = marginStart
        titleView.layoutParams = params
    }

    fun setTitleVisible(isVisible: Boolean) {
        titleView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
