/*
 * Draws a round button as three stacked image views in a square frame: a faint shadow filling the
 * frame, a 50 dp white circle centred on it, and the caller's icon centred at its natural size.
 * Touches recolour the circle through a colour filter, switching between normalColor and
 * pressedColor. A release runs the view's click listener through callOnClick.
 */
package com.gardafen.members.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gardafen.members.sdk.R;

public final class ShadowedCircleButton extends FrameLayout
{

    public ImageView circleView;
    public ImageView icon;
    public int normalColor = 0;
    public int pressedColor = Color.LTGRAY;


    public ShadowedCircleButton(Context context, int resourceId)
    {
        super(context);
        int buttonSize = this.getButtonSize(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled by screen density; at density 2.0 the frame is 200 px square and
        // the circle 100 px across, leaving 50 px on each side for the shadow.
        int circleSize = Math.round(50.0F * density);
        this.setLayoutParams(new ViewGroup.LayoutParams(
                buttonSize, buttonSize));
        ImageView shadow = new ImageView(context);
        shadow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shadow.setImageResource(R.drawable.icn_shadow_100);
        // The shadow is drawn at 31.5 percent opacity.
        shadow.setAlpha(315.0F / 1000.0F);
        this.addView(shadow);
        circleView = new ImageView(context);
        LayoutParams params = new LayoutParams(circleSize, circleSize);
        params.gravity = Gravity.CENTER;
        circleView.setLayoutParams(params);
        circleView.setImageResource(R.drawable.gardafen_circle_white);
        // Child order sets drawing order: shadow first, then circle, then the icon on top.
        this.addView(circleView);
        icon = new ImageView(context);
        LayoutParams iconparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconparams.gravity = Gravity.CENTER;
        icon.setLayoutParams(iconparams);
        icon.setImageResource(resourceId);
        this.addView(icon);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // ACTION_DOWN and ACTION_MOVE tint the circle with the pressed colour. Every other action
        // restores the normal colour.
        if(event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE)
        {
            circleView.setColorFilter(normalColor);
        }
        else
        {
            circleView.setColorFilter(pressedColor);
        }

        // A click fires on ACTION_UP even if the finger has moved outside the button.
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            callOnClick();
            circleView.setColorFilter(normalColor);
        }

        // Returning true consumes every event, including the first ACTION_DOWN, so this view keeps
        // receiving the MOVE and UP events of the gesture; ACTION_CANCEL restores the normal
        // colour without a click.
        return true;
    }

    public static int getButtonSize(Context context)
    {
        float density = context.getResources().getDisplayMetrics().density;
        // Static so callers can reserve space before building a button: 100 dp, e.g. 300 px at
        // density 3.0.
        return Math.round(100.0F * density);
    }

    public void setButtonColor(int color)
    {
        // This colour is also the one restored after each press.
        this.normalColor = color;
        circleView.setColorFilter(color);

    }

    public void setIconTint(int color)
    {
        icon.setColorFilter(color);
    }

    public void setPressedColor(int pressedColor)
    {
        // Only stored here; it takes effect on the next ACTION_DOWN or ACTION_MOVE.
        this.pressedColor = pressedColor;
    }
}
