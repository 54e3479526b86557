package com.gardafen.members.sdk.controllers;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.rows.FilterTableRowData;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.utils.ModalDelegateAction;
import com.gardafen.members.sdk.views.ClickActionListener;
import com.gardafen.members.sdk.views.FormCellWithSwitch;
import com.gardafen.members.sdk.views.rows.FilterRowView;


import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Filter screen built from switch fields and filter rows. Choices live in selectedFilterValues,
 * keyed by field key or filter_name. A value is either a String from a switch ("Y" means on) or an
 * ArrayList<String> of selected option titles.
 */
public final class FilterViewController extends ListViewController
{
	/**
	 * Same object as this; used where the controller itself is passed from inside the anonymous
	 * listeners.
	 */
	public final FilterViewController selfController = this;

	public static final String NAME = "FilterViewController";

	public HashMap<String, Object> selectedFilterValues = new HashMap<String, Object>();

	public static final String PRESELECTED_FILTERS_KEY = "preselected_filters_dict";
	public static final String SELECTED_FILTERS_KEY = "selected_filters";

    @Override
    public void addParamsToUrlRequest(URLRequest urlRequest)
    {
        // Sends the "value" of every selected option, not its title, flattened across all rows
        // into one list. The list is sent even when nothing is selected, so the request always
        // carries "filter_options".
        super.addParamsToUrlRequest(urlRequest);

        // Collect the selected filters and add them to the request.
        ArrayList<String> filterOptionsArray = new ArrayList<String>();

        for (TableRowData tableRowData : tableRows)
        {
            if (tableRowData.rawData == null)
            {
                continue;
            }

            // If there are filter options, add them to the params.
            JSONArray filterOptions = tableRowData.rawData.optJSONArray("filter_options");
            if (filterOptions != null)
            {
                Pair<ArrayList<String>, Integer> optionsPair = FilterRowView.getSelectedOptions(filterOptions, "value");

                filterOptionsArray.addAll(optionsPair.first);
            }
        }

        // Add the filter options array to the params
        urlRequest.params.put("filter_options",  filterOptionsArray);
    }

	/**
	 * Re-entry guard for checkDuplicateOptions: while set, nested calls return at once.
	 */
	public boolean isCheckingDuplicates = false;

	public void checkDuplicateOptions(String optionValue, TextView headerId)
	{
		// Make sure we have something to check.
		if (filterRows.size() <= 0)
		{
			return;
		}

		// The callOnClick below may lead back here; returning keeps one toggle from cascading
		// through the rows again.
		if (isCheckingDuplicates)   // check flag, return if already checking...
		{
			return;
		}

		if (optionValue.isEmpty())
		{
			return;
		}

		if (headerId == null)
		{
			return;
		}

		isCheckingDuplicates = true;

		for (FilterTableRowData filterTableRowData : filterRows)
		{
			FilterRowView rowView = filterTableRowData.filterRowView;

			if (rowView == null)
			{
				continue;
			}

			if (!rowView.optionsMap.containsKey(optionValue))
			{
				continue;
			}

			TextView headerLabel = filterTableRowData.filterRowView.headerLabel;

			if (headerLabel != null)
			{
				// Rows are matched by header text, so the row whose header was passed in is
				// skipped and is not toggled a second time.
				if (!headerLabel.getText().toString().equals(headerId.getText().toString()))
				{
					// toggle the same option in the other filter rows
					filterTableRowData.filterRowView.optionsMap.get(optionValue).callOnClick();
				}
			}
		}

		isCheckingDuplicates = false;
	}

	@Override
	public JSONArray getListData()
	{
		// Returns screen_data.filter_data, or null when screen_data is missing or is not a
		// JSONObject.
		Object filterDataObj = this.screenData.data.get("screen_data");

		if (filterDataObj != null && filterDataObj instanceof JSONObject)
		{
			JSONArray filterData = ((JSONObject)filterDataObj).optJSONArray("filter_data");

			return filterData;		}
		else
		{
			return null;
		}
	}

