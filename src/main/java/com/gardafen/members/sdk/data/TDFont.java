/*
 * Holds a mutable font description (a typeface, a size in pixels and an italic flag) and applies
 * it to a TextView or Paint. The style methods swap the typeface among the ApiInstance Effra
 * faces, and the size methods load pixel sizes from dimension resources. All of these return the
 * same instance, so calls can be chained, for example font.inBold().withHeaderSize(context). The
 * static limitFontScale decides from a field's position and options whether its text should get
 * the capped-scale setFont overload.
 */
package com.gardafen.members.sdk.data;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.ui.FieldsAlignmentContainerKt;

public final class TDFont
{
    private Typeface typeface;
    private float size;
    
    /**
     * Tracked separately from the typeface; inBold, inLight, inMedium and inRegular read only this
     * flag, so it must match the typeface for those methods to keep italics.
     */
    private boolean isItalic;

    public static final float MAX_FONT_SCALE_RATIO = 1.2f;

    public TDFont(Typeface typeface, float size)
    {
        this.isItalic = false;
        this.typeface = typeface;
        this.size = size;
    }
    
    /**
     * Sizes are treated as pixels by setFont, so this default is 10px, not 10sp.
     */
    public TDFont(Typeface typeface)
    {
        this.isItalic = false;
        this.typeface = typeface;
        this.size = 10f;
    }
    
    /**
     * Mutates and returns the given font rather than a copy.
     */
    public static TDFont inRegular(TDFont font) {
    	if (font.isItalic()) {
        	font.setTypeface(ApiInstance.EFFRA_REGULAR_ITALIC);
        } else {
        	font.setTypeface(ApiInstance.EFFRA_REGULAR);
        }
        
        return font;
    }

    /**
     * Returns false for a null field. Otherwise it returns true if the field shares a line with
     * the field before it, has the single-line option, or is fraction-sized.
     */
    public static boolean limitFontScale(Field field) {
        boolean limitFontScale = false;
        if (field!=null) {
            // Font scaling is limited for fields that share a line with a previous field,
            // single line fields and fields that do not fill the line
            boolean multiFieldLine;
            boolean singleLineText;
            // Footer fields are looked up in their footer's list; other fields are looked up in
            // their screen's list. A field with neither counts as not sharing a line.
            if (field.isFooter() && field.screenFooter != null) {
                int fieldIndexOfField = field.screenFooter.footerFields.indexOf(field);
                // An index of 0 (first field) or -1 (not in the list) has no previous field, so
                // the line is not shared.
                if (fieldIndexOfField > 0) {
                    Field previousField = field.screenFooter.footerFields.get(fieldIndexOfField - 1);
                    // A previous field that was not added to the root view leaves its line open,
                    // so this field sits on the same line.
                    multiFieldLine = (previousField != null) && !previousField.addedToRoot;
                } else {
                    multiFieldLine = false;
                }
            } else if (field.screen != null) {
                int fieldIndexOfField = field.screen.fields.indexOf(field);
                if (fieldIndexOfField > 0) {
                    Field previousField = field.screen.fields.get(fieldIndexOfField - 1);
                    multiFieldLine = (previousField != null) && !previousField.addedToRoot;
                } else {
                    multiFieldLine = false;
                }
            } else {
                multiFieldLine = false;
            }
            singleLineText = field.params.contains("TDFieldOptionSingleLine");
	        if (multiFieldLine || singleLineText || FieldsAlignmentContainerKt.isFractionSized(field)) {
                limitFontScale = true;
            }
        }
        return limitFontScale;
    }
    
    /**
     * Applies the stored size as raw pixels, so the system font-scale setting has no further
     * effect here.
     */
    public static void setFont(TextView textView, TDFont font) {
        
        float fontSize = font.getSize();
        
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        textView.setTypeface(font.getTypeface());
        
    }
    
