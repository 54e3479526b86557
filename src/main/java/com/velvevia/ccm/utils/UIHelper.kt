package com.velvevia.ccm.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.core.Runtime
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Screen metrics, resource lookups and accessibility helpers shared by the screens. A null context
 * falls back to the application context.
 */
object UIHelper {
    /** Top margin of a header image, as a share of its container's height, by screen size. */
    private const val TOP_MARGIN_RATIO_SMALL = 0.04f
    private const val TOP_MARGIN_RATIO_MEDIUM = 0.08f
    private const val TOP_MARGIN_RATIO_LARGE = 0.12f
    private const val BOTTOM_MARGIN_DP_SMALL = 16
    private const val BOTTOM_MARGIN_DP_MEDIUM = 32
    private const val BOTTOM_MARGIN_DP_LARGE = 48
    /** Width:height of header images; short screens get flatter images. */
    private const val IMAGE_RATIO_SMALL = "H,16:9"
    private const val IMAGE_RATIO_MEDIUM = "H,4:3"
    private const val IMAGE_RATIO_LARGE = "H,1:1"

    private fun contextOrApp(context: Context?): Context = context ?: ChronicCare.appContext

    @JvmStatic
    fun getColor(context: Context?, @ColorRes colorRes: Int): Int =
        ContextCompat.getColor(contextOrApp(context), colorRes)

    @JvmStatic
    fun getPixelByDimension(@DimenRes dimenRes: Int): Int =
        ChronicCare.appContext.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun convertDPToPX(context: Context?, dp: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            contextOrApp(context).resources.displayMetrics
        ).roundToInt()

    @JvmStatic
    fun getPixelByDP(dp: Int): Int = convertDPToPX(ChronicCare.appContext, dp)

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = contextOrApp(context).resources.displayMetrics.widthPixels

    @JvmStatic
    fun getDisplayWidthInPixels(): Int = getScreenWidth(ChronicCare.appContext)

    /** Long side over short side of the display, e.g. 2340 x 1080 gives about 2.17. */
    @JvmStatic
    fun getScreenRatioBySize(): Float {
        val metrics = ChronicCare.appContext.resources.displayMetrics
        val shortSide = min(metrics.widthPixels, metrics.heightPixels)
        if (shortSide <= 0) return 0f
        return max(metrics.widthPixels, metrics.heightPixels).toFloat() / shortSide
    }

    /** The size Runtime stored at start-up; measured and stored now if it was not yet. */
    @JvmStatic
    fun getCurrentScreenSize(): ScreenSize {
        Runtime.INSTANCE.screenSize?.let { return it }
        Runtime.INSTANCE.setScreenSize()
        return Runtime.INSTANCE.screenSize
    }

    @JvmStatic
    fun getTopMarginByScreenSize(containerHeight: Int): Int {
        val ratio = when (getCurrentScreenSize()) {
            ScreenSize.SMALL -> TOP_MARGIN_RATIO_SMALL
            ScreenSize.MEDIUM -> TOP_MARGIN_RATIO_MEDIUM
            ScreenSize.LARGE -> TOP_MARGIN_RATIO_LARGE
        }
        return (containerHeight * ratio).roundToInt()
    }

    @JvmStatic
    fun getBottomMarginByScreenSize(): Int = getPixelByDP(
        when (getCurrentScreenSize()) {
            ScreenSize.SMALL -> BOTTOM_MARGIN_DP_SMALL
            ScreenSize.MEDIUM -> BOTTOM_MARGIN_DP_MEDIUM
            ScreenSize.LARGE -> BOTTOM_MARGIN_DP_LARGE
        }
    )

    /** A ConstraintLayout dimensionRatio for header images. */
    @JvmStatic
    fun getImageViewRatioByScreenSize(): String = when (getCurrentScreenSize()) {
        ScreenSize.SMALL -> IMAGE_RATIO_SMALL
        ScreenSize.MEDIUM -> IMAGE_RATIO_MEDIUM
        ScreenSize.LARGE -> IMAGE_RATIO_LARGE
    }

    /** The drawable id for a resource name without extension, or 0 if there is none. */
    @JvmStatic
    fun getDrawableByName(name: String): Int {
        val context = ChronicCare.appContext
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    /** Makes screen readers announce the view's role, e.g. "button" or "card". */
    @JvmStatic
    fun setRoleDescriptionForView(view: View, @StringRes roleRes: Int) {
        val role = view.context.getString(roleRes)
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = role
            }
        })
    }

    /** Makes screen readers announce "double tap to <action>" for the view's click. */
    @JvmStatic
    fun setActionNameForView(view: View, @StringRes actionRes: Int) {
        ViewCompat.replaceAccessibilityAction(
            view,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            view.context.getString(actionRes),
            null
        )
    }

    /**
     * Lets screen readers move straight to the edit text and read it with its label: the container
     * is taken out of the focus order, and the label becomes the field's hint text.
     */
    @JvmStatic
    fun fixAccessibilityForEditText(
        context: Context?,
        container: ViewGroup?,
        editText: EditText,
        @StringRes labelRes: Int
    ) {
        val label = contextOrApp(context).getString(labelRes)
        container?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        ViewCompat.setAccessibilityDelegate(editText, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.hintText = label
                info.isShowingHintText = editText.text.isNullOrEmpty()
            }
        })
    }
}
