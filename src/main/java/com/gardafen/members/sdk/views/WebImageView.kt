/*
 * Shows a field-driven image, loaded from a URL or from a drawable named by the field, inside a
 * frame that can also hold a title text and a loading spinner. The frame can be clipped to a
 * circle or a rounded rectangle and can have a stroked border. The Field constructor reads layout,
 * options and colors from the Field, sets LinearLayout params and then starts the load; onMeasure
 * later derives the height from the aspect ratio or forces a square for circles. During a URL
 * load, the spinner and the title's alpha are switched by startActivityIndicatorView and
 * stopActivityIndicatorView, and a successful load hides the title. The border rectangle is
 * recomputed on each layout and on each setBorder call, and onDraw paints it.
 */
package com.gardafen.members.sdk.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.annotation.Dp
import com.gardafen.members.sdk.data.BorderStyle
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.SizeType
import com.gardafen.members.sdk.ui.TextAlign
import com.gardafen.members.sdk.ui.TextTypography
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.IndicatorViewActions
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.extensions.AndroidSizeUtils
import com.gardafen.members.sdk.utils.imageloader.ImageLoader
import com.gardafen.members.sdk.utils.imageloader.OnCompleteListener
import com.gardafen.members.sdk.utils.imageloader.OnFailListener
import com.gardafen.members.sdk.views.spinner.ProgressSpinner
import com.gardafen.ui.NumberUtils
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import com.gardafen.members.sdk.utils.extensions.CIRCLE_OUTLINE_PROVIDER
import com.gardafen.members.sdk.utils.extensions.colorOrNull
import com.gardafen.members.sdk.utils.extensions.createRoundedOutlineProvider
import com.gardafen.members.sdk.utils.extensions.getDrawableIdByName
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.setTextAlign
import com.gardafen.members.sdk.utils.extensions.setTypography

class WebImageView : FrameLayout, FieldValueHandler, IndicatorViewActions {

    companion object {
        const val TYPE = "webImage"

        /**
         * Builds the view from the field, adds it to root at the given position, and applies the
         * field's layout params only when root is a ConstraintLayout. It always returns true.
         */
        fun create(context: Context, root: ViewGroup, field: Field, position: Int): Boolean {
            val view = WebImageView(context, field)

            with(UIFactory.Helpers) {
                addToRootView(view, root, position)

                if (root is ConstraintLayout) {
                    applyFieldLayoutParams(context, field)
                }
            }

            return true
        }
    }

    // Properties ==========

    override var field: Field? = null
        /**
         * Only the Field constructor assigns this, so views built from XML keep a null field.
         */
        private set

    /**
     * This view holds no input, so the value is always null and setFieldValue ignores what it is
     * given.
     */
    override val fieldValue: Any?
        get() = null

    override fun setFieldValue(value: Any?) {}

    override val bottomMargin: Int
        get() = 0

    /**
     * Created lazily by ensureTextView, so it stays null until a title or setText needs it, and
     * every access uses a safe call.
     */
    private var textView: TextView? = null
    private val imageView: ImageView = ImageView(context)

    /**
     * Added after the image view, so it draws above the image while it is visible.
     */
    private var spinner: ProgressSpinner = ProgressSpinner(context)

    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * This is inset by half the stroke width in updateBorderRect. It stays empty while there is no
     * stroke, and onDraw then skips the border.
     */
    private var borderRect: RectF = RectF()

    /**
     * Stored in pixels. onDraw reuses it to compute the drawn border radius.
     */
    private var cornerRadius = 0f
    /**
     * When this is non-null, onMeasure derives the height as width divided by this ratio.
     */
    private var aspectRatio: Float? = null

    private var imageLoadingListener: ImageLoadingListener? = null

