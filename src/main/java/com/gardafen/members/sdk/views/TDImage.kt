package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout

import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.field.IFieldPropertyAware
import com.gardafen.members.sdk.utils.imageloader.ImageLoader

import kotlin.math.roundToInt
import com.gardafen.members.sdk.utils.extensions.actionEventStates
import com.gardafen.members.sdk.utils.extensions.setPadding

@SuppressLint("AppCompatCustomView", "ViewConstructor")
class TDImage(
    context: Context,
    private val tdField: Field,
    private val controller: BaseViewController
) :
    ImageView(context), FieldValueHandler, IFieldPropertyAware {
    override fun onConfigurationChanged() {}
    override val bottomMargin
        get() = 0

    /**
     * Returns true for IMAGE even when loadImage finds nothing, and for TINT_COLOR even when a
     * null or blank value leaves the tint unchanged. Only other property types report false.
     */
    override fun applyProperty(property: FieldProperty): Boolean {
        var valueApplied = true
        when (property.type) {
            FieldProperty.Type.IMAGE -> loadImage(property.value)
            FieldProperty.Type.TINT_COLOR -> property.value?.takeIf { it.isNotBlank() }?.let {
                setColorFilter(ColorUtils.colorForColorString(context, it))
            }
            else -> valueApplied = false
        }
        return valueApplied
    }

    init {
        // Create a reference from the view to the field model
        tdField.view = this

        // Register a click listener if the field has an action.
        if (tdField.action != null || tdField.actionEventStates != null) {
            // The click always reports this image's field. The clicked view passed along is not
            // used.
            setOnClickListener { view: View? -> handleClick(this, view) }
        }

        // Apply the inner padding of the layout, if any is given.
        tdField.layout?.innerPadding?.let { this.setPadding(it) }

        // Load the image.
        updateLayout()
    }

    override fun conditionalFieldAction() {}

    override fun setFieldValue(value: Any?) {}

    /**
     * An image carries no input value, so this is always null. The setter and the action hooks
     * around it do nothing.
     */
    override val fieldValue: Void?
        get() = null

    override val field: Field
        get() = tdField

    /**
     * Loads the field's image and applies its layout options.
     */
    fun updateLayout() {
        // Attempt to load the image. If it fails, we can't update the field,
        // so return up to a higher level of the call stack.
        if (!loadImage(tdField.image)) {
            // When no image resolves, scale type, size, margins, accessibility and tint are all
            // left as they were.
            return
        }

        ///
        /// Check for the field with extended image options
        ///
        // Align the image to the left edge of the container if asked
        if (tdField.params.contains("TDFieldOptionLeft")) {
            scaleType = ScaleType.FIT_START
        } else if (tdField.params.contains("TDFieldOptionRight")) {
            scaleType = ScaleType.FIT_END
        }
        // Checked after Left/Right, so EdgeToEdge overrides either one. Left wins when both Left
        // and Right are present.
        if (tdField.params.contains("TDFieldOptionEdgeToEdge")) {
            // Stretch width
            scaleType = ScaleType.FIT_XY
            adjustViewBounds = true
        }
        // Set proper margins if the image have the flag: TDFieldOptionEdgeToEdge!
        val margin = if (tdField.params.contains("TDFieldOptionEdgeToEdge")) 0
        else context.resources.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin)

        // Try to parse the image size from tdField.text.
        // If it exists, we will tell the view to be that size. If none exists,
        // we will use the default ImageView width/height of match parent/wrap content.
        var imageWidth = ViewGroup.LayoutParams.MATCH_PARENT
        var imageHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        // The size from text is in density-independent units. For example, 100x50 at density 2.0
        // becomes 200x100 px. Text that does not parse keeps match parent/wrap content.
        if (tdField.text.isNotEmpty()) {
            val imageSize = Misc.parseImageSize(tdField.text)
            if (imageSize != null) {
                // Scale the image size to the device's screen resolution.
                imageWidth = (ApiInstance.density * imageSize.width()).roundToInt()
                imageHeight = (ApiInstance.density * imageSize.height()).roundToInt()
            }
        }

        // Set the layout parameters for the ImageView.
        val layoutParams = LinearLayout.LayoutParams(
            imageWidth, imageHeight
        )
        // These are LinearLayout params, so the centering and side margins assume a LinearLayout
        // parent.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.rightMargin = margin
        layoutParams.leftMargin = margin
        setLayoutParams(layoutParams)

        // handle accessibility
        if (!ApiInstance.isAutomatedTesting) {
            // Without a label, the image is hidden from accessibility services rather than read
            // without a description.
            if (tdField.accessibilityLabel != null) {
                contentDescription = tdField.accessibilityLabel
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }

        // Tint the image.
        if (tdField.color.isNotEmpty()) setColorFilter(
            ColorUtils.colorForColorString(
                context, tdField.color
            )
        )
    }

    /**
     * Loads the given image into this view.
     *
     * @param image the image to load.
     * @return true if the image was loaded, false otherwise.
     */
    fun loadImage(image: String?): Boolean {
        if (URLUtil.isHttpUrl(image) || URLUtil.isHttpsUrl(image)) {
            // Any string that passes either URL check is non-null, so the empty fallback only
            // satisfies the type. URL images count as loaded because loadImageFromUrl reports no
            // result.
            loadImageFromUrl(image ?: "")
        } else {
            val resourceId = Misc.getImageResourceId(context, image)

            // If the image resource couldn't be found, we can't update
            // the field. Return up to a higher level of the call stack.
            if (resourceId == 0) {
                return false
            }
            setImageResource(resourceId)
        }
        return true
    }

    /**
     * Loads an image into the ImageView using the ImageLoader utility.
     *
     * @param imageUrl the URL of the image to load.
     */
    private fun loadImageFromUrl(imageUrl: String) {
        ImageLoader.loadImage(controller.mainAct, imageUrl, this, null, false)
    }

    override fun onDraw(canvas: Canvas) {
        // Check for image mirroring.
        if (tdField?.params?.contains("TDFieldOptionImageFlipHorizontally") == true) canvas.scale(
            -1f, 1f, width / 2f, height / 2f
        )
        super.onDraw(canvas)
    }

    companion object {
        const val TYPE = "image"

        /**
         * Creates a new view from the given field
         * parameter, adds it to the given root view,
         * and applies its layout parameters.
         *
         * @param context the required Android context.
         * @param root the parent view that this image
         * should be added to.
         * @param field the field parameter.
         * @param position the position at which the view is added.
         * @return true
         */
        fun create(
            context: Context, root: ViewGroup, field: Field, position: Int,
            controller: BaseViewController
        ): Boolean {
            // Inflate the view.
            val view = TDImage(context, field, controller)

            // Add this view to the root view and apply layout parameters.
            UIFactory.Helpers.addToRootView(view, root, position)
            // Runs after the view has been added to root. create reports true whether or not the
            // image resolved.
            UIFactory.Helpers.applyFieldLayoutParams(context, field)
            return true
        }

        /**
         * Callback fired when an image is clicked.
         *
         * @param image the image that was clicked.
         * @param view  the clicked image.
         */
        private fun handleClick(
            image: TDImage,
            view: View?
        ) {
            // Notify the field's click listener, if any.
            image.tdField.clickActionListener?.onFieldClicked(image.tdField)
        }
    }

}
