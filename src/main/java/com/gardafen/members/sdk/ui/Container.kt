/*
 * Hosts the child views of a "container" form field in a ConstraintLayout. It merges their values
 * into one map keyed by field name and forwards configuration changes to them. It also clips and
 * decorates its drawing through LayoutAwareDelegate and shows a shade and spinner overlay on
 * request. The shared constraintSet is cloned in create right after the view is attached and
 * before setContainerLayout fills it. Each overlay adds its own constraints to that set and
 * reapplies it when first used.
 */
package com.gardafen.members.sdk.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Layout
import com.gardafen.members.sdk.utils.DefaultErrorHandler
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.IErrorHandler
import com.gardafen.members.sdk.utils.IndicatorViewActions
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.layout.ILayoutAware
import com.gardafen.members.sdk.utils.layout.LayoutAwareDelegate
import com.gardafen.members.sdk.views.Spinner
import com.gardafen.members.sdk.views.spinner.ProgressSpinner

/**
 * GUI class for a field of type "container".
 *
 */
class Container(context: Context, tdField: Field) : ConstraintLayout(context), FieldValueHandler, IndicatorViewActions, ILayoutAware, IErrorHandler {
    companion object {
        /** Field-type for this form element  */
        const val TYPE = "container"

        /**
         * Always returns true. Any exception from reading the layouts or building the children is
         * logged instead of thrown, including an empty fieldLayouts list.
         */
        fun create(context: ActivityBase, root: ViewGroup, field: Field, at: Int, uiFactory: UIFactory): Boolean {
            val view = Container(context, field)
            UIFactory.Helpers.addToRootView(view, root, at)

            view.constraintSet.clone(view)
            UIFactory.Helpers.applyFieldLayoutParams(context, field)
            try {
                val containerFields = field.fieldLayouts[0].containerFields
                // Only under automated testing does each child field take the parent field's
                // screen.
                if (ApiInstance.isAutomatedTesting) {
                    containerFields?.forEach { it.screen = field.screen }
                }

                uiFactory.setContainerLayout(view, field, containerFields)
            } catch (e: Exception) {
                Logger.TDLogE(this, "setContainerLayout error: ${e.message}")
            }
            return true
        }
    }

    override val field: Field = tdField


    /**
     * Error state is only stored here; nothing in this class displays it.
     */
    private val errorHandler = DefaultErrorHandler()

