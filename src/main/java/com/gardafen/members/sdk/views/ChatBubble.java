/*
 * Renders one chat message as a custom-drawn bubble. It is a FrameLayout holding an avatar icon, a
 * text label, a timestamp and an optional attachment thumbnail, and the bubble outline is built as
 * a Path and painted in onDraw. Field params choose the side (right, center or left) and the
 * outline style; colors come from the field or fall back to screen data. onMeasure records the
 * size, updateBubbleFrame derives a start and a target frame from the measured children, and
 * show() either animates between them or jumps to the final frame. A placeholder bubble draws
 * three bouncing typing dots until show() stops them.
 */
package com.gardafen.members.sdk.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.gardafen.math.UtilsKt;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.controllers.ChatViewController;
import com.gardafen.members.sdk.controllers.IFieldControllerActions;
import com.gardafen.members.sdk.controllers.MessageRoomViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.data.message.ChatParticipant;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.accessibility.message.MessagingBubbleTextAccessibilityDelegate;
import com.gardafen.members.sdk.utils.imageloader.OnFailListener;


import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ChatBubble extends FrameLayout implements FieldValueHandler {

  /**
   * Type key for this field view. UIFactory presumably maps it to create().
   */
  public static String TYPE = "chatBubble";

  /**
   * Side the bubble hugs. resolveBubblePos sets it from field params, and nearly every layout and
   * path method branches on it, so it must be resolved before colors or margins are computed.
   */
  public BubblePos bubblePos;

  public float dotRadius;
  public float dotSpacing;
  public Field field;
  public IFieldControllerActions controller;
  /**
   * Zero means no icon image is set, and setIconAlpha then removes the icon. A resolved drawable
   * id, or the marker 1 set by loadImage for URL images, keeps the icon.
   */
  public int iconResourceId;

  public WebImageView icon;
  public TextView label;
  public TextView timeStampLabel;

  public int cornerRadius;
  public int bubbleColor;
  /**
   * Color the bubble should end at, set by setField. When null the bubble stays bubbleColor;
   * otherwise the show animation blends toward it and showFinalFrame applies it outright.
   */
  public Integer colorOverride;
  public int sideMargin;
  public int labelMargin;
  public int horizontalMargin;
  public int timestampColor;
  public int minHeight;
  public int iconMargin;
  public int iconSize;


  /**
   * Stays true after a detach cancels the animator, so startTypingAnimation will not build a
   * second animator; onAttachedToWindow restarts the existing one instead.
   */
  public boolean typingRunning;
  public ValueAnimator typingAnimator;
  /**
   * Animated fraction of the current typing cycle, 0 to 1, read by drawTypingDots.
   */
  public float typingPhase;

  public float strokeWidth;

  /**
   * Set once the show animation or its layout-driven shortcut completes. Later measures then jump
   * straight to the final frame instead of the collapsed start frame.
   */
  public boolean showFinished;
  public boolean placeholder;


  public AnticipateOvershootInterpolator ai = new AnticipateOvershootInterpolator();
  public float dotBounce;

  public boolean alignWithPlaceholder;
  /**
   * Despite the name this works as the minimum bubble width, the width of the collapsed start
   * frame and the placeholder width.
   */
  public int maxBubbleWidth;
  /**
   * init* and target* are the start and end edges of the show animation, computed by
   * updateBubbleFrame. frame* is the current frame that setBubblePath draws.
   */
  public float initLeft;
  public float targetLeft;
  public float initRight;
  public float targetRight;
  public float initBottom;
  public float targetBottom;
  public float frameLeft;
  public float frameRight;
  public float frameTop;
  public float frameBottom;
  /**
   * Last measured size. onMeasure skips all frame work while it is unchanged.
   */
  public int lastHeight;
  public int lastWidth;

  public MessagingBubbleTextAccessibilityDelegate messageBubbleAccessibilityDelegate;

  public WebImageView attachmentView;

  public FrameLayout.LayoutParams iconLayoutParams;
  public FrameLayout.LayoutParams labelLayoutParams;
  public FrameLayout.LayoutParams timestampLabelLayoutParams;
  public LinearLayout.LayoutParams layoutParams;

  public Paint bubblePaint = new Paint();
  public Paint placeholderPaint = new Paint();

  public Path bubblePath = new Path();

  public MainActivity activity;

  public ChatBubble(@NonNull MainActivity activity, @NonNull Field field, @NonNull IFieldControllerActions controller) {
    super(activity);

    this.dotRadius = 3.75f * ApiInstance.density;
    this.dotSpacing = 11.0f * ApiInstance.density;
    this.dotBounce = 4.0f * ApiInstance.density;

    // Enable onDraw so the bubble path gets drawn.

    setWillNotDraw(false);

    this.activity = activity;
    this.field = field;
    this.controller = controller;

    setChildProperties();

    resolveBubblePos();

    // resolveBubblePos must run first, because getBubbleColor picks its screen-data key by side.
    // The base color is read only here; setField later changes only colorOverride.
    bubbleColor = getBubbleColor();

    strokeWidth = Math.round(1.5f * ApiInstance.density);
    sideMargin = getSideMargin();
    maxBubbleWidth = Math.round(80 * ApiInstance.density);
    labelMargin = getMarginLabel();
    horizontalMargin = getMarginH();


    // == bubble paint ==

    bubblePaint.setAntiAlias(true);
    bubblePaint.setColor(bubbleColor);

    // The outline option turns the filled bubble into a rounded stroke of strokeWidth, which is
    // 1.5dp rounded to whole pixels.
    if (this.field.params.contains("TDFieldOptionOutline")) {
      bubblePaint.setStyle(Paint.Style.STROKE);
      bubblePaint.setStrokeCap(Paint.Cap.ROUND);
      bubblePaint.setStrokeJoin(Paint.Join.ROUND);
      bubblePaint.setStrokeWidth(strokeWidth);
    }

    // == placeholder paint ==

    placeholderPaint.setAntiAlias(true);
    placeholderPaint.setColor(Color.RED);

    minHeight = Math.round(40.0f * ApiInstance.density);
    cornerRadius = getCornerRadius();

    // Order matters. initLabel's layout falls back to a 30dp bottom margin because the timestamp
    // label does not exist yet, and initAttachment copies labelLayoutParams, so it must follow
    // initLabel.
    initIcon();
    initLabel();
    initTimestampLabel();
    initAttachment();

    layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    this.updateLayoutMargins();
    this.field.view = this;

    initAccessibility();
  }

  /*
    ,.-~*´¨¯¨`*·~-.¸-(                  )-,.-~*´¨¯¨`*·~-.¸    ,.-~*´¨¯¨`*·~-.¸-(                  )-
    ,.-~*´¨¯¨`*·~-.¸-(     Static       )-,.-~*´¨¯¨`*·~-.¸    ,.-~*´¨¯¨`*·~-.¸-(      Methods     )-
    ,.-~*´¨¯¨`*·~-.¸-(                  )-,.-~*´¨¯¨`*·~-.¸    ,.-~*´¨¯¨`*·~-.¸-(                  )-
  */

  public static boolean create(MainActivity act, ViewGroup root, Field field, int index, @NonNull IFieldControllerActions controller) {
    // The constructor already attaches the bubble to the field through field.view. This always
    // returns true.
    ChatBubble chatBubble = new ChatBubble(act, field, controller);
    UIFactory.Helpers.addToRootView(chatBubble, root, index);
    // Only ConstraintLayout roots get the field's own constraint params applied after insertion.
    if (root instanceof ConstraintLayout) {
      UIFactory.Helpers.applyFieldLayoutParams(act, field);
    }
    return true;
  }

  /*
  ,.-~*´¨¯¨`*·~-.¸-(                  )-,.-~*´¨¯¨`*·~-.¸,.-~*´¨¯¨`*·~-.¸-(                  )-,.-~*´¨¯¨`*·~-.
  ,.-~*´¨¯¨`*·~-.¸-(     Overrides    )-,.-~*´¨¯¨`*·~-.¸,.-~*´¨¯¨`*·~-.¸-(     Overrides    )-,.-~*´
  ,.-~*´¨¯¨`*·~-.¸-(                  )-,.-~*´¨¯¨`*·~-.¸,.-~*´¨¯¨`*·~-.¸-(                  )-,.-~*´
  ,.-~*´¨¯¨`*·~-.¸-(                  )-,.-~*´¨¯¨`*·~-.¸,.-~*´¨¯¨`*·~-.¸-(                  )-,.-~*´
  */

  @Override
  public void onConfigurationChanged() {

    // The referenced UI elements must be present!

    if ((label == null) || (timeStampLabel == null) || (labelLayoutParams == null) || (timestampLabelLayoutParams == null))
      return;

    // Fonts are reapplied before the layouts are recomputed, because updateLabelLayout measures
    // the timestamp label with its current font to size the label's bottom margin.
    TDFont.setFont(label, TDFonts.regularFont());
    TDFont.setFont(timeStampLabel, TDFonts.chatBubbleTimestampFont());

    updateTimestampLayout();
    updateLabelLayout();

    // The frame depends on the label's new measured size, so it is rebuilt once after the next
    // label layout and the listener removes itself.
    label.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

      @Override
      public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        updateBubbleFrame();
        showFinalFrame();
        label.removeOnLayoutChangeListener(this);
      }
    });
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The bubble is drawn before the children, so text and icon render on top of it.
    canvas.drawPath(bubblePath, bubblePaint);

    // Need to draw dots
    if (placeholder) {
      drawTypingDots(canvas);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Restarts the animator that onDetachedFromWindow cancelled, as long as the bubble is still a
    // placeholder.
    if (placeholder && typingAnimator != null && !typingAnimator.isStarted()) {
      typingAnimator.start();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (typingAnimator != null) {
      typingAnimator.cancel();
    }
    super.onDetachedFromWindow();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Runs only when the measured size changes, so repeated measure passes do not reset a frame
    // that show() is animating.
    if ((lastWidth == getMeasuredWidth()) && (lastHeight == getMeasuredHeight()))
      return;

    lastWidth = getMeasuredWidth();
    lastHeight = getMeasuredHeight();

    if (showFinished) {
      updateBubbleFrame();
      showFinalFrame();
    } else {
      float inset = 0.0f;
      frameTop = inset;

      // Placeholders, and bubbles aligned with one, start at the placeholder frame so the real
      // message appears to grow out of the typing bubble. startTypingAnimation is a no-op after
      // the first call.
      if (placeholder || alignWithPlaceholder) {
        frameLeft = getPlaceholderBubbleFrameLeft();
        frameRight = getPlaceholderBubbleFrameRight();
        startTypingAnimation();
      } else {
        frameLeft = getInitFrame().first;
        frameRight = getInitFrame().second;
        // Outside chat screens there is no show() step, so the bubble goes straight to its final
        // frame.
        if (!isChatContext()) {
          updateBubbleFrame();
          showFinalFrame();
        }
      }
      // In chat screens the bubble starts collapsed at minHeight (40dp) and show() later grows it
      // to the label height.
      if (isChatContext()) {
        frameBottom = minHeight;
        setBubblePath(0);
      }
    }
  }


  public final void initIcon() {
    icon = new WebImageView(activity, this.field);
    icon.setAlpha(0);

    iconSize = getIconSize();
    iconMargin = getIconMargin();

    icon.setSize(iconSize, iconSize);
    icon.setCircleShape(true);
    setIconResource(field);

    iconLayoutParams = new FrameLayout.LayoutParams(iconSize, iconSize);
    iconLayoutParams.gravity = Gravity.BOTTOM;
    iconLayoutParams.leftMargin = iconMargin;
    // Fixed 27.5dp bottom margin, so the avatar sits beside the lower part of the bubble above the
    // timestamp row.
    iconLayoutParams.bottomMargin = Math.round(ApiInstance.density * 27.5f);

    icon.setLayoutParams(iconLayoutParams);

    this.addView(icon);
  }

  public final void initLabel() {
    label = new TextView(activity);
    TDFont.setFont(label, TDFonts.regularFont());
    label.setAlpha(0);
    labelLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
    updateLabelText();
    this.addView(label);
  }

  public final void updateLabelText() {
    // The text color also becomes timestampColor, the fallback used by getTimestampTextColor. This
    // method must therefore run before updateTimestampText, as it does in the constructor and in
    // setField.
    int textColor = timestampColor = getTextColor();
    label.setTextColor(textColor);

    // Precedence: link spans when the field has links, then non-empty text, then the title.
    if (field.links.size() > 0) {
      Misc.setLinks(field, label, textColor, controller, activity);
    } else if (!field.text.isEmpty()) {
      label.setText(field.text);
    } else {
      label.setText(field.title);
    }

    updateLabelLayout();
  }

  public final void updateLabelLayout() {
    // This local shadows the field and adds 10dp. At density 1 that is 10 + 50 = 60px kept free on
    // the side the bubble does not hug.
    int sideMargin = Math.round(ApiInstance.density * 10.0f) + this.sideMargin;

    // Compute label bottom margin depending on if a timestamp label exists.

    int labelBottomMargin;
    if (timeStampLabel !=null && timestampLabelLayoutParams !=null) {
      timeStampLabel.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      // Reserves room under the text for the timestamp row, e.g. at density 1 with a 14px
      // timestamp: 4 + 8 + 14 + 8 = 34px.
      labelBottomMargin = Math.round(ApiInstance.density * 4.0f) + timestampLabelLayoutParams.topMargin + timeStampLabel.getMeasuredHeight() + timestampLabelLayoutParams.bottomMargin;
    } else {
      labelBottomMargin = Math.round(30 * ApiInstance.density);
    }

    // Compute margins of the label depending on which bubble side aligns to.

    labelLayoutParams.leftMargin = labelMargin;
    labelLayoutParams.rightMargin = labelMargin;
    labelLayoutParams.topMargin = labelMargin;
    labelLayoutParams.bottomMargin = labelBottomMargin;

    BubblePos bubblePos = this.bubblePos;
    // A right bubble keeps 60dp clear on the left. A left bubble's left margin clears the avatar
    // column, e.g. 35 + 2×15 + 18 = 83px at density 1. A center bubble keeps labelMargin on every
    // side.
    if (bubblePos == BubblePos.ChatBubbleRight) {
      labelLayoutParams.leftMargin = sideMargin;
      labelLayoutParams.rightMargin = horizontalMargin + labelMargin;

    } else if (bubblePos == BubblePos.ChatBubbleCenter) {

    } else if (bubblePos == BubblePos.ChatBubbleLeft) {
      labelLayoutParams.rightMargin = sideMargin;
      labelLayoutParams.leftMargin = iconSize + 2 * iconMargin + labelMargin;
    }

    if (bubblePos == BubblePos.ChatBubbleRight) {
      labelLayoutParams.gravity = Gravity.END;

    } else if (bubblePos == BubblePos.ChatBubbleCenter) {
      labelLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

    } else if (bubblePos == BubblePos.ChatBubbleLeft) {
      labelLayoutParams.gravity = Gravity.START;
    }

    label.setLayoutParams(labelLayoutParams);
  }

  public void setCurrentTimestamp() {
    DateTime dt = new DateTime();
    // The pattern "h:mma" is lowercased, so 3:07 PM shows as "3:07pm". DateTime() is the current
    // time in the default zone. The accessibility delegate is created in initAccessibility, so
    // this must not run before the constructor finishes.
    DateTimeFormatter fmt = DateTimeFormat.forPattern(getTimestampPattern());
    String timeString = dt.toString(fmt);
    timeString = timeString.toLowerCase();
    timeStampLabel.setText(timeString);

    messageBubbleAccessibilityDelegate.setTimestamp(timeString);
  }

  public void setField(Field field) {
    this.field = field;
    // Only the override color changes here; bubbleColor keeps its constructor value, so the next
    // show animation blends from the old color to this one.
    this.colorOverride = ColorUtils.colorForColorString(activity, field.color);
    resolveBubblePos();
    updateLabelText();
    updateTimestampText();
    setIconResource(field);
  }

  /**
   * Marks the bubble as a typing placeholder. The dots start only on the next measure and show
   * only in onDraw while placeholder stays true.
   */
  public void setPlaceholder(String mode) {
    placeholder = true;
    int color = ColorUtils.colorForColorString(activity, mode);
    placeholderPaint.setColor(color);
  }

  public void show(@Nullable Runnable onShowFinished) {
    // Also clears placeholder, so onDraw stops drawing dots from the next frame.
    stopTypingAnimation();
    // With the activity resumed, the frame animates over 400ms from the collapsed start to the
    // target. Otherwise nothing would be drawn yet, so it waits for a label layout with a real
    // width and jumps to the final frame.
    if (MainActivity.isMainActResumed) {
      updateBubbleFrame();
      // Values run 0 to 100 and are decelerated; animateShowFrame treats them as percent.
      ValueAnimator va = ValueAnimator.ofFloat(0, 100);
      va.setDuration(400);
      va.setInterpolator(new DecelerateInterpolator());
      va.addUpdateListener(animation -> onShowAnimationUpdate(animation));
      va.start();
      va.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          onShowComplete(onShowFinished);
        }
      });
    } else {
      label.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
          if (label.getMeasuredWidth() != 0) {
            updateBubbleFrame();
            showFinalFrame();
            onShowComplete(onShowFinished);
            label.removeOnLayoutChangeListener(this);
          }
        }
      });
    }
  }

  @Override
  public void conditionalFieldAction() {
  }

  @Override
  public int getBottomMargin() {
    return getResources().getDimensionPixelSize(R.dimen.gardafen_call_to_action_button_bottom_padding);
  }

  @Override
  public Field getField() {
    return field;
  }

  public String getFieldTitle() {
    return field.title;
  }

  @Override
  public Object getFieldValue() {
    return null;
  }

  public int getTextColor() {
    String color = field.textColor;
    // An empty field color falls back to screen data keyed by side: "remote_*" keys for left
    // bubbles, "user_*" keys for right and center bubbles.
    if (color == null || color.isEmpty()) {
      boolean isBubbleLeft = bubblePos == BubblePos.ChatBubbleLeft;
      String bubbleColorKey = isBubbleLeft ? "remote_user_label_color" : "user_label_color";
      Object object = Misc.screenDataObject(controller.getScreen(), bubbleColorKey);
      if (object instanceof String) {
        color = (String) object;
      }
    }
    return ColorUtils.colorForColorString(activity, color);
  }

  public int getBubbleColor() {
    String color = field.color;
    if (color == null || color.isEmpty()) {
      boolean isBubbleLeft = bubblePos == BubblePos.ChatBubbleLeft;
      String bubbleColorKey = isBubbleLeft ? "remote_user_bubble_color" : "user_bubble_color";
      Object object = Misc.screenDataObject(controller.getScreen(), bubbleColorKey);
      if (object instanceof String) {
        color = (String) object;
      }
    }
    return ColorUtils.colorForColorString(activity, color);
  }

  public float getBubbleFrameBottom() {

    // Height of the label plus its margins. An attachment adds its height plus three times the
    // label top margin, matching the tripled top margin set in initAttachment.
    float frameBottom = labelLayoutParams.topMargin + label.getMeasuredHeight() + labelLayoutParams.bottomMargin;

    if (attachmentView != null) {
      frameBottom += attachmentView.getMeasuredHeight() + labelLayoutParams.topMargin * 3;
    }

    return frameBottom;
  }

  public String getTimestampPattern() {
    return "h:mma";
  }

  public String getTimestampColorKey() {
    return "timestamp_label_color";
  }

  public String getTimestampKey() {
    return "bubble_timestamp";
  }

  public int getTimestampTextColor() {
    Object colorPref = Misc.fieldDataObject(field, getTimestampColorKey());
    // A non-empty timestamp color in the field data wins; otherwise the label text color set by
    // updateLabelText is used.
    if ((colorPref instanceof String) && (!TextUtils.isEmpty((String) colorPref))) {
      return ColorUtils.colorForColorString(activity, (String) colorPref);
    } else {
      return timestampColor;
    }
  }

  public int getTimestampLabelMargin() {
    return labelMargin;
  }

  public int getTimestampLabelMarginBottom() {
    return Math.round(8 * ApiInstance.density);
  }


  public int getTimestampLabelMarginTop() {
    return Math.round(8 * ApiInstance.density);
  }

  public boolean isPlaceholder() {
    return placeholder;
  }

  public int pixDimen(int id) {
    return getResources().getDimensionPixelSize(id);
  }

  /**
   * Empty hook, called first in the constructor before any child view exists.
   */
  public void setChildProperties() {

  }

  @Override
  public void setFieldValue(Object value) {
  }

  public final void animateShowFrame(float value, float fraction) {
    frameLeft = UtilsKt.getInterpolatedValue(initLeft, targetLeft, value);
    frameRight = UtilsKt.getInterpolatedValue(initRight, targetRight, value);
    frameBottom = UtilsKt.getInterpolatedValue(initBottom, targetBottom, value);
    // value is the decelerated 0 to 100 progress and fraction its 0 to 1 counterpart.
    setBubblePath(fraction * 100f);

    // The content stays hidden for the first 80% and then fades in over the last 20%: value 90
    // gives 5 × 10 / 100 = 0.5 alpha, and value 100 gives 1.
    if (value < 80f) {
      label.setAlpha(0);
      timeStampLabel.setAlpha(0);
      setIconAlpha(0);
    } else {
      float progress = 5.0f * (value - 80.0f) / 100.0f;
      label.setAlpha(progress);
      timeStampLabel.setAlpha(progress);
      setIconAlpha(progress);
    }
    if (colorOverride != null) {
      // Capped at 1 so the blend never goes past the override color.
      float colorCrossover = Math.min(fraction, 1f);
      bubblePaint.setColor(ColorUtils.blendColor(bubbleColor, colorOverride, colorCrossover));
    }
    invalidate();
  }

  private void onAttachmentClick(Field attachmentField, Field field) {
    controller.handleAction(this.field.action, attachmentField);
  }

  private float getBubbleFrameLeft() {
    if (bubblePos == BubblePos.ChatBubbleRight) {

      // A right bubble grows leftwards from the right edge and is at least maxBubbleWidth wide. At
      // density 1 with width 360 and a 100px label: 100 + 38 + 18 = 156, so the left edge is 360 −
      // 156 = 204.
      int labelWidth = label.getMeasuredWidth() + labelLayoutParams.rightMargin + labelMargin;

      return lastWidth - Math.max(maxBubbleWidth, labelWidth);

    } else {
      // Left and center bubbles start just past the avatar column: 15 + 35 + 15 = 65px at density
      // 1.
      return (float) (iconMargin + iconSize + iconMargin);
    }
  }

  private float getBubbleFrameRight() {

    if (bubblePos == BubblePos.ChatBubbleLeft) {
      // A left bubble's right edge follows its content: with a 100px label, 100 + 83 + 18 = 201,
      // which beats the minimum 65 + 80 = 145. A wider attachment widens it further.
      int labelWidth = label.getMeasuredWidth() + labelLayoutParams.leftMargin + labelMargin;
      int w = (iconMargin + iconSize + iconMargin) + maxBubbleWidth;
      labelWidth = Math.max(w, labelWidth);

      if (attachmentView != null) {
        labelWidth = Math.max(labelWidth, attachmentView.getMeasuredWidth() + labelLayoutParams.leftMargin + labelMargin);
      }

      return labelWidth;

    } else {
      // Right and center bubbles end horizontalMargin short of the view's right edge.
      return lastWidth - horizontalMargin;
    }
  }

  private Pair<Float, Float> getInitFrame() {

    float left = getBubbleFrameLeft();

    float right = getBubbleFrameRight();

    float center = left + (right - left) / 2.0f;

    // A maxBubbleWidth-wide frame centered on the target frame. For target 204..340 the center is
    // 272, giving 232..312, and the show animation widens it outwards.
    return new Pair<>(center - (maxBubbleWidth / 2.0f), center + (maxBubbleWidth / 2.0f));
  }

  private float getPlaceholderBubbleFrameLeft() {
    return getBubbleFrameLeft();
  }

  private float getPlaceholderBubbleFrameRight() {
    if (bubblePos == BubblePos.ChatBubbleLeft) {
      // A left placeholder is exactly maxBubbleWidth wide from its left edge; the other sides
      // reach the same right edge as a final bubble.
      return getPlaceholderBubbleFrameLeft() + maxBubbleWidth;

    } else {
      return lastWidth - horizontalMargin;
    }
  }

  public final boolean isChatContext() {
    return (controller instanceof ChatViewController) || (controller instanceof MessageRoomViewController);
  }

  private void onShowAnimationUpdate(ValueAnimator va) {
    animateShowFrame((float) va.getAnimatedValue(), va.getAnimatedFraction());
  }


  public final void onShowComplete(@Nullable Runnable callback) {
    showFinished = true;
    if (callback != null) {
      callback.run();
    }
  }


  private void onTypingAnimationUpdate(ValueAnimator valueAnimator) {
    typingPhase = valueAnimator.getAnimatedFraction();
    invalidate();
  }


  private void setBubblePath(float percent) {
    bubblePath.reset();

    // Traced clockwise from the top edge. The top corners are always rounded, and each control
    // point sits cornerRadius/1.75 in from the corner to approximate a quarter circle.
    bubblePath.moveTo(frameRight - cornerRadius, frameTop);

    float controlPointOffset = cornerRadius / 1.75f;
    bubblePath.cubicTo(frameRight - cornerRadius + controlPointOffset, frameTop,
            frameRight, frameTop + cornerRadius - controlPointOffset,
            frameRight, frameTop + cornerRadius
    );

    BubblePos pos = bubblePos;

    // Only a left bubble rounds its bottom-right corner; the other sides keep it square.
    if (pos == BubblePos.ChatBubbleLeft) {
      bubblePath.lineTo(frameRight, frameBottom - cornerRadius);
      bubblePath.cubicTo(frameRight, frameBottom - cornerRadius + controlPointOffset,
              frameRight - cornerRadius + controlPointOffset, frameBottom,
              frameRight - cornerRadius, frameBottom
      );

    } else {
      bubblePath.lineTo(frameRight, frameBottom);
    }

    pos = bubblePos;
    // A right bubble stops short to round its bottom-left corner; left and center bubbles run to a
    // square bottom-left corner. A center bubble thus has both bottom corners square.
    if (pos == BubblePos.ChatBubbleRight) {
      bubblePath.lineTo(frameLeft + cornerRadius, frameBottom);

    } else if (pos == BubblePos.ChatBubbleCenter) {
      bubblePath.lineTo(frameLeft, frameBottom);

    } else if (pos == BubblePos.ChatBubbleLeft) {
      bubblePath.lineTo(frameLeft, frameBottom);
    }

    pos = bubblePos;
    if (pos == BubblePos.ChatBubbleRight) {
      bubblePath.cubicTo(frameLeft + cornerRadius - controlPointOffset, frameBottom,
              frameLeft, frameBottom - cornerRadius + controlPointOffset,
              frameLeft, frameBottom - cornerRadius
      );
    }

    bubblePath.lineTo(frameLeft, frameTop + cornerRadius);
    bubblePath.cubicTo(frameLeft, frameTop + cornerRadius - controlPointOffset,
            frameLeft + cornerRadius - controlPointOffset, frameTop,
            frameLeft + cornerRadius, frameTop
    );

    bubblePath.close();
  }

  private void setIconAlpha(float alpha) {
    if (icon == null) {
      return;
    }
    // iconResourceId 0 means neither a resource nor a URL image was set. The icon is then removed
    // and nulled on the first alpha update, and later calls return early until setIconResource
    // recreates it.
    if (iconResourceId != 0) {
      icon.setAlpha(alpha);
    } else {
      removeView(icon);
      icon = null;
    }
  }

  public void setIconResource(String imgSrc) {
    boolean recreated = icon == null;
    if (recreated) {
      initIcon();
    }
    // Any source containing "http" loads from the network; anything else is looked up as a
    // drawable name. A name that does not resolve leaves iconResourceId at 0, so the next alpha
    // update removes the icon. imgSrc must be non-null.
    if (imgSrc.contains("http")) {
      loadImage(imgSrc, null);
    } else {
      iconResourceId = Misc.getImageResourceId(activity, imgSrc);
      if (iconResourceId != 0) {
        icon.loadStaticImage(iconResourceId);
      }
    }
    // A recreated icon starts transparent. If the show step is already over nothing will fade it
    // in, so it is shown here.
    if (recreated && showFinished) {
      setIconAlpha(1);
    }
  }

  private void setIconResource(Field field) {
    setIconResource(field.image);
  }

  public void loadImage(String url, @Nullable OnFailListener listener) {
    loadImage(url, listener, true);
  }

  public void loadImage(String url, @Nullable OnFailListener listener, boolean useCache) {
    icon.loadImageWithUrl(url, listener, useCache);
    // Nonzero marker, so setIconAlpha keeps the URL icon instead of removing it.
    iconResourceId = 1;
  }

  private void setTimestampLabelPosition(float offset) {
    BubblePos pos = bubblePos;
    if (pos == BubblePos.ChatBubbleLeft) {
      // offset is the bubble's target left edge, so a left bubble's timestamp lines up under the
      // bubble rather than under the avatar. Other sides pin it from the right.
      timestampLabelLayoutParams.leftMargin = Math.round(offset) + getTimestampLabelMargin();

    } else {
      timestampLabelLayoutParams.rightMargin = horizontalMargin + getTimestampLabelMargin();
    }

    timeStampLabel.requestLayout();
  }


  public final void startTypingAnimation() {
    if (typingRunning) return;

    typingRunning = true;

    typingAnimator = ValueAnimator.ofFloat(0f, 100f);
    // One bounce cycle every 1250ms, repeated forever. typingPhase uses the linear animated
    // fraction, not the 0 to 100 value.
    typingAnimator.setDuration(1250L);
    typingAnimator.setRepeatMode(ValueAnimator.RESTART);
    typingAnimator.setRepeatCount(ValueAnimator.INFINITE);
    typingAnimator.setInterpolator(new LinearInterpolator());
    typingAnimator.addUpdateListener(this::onTypingAnimationUpdate);
    typingAnimator.start();
  }

  public final void stopTypingAnimation() {
    placeholder = false;

    if (typingAnimator != null && typingAnimator.isRunning()) {
      typingAnimator.cancel();
    }
  }

  public final void drawTypingDots(Canvas canvas) {
    float centerX = frameLeft + (frameRight - frameLeft) / 2.0f;
    float centerY = frameTop + (frameBottom - frameTop) / 2.0f;

    // The second and third dots lag by 0.1 and 0.2 of a cycle, wrapped into 0..1: at phase 0.95
    // they are at 0.05 and 0.15.
    float phase2 = typingPhase + 0.1f;
    float phase3 = typingPhase + 0.2f;

    if (phase2 > 1.0)
      phase2 -= 1.0f;

    if (phase3 > 1.0)
      phase3 -= 1.0f;

    // The anticipate-overshoot curve dips below zero and overshoots one, so each dot sinks
    // slightly, then jumps past dotBounce and settles.
    float dotLift1 = ai.getInterpolation(typingPhase) * dotBounce;
    float dotLift2 = ai.getInterpolation(phase2) * dotBounce;
    float dotLift3 = ai.getInterpolation(phase3) * dotBounce;

    float dotCenterY1 = centerY - dotLift1;
    float dotCenterY2 = centerY - dotLift2;
    float dotCenterY3 = centerY - dotLift3;

    // Dots sit dotSpacing apart around the frame center, drawn with placeholderPaint, which
    // setPlaceholder colors.
    canvas.drawCircle(centerX - dotSpacing, dotCenterY1, dotRadius, placeholderPaint);
    canvas.drawCircle(centerX, dotCenterY2, dotRadius, placeholderPaint);

    centerX = (centerX + dotSpacing);
    canvas.drawCircle(centerX, dotCenterY3, dotRadius, placeholderPaint);
  }


  public final void updateBubbleFrame() {
    // Both edges depend on measured children and lastWidth, so this is only meaningful after a
    // measure pass.
    targetLeft = getBubbleFrameLeft();
    targetRight = getBubbleFrameRight();

    if (placeholder || alignWithPlaceholder) {
      initLeft = getPlaceholderBubbleFrameLeft();
      initRight = getPlaceholderBubbleFrameRight();
    } else {
      initLeft = getInitFrame().first;
      initRight = getInitFrame().second;
    }

    // The animation always starts from minHeight, the collapsed height that onMeasure draws in
    // chat screens.
    initBottom = minHeight;
    targetBottom = getBubbleFrameBottom();
    setTimestampLabelPosition(targetLeft);
  }

  public final void showFinalFrame() {
    frameLeft = targetLeft;
    frameRight = targetRight;
    frameBottom = targetBottom;
    setBubblePath(100);
    // Jumps all content to fully visible, the state the show animation ends in.
    label.setAlpha(1);
    timeStampLabel.setAlpha(1);
    setIconAlpha(1);

    if (colorOverride != null) {
      int color = colorOverride;
      bubblePaint.setColor(color);
    }
    invalidate();
  }

  public final void initTimestampLabel() {
    timeStampLabel = new TextView(activity);
    timeStampLabel.setAlpha(0);
    TDFont.setFont(timeStampLabel, TDFonts.chatBubbleTimestampFont());

    timestampLabelLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    updateTimestampLayout();
    updateTimestampText();
    addView(timeStampLabel);
  }

  public final void updateTimestampLayout() {
    timestampLabelLayoutParams.topMargin = getTimestampLabelMarginTop();
    timestampLabelLayoutParams.bottomMargin = getTimestampLabelMarginBottom();

    if (bubblePos == BubblePos.ChatBubbleRight) {
      // The timestamp sits on the bottom row, at the end for right bubbles and at the start for
      // the others.
      timestampLabelLayoutParams.gravity = Gravity.BOTTOM | Gravity.END;
      timestampLabelLayoutParams.rightMargin = labelMargin;
    } else {
      timestampLabelLayoutParams.gravity = Gravity.BOTTOM | Gravity.START;
      timestampLabelLayoutParams.leftMargin = labelMargin;
    }
    timeStampLabel.setLayoutParams(timestampLabelLayoutParams);
  }

  public final void updateTimestampText() {
    Object timestamp = Misc.fieldDataObject(field, getTimestampKey());
    // Only string values are shown; anything else leaves the previous text, while the color is
    // always refreshed.
    if (timestamp instanceof String) {
      timeStampLabel.setText((String) timestamp);
    }
    timeStampLabel.setTextColor(getTimestampTextColor());
  }

  public final void resolveBubblePos() {
    // Precedence: Right, then Center, with Left as the default.
    if (field.params.contains("TDFieldOptionRight")) {
      bubblePos = BubblePos.ChatBubbleRight;
    } else if (field.params.contains("TDFieldOptionCenter")) {
      bubblePos = BubblePos.ChatBubbleCenter;
    } else {
      bubblePos = BubblePos.ChatBubbleLeft;
    }
  }


  /**
   * These helpers convert fixed dp sizes to whole pixels using the shared display density.
   */
  public static int getCornerRadius() {
    return Math.round(18.0f * ApiInstance.density);
  }

  public static int getIconMargin() {
    return Math.round(15.0f * ApiInstance.density);
  }

  public static int getIconSize() {
    return Math.round(35.0f * ApiInstance.density);
  }

  public static int getMarginH() {
    return Math.round(20.0f * ApiInstance.density);
  }

  public static int getMarginLabel() {
    return Math.round(18.0f * ApiInstance.density);
  }

  public static int getSideMargin() {
    return Math.round(50.0f * ApiInstance.density);
  }

  public final void updateLayoutMargins() {
    if (field == null) return;
    if (layoutParams == null) return;
    // Padding is in dp and scaled to pixels, while field.topMargin is added unscaled on top.
    layoutParams.setMargins(
            Math.round(field.padding.left * ApiInstance.density),
            Math.round(field.padding.top * ApiInstance.density) + field.topMargin,
            Math.round(field.padding.right * ApiInstance.density),
            Math.round(field.padding.bottom * ApiInstance.density)
    );
    setLayoutParams(layoutParams);
  }

  public final void initAccessibility() {
    setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);

    String attrubutedName = "";
    // The participant's formatted name, if present, is passed with the message text to the
    // accessibility delegate; otherwise the name is empty.
    if (field.data.containsKey("participant")) {
      ChatParticipant chatParticipant = (ChatParticipant) field.data.get("participant");
      if (chatParticipant != null) {
        attrubutedName = chatParticipant.getFormattedName();
      }
    }
    messageBubbleAccessibilityDelegate = new MessagingBubbleTextAccessibilityDelegate(this, field.text, attrubutedName, null);
    ViewCompat.setAccessibilityDelegate(this, messageBubbleAccessibilityDelegate);
  }

  public enum BubblePos {ChatBubbleRight, ChatBubbleLeft, ChatBubbleCenter}

  public final void initAttachment() {
    // A string thumbnail path turns into a clickable web image built from a synthetic field that
    // shares this field's action.
    Object attachmentRelativeUrlObj = Misc.fieldDataObject(field, "attachment_thumbnail");
    if (attachmentRelativeUrlObj instanceof String) {
      Field attachment = new Field();
      attachment.type = "webImage";

      attachment.text = "{100,100}";
      attachment.params.add("TDFieldOptionIsPublicUrl");
      attachment.padding = new Padding("{0,10,10,10}");
      // The thumbnail path is relative and is appended to the API base URL.
      String imageUrl = GardafenAPI.tasBaseUrl + attachmentRelativeUrlObj;
      attachment.image = imageUrl;
      attachment.action = field.action;
      attachment.clickActionListener = clicked -> onAttachmentClick(attachment, clicked);

      attachmentView = new WebImageView(activity, attachment);

      // The attachment copies the label's margins and gravity, triples the top margin to sit below
      // the text, and takes its size from the image view's own params.
      FrameLayout.LayoutParams attachmentLayoutParams = new FrameLayout.LayoutParams(labelLayoutParams);
      attachmentLayoutParams.topMargin *= 3;
      attachmentLayoutParams.height = attachmentView.getLayoutParams().height;
      attachmentLayoutParams.width = attachmentView.getLayoutParams().width;
      attachmentView.setLayoutParams(attachmentLayoutParams);
      this.addView(attachmentView);
    }
  }
}
