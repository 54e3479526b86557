/*
 * Base view for carousel fields that stacks a Carousel above a numbered page indicator in a
 * vertical layout. Subclasses supply the pages through createPages, which the Carousel calls
 * itself. setUpCarousel must run before the listener setters or onScroll, since those forward to
 * the carousel it creates. The indicator and the carousel are linked in both directions: the
 * carousel updates the indicator, and accessibility events from the indicator set the carousel's
 * page.
 */
package com.gardafen.members.sdk.views;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.utils.FieldValueHandler;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public abstract class CustomCarouselBase extends LinearLayout implements FieldValueHandler, OnScroll {

    public Activity activity;
    public Field field;
    public Carousel carousel;

    public NumberedPageIndicatorView pageIndicator;

    /**
     * Called by the Carousel as its page supplier, not directly by this class.
     */
    @NotNull
    public abstract ArrayList<View> createPages();

    public CustomCarouselBase(Activity act, Field f) {
        super(act);

        this.activity = act;
        this.field = f;
        // The field gets a back-reference to this view, like the other field views.
        this.field.view = this;
        this.setOrientation(LinearLayout.VERTICAL);

        Resources resources = getResources();
        float density = resources.getDisplayMetrics().density;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(Math.round(f.padding.left * density), Math.round(f.padding.top * density) + f.topMargin, Math.round(f.padding.right * density), Math.round(f.padding.bottom * density));
        setLayoutParams(lp);

    }

    public void removeCarouselAndIndicators(){
        removeView(carousel);
        removeView(pageIndicator);
    }

    public void setUpCarousel(int numberOfPages){
        // With zero pages nothing is created or added.
        if (numberOfPages == 0) return;

        boolean autoScroll = field.params.contains("TDFieldOptionAutoScroll");

        pageIndicator = new NumberedPageIndicatorView(activity,numberOfPages, this );
        // The auto-scroll option is passed for both flags, and createPages is handed over as a
        // method reference so the carousel builds its own pages.
        carousel = new Carousel(activity, autoScroll, autoScroll, this::createPages, pageIndicator);

        carousel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.td_alert_background, null));
        addView(carousel);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.gardafen_page_indicator_margin);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        pageIndicator.setLayoutParams(layoutParams);
        // An accessibility event on the indicator moves the carousel to the page it reports.
        pageIndicator.setAccessibilityEventListener(this::setCarouselPage);

        addView(pageIndicator);

        carousel.setPageIndicator(pageIndicator);

        // With a single page the indicator is hidden but still attached and linked to the
        // carousel.
        if (numberOfPages<2){
            pageIndicator.setVisibility(GONE);
        }

    }

    private void setCarouselPage(int page) {
        carousel.setCurrentPage(page);
    }


    /**
     * Title and description are never null: a null argument is stored as an empty string.
     */
    public class CarouselPage {
        public CharSequence title;
        public CharSequence description;
        public int position;

        public CarouselPage(CharSequence title, CharSequence description, int position) {
            this.title = title != null ? title : "";
            this.description = description != null ? description : "";
            this.position = position;
        }
    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public String getFieldValue() {
        return null;
    }

    @Override
    public void setFieldValue(Object fieldValue) {
    }

    @Override
    public void conditionalFieldAction() {
    }

    @Override
    public int getBottomMargin() {
        return 0;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener onPositionChangedListener) {
        carousel.setOnPositionChangedListener(onPositionChangedListener);
    }

    @Override
    public void onScroll(int direction) {
        // Forwards the scroll direction to the carousel's auto-scroll animation.
        carousel.scheduleAutoScrollAnim(direction);
    }

    public interface OnPositionChangedListener {
        void onPositionChange(float offset);

        void onRelease();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        carousel.setOnScrollListener(onScrollListener);
    }

    public interface OnScrollListener {
        void onScroll();
    }

}
