/*
 * Reports, through ScrollCallback, the first time the page has been scrolled down to the end of
 * its scaled content.
 */
package com.gardafen.members.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public final class ObservableWebView extends WebView
{

    public interface ScrollCallback
    {
        void onBottomReached();
    }

    private boolean didReachBottom = false;
    private ScrollCallback scrollCallback;

    public ObservableWebView(final Context context)
    {
        super(context);
    }

    public ObservableWebView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ObservableWebView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollCallback(final ScrollCallback scrollCallback)
    {
        this.scrollCallback = scrollCallback;
    }

    private void setDidReachBottom(final boolean didReach)
    {
        // The callback fires only while the flag is still false, and callers only pass true, so it
        // fires at most once for each view.
        if(!didReachBottom)
        {
            if(scrollCallback != null)
                scrollCallback.onBottomReached();
        }
        didReachBottom = didReach;
    }

    @Override
    protected void onScrollChanged(final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY)
    {
        // Content height times the zoom scale gives its height in pixels; for example, 1000 at
        // scale 2 gives 2000.
        final int webViewHeight = (int)(Math.floor(getContentHeight() * getScale()));
        final int contentHeight = getMeasuredHeight();

        // With a 2000 px page and an 800 px tall view, the bottom counts as reached once
        // getScrollY() is 1200 or more.
        if(getScrollY() + contentHeight >= webViewHeight)
        {
            setDidReachBottom(true);
        }

        super.onScrollChanged(scrollX,scrollY,oldScrollX,oldScrollY);
    }
}
