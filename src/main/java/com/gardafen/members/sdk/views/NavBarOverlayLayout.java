package com.gardafen.members.sdk.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardafen.math.UtilsKt;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.utils.IndicatorViewActions;
import com.gardafen.members.sdk.views.spinner.ProgressSpinner;

import java.util.ArrayList;

/**
 * An overlay widget which shows different fields in an expandable
 * speech bubble. The bubble is animated out from a small anchored pill
 * when the user clicks the button -- it is animated closed with another
 * click or with a click on the close button in the bubble.
 *
 * A note about implementation - the outlined speech bubble is not a child view.
 * The bubble paths and the button circle are drawn directly on canvas.
 */
public class NavBarOverlayLayout extends FrameLayout implements IndicatorViewActions {
    public static final int ANIMATION_DURATION_MS = 350;

    public float bubbleLeft;
    public float bubbleTop;         // top coordinate of the bubble; not changing during the animations
    public float bubbleRight;
    public float bubbleBottom;
    public float arrowExtent;       // height of the arrow part of the bubble (animated)
    public float buttonLeft;        // left coordinate of the button
    public float buttonTop;         // top coordinate of the button
    public float pillLeft;          // right coordinate of the pill which expands into the bubble
    public float pillBottom;        // bottom coordinate of the pill which expands into the bubble
    public float phase2Radius;
    public float phase2Gap;
    public float shadowAlpha;
    public boolean bubblePhase = false;

    public boolean phase2;
    public boolean animating;
    public boolean bubbleVisible;

    public float pillExtent;        // at this height from the top starts the bubble
    public float radius;
    public float bubbleCornerRadius;
    public int buttonSize;
    public int arrowSize;
    public int spinnerSize;
    public int closeButtonPadding;
    public int horizontalMargin;    // horizontal margin of the bubble, px
    public int measuredWidth;
    public int measuredHeight;
    public int marginTop;           // margin of the indicator image and also the speech bubble image
    public int parentWidth;
    public int parentHeight;
    public int rightInset;          // right offset (marginRight) of the indicator and speech bubble, px

    public AccelerateDecelerateInterpolator interpolator;

    public Path bubblePath;
    public Path buttonPath;
    public Path tPath;
    public Path hPath;

    public Paint fillPaint;
    public Paint shadowPaint;

    public ImageView buttonIcon;
    public ImageView arrowView;
    public LinearLayout fieldsContainer;

    public FrameLayout.LayoutParams buttonParams;
    public FrameLayout.LayoutParams spinnerParams;
    public FrameLayout.LayoutParams fieldsParams;
    public FrameLayout.LayoutParams arrowParams;

    public BaseViewController controller;
    public Handler handler;
    public Action globalAction;
    public ProgressSpinner spinner;
    public View introBubble;

    /**
     * Construct the nav bar expandable speech bubble widget.
     * @param context used for UI basis
     * @param attrs used for inflating the XML
     */
    public NavBarOverlayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        interpolator = new AccelerateDecelerateInterpolator();
        bubblePath = new Path();
        tPath = new Path();
        buttonPath = new Path();
        hPath = new Path();
        fillPaint = new Paint();
        shadowPaint = new Paint();
        handler = new Handler();

        // FrameLayout skips onDraw by default; without this the circle and the bubble paths are
        // never drawn.
        setWillNotDraw(false);
        // The shadow layer on shaped paths needs software rendering; setLayerType is overridden
        // below to force this.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        buttonSize = getResources().getDimensionPixelSize(R.dimen.gardafen_nav_bar_overlay_button_size);
        spinnerSize = getResources().getDimensionPixelSize(R.dimen.gardafen_nav_bar_overlay_spinner_size);

