/*
 * Draws a round send button that can switch to a microphone icon, and animates between the two.
 * onDraw paints a filled circle, an optional radial glow and one of two bitmaps; the bitmap is
 * placed by the shared iconMatrix and faded through iconPaint. When the network is available, a
 * touch release fires the click listeners; outside mic mode the icon first slides up and out, then
 * comes back in from below while the circle colour animates toward mic mode. The animating flag
 * makes onTouchEvent ignore touches until these animations end. Mic mode is only possible when the
 * controller is a ChatViewController.
 */
package com.gardafen.members.sdk.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;

import com.gardafen.accessibility.BaseAccessibilityDelegate;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.ChatViewController;
import com.gardafen.members.sdk.controllers.shared.BaseChatViewController;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.LocalizationKt;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.extensions.StringUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SendIcon extends View {
    public static final int COLOR_ACTIVE = 0xFF5B2F91;

    public final int inactiveColor = 0xFF969696;
    /**
     * Resting circle colour. updateMicColor moves it between the two colours, and touch handling
     * restores the circle to it after a press.
     */
    public int currentColor = inactiveColor;

    public BaseChatViewController chatController;
    public ValueAnimator micAnimator;
    /**
     * True while a slide or colour animation runs. While it is true, onTouchEvent drops every
     * event.
     */
    public boolean animating;
    /**
     * Starts true even when mic mode is not allowed, which is why isInMicMode also checks
     * micModeAllowed.
     */
    public boolean micMode = true;
    public boolean micModeAllowed = false;

    public Paint glowPaint = new Paint();
    public RadialGradient glowGradient;

    public Paint circlePaint = new Paint();
    public Bitmap sendBitmap;
    public Bitmap micBitmap;

    public Matrix iconMatrix = new Matrix();
    public Paint iconPaint = new Paint();

    public static class SendButtonDelegate extends BaseAccessibilityDelegate<SendIcon> {
        public SendButtonDelegate(@NotNull SendIcon accessibleView) {
            // The TalkBack check is passed as a lambda, not as a fixed value.
            super(accessibleView, LocalizationKt.defaultStringResource(), () -> isTalkbackActive());
        }

        /**
         * Counts TalkBack as active only outside automated testing, so test runs are not affected
         * by the accessibility behaviour.
         */
        public static Boolean isTalkbackActive() {
            return ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting;
        }

        @Override
        public @Nullable String getLocalizedRoleName() {
            return StringUtils.localized("button");
        }

        @Override
        public @Nullable String getLocalizedRoleActionDescription() {
            return StringUtils.localized("Double tap to send");
        }

        @Override
        public @Nullable String getTitlePrefix() {
            // The title prefix is the view's content description, or an empty string when none is
            // set.
            CharSequence description = getAccessibleView().getContentDescription();
            if (!TextUtils.isEmpty(description)) {
                return description.toString();
            }

            return "";
        }

        @Override
        public @Nullable String getTitleSuffix() {
            // Only a disabled button gets a suffix, which tells the user how to enable it. An
            // enabled button returns null.
            if (!getAccessibleView().isEnabled()) {
                return StringUtils.localized("Disabled. Type message to enable");
            }

            return null;
        }
    }

    public SendIcon(Context context, BaseChatViewController chatController) {
        super(context);
        this.chatController = chatController;

        // Any other controller type keeps micModeAllowed false. setMicMode then turns every
        // request into false.
        micModeAllowed = (chatController instanceof ChatViewController);

        circlePaint.setAntiAlias(true);
        circlePaint.setColor(currentColor);

        glowPaint.setAntiAlias(true);
        glowPaint.setAlpha(0);

        sendBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icn_send);
        micBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_mic);

        ViewCompat.setAccessibilityDelegate(this, new SendButtonDelegate(this));
    }

    private void updateSendExit(ValueAnimator valueAnimator) {
        // The animated value is the vertical offset, and the alpha falls as the fraction rises.
        // For example, a fraction of 0.5 gives round(255 * 0.5) = 128.
        float position = (float) valueAnimator.getAnimatedValue();
        iconMatrix.setTranslate(0, position);

        int alpha = Math.round(255 * (1 - valueAnimator.getAnimatedFraction()));
        iconPaint.setAlpha(alpha);

        invalidate();
    }

    private void updateMicEnter(ValueAnimator valueAnimator) {
        float position = (float) valueAnimator.getAnimatedValue();
        iconMatrix.setTranslate(0, position);

        // Mirror of updateSendExit: the alpha grows from 0 at the start to 255 at the end, while
        // the icon moves toward its resting offset.
        int alpha = Math.round(255 * valueAnimator.getAnimatedFraction());
        iconPaint.setAlpha(alpha);

        invalidate();
    }

    private void updateMicColor(ValueAnimator valueAnimator) {
        // The value runs from 0 to 1 when entering mic mode and from 1 to 0 when leaving it, and
        // ColorUtils.blendColor mixes the two colours by that fraction.
        float fraction = (float) valueAnimator.getAnimatedValue();
        currentColor = ColorUtils.blendColor(COLOR_ACTIVE, inactiveColor, fraction);
        circlePaint.setColor(currentColor);
        invalidate();
    }

    public final void drawGlow(Canvas canvas) {
        // An alpha of 0 is the off state set through setShadeAlpha, so nothing is drawn and the
        // gradient is not built.
        if (glowPaint.getAlpha() == 0) {
            return;
        }

        float h = getHeight() / 2f;

        // The gradient is built on the first visible glow draw, using the size at that moment, and
        // is reused afterwards.
        if (glowGradient == null) {
            // Transparent inside 55% of the radius, a translucent form of the active colour at
            // 75%, and the full active colour at the edge.
            int[] colors = {0, 0x505B2F91, COLOR_ACTIVE};
            float[] positions = {.55f, .75f, 1};

            glowGradient = new RadialGradient(getWidth() / 2f, h, h, colors, positions, Shader.TileMode.MIRROR);
            glowPaint.setShader(glowGradient);
        }

        canvas.drawCircle(getWidth() / 2f, h, h, glowPaint);
    }

    public final void animateToMic() {
        // A negative distance moves the icon upward. With a 100 px height, it travels from 0 to
        // -65.
        float dist = -getHeight() * 0.65f;
        ValueAnimator animator = ValueAnimator.ofFloat(0, dist);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator(1.1f));
        animator.start();
        // Blocks touches until animateToSend's end listener clears the flag.
        animating = true;
        animator.addUpdateListener((valueAnimator) -> updateSendExit(valueAnimator));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the exit ends, the icon slides back in, and mic mode is switched on so the
                // entering icon is the mic bitmap when mic mode is allowed.
                animateToSend();
                setMicMode(true);
            }
        });
    }

    public final void animateToSend() {
        // Starts 0.65 of the height below its resting place and decelerates to 0. With a 100 px
        // height, it moves from 65 to 0.
        float dist = getHeight() * 0.65f;
        ValueAnimator animator = ValueAnimator.ofFloat(dist, 0);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator(1.1f));
        animator.start();
        animator.addUpdateListener((valueAnimator) -> updateMicEnter(valueAnimator));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The view's width sets both centre coordinates and the radius of the circle.
        float r = getWidth() / 2f;
        canvas.drawCircle(r, r, r, circlePaint);
        // The glow is drawn after the circle so it lies over it, and the icon is drawn last.
        drawGlow(canvas);

        // Both bitmaps share one matrix and paint, so the current slide, fade or scale applies to
        // whichever icon is shown.
        if (micMode) {
            canvas.drawBitmap(micBitmap, iconMatrix, iconPaint);
        } else {
            canvas.drawBitmap(sendBitmap, iconMatrix, iconPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (animating) {
            // Returning false leaves the gesture unconsumed, so the view does not get the rest of
            // its events.
            return false; // Ignore events during animations
        }

        // Down and move count as pressed: the circle takes a lighter pressed colour and the icon
        // dims to alpha 175. Any other action restores the resting look.
        boolean pressed = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
        if (pressed) {
            circlePaint.setColor(0xFF9168C4);
            iconPaint.setAlpha(175);
        } else {
            circlePaint.setColor(currentColor);
            iconPaint.setAlpha(255);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // With no network, the controller shows its error and the click is not fired.
            if (!Misc.isNetworkAvailable(getContext())) {
                chatController.displayNoInternetError();
                return true;
            }

            // Only send mode plays the slide. In mic mode, the click fires with no animation.
            if (!micMode) {
                animateToMic();
            }

            callOnClick();
            circlePaint.setColor(currentColor);
            iconPaint.setAlpha(255);
        }

        invalidate();

        return true;
    }

    public void resetMicScale() {
        iconMatrix.reset();
        invalidate();
    }

    public boolean isInMicMode() {
        // Both the field and the permission must be true, because the micMode field starts true
        // for every controller.
        return micModeAllowed && micMode;
    }

    public void setMicMode(boolean isInMicMode) {
        // A disallowed view is forced to false, and a request that matches the current mode
        // returns at once without starting a new animation.
        if (!micModeAllowed) {
            isInMicMode = false;
        }

        if (micMode == isInMicMode) {
            return;
        }

        // Cancelling fires the old animator's end listener, which clears micAnimator. Because the
        // new animator is assigned after that, the new one is not cleared.
        if (micAnimator != null && micAnimator.isRunning()) {
            micAnimator.cancel();
        }

        micMode = isInMicMode;

        if (isInMicMode) {
            micAnimator = ValueAnimator.ofFloat(0, 1f);
        } else {
            micAnimator = ValueAnimator.ofFloat(1f, 0);
        }

        micAnimator.setDuration(300);
        micAnimator.start();
        animating = true;
        micAnimator.addUpdateListener((valueAnimator) -> updateMicColor(valueAnimator));
        micAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                micAnimator = null;
            }
        });
    }

    public void setMicScale(float scale) {
        // The input is clamped to the range -10 to 15, then mapped to a factor of input/50 + 1.
        // For example, 30 is clamped to 15, giving 1.3; -20 becomes -10, giving 0.8; 0 gives 1.
        if (scale > 15) {
            scale = 15f;
        } else if (scale < -10) {
            scale = -10f;
        }

        scale = scale / 50f + 1f;
        float c = getWidth() / 2f;

        // Moving to the origin, scaling and moving back makes the icon scale around the point (c,
        // c) instead of the top-left corner.
        iconMatrix.setTranslate(-c, -c);
        iconMatrix.postScale(scale, scale);
        iconMatrix.postTranslate(c, c);

        invalidate();
    }

    public void setShadeAlpha(int alpha) {
        // Any alpha above 0 turns the glow on in drawGlow, and 0 hides it.
        glowPaint.setAlpha(alpha);
        invalidate();
    }
}
