/*
 * Draws a circular loading spinner: a faint full ring with a stronger arc on top, which either
 * rotates without end or shows a fixed share of the circle. Property setters feed the two paints
 * and the arc bounds, while a repeating value animator turns the arc's start angle through 360
 * degrees each second. Visibility, attach, detach and progress changes decide whether that
 * animator runs, and layout recomputes the square the arcs are drawn in.
 */
package com.gardafen.members.sdk.views.spinner

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.ColorUtils
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.view.invalidatable
import com.gardafen.ui.NumberUtils

/**
 * Both paints share this setup, so the ring and the arc are drawn as outlines with smoothed edges.
 */
fun createStrokePaint() = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
  style = Paint.Style.STROKE
}

open class ProgressSpinner @JvmOverloads constructor(
  context: Context?,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  companion object {
    const val WHITE_COLOR = "white"
    const val CLEAR_COLOR = "clear"

    const val PURPLE_COLOR = "purple"

    private val DEFAULT_THICKNESS = NumberUtils.dpToPx(3f)
  }
  private val backgroundPaint: Paint = createStrokePaint()
  private val arcPaint: Paint = createStrokePaint()
  private val arcBounds: RectF = RectF()
  private var isAnimating: Boolean = false

  /**
   * Created on first use; each frame writes the animated value into angle, which onDraw uses as
   * the arc's start.
   */
  private val angleAnimator: ValueAnimator by lazy {
    ValueAnimator.ofFloat(0f, 360f).apply {
      duration = 1000L
      interpolator = LinearInterpolator()
      repeatMode = ValueAnimator.RESTART
      repeatCount = ValueAnimator.INFINITE
      addUpdateListener { animation ->
        angle = animation.animatedValue as Float
      }
    }
  }

  var color: Int by invalidatable(
    com.gardafen.members.sdk.utils.ColorUtils.colorForColorString(context!!, "primary"),
    ::updateColor
  )

  var thickness: Float by invalidatable(DEFAULT_THICKNESS, ::updateThickness)

  private var angle: Float by invalidatable(-90f)

  private var sweepAngle: Float by invalidatable(90f)

  // -1 means indeterminate: the arc keeps spinning
  var progress: Int by invalidatable(-1, ::updateProgress)

  init {
    handleAnimation(visibility == VISIBLE)
  }

  /**
   * isAnimating records that animation is wanted even when a fixed progress keeps the animator
   * stopped, so updateProgress can start it again when progress returns to -1.
   */
  private fun startAnimation() {
    isAnimating = true
    if (progress == -1) {
      angleAnimator.start()
    }
  }

  private fun stopAnimation() {
    angleAnimator.cancel()
    isAnimating = false
  }

  private fun updateColor(color: Int) {
    // The ring uses the same color at alpha 63 of 255, about a quarter of full opacity.
    backgroundPaint.color = ColorUtils.setAlphaComponent(color, 63)
    arcPaint.color = color
  }

  private fun updateProgress(progress: Int) {
    when (progress) {
      -1 -> {
        sweepAngle = 90f
        if (isAnimating && !angleAnimator.isRunning) {
          angleAnimator.start()
        }
      }
      else -> {
        // Maps a percentage onto degrees: progress 50 gives a 180 degree arc, drawn from whatever
        // angle the animator last set.
        sweepAngle = progress * 3.6f
        if (angleAnimator.isRunning) {
          angleAnimator.cancel()
        }
      }
    }
  }

  // Fits a centered square inside the view, inset by half the stroke width
  private fun updateArcBounds(thickness: Float) {
    // Example: width 100, height 60 and thickness 4 give offset 2 and bounds (22, 2, 78, 58), a 56
    // by 56 square centered in the view.
    val offset = thickness / 2f
    val widthVal = measuredWidth.toFloat()
    val heightVal = measuredHeight.toFloat()
    when {
      heightVal > widthVal -> arcBounds.set(
        offset,
        ((heightVal - widthVal) / 2f) + offset,
        widthVal - offset,
        heightVal - ((heightVal - widthVal) / 2f) - offset
      )
      widthVal > heightVal -> arcBounds.set(
        ((widthVal - heightVal) / 2f) + offset,
        offset,
        widthVal - ((widthVal - heightVal) / 2f) - offset,
        heightVal - offset
      )
      else -> arcBounds.set(
        offset,
        offset,
        widthVal - offset,
        heightVal - offset
      )
    }
  }

  private fun updateThickness(thickness: Float) {
    backgroundPaint.strokeWidth = thickness
    arcPaint.strokeWidth = thickness
    updateArcBounds(thickness)
  }

  fun handleAnimation(isLoading: Boolean) {
    when {
      isLoading -> startAnimation()
      else -> stopAnimation()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The running check avoids calling start again on an animator that is already turning.
    if (visibility == VISIBLE && !angleAnimator.isRunning) {
      startAnimation()
    }
  }

  /**
   * Cancelling here keeps the animator from updating angle while the view is not attached to a
   * window.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopAnimation()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // The ring starts at the top (-90 degrees) and is drawn first, so the arc paints over it.
    canvas.drawArc(arcBounds, -90f, 360f, false, backgroundPaint)
    canvas.drawArc(arcBounds, angle, sweepAngle, false, arcPaint)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    updateArcBounds(thickness)
  }

  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    handleAnimation(visibility == VISIBLE)
  }

  fun setColorByFieldColor(fieldColor: String) {
    // Any other string, including a purple value that fails the check below, leaves color
    // unchanged.
    when {
      fieldColor == WHITE_COLOR || fieldColor == CLEAR_COLOR || fieldColor.isEmpty() -> {
        color = 0xFF5B2F91.toInt()
      }
      // Purple applies only when either color is missing or the primary and tertiary colors
      // differ.
      fieldColor == PURPLE_COLOR && (ApiInstance.primaryColor == null ||
          ApiInstance.tertiaryColor == null ||
          ApiInstance.primaryColor != ApiInstance.tertiaryColor) -> {
        color = 0xFF696B6B.toInt()
      }
    }
  }
}