    /**
     * Only a change to true installs the circle outline and clipping. Setting it back to false
     * leaves the outline in place.
     */
    var isCircleShape: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            outlineProvider = CIRCLE_OUTLINE_PROVIDER
            clipToOutline = true
        }
    }

    // Constructors ==========

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Views inflated from XML are always circles.
        isCircleShape = true

        initViews()
        // A FrameLayout skips onDraw by default, so this is needed for the border to be painted.
        setWillNotDraw(false)
    }

    constructor(context: Context, field: Field) : super(context) {
        // This must be assigned before initViews, because initSpinner reads the field to pick the
        // spinner color.
        this.field = field
        // Links the field back to this view so other code holding the field can reach it.
        field.view = this

        initViews()

        if (field.action != null) {
            // The listener reads clickActionListener only at click time, so a listener set on the
            // field later is still used.
            this.setOnClickListener { field.clickActionListener?.onFieldClicked(field) }
        }

        applyFieldLayout(field)

        cornerRadius = field.layout?.cornerRadius?.let { NumberUtils.dpToPx(it) } ?: 0f

        // The circle option wins over a corner radius: a field with both becomes a circle and gets
        // no rounded outline.
        if (field.params?.contains("TDFieldOptionIsCircleShape") == true) {
            isCircleShape = true
        } else if (cornerRadius > 0) {
            outlineProvider = createRoundedOutlineProvider(cornerRadius)
            clipToOutline = true
        }

        field.layout?.let { layout ->
            BorderStyle.fromLayoutOrNull(layout)?.let(::setBorder)
            layout.backgroundColor
                ?.let { it.colorOrNull(context) }
                ?.let { setBackgroundColor(it.toInt()) }
        }

        field
            .title
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // The title is created before the image load starts, so the load's indicator calls
                // can hide and restore it.
                ensureTextView()
                textView?.text = it
            }

        field
            .image
            .takeIf { it.isNotEmpty() }
            ?.let { imageUrl ->
                if (field.params?.contains("TDFieldOptionImageByResourceName") == true) {
                    // Resource-name images load synchronously with no spinner. The loaded image
                    // hides the title at once.
                    loadStaticImage(context.getDrawableIdByName(imageUrl))
                } else {
                    // The public-URL option only switches the isPublic flag handed to the image
                    // loader.
                    loadImageWithUrl(imageUrl, isPublic = field.params?.contains("TDFieldOptionIsPublicUrl") == true)
                }
            }

        setWillNotDraw(false)

        // An empty label is ignored, so contentDescription stays unset.
        field
            .accessibilityLabel
            ?.takeIf { it.isNotEmpty() }
            ?.let { imageView.contentDescription = it }
    }

    /**
     * Defaults to center crop. Use the scale types in ImageView.ScaleType.
     */
    var scaleType: ImageView.ScaleType
        get() = imageView.scaleType
        set(value) {
            imageView.scaleType = value
        }

    // Misc ==========

    private fun initImageView() {
        // Center crop is the default that the scaleType property documents. The image view is
        // added first, so it sits below the spinner.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView)
    }

    private fun initSpinner() {
        spinner.visibility = View.GONE

        val size = resources.getDimensionPixelSize(R.dimen.gardafen_general_spinner_size)

        val layoutParams = FrameLayout.LayoutParams(size, size)
            .also { it.gravity = Gravity.CENTER }

        // The color is chosen in this order: the field's text color, then the layout border color,
        // then the brand primary color. The brand color is also used when there is no field, which
        // is always the case for views from XML.
        spinner.color = field?.let {
                it.textColor?.let { c -> c.colorOrNull(context) }
                    ?: it.layout?.borderColor
                    ?: ColorUtils.brandPrimaryColor(context)
            } ?: ColorUtils.brandPrimaryColor(context)

        addView(spinner, layoutParams)
    }

    @Suppress("DuplicatedCode")
    private fun applyFieldLayout(field: Field) {
        // With no layout aspect ratio, the parsed size gives one, e.g. 120x80 gives 1.5. A 0x0
        // size gives no ratio.
        val imageSize = parseSize(field)
        val aspectRatio =
            field.layout?.aspectRatio ?: imageSize?.let { size ->
                when {
                    size.width == 0 && size.height == 0 -> null
                    else -> size.width.toFloat() / size.height
                }
            }
        this.aspectRatio = aspectRatio

        val horizontalMargin: Int
        val layoutParams =
            when {
                // Edge-to-edge fills the parent width with no horizontal margin. The height of 0
                // here is replaced during measuring when an aspect ratio exists.
                field.params?.contains("TDFieldOptionEdgeToEdge") == true -> {
                    horizontalMargin = 0
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                }
                else -> {
                    horizontalMargin = resources.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin)
                    // Explicit layout dimensions are used only when both width and height are of
                    // DP type. Otherwise the parsed size is used, and failing that EMPTY_SIZE.
                    val size =
                        field.layout?.width?.takeIf { it.type == SizeType.DP }
                            ?.let { width ->
                                field
                                    .layout
                                    ?.height
                                    ?.takeIf { it.type == SizeType.DP }
                                    ?.let { height ->
                                        Size(
                                            NumberUtils.dpToPx(width.value).roundToInt(),
                                            NumberUtils.dpToPx(height.value).roundToInt()
                                        )
                                    }
                            }
                            ?: imageSize
                            ?: AndroidSizeUtils.EMPTY_SIZE
                    LinearLayout.LayoutParams(size.width, size.height)
                }
            }

        layoutParams.apply {
            when {
                field.params?.contains("TDFieldOptionLeft") == true -> {
                    // Only the aligned side receives the general horizontal margin plus that
                    // side's padding. A centered image gets neither.
                    leftMargin = field.padding.left.let { NumberUtils.dpToPx(it).roundToInt() } + horizontalMargin
                    gravity = Gravity.START
                }
                field.params?.contains("TDFieldOptionRight") == true -> {
                    rightMargin = field.padding.right.let { NumberUtils.dpToPx(it).roundToInt() } + horizontalMargin
                    gravity = Gravity.END
                }
                else -> {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
        }

        // The top padding is converted from dp and then field.topMargin is added as it stands. The
        // bottom margin uses the bottom padding alone.
        layoutParams.topMargin = field.padding.top.let { NumberUtils.dpToPx(it).roundToInt() } + field.topMargin
        layoutParams.bottomMargin = field.padding.bottom.let { NumberUtils.dpToPx(it).roundToInt() }

        this.layoutParams = layoutParams
    }

    /**
     * Defaults are white text, centered alignment and bold button typography. The text view fills
     * the whole frame.
     */
    private fun createTextView(): TextView =
        TextView(context).apply {
            val textColor =
                field?.textColor
                    ?.let { it.colorOrNull(context) }
                    ?: Color.WHITE

            val textAlign = field?.layout?.textAlign ?: TextAlign.CENTER

            val typography =
                field
                    ?.layout
                    ?.let(TextTypography.Companion::fromLayoutOrNull)
                    ?: Typography.Button.BOLD

            setTextColor(textColor)
            this.setTextAlign(textAlign)
            this.setTypography(typography)

            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    private fun initViews() {
        initImageView()
        initSpinner()
        borderPaint.style = Paint.Style.STROKE
    }

    private fun ensureTextView() {
        if (textView == null) {
            createTextView().let { view ->
                addView(view, 0)
                textView = view
            }
        }
    }

    /**
     * Parses a "width,height" size in dp from the field text, or returns null if it can't be parsed.
     */
    private fun parseSize(field: Field): Size? {
        // All characters except digits and commas are removed first. For example, "w: 120, h: 80"
        // becomes "120,80", which gives two values that are each passed through dpToPx. Any values
        // after the first two are ignored.
        return try {
            field
                .text
                .replace("[^0-9,]".toRegex(), "")
                .split(",")
                .toTypedArray()
                .map {
                    val i = Integer.parseInt(it)
                    NumberUtils.dpToPx(i)
                }
                .let { dimensions -> Size(dimensions[0].toInt(), dimensions[1].toInt()) }
        } catch (e: Exception) {
            Logger.TDLogE(field, "Size parse exception. Message=${e.message}")
            null
        }
    }

    /**
     * Insets the rect by half the stroke so the whole stroke stays inside the view. For example, a
     * 4px stroke on a 100px-wide view gives left 2 and right 98.
     */
    private fun updateBorderRect() {
        val strokeWidth = borderPaint.strokeWidth

        if (strokeWidth <= 0f) {
            borderRect.setEmpty()
            return
        }

        val halfStroke = strokeWidth * 0.5f

        borderRect.set(
            halfStroke,
            halfStroke,
            width - halfStroke,
            height - halfStroke
        )
    }

    /**
     * Because of the overload annotation, Java callers also get a version without the listener
     * argument.
     */
    @JvmOverloads
    fun loadImageWithUrl(
        url: String?,
        listener: OnFailListener? = null,
        isPublic: Boolean
    ) {
        Logger.TDLogI(this, " loading image for url: $url isPublic:$isPublic")

        // A null or empty URL reports failure at once and never shows the spinner.
        if (url.isNullOrEmpty()) {
            listener?.onFailure()
            return
        }

        startActivityIndicatorView()

        ImageLoader.loadImage(
            context,
            url,
            imageView,
            object : OnCompleteListener {
                override fun onFailure() {
                    stopActivityIndicatorView()
                    // The title's alpha was already restored by stopActivityIndicatorView, so a
                    // failed load leaves the title visible.
                    listener?.onFailure()
                }

                override fun onImageLoaded(
                    bitmap: Bitmap?
                ) {
                    // This must run before the alpha is set to 0 below, because
                    // stopActivityIndicatorView sets the title back to alpha 1. The image-loaded
                    // listener fires only for successful URL loads.
                    stopActivityIndicatorView()
                    imageLoadingListener?.onImageLoaded()
                    textView?.alpha = 0f
                }
            },
            isPublic
        )
    }

    fun loadStaticImage(@DrawableRes resourceId: Int) {
        imageView.setImageResource(resourceId)
        textView?.alpha = 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The border is drawn only when updateBorderRect found a positive stroke width. A circle
        // draws the oval inscribed in the rect.
        if (!borderRect.isEmpty) {
            if (isCircleShape) {
                canvas.drawOval(borderRect, borderPaint)
            } else {
                // Apply half stroke radius offset that the rounded rect needs applied.
                val drawnRadius =
                    (cornerRadius - (borderPaint.strokeWidth * 0.5f))
                        .coerceAtLeast(0f)

                canvas.drawRoundRect(
                    borderRect,
                    drawnRadius,
                    drawnRadius,
                    borderPaint
                )
            }
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // The rect depends on the final width and height, so it is refreshed after every layout
        // pass.
        updateBorderRect()
    }

    // Layout ==========

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val aspectRatio = aspectRatio
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // A circle with the edge-to-edge option reuses the width spec for both dimensions, which
        // makes it a square as wide as the parent allows.
        if (isCircleShape && field?.params?.contains("TDFieldOptionEdgeToEdge") == true) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
            return
        }

        when {
            isCircleShape -> {
                // For example, available sizes of 300 by 200 give an exact 200 by 200 square.
                val size = min(width, height)

                val spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

                super.onMeasure(spec, spec)
            }
            aspectRatio != null -> {
                // For example, a width of 300 with a ratio of 1.5 gives an exact height of 200,
                // whatever height the parent offered.
                val variableSpec = MeasureSpec.makeMeasureSpec((width / aspectRatio).roundToInt(), MeasureSpec.EXACTLY)

                super.onMeasure(widthMeasureSpec, variableSpec)
            }
            else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    // View ==========

    override fun conditionalFieldAction() {
        // No-op
    }

    override fun onConfigurationChanged() {
        // No-op
    }

    /**
     * Height comes first in the parameters. Layout params must already be assigned. Reassigning
     * them makes the view lay out again with the new size.
     */
    fun setSize(height: Int, width: Int) {
        layoutParams.also {
            it.width = width
            it.height = height

            layoutParams = it
        }
    }

    @JvmOverloads
    fun setBorder(
        color: String?,
        @Dp width: Int = 1
    ) {
        // The width is in dp and defaults to 1. It is converted to pixels and rounded in
        // applyBorder.
        applyBorder(ColorUtils.colorForColorString(context, color), width.toFloat())
    }

    /**
     * The thickness is used as a pixel stroke width as it is given. The rect is rebuilt at once so
     * a border set after layout takes effect.
     */
    private fun setBorder(
        borderStyle: BorderStyle
    ) {
        borderPaint.also {
            it.color = borderStyle.color
            it.strokeWidth = borderStyle.thickness.toFloat()
        }

        updateBorderRect()
    }

    private fun applyBorder(
        color: Int,
        @Dp borderWidth: Float
    ) {
        setBorder(
            BorderStyle(
                thickness = NumberUtils.dpToPx(borderWidth).roundToInt(),
                color = color
            )
        )
    }

    /**
     * This reuses the same lazily created text view as the title, so a title set earlier is
     * replaced. If a loaded image set the title's alpha to 0, that alpha is kept.
     */
    fun setText(text: String, backgroundColor: Int) {
        setBackgroundColor(backgroundColor)

        ensureTextView()
        textView?.text = text
    }

    override fun startActivityIndicatorView() {
        // The title is hidden while loading, and the localized "Loading." text is announced for
        // accessibility services.
        textView?.alpha = 0f
        spinner.visibility = View.VISIBLE
        announceForAccessibility("Loading.".localized())

    }

    override fun stopActivityIndicatorView() {
        // This makes the title fully visible again, whatever its alpha was before the load
        // started.
        spinner.visibility = View.GONE
        textView?.alpha = 1f
    }

    fun setOnImageLoadedListener(imageLoadingListener: ImageLoadingListener?) {
        this.imageLoadingListener = imageLoadingListener
    }

    /**
     * This is notified only by a successful URL load, not by a failed load and not by
     * loadStaticImage.
     */
    interface ImageLoadingListener {
        fun onImageLoaded()
    }
}
