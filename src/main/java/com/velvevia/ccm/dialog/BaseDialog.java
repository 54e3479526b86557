/*
 * Base DialogFragment that builds an AlertDialog either from a subclass's custom view or from
 * stored fields (buttons, title, icon, message). onCreateDialog reads those fields, so the setters
 * must run before the dialog is created. Listeners registered with addOnDismissListener run on
 * dismiss before the framework's own handling. Optional custom dimensions size the view as
 * fractions of the visible display frame.
 */
package com.velvevia.ccm.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.velvevia.ccm.core.Runtime;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BaseDialog extends DialogFragment {

    public final static String PARAM_ACTION = "action";
    public Pair<Integer, DialogInterface.OnClickListener> onPositive;
    public Pair<Integer, DialogInterface.OnClickListener> onNegative;
    public int icon;
    /**
     * -1 marks the message resource as unset, and titleResId below uses the same sentinel.
     */
    public int messageResId = -1;
    public String message;
    public float widthWeight = 1.0f;
    public float heightWeight = 1.0f;
    /**
     * Off by default, so the width and height weights are ignored until setCustomDimentions is
     * called.
     */
    public boolean useCustomDimensions = false;
    public int titleResId = -1;
    public List<DialogInterface.OnDismissListener> onDismissListenerList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, Runtime.INSTANCE.getThemeId());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = createDialogLayout();

        Rect displayRectangle = new Rect();
        // Reads the host activity's window, so the fragment must be attached when the dialog is
        // built.
        Window window = getActivity().getWindow();

        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        if (useCustomDimensions && view != null) {
            // Example: with a frame 1080 pixels wide and a widthWeight of 0.9, the minimum width
            // becomes 972.
            view.setMinimumWidth((int) (displayRectangle.width() * widthWeight));
            view.setMinimumHeight((int) (displayRectangle.height() * heightWeight));
        }
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());

        // Once a custom view exists, all button, title, icon and message fields are ignored.
        if (view != null) {
            b.setView(view);
        } else {
            if (onPositive != null) {
                b.setPositiveButton(onPositive.first, onPositive.second);
            }

            if (onNegative != null) {
                b.setNegativeButton(onNegative.first, onNegative.second);
            }
            if (titleResId != -1) {
                b.setTitle(titleResId);
            }

            if (icon != 0) {
                b.setIcon(icon);
            }
            // A message resource id takes precedence over a plain message string when both are
            // set.
            if (messageResId != -1) {
                b.setMessage(messageResId);
            } else if (message != null){
                b.setMessage(message);
            }

        }
        return b.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Listeners run in registration order. DialogManager relies on this path to drop its key
        // when a dialog closes.
        for (DialogInterface.OnDismissListener onDismissListener: onDismissListenerList) {
            onDismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    public void setCustomDimentions(float width, float height) {
            useCustomDimensions = true;
            widthWeight = width;
            heightWeight = height;
    }

    public void addOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            onDismissListenerList.add(onDismissListener);
        }


    public View createDialogLayout() {
        // Applies the runtime theme and returns null, which selects the field-driven path.
        // Subclasses call it for the theme and then return their own view.
        requireContext().setTheme(Runtime.INSTANCE.getThemeId());
        return null;
    }

    public void setIcon(int resId) {
        icon = resId;
    }

    public void setMessageResId(int resId) {
        messageResId = resId;
    }

    public void setOnNegativeListener(int buttonTextId, DialogInterface.OnClickListener onNegativeListener) {
        onNegative = new Pair<>(buttonTextId, onNegativeListener);
    }

    public void setOnPositiveListener(int buttonTextId, DialogInterface.OnClickListener onPositiveListener) {
        onPositive = new Pair<>(buttonTextId, onPositiveListener);
    }

    public void setTitleResId(int resId) {
        titleResId = resId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
