/*
 * A doctors list that hands the chosen row back to a delegate when the screen named DoctorNew is
 * not available. The footer pushes the DoctorNew screen instead of showing it as a modal, and it
 * passes along this controller's request object. The request built here merges in the raw JSON of
 * the last clicked row.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.views.rows.TableRow;

final public class DoctorsListEHRViewController extends DoctorsListViewController {
    public static final String NAME = "DoctorsListEHRViewController";
    
    /**
     * Implemented by a screen delegate that wants to receive the selected doctor's row data.
     */
    public interface DoctorsSearchListActions {
        void didSelectDoctorWithData(TableRowData doctor);
    }
    
    // super overrides
    
    @Override
    public void onFooterButtonTapped() {
        // The controller is loaded by screen name and cast. It gets a reference to this list's own
        // request object and is pushed on the stack, not shown as a modal.
        DoctorNewViewController nextController = (DoctorNewViewController) Screen.loadScreenByName(activity, "DoctorNew");
        if (nextController != null) {
            nextController.urlRequest = this.urlRequest;
            navigationController.pushViewController(nextController, true);
        }
    }
    
    @Override
    public void onListRowClicked(TableRow row) {
        // Normal row handling applies only when a DoctorNew screen exists. Otherwise the row's
        // data goes to the delegate, and the modal is closed.
        if (ApiInstance.data.getScreenByName("DoctorNew") != null) {
            super.onListRowClicked(row);
        }
        else {
            // A delegate that does not implement the interface gets nothing, and the modal stays
            // open.
            if (this.screenData.delegate != null && this.screenData.delegate instanceof DoctorsSearchListActions) {
                ((DoctorsSearchListActions) this.screenData.delegate).didSelectDoctorWithData((TableRowData) row.getTag(R.id.table_row_key));
                mainAct.navigationController.hideModalScreen();
            }
        }
    }
    
    @Override
    public URLRequest buildURLRequest() {
        URLRequest temp = super.buildURLRequest();
        
        if (lastClickedRow != null) {
            try {
                TableRowData rowData = (TableRowData) lastClickedRow.getTag(R.id.table_row_key);
                // Row keys overwrite any matching params. Any failure, such as a missing tag or
                // unconvertible raw data, leaves the params as the superclass built them.
                temp.params.putAll(JSON.toMap(rowData.rawData));
            }
            catch (Exception e) {
            }
        }
        
        return temp;
    }
}
