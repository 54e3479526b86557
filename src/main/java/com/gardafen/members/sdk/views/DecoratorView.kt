/*
 * Draws a row of DOT_COUNT dots whose size and opacity pulse in a wave that moves left to right.
 * It takes no input and holds no value. The init block sizes the view from the field layout,
 * starts a ValueAnimator, and picks the paint colour. Each animator tick stores its value in phase
 * and calls invalidate, and drawDots reads phase on the next onDraw. The window attach and detach
 * callbacks and setVisibility restart or cancel that same animator.
 */
package com.gardafen.members.sdk.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.extensions.pxValueOrNull
import com.gardafen.members.sdk.utils.parseDecorationType
import com.gardafen.ui.NumberUtils
import kotlin.math.sin

/**
 * Size in dp, used as the view height and dot diameter when the field layout gives no height.
 */
internal const val DEFAULT_SIZE = 16

@SuppressLint("ViewConstructor")
class DecoratorView(context: Context, override val field: Field) : View(context), FieldValueHandler {

    companion object {
        const val TYPE = "decoratorView"
        const val DOT_COUNT = 5
        /**
         * Dot alpha runs from MIN_ALPHA to MIN_ALPHA + ALPHA_RANGE, that is from 100 to 255.
         */
        const val MIN_ALPHA = 100
        const val ALPHA_RANGE = 155
        const val ANIMATION_DURATION_MS = 1000L

        fun create(context: Context, root: ViewGroup, field: Field, position: Int): Boolean =
            with(DecoratorView(context, field)) {
                UIFactory.Helpers.addFieldWithParams(context, root, position, this, field).also {
                    UIFactory.Helpers.applyFieldLayoutParams(context, field)
                }
            }
    }

    enum class DecorationType(val value: String) {
        ANIMATED_DOTS("animatedDots")
    }

    private var dotSize: Int = 0
    private var phase: Float = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private lateinit var animator: Animator

    override val bottomMargin: Int
        get() = 0

    /**
     * Any parsed string that matches no enum value falls back to ANIMATED_DOTS.
     */
    val decorationType: DecorationType =
        DecorationType.values().firstOrNull { it.value == parseDecorationType(field) } ?: DecorationType.ANIMATED_DOTS

    init {
        // Sets dotSize, which drawDots and computeSpacing both read.
        updateLayoutParams()

        when (decorationType) {
            // This branch sets the lateinit animator, which the attach, detach and visibility
            // overrides use.
            DecorationType.ANIMATED_DOTS -> startAnimation()
        }

        // A blank colour string falls back to white.
        paint.color = field.color.takeIf { it.isNotBlank() }?.let {
            ColorUtils.colorForColorString(context, it)
        } ?: Color.WHITE

        field.view = this
    }

    override val fieldValue: Any?
        get() = null

    override fun setFieldValue(value: Any?) {}

    override fun conditionalFieldAction() {
        // No operation
    }

    override fun onConfigurationChanged() {
        // No operation
    }

    private fun updateLayoutParams() {
        val width = field.layout?.width?.pxValueOrNull() ?: ViewGroup.LayoutParams.MATCH_PARENT
        dotSize = field.layout?.height?.pxValueOrNull() ?: NumberUtils.dpToPx(DEFAULT_SIZE)
        // The view height equals dotSize, so the dots are centred vertically at y = radius.
        layoutParams = ViewGroup.LayoutParams(width, dotSize)
    }

    /**
     * The gap is 1.125 times the radius; for dotSize 48 the radius is 24 and the gap is 27.
     */
    private fun computeSpacing(): Float = (dotSize / 2f) * 1.125f

    private fun startAnimation() {
        // Phase falls from 3π to π, a full 2π each second. The wave peak therefore shifts toward
        // higher dot indexes and travels left to right.
        val animator = ValueAnimator.ofFloat(3 * Math.PI.toFloat(), Math.PI.toFloat()).apply {
            duration = ANIMATION_DURATION_MS
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
        }

        animator.start()
        this.animator = animator
    }

    private fun drawDots(canvas: Canvas) {
        val radius = dotSize / 2f
        // For dotSize 48 this is 24·5 + 27·4 = 228. In a 400 px view, startX = 200 − 114 = 86.
        // width / 2 is integer division.
        val totalWidth = radius * (DOT_COUNT) + computeSpacing() * (DOT_COUNT - 1)
        val startX = width / 2 - totalWidth / 2

        for (i in 0 until DOT_COUNT) {
            val offsetX = startX + i * (computeSpacing() + radius) + radius
            // Each dot is shifted 2π/5 along the sine, so waveValue stays within 0 to 1.
            val waveValue = (1 + sin((2 * Math.PI * i / DOT_COUNT) + phase)) / 2
            paint.alpha = (MIN_ALPHA + (ALPHA_RANGE * waveValue)).toInt()
            // The drawn radius grows from half the radius to the full radius. With waveValue 0.5
            // and radius 24, the alpha is 177 and the circle radius is 18.
            canvas.drawCircle(offsetX, radius, ((radius / 2) * (1 + waveValue)).toFloat(), paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (decorationType) {
            DecorationType.ANIMATED_DOTS -> drawDots(canvas)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The animator is restarted here because onDetachedFromWindow cancels it.
        if (visibility == View.VISIBLE && !animator.isStarted) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        if (visibility == View.VISIBLE) {
            if (!animator.isStarted) {
                animator.start()
            }
        } else {
            if (animator.isRunning) {
                animator.cancel()
            }
        }
    }
}
