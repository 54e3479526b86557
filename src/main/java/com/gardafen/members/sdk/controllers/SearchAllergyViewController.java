/*
 * Searches allergies as the user types and opens an add-allergy screen for the chosen result.
 * reloadData stores the query in lastQuery and starts a SearchAllergyTask. The task's result
 * reaches filteredArray only if the query it reports still equals lastQuery, so replies to older
 * queries are dropped. Choosing a row lets the superclass handle the selection, then pushes
 * AddAllergy prefilled with the selected name and given this screen's delegate.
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

public final class SearchAllergyViewController extends SearchViewController {
    public final static String NAME = "SearchAllergyViewController";

    /**
     * Holds the latest non-empty query, or empty after the field is cleared; each task's reported
     * query is compared against it.
     */
    public String lastQuery = "";

    @Override
    public String getTextForIndex(int index) {
        // Each row shows the result's name, or an empty string if the result has none.
        JSONObject item = filteredArray.get(index);
        return item.optString("name");
    }

    @Override
    public void onRowSelected(int position) {
        super.onRowSelected(position);
        pushNextScreen();
    }

    public final void pushNextScreen() {
        Screen addAllergyScreen = ApiInstance.data.getScreenByName("AddAllergy");
        if (addAllergyScreen == null) return;

        // Populate the selected item's name by default.
        Field reactantField = Field.getFieldByName(addAllergyScreen.fields, "allergy_reactantName");
        // The reactant name is prefilled only when there is a selection and the field exists.
        if (selectionParams != null && reactantField != null) {
            reactantField.text = selectionParams.optString("name");
        }

        // Propagate the original delegate.
        addAllergyScreen.data.put("screen_data", this.selectionParams);
        // The add screen reports to whatever delegate this search screen was given.
        addAllergyScreen.delegate = this.screenData.delegate;

        AddAllergyViewController addAllergyVc = new AddAllergyViewController();
        addAllergyVc.screenData = addAllergyScreen;
        navigationController.pushViewController(addAllergyVc, true);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and update the search UI; only
     * doInBackground makes the network call, on a worker thread.
     */
    public class SearchAllergyTask extends AsyncTask<String, Void, Pair<String, JSONObject>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            searchField.startLoading();
        }

        @Override
        public Pair<String, JSONObject> doInBackground(String... strings) {
            UtilsKt.setThreadName("SearchAllergyTask");
            return ApiInstance.gardafenAPI.searchEHRItem(mainAct, strings[0], "/ehr/allergy_search_v2");
        }

        @Override
        public void onPostExecute(Pair<String, JSONObject> result) {
            super.onPostExecute(result);

            // A null reported query only stops the spinner and leaves the results as they are. A
            // reply for an older query falls through untouched, leaving the spinner to the newer
            // task that is still pending.
            if (result.first == null) {
                searchField.stopLoading();
            } else if (result.first.equals(lastQuery)) {
                searchField.stopLoading();

                try {
                    JSONArray array = result.second.getJSONArray("medical_allergies");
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
        // Running tasks are left alone when the field is cleared; their replies are later dropped
        // because their query no longer equals the empty lastQuery.
        if (query.length() > 0) {
            lastQuery = query;
            new SearchAllergyTask().execute(lastQuery);
        } else {
            lastQuery = "";
            searchField.stopLoading();
            filteredArray.clear();
            searchResultsAdapter.notifyDataSetChanged();
        }
    }
}