	public final void confirmReset()
	{
		ArrayList<Field> alertFields = new ArrayList<Field>();

		Field field = new Field();

		field.title = ApiInstance.activityHelper.getLocalizedString("Reset");

		// Need to grab the top VC to determine if there is a custom barColor, this is because the FilterVC can
		// be shown from another context, so the VC itself will not have this value, but the top VC of the stack.
		field.color = navigationController.getTopController().screenData.barColor;

		// An empty or "white" bar colour is replaced with "purple" for the Reset button.
		if (field.color.isEmpty() || field.color.equals("white"))
		{
			field.color = "purple";
		}

		field.clickActionListener =
                new ClickActionListener()
		{
			@Override
            public void onFieldClicked(Field field)
			{
				mainAct.dismissAlertView(true, new ActivityBase.AlertViewAction()
				{
					@Override
					public void onAlertViewDismissed()
					{
						// On reset the delegate receives null instead of the map, unlike
						// applyFilters, which passes selectedFilterValues.
						if (screenData.modalDelegate != null && screenData.modalDelegate instanceof ModalDelegateAction)
						{
						    FilterViewController.this.collectSelectedFilters();

							((ModalDelegateAction)screenData.modalDelegate).onModalDismissed(FilterViewController.this.selfController, null);
						}

						// Runs whether or not there is a delegate, so the screen always closes
						// after the reset.
						mainAct.onBackPressed();
					}
				});
			}
		};

		alertFields.add(field);

		mainAct.showAlertView(
				ApiInstance.activityHelper.getLocalizedString("Are you sure?"), null, null,
				activity.getResources().getString(android.R.string.cancel), alertFields, false, null);
	}

	/**
	 * Merges the titles of selected options into selectedFilterValues under each row's
	 * filter_name. Rows with no rawData, no filter_name or no filter_options are skipped. A row
	 * with nothing selected leaves its existing entry untouched.
	 */
	public final void collectSelectedFilters()
	{
		// Collect the selected filters.
		for (TableRowData tableRowData : tableRows)
		{
			if (tableRowData.rawData == null)
			{
				continue;
			}

			String filterName = tableRowData.rawData.optString("filter_name");

			if (filterName.isEmpty())
			{
				continue;
			}

			// If there are filter options, add them to the collection.
			JSONArray filterOptions = tableRowData.rawData.optJSONArray("filter_options");

			if (filterOptions == null)
			{
				continue;
			}

			Pair<ArrayList<String>, Integer> optionsPair = FilterRowView.getSelectedOptions(filterOptions, "title");

			if (optionsPair.first.size() > 0)
			{
				if (selectedFilterValues.containsKey(filterName))
				{
					Object optionsObject = selectedFilterValues.get(filterName);

					if (optionsObject instanceof String)
					{
						ArrayList<String> optionsArray = new ArrayList<String>();
						optionsArray.add((String)optionsObject);
						optionsArray.addAll(optionsPair.first);

						selectedFilterValues.put(filterName, optionsArray);
					}
					else if (optionsObject instanceof ArrayList)
					{
						// Appends to the stored list in place rather than to a copy.
						ArrayList<String> oldOptionsArray = (ArrayList<String>) optionsObject;

						oldOptionsArray.addAll(optionsPair.first);

						selectedFilterValues.put(filterName, oldOptionsArray);
					}
				}
				else
				{
					selectedFilterValues.put(filterName, optionsPair.first);
				}
			}
		}
	}

	public final void applyFilters()
	{
		// Cleared first so that only the current form and row state are handed over, not earlier
		// selections.
		selectedFilterValues.clear();

		// First add the selected filter values from the form.
		for (String key : fields.keySet())
		{
			View view = fields.get(key);

			if (view instanceof FieldValueHandler)
			{
				FieldValueHandler fieldValueHandler = (FieldValueHandler)fields.get(key);

				Object fieldValue = fieldValueHandler.getFieldValue();

				if (fieldValue != null && fieldValue instanceof String)
				{
					String fieldValueStr = (String)fieldValue;

					// "N" marks a switch that is off. Any other string is stored as it is, and
					// setupScreenWithData treats only "Y" as on.
					if (!fieldValueStr.equals("N"))
					{
						selectedFilterValues.put(key, fieldValueStr);
					}
				}
			}
		}

        if (screenData.modalDelegate != null && screenData.modalDelegate instanceof ModalDelegateAction)
        {
        	// Row selections are only gathered when a delegate will receive them.
        	collectSelectedFilters();

            ((ModalDelegateAction)screenData.modalDelegate).onModalDismissed(this, selectedFilterValues);
        }

		mainAct.onBackPressed();
	}

	@Override
	public void setDataRows()
	{
		// Rows are rebuilt from responseData. A null responseData leaves no rows.
		super.setDataRows();

		if (responseData == null)
		{
			return;
		}

		// clear existing rows, because this may be forcefully called during a refresh
		this.tableRows.clear();

		// This list is in JSON, so we can create the rows from the information that comes from the response...
		for (int i = 0; i < responseData.length(); i++)
		{
			JSONObject filterTypeOptns = responseData.optJSONObject(i);
			if (filterTypeOptns != null)
			{
				FilterTableRowData filterTableRowData = new FilterTableRowData("test", "test", filterTypeOptns, this);

				filterTableRowData.headerTitle = filterTypeOptns.optString("filter_header");

				String filterName = filterTypeOptns.optString("filter_name");

				if (!filterName.isEmpty())
				{
					// pre-select any stored options for this filter
					Object selectedFilterObject = selectedFilterValues.get(filterName);

					// Only list values preselect row options. String values belong to switch
					// fields and are applied in setupScreenWithData.
					if (selectedFilterObject instanceof ArrayList)
					{
						filterTableRowData.selectedFilter = (ArrayList<String>)selectedFilterValues.get(filterName);
					}
				}

				this.tableRows.add(filterTableRowData);
			}
		}
	}

