/*
 * Debounces the picker's value changes into one onValueSelected callback and styles each option
 * view as the picker adds it. Every value change goes through onValueChange. When no finger is
 * down it schedules a delayed message. During a touch it only sets pendingSelection, and
 * onTouchEvent schedules the message when the touch ends. The handler calls the listener only when
 * the value differs from selectedPosition, the last value it saw or that setPosition stored. Every
 * addView overload sets the font on TextView children and, during automated testing, tags each
 * child with a content description.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.utils.TDFonts;

public final class ObservableNumberPicker extends NumberPicker implements NumberPicker.OnValueChangeListener
{
    private static final int MSG_VALUE_SELECTED = 100;
    /**
     * Each new change removes the queued message and starts this wait again, so only a value left
     * alone this long is reported.
     */
    private static final long MESSAGE_DELAY_MS = 500; // 500ms

    /**
     * Starts empty, which gives descriptions such as "_NumberPickerOption_|2".
     */
    private String accessibilityMarker = "";

    public interface NumberPickerActionListener
    {
        void onValueSelected();
    }
    private NumberPickerActionListener actionListener;
    /**
     * Created with no Looper, so messages run on the thread that built the view.
     */
    private Handler handler = new Mhandler();
    /**
     * Last value reported or set through setPosition; a delayed check equal to it is dropped.
     */
    private int selectedPosition;
    private Message pendingMessage;
    private boolean touching;
    /**
     * Set when the value changed while touching is true, and cleared once that change has been
     * scheduled.
     */
    private boolean pendingSelection;

    public ObservableNumberPicker(final Context context) {
        super(context);
        commonInit();
    }

    public ObservableNumberPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        commonInit();
    }

    public ObservableNumberPicker(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        commonInit();
    }

    private void commonInit()
    {
        this.setOnValueChangedListener(this);
    }

    public void onConfigurationChanged()
    {
        getChildCount();
    }

    private void setTextSize(View child)
    {
        if(!(child instanceof TextView))
            return;
        TDFont.setFont((TextView)child, TDFonts.datePickerFont());
    }

    @Override
    public void addView(final View child)
    {
        super.addView(child);
        this.setTextSize(child);
        this.updateContentDescription(child,child.getId());
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params)
    {
        super.addView(child, index, params);
        this.setTextSize(child);
        // Unlike the other overloads, this one tags the child with its insertion index rather than
        // its view id.
        this.updateContentDescription(child,index);
    }

    @Override
    public void addView(final View child, final ViewGroup.LayoutParams params)
    {
        super.addView(child, params);
        this.setTextSize(child);
        this.updateContentDescription(child,child.getId());
    }

    @Override
    public void addView(final View child, final int width, final int height)
    {
        super.addView(child, width, height);
        this.setTextSize(child);
        this.updateContentDescription(child,child.getId());
    }

    @Override
    public void updateViewLayout(final View view, final ViewGroup.LayoutParams params)
    {
        super.updateViewLayout(view, params);
    }

    public void setAccessibilityMarker(String marker)
    {
       this.accessibilityMarker = marker;
    }

    private void updateContentDescription(final View view, final int index)
    {
        // Content descriptions are only written when automated testing is on; otherwise children
        // keep whatever they had.
        if(ApiInstance.isAutomatedTesting && view != null)
        {
            view.setContentDescription("_NumberPickerOption_" + this.accessibilityMarker + "|" + index);
        }
    }

    public void setOnNumberPickerActionListener(final NumberPickerActionListener actionListener)
    {
        this.actionListener = actionListener;
    }

    private class Mhandler extends Handler
    {
        @Override
        public void handleMessage(final Message msg)
        {
            if(msg.what == MSG_VALUE_SELECTED)
            {
                // Example: the value is 3, it scrolls to 5 and back to 3 within the delay, and the
                // single message finds 3 equal to selectedPosition, so no callback fires.
                if(actionListener != null && selectedPosition != getValue())
                {
                    actionListener.onValueSelected();
                }
                // Updated even when no listener is set, so a listener attached later is not fired
                // for a change that has already been seen.
                selectedPosition = getValue();
            }
        }
    }

    private void scheduleValueSelected()
    {
        // Dropping any queued message first keeps at most one selection check pending.
        this.handler.removeMessages(MSG_VALUE_SELECTED);
        pendingMessage = this.handler.obtainMessage(MSG_VALUE_SELECTED,"hello");
        this.handler.sendMessageDelayed(pendingMessage,MESSAGE_DELAY_MS);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        // DOWN, MOVE and any other action except UP or CANCEL count as an active touch.
        if(event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) // A cancelled touch is treated like a released touch.
        {
            touching = true;
        }
        else
        {
            touching = false;
            if(pendingSelection) // Deliver a selection that changed while the touch was held.
            {
                this.scheduleValueSelected();
                pendingSelection = false;
            }
        }
        // The event is always passed on, so the picker still scrolls and flings normally.
        return super.onTouchEvent(event);
    }

    @Override
    public void onValueChange(final NumberPicker picker, final int oldValue, final int newValue)
    {
        if(!touching) // While touching, the notification is deferred until the touch is released.
            this.scheduleValueSelected();
        else
            pendingSelection = true;
    }

    /**
     * Storing the position before setValue makes any check already queued see an unchanged value
     * and stay silent.
     */
    public void setPosition(final int position)
    {
        selectedPosition = position;
        this.setValue(position);
    }
}
