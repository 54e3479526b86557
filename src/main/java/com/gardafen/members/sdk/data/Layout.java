/*
 * ActiveAndroid model row in the "layouts" table holding styling and placement values for one
 * Field or TDDialog. Values marked @Column are persisted, while innerPadding, width, height and
 * belowMultiple have no column and live only in memory beside their text-column counterparts.
 * deepCopy builds an unsaved row attached to new owners.
 */
package com.gardafen.members.sdk.data;

import androidx.annotation.ColorInt;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gardafen.members.sdk.ui.AlignXParent;
import com.gardafen.members.sdk.ui.AlignYParent;
import com.gardafen.members.sdk.ui.AnchorXAlign;
import com.gardafen.members.sdk.ui.AnchorYAlign;
import com.gardafen.members.sdk.ui.BackgroundStyle;
import com.gardafen.members.sdk.ui.Font;
import com.gardafen.members.sdk.ui.Size;
import com.gardafen.members.sdk.ui.TextAlign;
import com.gardafen.members.sdk.views.Padding;

import java.util.List;

@Table(name = "layouts")
public final class Layout extends Model {
    @Column(name = "font")
    public Font font;
    @Column(name = "wireframe")
    public String wireframe;
    @Column(name = "font_size")
    public Float fontSize;
    @Column(name = "font_size_max")
    public Float fontSizeMax;
    @Column(name = "text_align")
    public TextAlign textAlign;
    @Column(name = "background_color")
    public String backgroundColor;
    @Column(name = "background_style")
    public BackgroundStyle backgroundStyle;
    @Column(name = "corner_radius")
    public Float cornerRadius;
    @Column(name = "border_thickness")
    public Float borderThickness;
    /**
     * Packed ARGB int, unlike backgroundColor, which is kept as a String.
     */
    @Column(name = "border_color")
    @ColorInt public Integer borderColor;
    @Column(name = "align_x_parent")
    public AlignXParent alignXParent;
    @Column(name = "align_y_parent")
    public AlignYParent alignYParent;
    @Column(name = "anchor_x_to")
    public String anchorXTo;
    @Column(name = "anchor_x_align")
    public AnchorXAlign anchorXAlign;
    @Column(name = "anchor_y_to")
    public String anchorYTo;
    @Column(name = "anchor_y_align")
    public AnchorYAlign anchorYAlign;
    @Column(name = "anchor_left_to_left")
    public String anchorLeftToLeft;
    @Column(name = "anchor_left_to_right")
    public String anchorLeftToRight;
    @Column(name = "anchor_right_to_right")
    public String anchorRightToRight;
    @Column(name = "anchor_right_to_left")
    public String anchorRightToLeft;
    @Column(name = "anchor_top_to_top")
    public String anchorTopToTop;
    @Column(name = "anchor_top_to_bottom")
    public String anchorTopToBottom;
    @Column(name = "anchor_bottom_to_bottom")
    public String anchorBottomToBottom;
    @Column(name = "anchor_bottom_to_top")
    public String anchorBottomToTop;
    /**
     * Persisted text column; nothing in this class fills the parsed innerPadding below from it.
     */
    @Column(name = "inner_padding")
    public String dbInnerPadding;
    @Column(name = "width")
    public String dbWidth;
    @Column(name = "height")
    public String dbHeight;
    @Column(name = "aspect_ratio")
    public Float aspectRatio;
    @Column(name = "below_multiple")
    public String dbBelowMultiple;
    @Column(name = "letter_spacing")
    public Float letterSpacing;
    @Column(name = "line_height")
    public Float lineHeight;
    @Column(name = "elevation")
    public Float elevation;
    /**
     * Owner references; deepCopy takes these from its arguments instead of copying them.
     */
    @Column(name = "field")
    public Field field;
    @Column(name = "dialog")
    public TDDialog dialog;
    /**
     * Starts true, so a Layout whose visibility is never set is shown.
     */
    @Column(name = "visible")
    public boolean visible = true;

    public Padding innerPadding;
    public Size width;
    public Size height;
    public List<String> belowMultiple;

    /**
     * ActiveAndroid builds rows through this no-argument constructor when loading.
     */
    public Layout() {}

    /**
     * Copy the layout values, attached to the given field and dialog
     */
    public Layout deepCopy(Field field, TDDialog dialog) {
        Layout copy = new Layout();

        // Values are assigned by reference: the Float, String and enum values cannot be changed in
        // place, but innerPadding, width, height and belowMultiple end up shared by both layouts.
        copy.font = font;
        copy.fontSize = fontSize;
        copy.fontSizeMax = fontSizeMax;
        copy.textAlign = textAlign;
        copy.backgroundColor = backgroundColor;
        copy.backgroundStyle = backgroundStyle;
        copy.cornerRadius = cornerRadius;
        copy.borderThickness = borderThickness;
        copy.borderColor = borderColor;
        copy.alignXParent = alignXParent;
        copy.alignYParent = alignYParent;
        copy.anchorXTo = anchorXTo;
        copy.anchorXAlign = anchorXAlign;
        copy.anchorYTo = anchorYTo;
        copy.anchorYAlign = anchorYAlign;
        copy.anchorLeftToLeft = anchorLeftToLeft;
        copy.anchorLeftToRight = anchorLeftToRight;
        copy.anchorRightToRight = anchorRightToRight;
        copy.anchorRightToLeft = anchorRightToLeft;
        copy.anchorTopToTop = anchorTopToTop;
        copy.anchorTopToBottom = anchorTopToBottom;
        copy.anchorBottomToBottom = anchorBottomToBottom;
        copy.anchorBottomToTop = anchorBottomToTop;
        copy.innerPadding = innerPadding;
        copy.visible = visible;

        copy.width = width;
        copy.height = height;
        copy.aspectRatio = aspectRatio;
        // This is the same List object, so adding to it or removing from it on either layout
        // changes the other.
        copy.belowMultiple = belowMultiple;
        copy.wireframe = wireframe;
        copy.letterSpacing = letterSpacing;
        copy.lineHeight = lineHeight;
        copy.elevation = elevation;

        // dbInnerPadding, dbWidth, dbHeight and dbBelowMultiple are not copied and stay null on
        // the copy.
        copy.field = field;
        copy.dialog = dialog;

        // The copy has not been saved and has no row in the table until save is called.
        return copy;
    }
}
