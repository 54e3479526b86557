package com.gardafen.members.sdk.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.gardafen.members.sdk.utils.Misc;

/**
 * {@link android.widget.CheckedTextView} is a TextView that can be checked. It must implement the
 * Checkable interface and does this by maintaining the checked state as a boolean value, which can
 * be changed with the {@link #setChecked(boolean)} method.
 * <p/>
 * Based on keys inside the attributes passed in the constructor a specific typeface will be applied
 * to the view
 *
 * @see com.gardafen.members.sdk.utils.TDFonts
 */
@SuppressWarnings("unused, WeakerAccess")
public final class TDCheckedTextView extends AppCompatCheckedTextView {
    /**
     * Typeface is chosen from the XML attributes. Only this inflation constructor exists, so the
     * view cannot be built from a Context alone.
     */
    public TDCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Misc.manageTextViewTypeface(context, this, attrs);
    }
}
