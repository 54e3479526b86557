/*
 * Search screen for choosing a company by its tag name. reloadData clears the previous selection
 * on every text change. With three or more characters, it starts LookupCompanyTask, which calls
 * lookupCompanyByTag off the main thread and refills filteredArray with the returned "tags".
 * Shorter text empties the list at once. handleAction refuses to move on while no result has been
 * picked, that is, while selectionParams is still null.
 */
package com.gardafen.members.sdk.controllers.registration;

import android.os.AsyncTask;
import android.util.Pair;

import com.gardafen.concurrency.UtilsKt;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.shared.SearchViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EmployerSearchViewController extends SearchViewController
{
    public static final String NAME = "EmployerSearchViewController";

    /**
     * Blocks two cases while nothing is selected: a url action sent from a field, and, on the
     * ActivationLookup screen, any action whose value targets registrations_search_results. Every
     * other action goes to the base class.
     */
    @Override
    public void handleAction(Action action, Field sender)
    {
        // A company has to be picked from the search results before continuing
        if( (sender != null && action.type.equals("url") && selectionParams == null)
            || (screenData.name.equals("ActivationLookup") && selectionParams == null && action.value.contains("registrations_search_results")) )
        {
            activity.showError(ApiInstance.activityHelper.getLocalizedString("A valid company name must be selected"));
        }
        else
        {
            super.handleAction(action, sender);
        }
    }

    @Override
    public String getTextForIndex(int index)
    {
        String sValue;
        // prevent any crashes and return empty string on any error
        try
        {
            JSONObject member = filteredArray.get(index);
            // A missing tag_name yields the empty string from optString; a bad index is caught
            // below and also yields "".
            sValue = member.optString("tag_name");
        }
        catch (Exception ex)
        {
            sValue = "";
        }
        return sValue;
    }



    /**
     * One task is started per qualifying text change. Several tasks can overlap, and whichever
     * finishes last fills the list.
     */
    public class LookupCompanyTask extends AsyncTask<String, Void, Pair<Boolean, JSONObject>>
    {
        public LookupCompanyTask()
        {
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            searchField.startLoading();
        }

        @Override
        public Pair<Boolean, JSONObject> doInBackground(String... params)
        {
            UtilsKt.setThreadName("LookupCompanyTask");
            return ApiInstance.gardafenAPI.lookupCompanyByTag(mainAct, params[0]);
        }

        @Override
        public void onPostExecute(Pair<Boolean, JSONObject> result)
        {
            super.onPostExecute(result);
            searchField.stopLoading();

            // Re-checking the length drops results that arrive after the user has cut the text
            // below three characters. A failed lookup (first is false) leaves the list as it was.
            if (result.first && searchField.getText().length() >= 3)
            {
                try
                {
                    JSONArray tags = result.second.getJSONArray("tags");
                    filteredArray.clear();
                    for (int i = 0; i < tags.length(); i++)
                    {
                        filteredArray.add(tags.getJSONObject(i));
                    }
                    searchResultsAdapter.notifyDataSetChanged();
                }
                catch (Exception e)
                {
                    // A reply without a readable "tags" array empties the list instead of leaving
                    // partial results.
                    filteredArray.clear();
                    searchResultsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void reloadData(String searchText)
    {
        super.reloadData(searchText);

        // Any edit invalidates an earlier pick, so handleAction will demand a new selection.
        selectionParams = null;
        if (searchText.length() >= 3)
        {
            LookupCompanyTask task = new LookupCompanyTask();
            task.execute(searchText);
        }
        else
        {
            filteredArray.clear();
            searchResultsAdapter.notifyDataSetChanged();
        }
    }
}
