/*
 * Builds a general-purpose list row from a TableRowData. The constructor inflates the common row
 * layout, tags the row with its data and runs performSetup, which passes the data through the
 * inherited TableRow handlers in a fixed order ending with placement in the parent layout. When
 * the row gains accessibility focus under TalkBack, it also supplies a spoken description taken
 * from the data's accessibility label or, for pharmacy entries, built from the store name and
 * address.
 */
package com.gardafen.members.sdk.views.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.ListViewController;
import com.gardafen.members.sdk.data.rows.TableRowData;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonCellView extends TableRow {
    public TableRowData cellData;
    public ListViewController listController;
    public MainActivity activity;
    public LinearLayout parentLayout;
    public int position;


    public CommonCellView(MainActivity activity, TableRowData data, ListViewController controller, LinearLayout parentLayout, int position) {
        super(activity);
        this.cellData = data;
        this.activity = activity;
        this.listController = controller;
        this.parentLayout = parentLayout;
        this.position = position;

        this.initView();
        this.setTag(R.id.table_row_key, this.cellData);
        this.performSetup();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.gardafen_row_list_view_common, null);
        rowView = view;
        view.setDuplicateParentStateEnabled(true);
        addView(view);
    }

    @Override
    public void performSetup() {
        this.setSelectableStatus(this.cellData);
        this.setRowClickListener(listController, this.cellData, this);
        this.handleCarrot(this.cellData);
        this.handleBranding(this.cellData);

        // The label that handle24hr returns is kept in the inherited tagLabel field.
        this.tagLabel = CommonCellView.handle24hr(this, this.cellData.is24hr, this.cellData.brandColor, this.cellData.isMailOrder);
        this.handleThumbnailGlide(listController, this.cellData);
        this.handleRightLabel(this.cellData);
        this.handleLinks(listController, this.cellData);
        this.handleNameLabel(this.cellData);
        this.handleSublabel(this.cellData);
        this.handleBackgroundColor(listController, this.cellData, this.position);
        this.handleThumbnails(listController, this.cellData);
        this.handleViewFinalizingTasks(listController, this.cellData, this.position, this.parentLayout);
    }

    @Override
    public void sendAccessibilityEvent(int eventType) {

        // An existing content description is never overwritten: text is built only when none is
        // set, and once set it stays for later focus events.
        CharSequence contentDescription = getContentDescription();
        // Only accessibility-focus events under TalkBack, outside automated testing, build a
        // description.
        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED && ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting) {
            if (contentDescription == null && this.cellData != null) {
                // A non-empty accessibility label on the data wins over the pharmacy text.
                if (this.cellData.getAccessibilityLabel() != null && !this.cellData.getAccessibilityLabel().isEmpty()) {
                    contentDescription = this.cellData.accessibilityLabel;
                } else {
                    JSONObject rawData = this.cellData.rawData;
                    // Only raw data with a pharmacy_id key is read as a pharmacy address.
                    if (rawData != null && rawData.has("pharmacy_id")) {

                        StringBuilder localName = new StringBuilder();
                        try {
                            // getString throws when StoreName is missing, which skips the whole
                            // text; the address keys use optString and come back empty when
                            // absent.
                            String storeName = this.cellData.rawData.getString("StoreName");
                            String addressLine1 = this.cellData.rawData.optString("Address|AddressLine1", "");
                            String addressLine2 = this.cellData.rawData.optString("Address|AddressLine2", "");
                            String city = this.cellData.rawData.optString("Address|City");
                            String state = this.cellData.rawData.optString("Address|State");
                            String zipCode = this.cellData.rawData.optString("Address|ZipCode");

                            localName.append(storeName).append("\n");
                            if (!addressLine1.isEmpty()) {
                                localName.append(addressLine1);

                                // The second address line is added only after a non-empty first
                                // line, joined by a space even when it is empty.
                                localName.append(" ").append(addressLine2).append("\n");
                            }

                            if (!city.isEmpty()) {
                                localName.append(city).append(", ");
                            }

                            if (!state.isEmpty()) {
                                localName.append(state).append(" ");
                            }
                            if (!zipCode.isEmpty()) {
                                localName.append(zipCode);
                            }

                            // With StoreName "A", no address lines, City "B", State "C" and
                            // ZipCode "1", the text is "A\nB, C 1". The 24-hour notice follows it
                            // on a new line.
                            if (this.cellData.is24hr) {
                                localName.append("\n").append(ApiInstance.activityHelper.getLocalizedString("24 hour location."));
                            }

                            contentDescription = localName.toString();
                        } catch (JSONException e) {
                            // No store name: keep the existing content description.
                        }
                    }
                }

            }
        }

        // Set before the superclass sends the event, so the event carries the new description.
        setContentDescription(contentDescription);
        super.sendAccessibilityEvent(eventType);
    }

}
