package com.gardafen.members.sdk.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.views.rows.TableRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Class: ScreenScrollView
 * <p>
 *     <i>Custom scroll view to replace the normal scrollview</i><br/>
 *     Scrolling can be enabled and disabled, scroll changes are forwarded to listeners, and visible branded rows are reported.
 * </p>
 */

public final class ScreenScrollView extends ScrollView
{
    /**
     * Interface: TableRowImpressionsListener
     * <p>
     *     <i>Used to get callbacks when impressions of branded rows occur.</i><br/>
     *     For more information see the specific interface methods.
     * </p>
     */
    public interface TableRowImpressionsListener
    {

        /**
         * Function: onRowDisplayed
         * <p>
         *     <i>Called when a row which is branded is displayed.</i><br/>
         *     This is called after a TableRow was found to be branded, was being displayed, and had not been displayed at the previous check.
         * </p>
         * @param row the row to be displayed
         */
        void onRowDisplayed(final TableRow row);
    }

    // ----------- MEMBERS ----------- //
    private ScrollChangeListener scrollListener;
    /**
     * Read only by the two touch handlers. When false, touches are neither intercepted nor
     * handled.
     */
    private boolean scrollEnabled = true;
    /**
     * Kept separate from the single scrollListener. On each scroll the single listener is notified
     * first, then these in insertion order.
     */
    private List<ScrollChangeListener> scrollListeners = new ArrayList<>();
    private TableRowImpressionsListener impressionsListener; // For branded impressions
    /**
     * Holds only the branded rows visible at the last check. A row that scrolls away and back is
     * reported again.
     */
    private ArrayList<TableRow> reportedRows = new ArrayList<>(); // For knowing which have already been reported
    private ArrayList<TableRow> brandedRows = new ArrayList<TableRow>();
    /**
     * Reused across checks to avoid an allocation per scroll. Only the visibility result is used.
     */
    private Rect visibleRect = new Rect();
    private ScreenScrollView self = this;

    // ----------- CONSTRUCTORS ----------- //
    public ScreenScrollView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public ScreenScrollView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ScreenScrollView(final Context context)
    {
        super(context);
    }

    // ----------- FUNCTIONS ----------- //

    /**
     * Function: findTableRows
     * <p>
     *     <i>Traverse the view hierarchy and find the rows that are TableRow objects.</i><br/>
     *     This returns an ordered list of &quot;TableRow&quot; objects.<br/>
     * </p>
     * @param rootNode the node at which to start
     * @return a list of all the TableRows contained
     */
    private ArrayList<TableRow> findTableRows(final ViewGroup rootNode)
    {
        ArrayList<TableRow> rows = new ArrayList<TableRow>();

        // Depth-first and in child order. Traversal stops at a TableRow, so rows nested inside a
        // TableRow are not collected.
        for(int x = 0; x < rootNode.getChildCount(); x++)
        {
            View child = rootNode.getChildAt(x);
            if(child instanceof TableRow)
            {
                rows.add((TableRow)child);
            }
            else if(child instanceof ViewGroup)
            {
                rows.addAll(findTableRows((ViewGroup)child));
            }
        }
        return rows;
    }

    /**
     * Function: addOnScrollChangeListener
     * <p>
     *     <i>Adds a scroll change listener.</i><br/>
     *     Adds a scroll change listener to the list if it isn't already there.  Otherwise this is a null op.<br/>
     * </p>
     * @param listener the listener
     */
    public void addOnScrollChangeListener(final ScrollChangeListener listener)
    {
        try
        {
            // contains uses equals, so adding the same listener twice is ignored.
            if (!scrollListeners.contains(listener))
            {
                scrollListeners.add(listener);
            }
        }
        catch(final Exception e)
        {
            // Ignored on purpose.
        }
    }

