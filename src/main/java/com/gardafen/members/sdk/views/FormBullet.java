/*
 * Draws a form field as a filled circle in the field's color, with the title centered inside it,
 * body text to its right and an optional date line below the body. The constructor reads the
 * optional field_data object, adds the title, body, date and image children in that order, and
 * sets the circle's paint color. onDraw paints the circle behind those children. An image found
 * among the app's drawables hides the title and takes its place, and a sub-status field hides the
 * title and uses a fixed 18 dp radius.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.TDFonts;


import org.json.JSONObject;

/**
 * The FormBullet class is a subclass of {@link RelativeLayout}
 * that shows a field in the form of a colored bullet with a title, a body text and an optional image.
 * A status change date is shown below the body when the field data provides one.
 */
public final class FormBullet extends RelativeLayout implements FieldValueHandler
{
    public static String TYPE = "formBullet";

    public Field field;

    public int horizontalMargin = this.getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);

    public TextView titleView = new TextView(this.getContext());
    public TextView bodyView = new TextView(this.getContext());
    /**
     * Pixel size of the square that the title and the image occupy; it is also the circle's
     * diameter unless the field is a sub-status.
     */
    public int bulletHeight;

    public Paint paint = new Paint();
    public boolean isSubStatus;
    /**
     * The optional field_data object; it stays null when that entry is absent or is not a JSON
     * object, which also leaves isSubStatus false.
     */
    public JSONObject fieldData = null;

    public FormBullet(Context context, Field field)
    {
        super(context);

        this.field = field;
        this.field.view = this;

        this.bulletHeight = this.getResources().getDimensionPixelSize(R.dimen.gardafen_form_bullet_height);

        // Get the field's data element
        Object fieldDataObject = this.field.data.get("field_data");

        if (fieldDataObject != null && fieldDataObject instanceof JSONObject)
        {
            this.fieldData = (JSONObject) fieldDataObject;
            this.isSubStatus = this.fieldData.optBoolean("isSubStatus");
        }

        // Layouts skip onDraw by default; this enables it so the circle is painted.
        this.setWillNotDraw(false);

        // Fill the parent's width and wrap the content's height
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);

        // The status view is added after the body because addStatusChangeView gives the body an id
        // to position the date against.
        this.addTitleView();
        this.addBodyView();
        this.addStatusChangeView();
        this.addImageView();

        int backgroundColor = ColorUtils.colorForColorString(context, field.color);

        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
    }

    // Creates a bullet for the field and adds it to the parent at the given position
    public static boolean create(Context context, ViewGroup parent, Field field, int insertPosition)
    {
        FormBullet view = new FormBullet(context, field);
        UIFactory.Helpers helpers = UIFactory.Helpers;
        // Adds the view at insertPosition through the UI factory helpers and returns their result.
        boolean result = helpers.addFieldWithParams(context, parent, insertPosition, view, field);
        helpers.applyFieldLayoutParams(context, field);

        return result;
    }

    // method overrides must be implemented for the corresponding interfaces
    //region FieldValueHandler
    @Override
    public Field getField()
    {
        return this.field;
    }
    @Override
    public Object getFieldValue()
    {
        // A bullet only shows data, so it reports no value.
        return null;
    }
    @Override
    public void setFieldValue(Object fieldValue)
    {
        // pass
    }
    @Override
    public void conditionalFieldAction()
    {
        // pass
    }
    @Override
    public int getBottomMargin()
    {
        return 0;
    }
    @Override
    public void onConfigurationChanged() {
        // pass
    }
    //endregion

    public final void addImageView()
    {
        if (this.field.image.isEmpty() == true)
        {
            return;
        }

        // Turns the image name into a drawable name, so "Check-Mark" becomes "check_mark";
        // getIdentifier returns 0 when no such drawable exists, and then nothing changes.
        int resId = this.getResources().getIdentifier(this.field.image.toLowerCase().replace("-", "_"), "drawable", this.getContext().getPackageName());

        if (resId == 0)
        {
            return;
        }

        // The image replaces the title in the same bulletHeight square and is tinted white.
        this.titleView.setVisibility(GONE);

        ImageView imageView = new ImageView(this.getContext());

        LayoutParams layoutParams = new LayoutParams(this.bulletHeight, this.bulletHeight);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setScaleType(ImageView.ScaleType.CENTER);

        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resId);
        imageView.setColorFilter(Color.WHITE);
        this.addView(imageView);
    }

    public final void addTitleView()
    {
        LayoutParams layoutParams = new LayoutParams(this.bulletHeight, this.bulletHeight);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        this.titleView.setLayoutParams(layoutParams);

        //anything on this cell is white
        this.titleView.setTextColor(Color.WHITE);

        this.titleView.setGravity(Gravity.CENTER);

        // Set the field header font
        TDFont.setFont(this.titleView, TDFonts.fieldHeaderFont());

        if (this.field.title.isEmpty() == false)
        {
            this.titleView.setText(this.field.title);
        }

        this.addView(this.titleView);
    }

    public final void addBodyView()
    {
        // The body fills the width to the right of the circle; with density 2 and a bulletHeight
        // of 80 px, the left margin is 24 + 80 = 104 px and the top margin is 10 px.
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        //position next to circle
        layoutParams.leftMargin = Math.round(this.getResources().getDisplayMetrics().density * 12.0f) + this.bulletHeight;
        layoutParams.topMargin = Math.round(5.0f * this.getResources().getDisplayMetrics().density);

        this.bodyView.setLayoutParams(layoutParams);
        this.bodyView.setTextColor(0xff000000);

        // Set the field body font
        TDFont.setFont(this.bodyView, TDFonts.fieldBodyFont());

        if (this.field.text.isEmpty() == false)
        {
            this.bodyView.setText(this.field.text);
        }

        this.addView(this.bodyView);
    }

    public final void addStatusChangeView()
    {
        if (this.fieldData == null)
        {
            return;
        }

        // optString returns an empty string when the key is missing, so no date line is added
        // then.
        String date = this.fieldData.optString("formattedStatusChangeDate");

        if (date.isEmpty() == true)
        {
            return;
        }

        TextView statusChangeView = new TextView(this.getContext());

        statusChangeView.setText(date);
        statusChangeView.setTextColor(0xff000000);
        TDFont.setFont(statusChangeView, TDFonts.lightFont());

        LayoutParams layoutParams = new LayoutParams(-1, -2);
        // The body gets a generated id only here, so the date line can be placed below it.
        this.bodyView.setId(View.generateViewId());
        layoutParams.addRule(RelativeLayout.BELOW, this.bodyView.getId());

        //position below body view
        layoutParams.leftMargin = Math.round(this.getResources().getDisplayMetrics().density * 12.0f) + this.bulletHeight;
        layoutParams.topMargin = Math.round(5.0f * this.getResources().getDisplayMetrics().density);
        statusChangeView.setLayoutParams(layoutParams);

        this.addView(statusChangeView);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // The circle is centered horizontally in the bulletHeight square and vertically in the
        // view. A sub-status bullet uses an 18 dp radius, which is 36 px at density 2, and hides
        // its title on every draw.
        float radius = this.bulletHeight / 2.0f;

        if (this.isSubStatus == true)
        {
            radius = 18.0f * this.getResources().getDisplayMetrics().density;
            this.titleView.setVisibility(GONE);
        }

        //y = height divided by 2 to get the middle and align it vertically
        canvas.drawCircle(this.bulletHeight / 2.0f, this.getHeight() / 2.0f, radius, this.paint);
    }
}
