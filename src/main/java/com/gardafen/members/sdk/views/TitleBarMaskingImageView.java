/*
 * Paints the activity's shared titleBarMask bitmap through a clamped BitmapShader built from a
 * separately supplied mask, at a fixed navigation-bar height. setBitmap must supply the mask
 * before anything is drawn. redraw then shifts the shader vertically by a scroll position and
 * invalidates the view. onDraw and redraw both do nothing while either bitmap is null.
 */
package com.gardafen.members.sdk.views;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;

public final class TitleBarMaskingImageView extends View
{
    public MainActivity activity;
    public Matrix shaderMatrix;
    public Shader shader;
    public Bitmap mask;
    public Paint maskPaint;

    public TitleBarMaskingImageView(MainActivity activity)
    {
        super(activity);

        this.maskPaint = new Paint();
        this.shaderMatrix = new Matrix();
        this.activity = activity;

        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        Bitmap titleBarMask = this.activity.titleBarMask;

        // Both the activity's bitmap and the local mask are required; drawing stops quietly if
        // either is missing.
        if (titleBarMask == null || this.mask == null) {
            return;
        }

        canvas.drawBitmap(titleBarMask, 0, 0, this.maskPaint);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The parent still decides the width, but the height is always the navigation bar height
        // resource.
        int height = this.getResources().getDimensionPixelSize(R.dimen.gardafen_navigation_bar_height);

        this.setMeasuredDimension(this.getMeasuredWidth(), height);
    }

    /**
     * The shader moves up by location pixels, so location 120 shows the mask content from 120 px
     * further down. When no shader exists yet, the null check on mask returns first.
     */
    public void redraw(int location)
    {
        Bitmap titleBarMask = this.activity.titleBarMask;

        if (titleBarMask == null || this.mask == null) {
            return;
        }

        this.shaderMatrix.setTranslate(0f, -location);
        this.shader.setLocalMatrix(this.shaderMatrix);
        this.maskPaint.setShader(this.shader);

        this.invalidate();
    }

    /**
     * A null mask is ignored. Otherwise a new clamped shader is built from
     * Bitmap.createBitmap(mask), and the edge pixels stretch beyond the bitmap's bounds.
     */
    public void setBitmap(Bitmap mask)
    {
        if (mask == null) {
            return;
        }

        this.mask = mask;

        Bitmap srcBitmap = Bitmap.createBitmap(mask);

        this.shader = new BitmapShader(srcBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.maskPaint.setShader(this.shader);

        this.invalidate();
    }
}
