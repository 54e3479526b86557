/*
 * Shows a dialog whose content view grows from zero to full scale when shown and shrinks back to
 * zero before the window closes. show clears the window background and starts the grow animation.
 * Both dismiss and any touch-down the dialog receives start the shrink, and the shrink's end
 * listener then calls the base dismiss.
 */
package browser.actions.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * AnimatedDialog provides a Dialog with scale on/off animation.
 */

@Deprecated
public class AnimatedDialog extends Dialog {

	public static final long SHOW_DURATION = 250L;
	public static final long HIDE_DURATION = 150L;

	public final View contentView;

	public AnimatedDialog(Context context, View contentView) {
		super(context);
		this.contentView = contentView;
	}

	/**
	 * Scale always restarts from the start value, so a shrink begun partway through a grow jumps
	 * to full size first. The window is only removed when a hide animation ends.
	 */
	public final void animateVisibility(final boolean visible) {
		float startScale;
		float endScale;
		if (visible) {
			startScale = 0;
			endScale = 1;
		} else {
			startScale = 1;
			endScale = 0;
		}

		long animationDuration = visible ? SHOW_DURATION : HIDE_DURATION;

		contentView.setScaleX(startScale);
		contentView.setScaleY(startScale);
		contentView
				.animate()
				.scaleX(endScale)
				.scaleY(endScale)
				.setDuration(animationDuration)
				.setInterpolator(new LinearOutSlowInInterpolator())
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						if (!visible) {
							AnimatedDialog.super.dismiss();
						}
					}
				})
				.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dismiss();
			return true;
		}
		return false;
	}

	@Override
	public void show() {
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		animateVisibility(true);
		super.show();
	}

	@Override
	public void dismiss() {
		// Closing waits for the 150 ms hide animation instead of removing the window at once.
		animateVisibility(false);
	}

}