    /**
     * Function: checkBrandedImpressions
     * <p>
     *     <i>Makes sure that newly visible branded rows are forwarded on to the desired listener.</i><br/>
     *     All branded rows currently visible on the screen are collected.  Those that were not visible at the previous check are reported to the listener.<br/>
     * </p>
     */
    public void checkBrandedImpressions()
    {
        // Without a listener, reportedRows is not updated. After one is set, every visible branded
        // row is reported at the first check.
        if(impressionsListener == null)
            return;

        // First, we clear out our currently visible branded rows.  If they're still visible then they'll get added back to the list and in the correct position
        final ArrayList<TableRow> tableRows = findTableRows(this); // Will find all the table rows, the branded ones are the impressions we care about
        brandedRows.clear(); // Clear out any previously captured stuff

        // For each of the rows, if they're visible and they're branded then we add them to the list
        for(int i = 0; i < tableRows.size(); i++)
        {
            final TableRow row = tableRows.get(i);
            // A row counts as soon as any part of it is visible on screen.
            final boolean onScreen = row.getGlobalVisibleRect(visibleRect);
            if(!onScreen)
                continue;

            final Object tag = row.getTag(R.id.table_row_key); // Get the table row key associated with the table row
            // Only rows tagged under R.id.table_row_key with a TableRowData whose isBranded is
            // true are counted.
            if(tag == null || !(tag instanceof TableRowData) || !((TableRowData)tag).isBranded)
                continue;

            brandedRows.add(row); // This row is branded so add it to the list
        }

        // Now that we have a list of the branded rows, go through and check to see if any need to be reported.  If so, then call the impressions listener.

        for(int i = 0; i < brandedRows.size(); i++)
        {
            final TableRow row = brandedRows.get(i);
            // This is a linear scan using equals, so each check costs about visible × previously
            // visible comparisons.
            final int index = reportedRows.indexOf(row);
            if(index >= 0) // Already reported
                continue;
            impressionsListener.onRowDisplayed(row);
        }

        // Remember the rows visible now for the next check
        reportedRows.clear();
        // The set is replaced rather than accumulated, which makes reporting edge-triggered on
        // becoming visible.
        reportedRows.addAll(brandedRows);
    }

    /**
     * Function: onInterceptTouchEvent
     * <p>
     *     <i>Intercepts the touch events.  Will ignore the touch events if the scroll has been disabled.</i><br/>
     * </p>
     * @param ev the touch event
     * @return false if disabled
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev)
    {
        if(this.scrollEnabled)
            return super.onInterceptTouchEvent(ev);
        return false;
    }

    /**
     * Function: onScrollChanged
     * <p>
     *     <i>Notifies the listeners that the scroll has changed.</i><br/>
     * </p>
     * @param l scroll location
     * @param t scroll location
     * @param oldl old location
     * @param oldt old location
     */
    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt)
    {
        // Called when the scroll changes so notify the listener and any others which may be there
        super.onScrollChanged(l, t, oldl, oldt);
        // This runs on every scroll step, and each step also walks the whole view hierarchy in
        // checkBrandedImpressions.
        if(this.scrollListener != null)
        {
            this.scrollListener.onScroll();
        }

        // Listeners must not add or remove listeners inside onScroll. The for-each over this
        // ArrayList would throw ConcurrentModificationException.
        for(final ScrollChangeListener listener : this.scrollListeners)
        {
            listener.onScroll();
        }

        // Reports branded rows that have become visible
        checkBrandedImpressions();
    }

    /**
     * Function: onTouchEvent
     * <p>
     *     <i>Call the super's if scrolling is enabled.  Else return false.</i><br/>
     *     Propagates the results of super's touch event if scrolling is enabled.  Else it just returns false.<br/>
     * </p>
     * @param me motion event
     * @return false if scrolling is not enabled
     */
    @Override
    public boolean onTouchEvent(final MotionEvent me)
    {
        if(this.scrollEnabled)
            return super.onTouchEvent(me);
        return false;
    }

    /**
     * Function: removeOnScrollChangeListener
     * <p>
     *     <i>Removes a scroll change listener.</i><br/>
     * </p>
     * @param listener the listener
     */
    public void removeOnScrollChangeListener(final ScrollChangeListener listener)
    {
        try
        {
            if (scrollListeners.contains(listener))
            {
                scrollListeners.remove(listener);
            }
        }
        catch(final Exception e)
        {
            // Ignored on purpose.
        }
    }

    /**
     * Function: disableScroll
     * <p>
     *     <i>Disables the scroll.  Touch events are then ignored.</i><br/>
     * </p>
     */
    public void disableScroll()
    {
        scrollEnabled = false;
    }

    /**
     * Function: enableScroll
     * <p>
     *      <i>Enables the scroll.  Touch events are then handled again.</i><br/>
     * </p>
     */
    public void enableScroll()
    {
        scrollEnabled = true;
    }

    // ----------- PROPERTIES ----------- //

    /**
     * Function: setOnScrollChangeListener
     * <p>
     *     <i>Sets a single {@link ScrollChangeListener}</i><br/>
     * </p>
     * @param listener the listener
     */
    public void setOnScrollChangeListener(final ScrollChangeListener listener)
    {
        // Replaces only the single slot, and null clears it. The list managed by add/remove is
        // untouched.
        this.scrollListener = listener;
    }

    /**
     * Function: setTableRowImpressionsListener
     * <p>
     *     <i>Sets the {@link TableRowImpressionsListener} which provides callbacks for branded impressions.</i><br/>
     *     For more information see the specific interface.<br/>
     * </p>
     * @param listener the callback listener
     */
    public void setTableRowImpressionsListener(final TableRowImpressionsListener listener)
    {
        this.impressionsListener = listener;
    }
}