    public static void setFont(TextView textView, TDFont font, float fontScale) {
    
        float fontSize = font.getSize();

        // The user's font scale is scaledDensity divided by density. Example: size 30, density 2,
        // scaledDensity 3 gives a factor of 1.5; with fontScale 1.2 the size becomes 30 / 3 * (2 *
        // 1.2) = 24px. A factor at or below fontScale leaves the size unchanged.
        float userScaleFactor = ApiInstance.scaledDensity / ApiInstance.density;
        if (userScaleFactor>fontScale) {
            fontSize = fontSize / ApiInstance.scaledDensity * (ApiInstance.density * fontScale);
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        textView.setTypeface(font.getTypeface());
    
    }
    
    /**
     * The Paint gets the same raw pixel size as the TextView overload.
     */
    public static void setFont(Paint paint, TDFont font) {
        
        paint.setTextSize(font.getSize());
        paint.setTypeface(font.getTypeface());
        
    }
    
    /**
     * The italic choice comes from the flag, not from the current typeface.
     */
    public TDFont inBold() {
        if (isItalic) {
        	this.setTypeface(ApiInstance.EFFRA_BOLD_ITALIC);
        } else {
        	this.setTypeface(ApiInstance.EFFRA_BOLD);
        }
        
        return this;
    }
    
    /**
     * The italic face is chosen by comparing the current typeface against the four upright faces.
     * Any other typeface becomes regular italic, so a custom face is lost.
     */
    public TDFont inItalics() {
        if (this.getTypeface().equals(ApiInstance.EFFRA_LIGHT)) {
        	this.setTypeface(ApiInstance.EFFRA_LIGHT_ITALIC);
        } else if (this.getTypeface().equals(ApiInstance.EFFRA_BOLD)) {
        	this.setTypeface(ApiInstance.EFFRA_BOLD_ITALIC);
        } else if (this.getTypeface().equals(ApiInstance.EFFRA_REGULAR)) {
        	this.setTypeface(ApiInstance.EFFRA_REGULAR_ITALIC);
        } else if (this.getTypeface().equals(ApiInstance.EFFRA_MEDIUM)) {
        	this.setTypeface(ApiInstance.EFFRA_MEDIUM_ITALIC);
        } else {
        	this.setTypeface(ApiInstance.EFFRA_REGULAR_ITALIC);
        }
        
        // The flag is set after the swap so that later weight changes stay italic.
        this.setItalic(true);
        return this;
    }
    
    public TDFont inLight() {
        if (isItalic) {
        	this.setTypeface(ApiInstance.EFFRA_LIGHT_ITALIC);
        } else {
        	this.setTypeface(ApiInstance.EFFRA_LIGHT);
        }
        
        return this;
    }
    
    public TDFont inMedium() {
        if (isItalic) {
        	this.setTypeface(ApiInstance.EFFRA_MEDIUM_ITALIC);
        } else {
        	this.setTypeface(ApiInstance.EFFRA_MEDIUM);
        }
        
        return this;
    }
    
    /**
     * Mirrors inItalics: unknown typefaces fall back to regular, and the flag is cleared last.
     */
    public TDFont notItalics() {
        if (this.getTypeface().equals(ApiInstance.EFFRA_LIGHT_ITALIC)) {
        	this.setTypeface(ApiInstance.EFFRA_LIGHT);
        } else if (this.getTypeface().equals(ApiInstance.EFFRA_BOLD_ITALIC)) {
        	this.setTypeface(ApiInstance.EFFRA_BOLD);
        } else if (this.getTypeface().equals(ApiInstance.EFFRA_REGULAR_ITALIC)) {
        	this.setTypeface(ApiInstance.EFFRA_REGULAR);
        } else if (this.getTypeface().equals(ApiInstance.EFFRA_MEDIUM_ITALIC)) {
        	this.setTypeface(ApiInstance.EFFRA_MEDIUM);
        } else {
        	this.setTypeface(ApiInstance.EFFRA_REGULAR);
        }
        
        this.setItalic(false);
        return this;
    }
    
    public TDFont withHeaderSize(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Screens at DENSITY_XXHIGH (480 dpi) or above use the separate 3x header dimension.
        if (metrics.densityDpi >= DisplayMetrics.DENSITY_XXHIGH) {

            this.setSize(context.getResources().getDimensionPixelSize(R.dimen.tdfont_header_size_3x));

        } else {

            this.setSize(context.getResources().getDimensionPixelSize(R.dimen.tdfont_header_size));
        }
        
        return this;
    }
    
    public TDFont withLargeBodySize(Context context) {
        
        this.setSize(context.getResources().getDimensionPixelSize(R.dimen.tdfont_large_body_size));
        
        return this;
    }
    
    public TDFont withMediumBodySize(Context context) {
        
        this.setSize(context.getResources().getDimensionPixelSize(R.dimen.tdfont_medium_body_size));

        return this;
    }
    
    public TDFont withRegularBodySize(Context context) {
        
        this.setSize(context.getResources().getDimensionPixelSize(R.dimen.tdfont_regular_body_size));

        return this;
    }
    
    public TDFont withSmallBodySize(Context context) {
        
        this.setSize(context.getResources().getDimensionPixelSize(R.dimen.tdfont_small_body_size));

        return this;
    }

    /**
     * Here size is a dimension resource ID, not a pixel value. getDimensionPixelSize converts it
     * to whole pixels before it is stored.
     */
    public TDFont fontWithSize(Context context, int size) {

        return this.setSize(context.getResources().getDimensionPixelSize(size));
    }

    public Typeface getTypeface()
    {
        return this.typeface;
    }
    
    public float getSize()
    {
        return this.size;
    }
    
    public boolean isItalic() {
        return this.isItalic;
    }
    
    public TDFont setTypeface(Typeface typeface)
    {
        this.typeface = typeface;
        return this;
    }
    
    public TDFont setSize(float size)
    {
        this.size = size;
        return this;
    }
    
    public TDFont setItalic(boolean isItalic) {
        this.isItalic = isItalic;
        return this;
    }

}
