package com.gardafen.members.sdk.views.spinner;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh controls a screen controller uses. A SwipeRefreshLayout subclass already has
 * setRefreshing, isRefreshing and setOnRefreshListener; setRefreshEnabled turns the gesture on or
 * off.
 */
public interface SwipeRefreshActions {
    void setRefreshEnabled(boolean enabled);

    void setRefreshing(boolean refreshing);

    boolean isRefreshing();

    void setOnRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener listener);

    /** Spinner colors for a dark screen background. */
    void setBackgroundDark();
}