	@Override
	public void setupScreenWithData(final Screen screen)
	{
		// Pre selected filter values should be set when a new instance of this
		// controller is being make from the calling controller.
		Object screenDataObject = screen.data.get("screen_data");

		if (screenDataObject != null && screenDataObject instanceof JSONObject)
		{
			JSONObject screenDataJSON = (JSONObject)screenDataObject;

			JSONObject selectedFiltersObject = screenDataJSON.optJSONObject(SELECTED_FILTERS_KEY);

			if (selectedFiltersObject != null)
			{
				// Set the preselected values into the map.
                try
                {
                    // If conversion fails, the map keeps its previous contents, and the key below
                    // is still removed.
                    selectedFilterValues = JSON.toMap(selectedFiltersObject);
                }
                catch (Exception e)
                {
                }

				// Remove the now used selected filters from the screen data since we have extracted the
				// key/value pairs into the selectedFilterValues variable.
				screenDataJSON.remove(SELECTED_FILTERS_KEY);
			}
		}

		// Update the fields to correct paddings
		for (int fieldNum = 0; fieldNum < screen.fields.size(); fieldNum++)
		{
			Field field = screen.fields.get(fieldNum);

			if (field == null)
			{
				continue;
			}

			// Padding is set before super.setupScreenWithData so that the views are built with it.
			if (field.name.equals("featuresHeading"))
			{
				field.padding.top = 10f;
			}
			else if (field.name.equals("filterByHeading"))
			{
				field.padding.top = 11f;
				// A negative bottom padding pulls the following content up by 16.
				field.padding.bottom = -16f;
			}
		}

		super.setupScreenWithData(screen);

		// if any of the fields in the list are "FormCellWithSwitch"s, then we need to turn them on/off if they are
		// in the preselected array
		for (String key : fields.keySet())
		{
			View fieldView = fields.get(key);

			// Every switch is set explicitly. A missing or non-"Y" value turns it off, overriding
			// its default.
			if (fieldView instanceof FormCellWithSwitch)
			{
				FormCellWithSwitch formCell = (FormCellWithSwitch)fieldView;

				Object selectedFilterValue = selectedFilterValues.get(key);

				// default to off, but if the selected filter yields a turned on switch in the VC, we'll set it so...
				boolean isOn = false;

				if (selectedFilterValue != null && selectedFilterValue instanceof String)
				{
					if (((String)selectedFilterValue).equals("Y"))
					{
						isOn = true;
					}
				}

				formCell.setChecked(isOn);
			}
		}

		// SAVE BUTTON HANDLING
		View saveButtonView = fields.get("saveButton");

		if (saveButtonView != null && saveButtonView instanceof FieldValueHandler)
		{
			FieldValueHandler saveButtonViewFieldValueHandler = (FieldValueHandler)saveButtonView;

			Field saveButtonField = saveButtonViewFieldValueHandler.getField();

			// Replaces any existing listener on the save button's field.
			saveButtonField.clickActionListener = new ClickActionListener()
			{
				@Override
				public void onFieldClicked(Field field)
				{
					FilterViewController.this.applyFilters();
				}
			};

			// Okay, let's try and readjust the margins so the button is sitting correctly above the keybpard
			ViewGroup.LayoutParams layoutParams = saveButtonView.getLayoutParams();

			// The margins are shifted relative to their current values, so each call to this
			// method shifts them again.
			if (layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams)
			{
				ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
				// PADDING PUSHES SAVE BUTTON UP ...
				marginParams.topMargin -= Math.round(ApiInstance.density * 32.5f);

				// PADDING PUSHES SAVE BUTTON DOWN ...
				marginParams.bottomMargin = marginParams.bottomMargin + Math.round(ApiInstance.density * 3.5f);
			}
		}

		// RESET BUTTON HANDLING
		View resetButtonView = fields.get("resetButton");

		if (resetButtonView != null && resetButtonView instanceof FieldValueHandler)
		{
			FieldValueHandler resetButtonViewFieldValueHandler = (FieldValueHandler)resetButtonView;

			Field resetButtonField = resetButtonViewFieldValueHandler.getField();

			resetButtonField.clickActionListener = new ClickActionListener()
			{
				@Override
                public void onFieldClicked(Field field)
				{
					FilterViewController.this.confirmReset();
				}
			};
		}
	}
}
