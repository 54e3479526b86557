/*
 * Draws a vertical connector line through the FormBullet views in screenItemsContainer.
 * setupScreenWithData lets the container draw and configures linePaint. onPushTransitionStart
 * records the first and last bullet. onStart installs a draw action at full opacity, and pop
 * transitions replace it with one that fades by progress. drawConnectorLine places the line
 * between the bullet centers using global visible rects, shifted by the scroll offset.
 */
package com.gardafen.members.sdk.controllers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.views.FormBullet;

import java.util.HashMap;

public final class CaseDetailsViewController extends BaseViewController {

  public static final String NAME = "CaseDetailsViewController";

  @Override
  public void onPushTransitionStart() {
    // Scans only direct children of the container. firstBullet is kept once set and lastBullet
    // moves to each later bullet, so a single bullet makes both ends the same and gives a
    // zero-length line.
    int count = screenItemsContainer.getChildCount();

    for (int i = 0; i < count; i++) {
      View maybeBullet = screenItemsContainer.getChildAt(i);

      if (maybeBullet instanceof FormBullet) {
        if (firstBullet == null) {
          firstBullet = maybeBullet;
        }
        lastBullet = maybeBullet;
      }
    }
  }

  @Override
  public void onRefreshViewsInPopTransition(float progress) {
    final float alpha;
    // The line stays hidden until progress passes 0.8, then rises linearly to 1. For example,
    // progress 0.9 gives alpha 0.5.
    if (progress > 0.8f) {
      alpha = (progress - 0.8f) * 5f;
    } else {
      alpha = 0f;
    }

    // The draw action is replaced on every progress update, and invalidate forces the container to
    // redraw with the new alpha.
    screenItemsContainer.drawableLinearLayoutAction = canvas -> {
      drawConnectorLineAtProgress(alpha, canvas);
    };

    screenItemsContainer.invalidate();
  }

  @Override
  public void onStart(@NonNull ScreenActivityType activityType, @Nullable HashMap<ScreenTransitionDataKey, Object> transitionData) {
    screenItemsContainer.drawableLinearLayoutAction = canvas -> {
      drawConnectorLineFully(canvas);
    };

    screenItemsContainer.invalidate();
  }

  @Override
  public void setupScreenWithData(Screen inScreen) {
    super.setupScreenWithData(inScreen);

    // A ViewGroup skips its own drawing by default, so this is needed for the draw action to run.
    screenItemsContainer.setWillNotDraw(false);
    // The color value has no alpha byte; drawConnectorLine sets the opacity with setAlpha before
    // each draw.
    linePaint.setColor(0xafbbc7);
    linePaint.setStyle(Paint.Style.STROKE);
    // Converts 2.5 dp to pixels; for example, density 2 gives 5 px.
    linePaint.setStrokeWidth(mainAct.getResources().getDisplayMetrics().density * 2.5f);
    linePaint.setAntiAlias(true);
  }

  private void drawConnectorLineAtProgress(float alpha, Canvas canvas) {
    drawConnectorLine(canvas, alpha);
  }

  private void drawConnectorLineFully(Canvas canvas) {
    drawConnectorLine(canvas, 1f);
  }

  public final void drawConnectorLine(Canvas canvas, float alpha) {
    // Maps alpha from 0–1 onto 0–255; 0.5 rounds to 128.
    linePaint.setAlpha(Math.round(alpha * 255));

    // x is half the bullet-height dimension plus the horizontal margin; for example, 24 px and 16
    // px give 28 px.
    float x = mainAct.getResources().getDimensionPixelSize(R.dimen.gardafen_form_bullet_height) / 2f + mainAct.getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);

    // tempRect is reused for the container and both bullets, so each value is read before the next
    // call overwrites it.
    screenItemsContainer.getGlobalVisibleRect(tempRect);

    float containerY = tempRect.top;
    float formBulletTopVisibleY = 0f;
    float formBulletBottomVisibleY = 0f;

    // Bullet centers are measured from the container's top; a missing bullet leaves its end at 0,
    // the top of the container.
    if (firstBullet != null) {
      firstBullet.getGlobalVisibleRect(tempRect);

      formBulletTopVisibleY = tempRect.centerY() - containerY;
    }

    if (lastBullet != null) {
      lastBullet.getGlobalVisibleRect(tempRect);

      formBulletBottomVisibleY = tempRect.centerY() - containerY;
    }

    // Visible rects shift as the scroll view scrolls, so the scroll offset is added back to keep
    // the line in the container's coordinates.
    if (rootScrollView != null) {
      formBulletTopVisibleY += rootScrollView.getScrollY();
      formBulletBottomVisibleY += rootScrollView.getScrollY();
    }

    canvas.drawLine(x, formBulletTopVisibleY, x, formBulletBottomVisibleY, linePaint);
  }

  /**
   * Set by onPushTransitionStart; both stay null when the container has no FormBullet children.
   */
  public View firstBullet = null;
  public View lastBullet = null;
  public Paint linePaint = new Paint();
  public Rect tempRect = new Rect();
}
