/*
 * Sets up the BG metrics screen's toolbar: a back button, the bg_refresh_button, a collapsed title
 * and a header container, all looked up through a view cache that is filled lazily. The back
 * button and bg_refresh_button get ToolbarClickListener instances built with 0 and 1. showInfo
 * logs an analytics event and opens InfoActivity with the BG metric info type unless the activity
 * is finishing. setAppBarVisible and updateHeader let other code hide the app bar or restyle the
 * header after onCreate.
 */
package com.velvevia.lvmobility.bg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.core.BaseActivity;
import com.velvevia.lvmobility.info.InfoActivity;
import com.velvevia.lvmobility.info.InfoType;

import shared.core.analytics.Analytics;
import shared.core.analytics.AnalyticsEvent;

import java.util.HashMap;

public final class BGMetricsActivity extends BaseActivity {

    /**
     * A finishing activity records no event and starts nothing.
     */
    public static final void showInfo(BGMetricsActivity activity) {
        if (!activity.isFinishing()) {
            Analytics.trackEvent(AnalyticsEvent.bgMetricsInfobuttonClicked.getEventName(), null, true);
            Intent intent = new Intent(activity, InfoActivity.class);
            intent.putExtra("info_type_id", InfoType.INFO_BG_METRIC.id);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_metrics);

        // The id in the intent is forwarded on every onCreate, so a recreated activity with the
        // same intent tracks it again.
        String s = getIntent().getStringExtra("intent-apptentive-event-id");
        if (s != null) {
            Analytics.trackIntentEvent(s);
        }

        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        ((ImageButton) _$_findCachedViewById(R.id.backButton)).setImageResource(R.drawable.ic_close_white_24_px);
        ((ImageButton) _$_findCachedViewById(R.id.backButton)).setOnClickListener(new ToolbarClickListener(0, this));
        ((ImageButton) _$_findCachedViewById(R.id.bg_refresh_button)).setOnClickListener(new ToolbarClickListener(1, this));
        ((TextView) _$_findCachedViewById(R.id.collapsedTitle)).setTextColor(androidx.core.a.a.c(App.context, R.color.colorPrimaryLogBook));
        ((ImageButton) _$_findCachedViewById(R.id.bg_refresh_button)).setImageResource(R.drawable.ic_info_outline_orange_24dp);
    }

    public final void setAppBarVisible(boolean visible) {
        if (visible) {
            AppBarLayout appbar_layout = (AppBarLayout) _$_findCachedViewById(R.id.appbar_layout);
            appbar_layout.setVisibility(View.VISIBLE);
        } else {
            AppBarLayout appbar_layout = (AppBarLayout) _$_findCachedViewById(R.id.appbar_layout);
            appbar_layout.setVisibility(View.GONE);
        }
    }

    /**
     * A null backgroundColorResource or title leaves that part as it is, including the title's
     * visibility. The info button is set to VISIBLE or GONE. infoImageResourceId is applied to the
     * back button's image and infoIconColor to the collapsed title's text colour.
     */
    public final void updateHeader(Integer backgroundColorResource, String title, boolean isInfoVisible, int infoImageResourceId, int infoIconColor) {
        if (backgroundColorResource != null) {
            ((RelativeLayout) _$_findCachedViewById(R.id.header_layout_container)).setBackgroundResource(backgroundColorResource);
        }
        if (title != null) {
            TextView collapsedTitle = (TextView) _$_findCachedViewById(R.id.collapsedTitle);
            collapsedTitle.setVisibility(View.VISIBLE);
            TextView collapsedTitle2 = (TextView) _$_findCachedViewById(R.id.collapsedTitle);
            collapsedTitle2.setText(title);
        }
        if (isInfoVisible) {
            ImageButton bg_refresh_button = (ImageButton) _$_findCachedViewById(R.id.bg_refresh_button);
            bg_refresh_button.setVisibility(View.VISIBLE);
        } else {
            ImageButton bg_refresh_button2 = (ImageButton) _$_findCachedViewById(R.id.bg_refresh_button);
            bg_refresh_button2.setVisibility(View.GONE);
        }
        ((ImageButton) _$_findCachedViewById(R.id.backButton)).setImageResource(infoImageResourceId);
        ((TextView) _$_findCachedViewById(R.id.collapsedTitle)).setTextColor(androidx.core.a.a.c(App.context, infoIconColor));
    }

    /**
     * Maps each view id, boxed as an Integer key, to the View found for it; created on first
     * lookup.
     */
    private HashMap _$_findViewCache;

    /**
     * Each id is looked up with findViewById once and then served from the cache. A null result is
     * stored too, but since get returns null for it, the next call looks it up again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