        // Added first, so it sits beneath the children added later; the fields container, added
        // last, is drawn above it.
        setupIntroBubble();
        setButtonIcon(context);
        setSpinner(context);
        setArrow(context);
        setOnClickListener(this::onClick);

        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);

        // Offset and blur scale with density; at density 2 the offset is 4.5px and the blur
        // 14.5px.
        float shadowOffset = 2.25f * ApiInstance.density;
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setShadowLayer(7.25f * ApiInstance.density, shadowOffset, shadowOffset, Color.BLACK);
        // Kept invisible until phase 2; onDraw resets the alpha from shadowAlpha on each phase 2
        // frame.
        shadowPaint.setAlpha(0);

        marginTop = getResources().getDimensionPixelSize(R.dimen.gardafen_nav_bar_overlay_margin_top);
        horizontalMargin = getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        // Math.round rounds halves up, so at density 3 this gives 71px.
        rightInset = Math.round(ApiInstance.density * 23.5f);
        closeButtonPadding = Math.round(ApiInstance.density * 13);
        pillExtent = Math.round(ApiInstance.density * 40);
        // Half the button, so the drawn circle matches the button's square bounds.
        radius = buttonSize / 2f;
        bubbleCornerRadius = 4f * ApiInstance.density;

        // Must run after setButtonIcon, setSpinner and setArrow, which create the layout params it
        // writes.
        layoutButtons();
        // bubblePhase is false here, so this builds the phase 2 paths, not bubblePath.
        updatePaths();
        // Needs horizontalMargin, marginTop and pillExtent, which are set above.
        setupFieldsContainer(context);
    }

    /**
     * Calculates height of all currently added fields.
     * @return total height of all fields including margins.
     */
    private int getTotalFieldsHeight() {
        // Uses measured heights, so it is only meaningful after a measure pass. An empty container
        // gives 0.
        int height = 0;

        for (int i = 0; i < fieldsContainer.getChildCount(); i++) {
            View view = fieldsContainer.getChildAt(i);
            // LinearLayout children carry LinearLayout.LayoutParams, which extend
            // MarginLayoutParams, so the cast holds for views added to the container.
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            height += view.getMeasuredHeight();
            height += params.topMargin;
            height += params.bottomMargin;
        }
        return height;
    }

    private void onClick(View view) {
        // While an animation runs, both calls return at once, so clicks are ignored.
        if (bubbleVisible) { // visible
            hideIntroBubble();
        } else { // hidden
            openBubble();
        }
    }

    private void onIconClick(View view) {
        // Does nothing until setFields and setGlobalAction have supplied both.
        if (controller != null && globalAction != null) {
            // Showing the spinner also starts closing the bubble.
            startActivityIndicatorView();
            controller.handleAction(globalAction, null);
        }
    }

    private void onCloseClick(View view) {
        hideIntroBubble();
    }

    /**
     * Creates the animated arrow (visible in phase 2)
     * @param context used for UI basis
     */
    private void setArrow(Context context) {
        arrowView = new ImageView(context);
        arrowSize = Math.round(ApiInstance.density * 10.5f);
        arrowParams = new FrameLayout.LayoutParams(arrowSize, arrowSize);
        arrowParams.gravity = Gravity.RIGHT;
        arrowView.setLayoutParams(arrowParams);
        arrowView.setImageResource(R.drawable.icn_nav_bar_arrow);
        arrowView.setVisibility(INVISIBLE);
        addView(arrowView);
    }

    /**
     * Creates the button icon.
     * @param context used for UI basis
     */
    private void setButtonIcon(Context context) {
        buttonIcon = new ImageView(context);
        buttonParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
        buttonParams.gravity = Gravity.RIGHT;
        buttonIcon.setLayoutParams(buttonParams);
        buttonIcon.setImageResource(R.drawable.icn_chat_bot);
        buttonIcon.setContentDescription("_Button_Chat_Bot");
        addView(buttonIcon);
    }

    /**
     * Creates the close button which is right aligned over the fields.
     * @param context for UI creation
     */
    private void setCloseButton(Context context) {
        ImageView closeIcon = new ImageView(context);
        closeIcon.setImageResource(R.drawable.icn_nav_bar_close);
        // Right padding is 5dp less than the other sides and the bottom padding is 0.
        closeIcon.setPadding(
            closeButtonPadding,
            closeButtonPadding,
            closeButtonPadding - Math.round(5 * ApiInstance.density),
            0
        );
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        closeIcon.setLayoutParams(params);
        // Added before any field views, so it is the first child and is counted in
        // getTotalFieldsHeight.
        fieldsContainer.addView(closeIcon);
        closeIcon.setOnClickListener(this::onCloseClick);
    }

    /**
     * Shows the click area and positions it over the opened bubble.
     */
    public final void layoutIntroBubble() {
        introBubble.setVisibility(VISIBLE);

        int hm = getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) introBubble.getLayoutParams();
        params.leftMargin = hm;
        params.rightMargin = hm;
        params.topMargin = Math.round(marginTop + pillExtent);
        params.width = LayoutParams.MATCH_PARENT;
        // The click area runs from its top margin to the current bubble bottom; with bubbleBottom
        // 380 and a top margin of 150 it is 230px tall.
        params.height = Math.round(bubbleBottom - params.topMargin);

        requestLayout();
    }

    /**
     * Provides a 100-scaled alpha value for the widget's field alpha adjustments.
     * @param alpha in range 0-100
     */
    private void setLabelAlpha(float alpha) {
        // Input 80 gives alpha 0, 90 gives 0.5 and 100 gives 1, so the labels fade in over the
        // last fifth.
        if (alpha < 80) {
            // Transparent labels between phase 1 and phase2
            fieldsContainer.setAlpha(0f);
        } else {
            // Gradually appears labels during phase2.
            fieldsContainer.setAlpha((alpha - 80f) * 5 / 100f);
        }
    }

    /**
     * Converts the radius px value into a bezier control offset (radius / 1.8).
     * @param radius in px
     * @return radius for bezier path
     */
    public final float dimToRadius(float radius) {
        // A radius of 36px gives a control offset of 20px.
        return radius / 1.8f;
    }

    /**
     * Redefines the existing path object during the first transition phase (bubble floats out of a pill).
     * @param curves the bezier curve dimension
     */
    private void setPhase1BubblePath(float curves) {
        // Traced clockwise from the peak: right side, bottom, left side, then across the top to
        // the arrow, which rises back to the peak at bubbleTop.
        bubblePath.reset();

        // right corner, arc to 45 degrees
        bubblePath.moveTo(bubbleRight - radius, bubbleTop); // SRC peak corner

        bubblePath.cubicTo(bubbleRight - radius + curves, bubbleTop, // SRC
            bubbleRight, bubbleTop + radius - curves, // vertical axis 45deg
            bubbleRight, bubbleTop + radius // DST
        );

        // right side
        bubblePath.lineTo(bubbleRight, bubbleBottom - radius);

        // end corner, arc till contact on bottom
        bubblePath.cubicTo(
            bubbleRight, bubbleBottom - radius + curves, // SRC
            bubbleRight - radius + curves, bubbleBottom, // horizontal axis 45deg
            bubbleRight - radius, bubbleBottom // DST
        );

        // bottom side
        bubblePath.lineTo(bubbleLeft + radius, bubbleBottom);

        // left corner, arc to vertical direction
        bubblePath.cubicTo(
            bubbleLeft + radius - curves, bubbleBottom, // SRC
            bubbleLeft, bubbleBottom - radius + curves, // vertical axis 45deg
            bubbleLeft, bubbleBottom - radius // DST
        );

        // The bubble body starts arrowExtent below bubbleTop; the arrow fills the space above it.
        float top = bubbleTop + arrowExtent;

        // left side
        bubblePath.lineTo(bubbleLeft, top + radius);

        // top left corner arc tangent to horizontal
        bubblePath.cubicTo(
            bubbleLeft, top + radius - curves, // SRC
            bubbleLeft + radius - curves, top, // horizontal axis 45deg
            bubbleLeft + radius, top
        );

        // arrow
        float x1 = bubbleRight - radius * 2;
        float x2 = bubbleLeft + radius * 2;
        float y1 = bubbleTop + arrowExtent / 2f;
        float spread = (bubbleRight - radius - (bubbleLeft + radius)) / 2f;
        // Capped at the corner radius so the arrow base is never wider than the pill.
        spread = spread > radius? radius: spread;
        float spread45 = spread / 1.75f;
        // fill is the y where the incoming arrow curve ends. When the arrow's midpoint lies below
        // the top-right corner, the curve stops at top - radius.
        float fill = y1 > bubbleTop + radius? top - radius : y1;
        float rightSide = bubbleRight - radius;
        float x3 = rightSide - spread;
        float innerWidth = spread - (top - fill);
        float annOffset = innerWidth * 0.5f;
        float ann45 = (top - fill) / 1.75f;
        float shaftTop = top;

        // The straight top edge is drawn only when the bubble is wider than four radii; otherwise
        // the corner curve leads straight into the arrow.
        if (x1 > x2) {
            bubblePath.lineTo(x1 - radius, top); // top line of the pill
        }

        // incoming arrow bezier:
        bubblePath.cubicTo(x3 - spread + spread45, shaftTop, // SRC
            x3 - annOffset, fill + ann45, // slope at 45 deg
            x3, fill // DST
        );

        // Same condition as for fill above: a vertical shaft joins the curve end to the corner,
        // and the outgoing curve then starts from there.
        if (y1 > bubbleTop + radius) {
            // vertical line, upper pill line
            bubblePath.lineTo(x3, bubbleTop + radius);
            fill = bubbleTop + radius;
        }

        // outgoing arrow bezier (swap the upper and lower points)
        bubblePath.cubicTo(
            x3 + annOffset, fill - ann45, // slope at 45 deg
            rightSide - spread45, bubbleTop, // SRC
            rightSide, bubbleTop // DST peak
        );
        bubblePath.close();
    }

    /**
     * Redefines the 'h' part of the 'th' path, which unfolds to the right side (phase 2).
     */
    private void setPhase2hPath(float curves) {
        hPath.reset();
        float top = buttonTop + pillExtent;
        float innerCurve = dimToRadius(phase2Gap / 2f);
        float neck = phase2Gap;
        float midNeckTop = top - neck;
        float midNeck = top - neck / 2f;
        float rightBottom = top + phase2Radius - neck / 2f;
        float rightSide = pillLeft - radius;

        hPath.moveTo(rightSide, midNeckTop);

        hPath.cubicTo( // •
            bubbleRight - radius, midNeckTop, // SRC
            bubbleRight, rightBottom - innerCurve, // vertical axis 45 deg
            bubbleRight, rightBottom); // DST right inner corner

        // right side
        hPath.cubicTo( // •
            bubbleRight, rightBottom, // SRC
            bubbleRight, top + phase2Radius, // vertical axis 45deg
            bubbleRight, top + phase2Radius); // DST bottom-right corner

        // horizontal bottom to the button gap
        float buttonLeft = bubbleRight - buttonSize - radius;
        hPath.lineTo(buttonLeft, top);

        hPath.cubicTo( // •
            buttonLeft + curves, top, // SRC
            bubbleRight - buttonSize, midNeck + innerCurve, // horizontal axis 45 deg
            bubbleRight - buttonSize, midNeck); // DST left inner corner

        hPath.cubicTo( // •
            bubbleRight - buttonSize, midNeck - innerCurve, // SRC
            rightSide, midNeckTop, // horizontal axis 45 deg
            rightSide, midNeckTop // DST top-right corner
        );
        hPath.close();
    }

    /**
     * Redefines the 't' part of the 'th' path - incoming t from left to right.
     * @param curves dimension of the bezier curves
     */
    private void setPhase2tPath(float curves) {
        tPath.reset();
        tPath.moveTo(pillLeft - radius, buttonTop);

        tPath.cubicTo( // •
            pillLeft - radius + curves, buttonTop, // SRC
            pillLeft, buttonTop + radius - curves, // vertical axis 45deg
            pillLeft, buttonTop + radius // DST
        );

        // right border line
        tPath.cubicTo( // •
            pillLeft, pillBottom - radius + curves, // SRC
            pillLeft - radius + curves, pillBottom, // horizontal axis 45deg
            pillLeft - radius, pillBottom // DST
        );

        // bottom border line
        tPath.cubicTo( // •
            buttonLeft + radius - curves, pillBottom, // SRC
            buttonLeft, pillBottom - radius + curves, // vertical axis 45deg
            buttonLeft, buttonTop + radius // DST
        );

        // left border line
        tPath.cubicTo( // •
            buttonLeft, buttonTop + radius - curves, // SRC
            buttonLeft + radius - curves, buttonTop, // horizontal axis 45deg
            buttonLeft + radius, buttonTop // DST
        );

        tPath.close();
    }

    /**
     * Starts the animation which opens the indicator's overlay bubble.
     * @param start is the left position of the button (start left of the bubble)
     * @param end is the final left position of the bubble
     * @param startBottom is the original bottom = margin top + button size
     * @param endBottom is the bottom of the bubble (bubble size depends on count of fields)
     */
    private void animateOpen(float start, float end, float startBottom, int endBottom) {
        // Values run 0 to 100, not 0 to 1; applyAnimationFrame and its helpers expect that scale.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 100);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(anim -> onOpenAnimationUpdate(start, end, startBottom, endBottom, anim));
        animator.start();

        // Added after start(); the end callback still arrives because the animation ends on a
        // later frame.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // Set before layoutIntroBubble so that clicks on this view now close the bubble.
                bubbleVisible = true;
                layoutIntroBubble();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void onOpenAnimationUpdate(final float start, final float end, final float startBottom, final int endBottom, ValueAnimator anim) {
        applyAnimationFrame(anim, start, end, startBottom, endBottom);
    }

    public final void applyAnimationFrame(ValueAnimator anim, float start, float end, float startBottom, float endBottom) {
        // The animated value in 0-100, not the 0-1 fraction.
        final float fraction = (float) anim.getAnimatedValue();
        bubbleLeft = UtilsKt.getInterpolatedValue(start, end, fraction);
        bubbleBottom = UtilsKt.getInterpolatedValue(startBottom, endBottom, fraction);

        // The first half of the values grows the phase 1 bubble and the second half unfolds phase
        // 2. When hiding, the values fall from 100, so phase 2 runs first.
        if (fraction < 50) {
            bubblePhase = true;
            phase2 = false;
        } else {
            bubblePhase = false;
            phase2 = true;
        }

        if (bubblePhase) {
            arrowView.setVisibility(INVISIBLE);
            // getAnimatedFraction always rises 0 to 1, even when the values run 100 to 0.
            // AccelerateDecelerateInterpolator is cos((t + 1)π) / 2 + 0.5, which is 0 at t 0 and 2
            // and 1 at t 1. So t from 0 to 1 (opening) grows the arrow, and t from 1 to 2 (hiding)
            // shrinks it.
            arrowExtent = UtilsKt.getInterpolatedValue(
                0,
                pillExtent,
                interpolator.getInterpolation(anim.getAnimatedFraction() * 2) * 100
            );
        } else {
            arrowView.setVisibility(VISIBLE);

            arrowExtent = pillExtent;

            // By the same cosine, t from 0 to 1 unfolds phase 2 when opening, and t from -1 to 0
            // folds it back when hiding.
            float phase2float = interpolator.getInterpolation((anim.getAnimatedFraction() - 0.5f) * 2) * 100;
            pillBottom = UtilsKt.getInterpolatedValue(
                buttonTop + pillExtent,
                buttonTop + buttonSize,
                phase2float
            );

            phase2Radius = UtilsKt.getInterpolatedValue(radius, bubbleCornerRadius, phase2float);
            // The neck between the pill and the body closes from the button diameter to 0.
            phase2Gap = UtilsKt.getInterpolatedValue(radius * 2, 0, phase2float);
            bubbleRight = UtilsKt.getInterpolatedValue(
                pillLeft,
                measuredWidth - horizontalMargin,
                phase2float
            );
        }

        updatePaths();
        setLabelAlpha(fraction);
        setShadowAlpha(fraction);
        invalidate();
    }

    /**
     * Fades the chat bubble shadow in during the second animation phase.
     * @param fraction animated value 0-100
     */
    private void setShadowAlpha(final float fraction) {
        if (fraction < 50) {
            shadowAlpha = 0f;
        } else {
            // Alpha reaches only 0.5 at 100, which onDraw turns into 128 of 255.
            shadowAlpha = (fraction - 50) / 100f;
        }
    }

    /**
     * Bottom coordinate of the button.
     */
    private float getButtonBottom() {
        // Same value as getButtonHeight, returned as a float.
        return marginTop + buttonSize;
    }

    /**
     * Height of the button including the top margin.
     */
    private int getButtonHeight() {
        return buttonSize + marginTop;
    }

    /**
     * Positions the button & pill (phase1) elements in the upper-right corner.
     */
    public final void layoutButtons() {
        // The collapsed view is just wide enough for the button, its right inset and a left
        // margin.
        measuredWidth = rightInset + buttonSize + horizontalMargin;
        measuredHeight = getButtonHeight() + marginTop;

        buttonParams.topMargin = marginTop;
        buttonParams.rightMargin = rightInset;

        // Center the spinner in the button
        int margin = Math.round((buttonSize - spinnerSize) / 2f);
        spinnerParams.topMargin = marginTop + margin;
        spinnerParams.rightMargin = rightInset + margin;

        bubbleTop = marginTop;    // top coordinate of the bubble; not changing during the animation
        // In the collapsed width, horizontalMargin equals width - rightInset - buttonSize, so the
        // drawn circle lines up with the right-aligned icon.
        buttonLeft = horizontalMargin;    // left coordinate of the button
        buttonTop = marginTop;   // button/bubble vertical origin coordinate (top-left corner)
        // Depends on the current bubbleLeft, so the result after a hide differs from the one at
        // construction.
        pillLeft = bubbleLeft + buttonSize; // right x-coordinate of the pill which transforms into the bubble
        pillBottom = getButtonHeight(); // button pill/bubble bottom derived from the button height

        arrowParams.rightMargin = Math.round(32.25f * ApiInstance.density);
        // The arrow's bottom sits 2dp below the top of the phase 2 body, which is buttonTop +
        // pillExtent.
        arrowParams.topMargin = Math.round(buttonTop + pillExtent - arrowSize + ApiInstance.density * 2);
    }

    /**
     * Redefines the paths for the current animation
     */
    public final void updatePaths() {
        // Only the paths for the current phase are rebuilt; the others keep their last shape.
        final float curves = dimToRadius(radius);

        if (bubblePhase) {
            setPhase1BubblePath(curves);
        } else {
            setPhase2tPath(curves);

            buildButtonPath();

            setPhase2hPath(curves);
        }
    }

    /**
     * Calculates the left coordinate of the nav bar button in the parent.
     * @return distance in px
     */
    private float getButtonLeft() {
        return ((View)getParent()).getWidth() - buttonSize - horizontalMargin;
    }

    /**
     * Redefines the path of the opened bubble body (phase 2).
     */
    public final void buildButtonPath() {
        // A rounded rectangle from buttonTop + pillExtent to bubbleBottom, whose corner radius
        // phase2Radius shrinks from the button radius to bubbleCornerRadius.
        buttonPath.reset();
        float topPhase2 = buttonTop + pillExtent;
        float curves = dimToRadius(phase2Radius);

        buttonPath.moveTo(bubbleRight - phase2Radius, topPhase2); // SRC

        buttonPath.cubicTo( // •
            bubbleRight - phase2Radius + curves, topPhase2, // SRC
            bubbleRight, topPhase2 + phase2Radius - curves, // vertical axis 45deg
            bubbleRight, topPhase2 + phase2Radius // DST top-right corner
        );

        // right side
        buttonPath.lineTo(bubbleRight, bubbleBottom - phase2Radius);

        // bottom-right corner
        buttonPath.cubicTo( // •
            bubbleRight, bubbleBottom - phase2Radius + curves, // SRC
            bubbleRight - phase2Radius + curves, bubbleBottom, // horizontal axis 45deg
            bubbleRight - phase2Radius, bubbleBottom // DST
        );

        // bottom side
        buttonPath.lineTo(bubbleLeft + phase2Radius, bubbleBottom);

        // bottom-left corner
        buttonPath.cubicTo( // •
            bubbleLeft + phase2Radius - curves, bubbleBottom, // SRC
            bubbleLeft, bubbleBottom - phase2Radius + curves, // vertical axis 45deg
            bubbleLeft, bubbleBottom - phase2Radius // DST corner
        );

        // left side
        buttonPath.lineTo(bubbleLeft, topPhase2 + phase2Radius);

        buttonPath.cubicTo( // •
            bubbleLeft, topPhase2 + phase2Radius - curves, // SRC
            bubbleLeft + phase2Radius - curves, topPhase2, // horizontal axis 45deg
            bubbleLeft + phase2Radius, topPhase2 // DST top-left corner
        );

        buttonPath.close();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // The button circle is drawn in every state, open or closed.
        canvas.drawCircle(buttonLeft + radius, buttonTop + radius, radius, fillPaint);
        if (phase2) {
            // The shadow is painted first, so the white fill covers all of it except the offset
            // and blurred edge.
            shadowPaint.setAlpha(Math.round(255f * shadowAlpha));
            canvas.drawPath(buttonPath, shadowPaint);
            canvas.drawPath(buttonPath, fillPaint);
        }

        // The phase 1 and t/h shapes show only while animating. Once the bubble is open, phase2
        // stays true, so only the body path remains.
        if (animating) {
            if (bubblePhase) {
                canvas.drawPath(bubblePath, fillPaint);
            } else if (phase2) {
                canvas.drawPath(tPath, fillPaint);
                canvas.drawPath(hPath, fillPaint);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Always uses a software layer so that the bubble shadow is drawn.
     * @param layerType ignored
     * @param paint ignored
     */
    @Override
    public void setLayerType(int layerType, @Nullable Paint paint) {
        // Any requested type or paint is replaced, so callers cannot switch this view to a
        // hardware layer.
        super.setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the parent's current bounds, not the measure specs; the parent must be a
        // View.
        int widthSize = ((View)getParent()).getWidth();
        int heightSize = ((View)getParent()).getHeight();

        if (parentWidth != widthSize || parentHeight != heightSize) {
            parentWidth = widthSize;
            parentHeight = heightSize;

            // Updated only when the parent size changes; the container spans the parent width
            // minus its left margin on both sides.
            fieldsParams.width = widthSize - fieldsParams.leftMargin * 2;
            fieldsParams.height = heightSize;
        }

        // Overrides the measured size from super with the fields, which are the collapsed size or,
        // while open, the parent size.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Loads the fields into the UI.
     * @param context for UI creation
     * @param fields to show in the bubble
     * @param controller from the host
     */
    public void setFields(Context context, ArrayList<Field> fields, BaseViewController controller) {
        this.controller = controller;
        // Replaces any earlier fields; the close button is re-added first each time.
        fieldsContainer.removeAllViews();
        setCloseButton(context);

        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            controller.createViewForField(fieldsContainer, -1, field);
        }
    }

    /**
     * Sets the action handled when the opened bubble is clicked.
     * @param globalAction the action to handle
     */
    public void setGlobalAction(Action globalAction) {
        this.globalAction = globalAction;
    }

    /**
     * Applies a color filter to the indicator's button icon.
     * @param color of the icon
     */
    public void setIconColor(int color) {
        buttonIcon.setColorFilter(color);
    }

    /**
     * Changes the resource used for bubble icon.
     * @param resourceId of the chat icon resource available in SDK
     */
    public void setIconResource(int resourceId) {
        buttonIcon.setImageResource(resourceId);
    }


    @Override
    public void startActivityIndicatorView() {
        buttonIcon.setVisibility(GONE);
        spinner.setVisibility(VISIBLE);
        // No effect when the bubble is closed or animating.
        hideIntroBubble();
    }

    @Override
    public void stopActivityIndicatorView() {
        buttonIcon.setVisibility(VISIBLE);
        spinner.setVisibility(GONE);
    }

    /**
     * Creates and adds a spinner overlay over the indicator's button.
     * @param context for UI creation
     */
    private void setSpinner(Context context) {
        spinner = new ProgressSpinner(context);
        spinnerParams = new FrameLayout.LayoutParams(spinnerSize, spinnerSize);
        spinnerParams.gravity = Gravity.RIGHT;
        spinner.setLayoutParams(spinnerParams);
        spinner.setVisibility(GONE);
        addView(spinner);
    }

    /**
     * Expands the button into the bubble over the whole parent width.
     */
    public final void openBubble() {
        if (!animating && !bubbleVisible) {
            final float startBottom = getButtonBottom();
            // With fields 200px tall, pillExtent 120 and marginTop 30, the bubble ends at 380px.
            final int endBottom = Math.round(getTotalFieldsHeight() + pillExtent + marginTop * 2);
            animating = true;
            // parentWidth and parentHeight are set in onMeasure and stay 0 before the first
            // measure.
            measuredWidth = parentWidth;
            measuredHeight = parentHeight;
            float right = parentWidth - rightInset;
            pillLeft = right;
            // The bubble starts as the button's square at the right inset and grows leftwards to
            // horizontalMargin.
            bubbleLeft = buttonLeft = right - buttonSize;
            bubbleRight = right;
            bubbleBottom = getButtonBottom();
            final float start = buttonLeft;
            final float end = horizontalMargin;
            updatePaths();
            requestLayout();
            // start after the new layout size is applied
            handler.post(() -> animateOpen(start, end, startBottom, endBottom));
        }
    }

    public void hideIntroBubble() {
        if (animating || !bubbleVisible) {
            return;
        }
        introBubble.setVisibility(GONE);

        // Same argument order as opening; the values run 100 to 0, so the frames replay the
        // opening in reverse from the current open shape.
        final float start = buttonLeft;
        final float end = bubbleLeft;
        final float startBottom = getButtonBottom();
        final float endBottom = bubbleBottom;

        this.animating = true;

        ValueAnimator animator = ValueAnimator.ofFloat(100, 0);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(anim -> onHideAnimationUpdate(start, end, startBottom, endBottom, anim));
        animator.start();

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // Restores the collapsed size and positions before the phase flags are cleared.
                layoutButtons();
                updatePaths();
                requestLayout();
                bubbleVisible = false;
                bubblePhase = false;
                phase2 = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
    }

    public boolean isBubbleOpen() {
        // Also true while closing.
        return bubbleVisible || animating;
    }

    private void onHideAnimationUpdate(float start, float end, float startBottom, float endBottom, ValueAnimator animation) {
        applyAnimationFrame(animation, start, end, startBottom, endBottom);
    }

    /**
     * Creates the click area over the opened bubble which triggers the global action.
     */
    public final void setupIntroBubble() {
        introBubble = new View(getContext());
        // Tapping the open bubble outside the close button runs the global action.
        introBubble.setOnClickListener(view -> onIconClick(view));
        addView(introBubble);
        introBubble.setVisibility(GONE);
    }

    public final void setupFieldsContainer(Context context) {
        fieldsContainer = new LinearLayout(context);
        fieldsContainer.setOrientation(LinearLayout.VERTICAL);
        // Starts transparent; setLabelAlpha reveals it near the end of opening.
        fieldsContainer.setAlpha(0f);
        // Width 0 until onMeasure sets it from the parent width.
        fieldsParams = new FrameLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        // horizontalMargin holds the same dimension that is subtracted here, so the margin equals
        // the call-to-action padding.
        fieldsParams.leftMargin = horizontalMargin + getResources().getDimensionPixelSize(R.dimen.gardafen_call_to_action_button_padding) - getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
        fieldsParams.topMargin = Math.round(marginTop + pillExtent);
        fieldsContainer.setLayoutParams(fieldsParams);
        addView(fieldsContainer);
    }
}
