/*
 * LinearLayout that lets its owner draw extra content over its own drawing through a callback set
 * on a public field.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public final class DrawableLinearLayout extends LinearLayout {
    /**
     * When null, onDraw draws only what LinearLayout draws.
     */
    public DrawableLinearLayoutAction drawableLinearLayoutAction;

    public DrawableLinearLayout(Context context) {
        super(context);
    }

    public DrawableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The callback runs after super.onDraw, so it draws on top of the background but before
        // the children.
        if (drawableLinearLayoutAction != null) {
            drawableLinearLayoutAction.draw(canvas);
        }
    }

    public interface DrawableLinearLayoutAction {
        void draw(Canvas canvas);
    }
}
