package com.gardafen.members.sdk.views;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatSpinner;

import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.data.Field;

/**
 * Class: ObservableSpinner.<br/>
 * <p>
 *     Spinner that reports open and close events to a listener and ignores focus and clicks for locked or view-only fields.<br/>
 * </p>
 */
public final class ObservableSpinner extends AppCompatSpinner
{
    // -------- INNER CLASSES ---------- //
    public interface OnSpinnerEventsListener
    {
        void onSpinnerOpened();
        void onSpinnerClosed();
    }

    // ------------ MEMBERS ----------- //
    private Field dataField;
    private ActivityBase hostActivity;
    private OnSpinnerEventsListener spinnerEventsListener;
    private boolean opened = false;

    // -------- CONSTRUCTORS --------- //
    public ObservableSpinner(final ActivityBase activity, final int mode, final Field field)
    {
        // Being focusable in touch mode lets focus arrive by touch, which onFocusChanged turns
        // into opening the dropdown.
        super(activity,mode);
        this.hostActivity = activity;
        this.dataField = field;
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    // -------- FOCUS METHODS --------- //

    // Override the on focus changed
    @Override
    protected void onFocusChanged(final boolean gainFocus, final int direction, final Rect previouslyFocusedRect)
    {
        // Ignore focus if locked.
        if (this.dataField.params.contains("TDFieldOptionLocked")) return;

        // Ignore focus if viewable only.
        if (this.dataField.params.contains("TDFieldOptionViewOnly")) return;

        // If gaining focus and in touch mode, emit click.
        if (gainFocus && isInTouchMode())
        {
            // Locked and view-only fields return above, before super runs, so their focus changes
            // are dropped entirely.
            performClick();
        }

        // Raise the 'superclass' regarding focus.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }


    @Override
    public boolean performAccessibilityAction(final int action, final Bundle arguments)
    {
        // The result of super is returned unchanged. The manual step below only moves the
        // selection by one item.
        final boolean result = super.performAccessibilityAction(action,arguments);

        if(action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD)
        {
            final int position = getSelectedItemPosition() + 1;
            if(position < getCount())
                setSelection(position);
        }
        else if(action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)
        {
            final int position = getSelectedItemPosition() - 1;
            if(position >= 0)
                setSelection(position);
        }

        return result;
    }

    // Override the perform click methods
    @Override
    public boolean performClick()
    {
        // Ignore click action if locked.
        if (this.dataField.params.contains("TDFieldOptionLocked")) return false;

        // Ignore click action if viewable only.
        if (this.dataField.params.contains("TDFieldOptionViewOnly")) return false;

        // opened stays true until performClosedEvent runs. The listener is told before super shows
        // the dropdown.
        this.opened = true;

        if(this.spinnerEventsListener != null)
            this.spinnerEventsListener.onSpinnerOpened();

        this.hostActivity.hideError();

        return super.performClick();
    }

    /**
     * This class never calls this itself. The owner must call it when the dropdown is dismissed,
     * or hasBeenOpened stays true.
     */
    public void performClosedEvent()
    {
        this.opened = false;
        if(this.spinnerEventsListener != null)
            this.spinnerEventsListener.onSpinnerClosed();
    }

    public void forceCloseDropdown()
    {
        // This relies on the spinner's detach handling to dismiss its popup while the view remains
        // attached.
        this.onDetachedFromWindow();
    }

    public boolean hasBeenOpened()
    {
        return this.opened;
    }

    @Override
    public void sendAccessibilityEvent(final int type)
    {
        // Selection events are swallowed, so selection changes are not announced by this view. All
        // other event types pass through.
        if(type == AccessibilityEvent.TYPE_VIEW_SELECTED)
            return;
        super.sendAccessibilityEvent(type);
    }

    // -------- PROPERTIES ---------- //
    public void setSpinnerEventsListener(final OnSpinnerEventsListener listener)
    {
        this.spinnerEventsListener = listener;
    }
}