    val constraintSet: ConstraintSet = ConstraintSet()
    /**
     * Created on first use by start or stop, so calling stop first still adds the view before
     * hiding it. Connecting all four sides to the parent at a fixed size centres it.
     */
    private val progressSpinner by lazy {
        val spinner = ProgressSpinner(context).apply {
            id = View.generateViewId() // progressSpinner constraints need this
        }

        this.addView(spinner)

        val sz = Spinner.sizePx(context)
        constraintSet.constrainWidth(spinner.id, sz)
        constraintSet.constrainHeight(spinner.id, sz)
        constraintSet.connect(spinner.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        constraintSet.connect(spinner.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        constraintSet.connect(spinner.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(spinner.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.applyTo(this)
        spinner
    }

    /**
     * A size of 0 with both opposite sides connected to the parent makes the shade stretch over
     * the whole container.
     */
    private val progressShade: View by lazy {
        View(context).apply {
            id = View.generateViewId() // progressShade constraints need this
        }.let { view ->
            view.setBackgroundColor(0xDFFFFFFF.toInt())

            addView(view)

            constraintSet.constrainWidth(view.id, 0)
            constraintSet.constrainHeight(view.id, 0)
            constraintSet.connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            constraintSet.connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            constraintSet.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.applyTo(this)
            view
        }
    }

    // ILayoutAware
    private val clipBounds = RectF()
    /**
     * Stays empty until the first onSizeChanged, and drawChild skips clipping while it is empty.
     */
    private val clipPath = Path()
    private val layoutDelegate = LayoutAwareDelegate(this)

    /**
     * This must follow the property declarations, because Kotlin runs initializers in order and
     * applyLayout needs layoutDelegate to exist. ViewGroups default to not drawing themselves, and
     * setWillNotDraw(false) turns that off.
     */
    init {
        field.view = this
        setWillNotDraw(false)
        field.layout?.let { applyLayout(it) }
    }

    /**
     * Intersects the canvas clip with the rounded path before each child is drawn, so children
     * cannot paint past the rounded corners.
     */
    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        if (!clipPath.isEmpty) {
            canvas.clipPath(clipPath)
        }

        return super.drawChild(canvas, child, drawingTime)
    }

    /**
     * Decoration is drawn under the children first and over them last, so the children sit between
     * the two layers.
     */
    override fun dispatchDraw(canvas: Canvas) {
        layoutDelegate.drawLayoutUnder(canvas)
        super.dispatchDraw(canvas)
        layoutDelegate.drawLayoutOver(canvas)
    }

    /**
     * For example, a 300×200 view with bottomOffset 8 clips to (0,0)–(300,192), with corners
     * rounded by cornerRadius.
     */
    fun updateClipPath() {
        clipBounds.set(0f, 0f, width.toFloat(), height.toFloat() - layoutDelegate.bottomOffset)
        clipPath.reset()
        clipPath.addRoundRect(clipBounds, layoutDelegate.cornerRadius, layoutDelegate.cornerRadius, Path.Direction.CW)
    }

    /**
     * Only direct children are notified. A nested Container passes the call on because it is
     * itself a FieldValueHandler.
     */
    override fun onConfigurationChanged() {
        for (i in 0 until childCount) {
            getChildAt(i)?.let {
                if (it is FieldValueHandler) {
                    it.onConfigurationChanged()
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipPath()
        layoutDelegate.invalidateSize()
    }

    //
    // FieldValueHandler interface
    //

    override fun setFieldValue(value: Any?) {
        // Values that are not maps are ignored. Children whose field name is missing from the map
        // keep their current value, and keys that match no child are skipped.
        if (value is HashMap<*, *>) {
            value as HashMap<String, Any>

            for (i in 0 until childCount) {
                val child = getChildAt(i)

                if (child is FieldValueHandler &&
                        child.field != null) {
                    if (value.containsKey(child.field!!.name)) {
                        child.setFieldValue(value[child.field!!.name])
                    }
                }
            }
        }
    }

    /**
     * Children with no field or a null value are left out, and null is returned instead of an
     * empty map. For example, A="x" and B=null give {A: "x"}. If two children share a name, the
     * later one wins.
     */
    override val fieldValue: HashMap<String, Any>?
        get() {
        // get value of all children
        val list = this.children
                .filterIsInstance<FieldValueHandler>()
                .filter { it.field != null && it.fieldValue != null }
                .toList()

        return if (list.isNotEmpty()) {
            HashMap<String, Any>().apply {
                for (c in list) {
                    put(c.field!!.name, c.fieldValue!!)
                }
            }
        } else {
            null
        }
    }

    override fun conditionalFieldAction() = Unit

    //
    // IndicatorViewActions
    //
    override fun startActivityIndicatorView() {
        // The shade is touched first, so it is added first and the spinner is drawn above it.
        this.progressShade.visibility = View.VISIBLE
        progressSpinner.visibility = View.VISIBLE
    }

    override fun stopActivityIndicatorView() {
        this.progressShade.visibility = View.GONE
        progressSpinner.visibility = View.GONE
    }

    //
    // Android quirk: API < 28 handles dropShadow by enabling software layer.
    // This method forces it.
    //
    override fun setLayerType(layerType: Int, paint: Paint?) {
        // For example, a hardware layer requested on API 26 while a drop shadow is set becomes a
        // software layer.
        val useLayerType = if (layoutDelegate.hasDropShadow && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            View.LAYER_TYPE_SOFTWARE
        } else {
            layerType
        }
        super.setLayerType(useLayerType, paint)
    }

    //
    // ILayoutAware
    //
    override fun applyLayout(layout: Layout, animate: Boolean) {
        layoutDelegate.applyLayout(layout, animate)
    }

    override val bottomMargin: Int
        get() = 0

    override fun isErrorStatus(): Boolean {
        return errorHandler.isErrorStatus()
    }

    override fun setErrorMessage(errorMessage: String?) {
        errorHandler.setErrorMessage(errorMessage)
    }

    override fun setErrorStatus(errorStatus: Boolean) {
        errorHandler.setErrorStatus(errorStatus)
    }
}
