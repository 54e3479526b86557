/*
 * Searches drug names as the user types and opens an add-medication screen for the chosen result.
 * Each non-empty query is stored in lastQuery and sent by a new SearchMedicationTask, which is
 * also kept in searchTask. A reply replaces filteredArray only when its reported query equals
 * lastQuery, so results from queries typed earlier never overwrite newer ones. Choosing a row
 * pushes AddMedication with the selection as screen data, this screen's delegate and the
 * medication name prefilled.
 */
package com.gardafen.members.sdk.controllers;

import android.os.AsyncTask;
import android.util.Pair;

import com.gardafen.concurrency.UtilsKt;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.shared.SearchViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchMedicationViewController extends SearchViewController {
    public final static String NAME = "SearchMedicationViewController";

    public String lastQuery = "";
    /**
     * Refers to the most recently started task; each new query replaces it.
     */
    public AsyncTask<String, Void, Pair<String, JSONObject>> searchTask;

    @Override
    public String getTextForIndex(int index) {
        JSONObject item = filteredArray.get(index);
        return item.optString("name");
    }

    @Override
    public void onRowSelected(int position) {
        super.onRowSelected(position);
        pushNextScreen();
    }

    public void pushNextScreen() {
        Screen addMedScreen = ApiInstance.data.getScreenByName("AddMedication");

        // Without an AddMedication screen, choosing a row does nothing further.
        if (addMedScreen == null) return;
        AddMedicationViewController addMedVC = new AddMedicationViewController();
        addMedVC.screenData = addMedScreen;

        //propagate the original delegate
        addMedScreen.data.put("screen_data", this.selectionParams);
        addMedScreen.delegate = this.screenData.delegate;

        Field medicationField = Field.getFieldByName(addMedScreen.fields, "medication_name");
        // The field is edited on the same Screen object already given to addMedVC, so doing it
        // after that assignment still takes effect.
        if (selectionParams != null && medicationField != null) {
            medicationField.text = selectionParams.optString("name");
        }
        navigationController.pushViewController(addMedVC, true);
    }

    /**
     * Only doInBackground runs off the main thread; the pre and post steps change the search field
     * and adapter on the main thread.
     */
    public class SearchMedicationTask extends AsyncTask<String, Void, Pair<String, JSONObject>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            searchField.startLoading();
        }

        @Override
        public Pair<String, JSONObject> doInBackground(String... strings) {
            UtilsKt.setThreadName("SearchMedicationTask");
            return ApiInstance.gardafenAPI.searchEHRItem(mainAct, strings[0], "ehr/drug_search");
        }

        @Override
        public void onPostExecute(Pair<String, JSONObject> result) {
            super.onPostExecute(result);

            // A null reported query only stops the spinner; a reply for an outdated query is
            // ignored, so the spinner keeps going for the newer request.
            if (result.first == null) {
                searchField.stopLoading();
            } else if (result.first.equals(lastQuery)) {
                searchField.stopLoading();

                try {
                    JSONArray array = result.second.getJSONArray("data");
                    filteredArray.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        filteredArray.add(item);
                    }
                    searchResultsAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    searchField.stopLoading();
                    filteredArray.clear();
                    searchResultsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void reloadData(String query) {
        super.reloadData(query);
        // An empty query clears the list and spinner at once; replies still in flight are then
        // dropped because lastQuery is empty.
        if (query.length() > 0) {
            lastQuery = query;
            searchTask = new SearchMedicationTask().execute(lastQuery);
        } else {
            lastQuery = "";
            searchField.stopLoading();
            filteredArray.clear();
            searchResultsAdapter.notifyDataSetChanged();
        }
    }
}
