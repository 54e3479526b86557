/*
 * Lists the member's invoices. Its list data is the "invoices" array inside the screen's
 * "screen_data" object. Each invoice then becomes one table row, titled from its first invoice
 * item's description and subtitled with that item's creation time, formatted in the controller's
 * time zone. Pausing the activity also stops every row's activity indicator.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.Misc;

import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Class AccountInvoicesListViewController.
 */
public final class AccountInvoicesListViewController extends ListViewController
{
    
    /** The Constant NAME. */
    public static final String NAME = "AccountInvoicesListViewController";

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.ListViewController#getListData()
     */
    @Override
    public JSONArray getListData()
    {
        // Null is returned unless "screen_data" exists and is a JSONObject.
        Object screenObj = screenData.data.get("screen_data");
        if (screenObj != null)
        {
            if (screenObj instanceof JSONObject)
            {
                JSONObject scrJSON = (JSONObject) screenObj;
                // optJSONArray gives null when "invoices" is missing or is not an array.
                return scrJSON.optJSONArray("invoices");
            }
        }

        return null;
    }

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.shared.BaseViewController#onActivityPaused()
     */
    @Override
    public void onActivityPaused()
    {
        super.onActivityPaused();
        // Row spinners are stopped on pause so none keeps running while the activity is off
        // screen.
        stopActivityIndicatorViewForAllRows();
    }

    /* (non-Javadoc)
     * @see com.gardafen.members.sdk.controllers.ListViewController#setDataRows()
     */
    @Override
    public void setDataRows()
    {
        // With no response data, the method returns before clearing, so any rows already built
        // stay in place.
        if(responseData == null) 
        {
        	return;
        }

        // The rows are rebuilt from scratch, so a repeat call does not duplicate rows.
        tableRows.clear();
        for (int i = 0; i < responseData.length(); i++)
        {
            JSONObject invoice = responseData.optJSONObject(i);
            if (invoice == null)
            {
                continue;
            }

            // sub titles
            TableRowData tableRow = null;
            JSONArray invoiceItems = invoice.optJSONArray("invoice_items");
            // Invoices with no items produce no row. For example, with three invoices where the
            // second has an empty "invoice_items", two rows result.
            if (invoiceItems == null || invoiceItems.length() == 0)
            {
                continue;
            }

            // Only the first item is used for the row's text, whatever the item count.
            JSONObject invoiceItem = invoiceItems.optJSONObject(0);
            if (invoiceItem == null)
            {
                continue;
            }

            // optString returns an empty string for a missing key, so a row can have a blank
            // title.
            String title = invoiceItem.optString("description");
            String subTitle = invoiceItem.optString("created_at");

            // A null controller time zone falls back to the device default zone's ID.
            String timezone = getTimeZone();
            if (timezone == null)
            {
                timezone = new GregorianCalendar().getTimeZone().getID();
            }

            // Format Dates
            subTitle = Misc.fullDateTimeFormatWithTimeZonePlus(timezone, subTitle);

            // add
            tableRow = new TableRowData(title, subTitle, invoice, this);
            // Each row keeps the whole invoice object, not only the item whose text it shows.
            tableRows.add(tableRow);
        }
    }
}
