/*
 * Shows a searchable, filterable list of providers, ranked by how many of the selected filters
 * each one matches. Setup finds the search field and the filter link, adds a filter summary line
 * and a no-results message, and then either restores preselected filters from the screen data or
 * filters at once. Each search edit, filter-modal result or restore runs applyFilters. It rebuilds
 * ProviderItem wrappers from the full list data, drops search misses, scores the rest into a
 * boost, orders them through sortByBoost and writes the result back into responseData before
 * redrawing. selectedFilters is the state shared by the modal result, the summary text and the
 * scoring.
 */
package com.gardafen.members.sdk.controllers;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.utils.CustomTypefaceSpan;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.utils.ModalDelegateAction;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.views.FormTextFieldContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a modal delegate, so the filter screen's result comes back through onModalDismissed.
 */
public final class NewProviderListViewController extends ProviderListViewController implements ModalDelegateAction {

  public static final String NAME = "NewProviderListViewController";

  @Nullable
  public EditText searchField;

  /**
   * Maps a filterable_hash key to an ArrayList of chosen strings, or to the string "Y" for a
   * boolean filter; scoring ignores any other value type. A restore or a modal result replaces the
   * whole map; they never merge into it.
   */
  public HashMap<String, Object> selectedFilters = new HashMap<>();

  /**
   * Field model behind filter_providers_link. Its action data carries the current selections as
   * selected_filters, so the filter screen opens with them, and it is null when no filters are
   * set.
   */
  public Field filterField;

  public TextView filterSummaryView;
  /**
   * Per-key labels (text, singular, plural) taken from screen_data.filter_display_data and read
   * only by updateFilterSummary; it may be null.
   */
  public JSONObject filterDisplayData;

  /**
   * Created in setupScreenWithData before the first applyFilters call, which shows it whenever the
   * ranked list comes out empty.
   */
  public TextView noResultsView;

  /**
   * Stable move-to-end: each item whose not_accepting_new_patients value is Boolean true is taken
   * out and appended. For A, B(flag), C, D(flag) the result is A, C, B, D. Items with a missing or
   * non-Boolean flag stay where they are, and the input list is not changed.
   */
  public final ArrayList<ProviderItem> sortNotAcceptingLast(List<ProviderItem> items) {
    ArrayList<ProviderItem> sortedItems = new ArrayList<>(items);
    for (ProviderItem item : items) {
      Object acceptingPatients = getFilterableValue(item.getData(), "not_accepting_new_patients");
      if (acceptingPatients instanceof Boolean && (boolean) acceptingPatients) {
        sortedItems.remove(item);
        sortedItems.add(item);
      }
    }
    return sortedItems;
  }

  /**
   * Same stable move-to-end as sortNotAcceptingLast, keyed on is_psychiatrist. It runs inside each
   * boost level, so psychiatrists come after the other providers of equal rank.
   */
  public final List<ProviderItem> sortPsychiatristsLast(List<ProviderItem> items) {
    ArrayList<ProviderItem> sortedItems = new ArrayList<>(items);
    for (ProviderItem item: items) {
      Object isPsychiatrist = getFilterableValue(item.getData(), "is_psychiatrist");
      if (isPsychiatrist instanceof Boolean && (boolean) isPsychiatrist) {
        sortedItems.remove(item);
        sortedItems.add(item);
      }
    }
    return sortedItems;
  }

  /**
   * Orders items by descending boost, with random order inside each level, and then moves
   * not-accepting providers to the end. Only levels 1 to maxBoost are collected, so items with
   * boost 0 or a disabled boost of -1 never reach the output. An input where no item has a
   * positive boost gives an empty list. When some item has a positive boost, the dropped items are
   * also removed from the caller's list.
   */
  public final ArrayList<ProviderItem> sortByBoost(List<ProviderItem> items) {
    ArrayList<ProviderItem> fullyFiltered = new ArrayList<>();
    if (items == null || items.size() == 0) {
      return fullyFiltered;
    }

    ArrayList<ProviderItem> removedItems = new ArrayList<>();
    int i = 0;
    int maxBoost = 0;
    for (ProviderItem item : items) {
      if (!item.isEnabled() || item.getBoost() <= 0) {
        removedItems.add(item);
      } else if (item.getBoost() > maxBoost) {
        maxBoost = item.getBoost();
      }
    }

    if (removedItems.size() > 0 && maxBoost > 0) {
      for (i = 0; i < removedItems.size(); i++) {
        items.remove(removedItems.get(i));
      }
    }

    // Example: boosts a=2, b=1, c=2, d=0 give level 1 -> [b] and level 2 -> [a, c]; the output is
    // a and c in either order, then b, and d is left out.
    HashMap<Integer, List<ProviderItem>> sortedItems = new HashMap<>();
    for (i = 1; i <= maxBoost; i++) {
      ArrayList<ProviderItem> itemsAtLevel = new ArrayList<>();
      for(ProviderItem item : items) {
        if (item.getBoost() == i) {
          itemsAtLevel.add(item);
        }
      }
      if (itemsAtLevel.size() > 0) {
        // Providers with equal scores get a fresh random order on every call.
        Collections.shuffle(itemsAtLevel);
        List<ProviderItem> psychInTheBack = sortPsychiatristsLast(itemsAtLevel);
        sortedItems.put(i, psychInTheBack);
      }
    }

    // Walks from the highest level down. Level 0 is never filled, so reaching i = 0 adds nothing.
    for (i = maxBoost; i >= 0; i--) {
      List<ProviderItem> itemsAtLevel = sortedItems.get(i);
      if (itemsAtLevel == null || itemsAtLevel.size() <= 0) {
        continue;
      }

      fullyFiltered.addAll(itemsAtLevel);
    }

    // Runs after the levels are merged, so a not-accepting provider ends up last even if it had
    // the top boost.
    return sortNotAcceptingLast(fullyFiltered);
  }

  /**
   * Returns a new list without the items whose not_accepting_new_patients value is Boolean true;
   * the input list is left unchanged.
   */
  public final ArrayList<ProviderItem> removeNotAccepting(List<ProviderItem> items) {
    ArrayList<ProviderItem> itemsToRemove = new ArrayList<>(items);
    for (ProviderItem item : items) {
      Object acceptingPatients = getFilterableValue(item.getData(), "not_accepting_new_patients");
      if (acceptingPatients instanceof Boolean && (boolean) acceptingPatients) {
        itemsToRemove.remove(item);
      }
    }
    return itemsToRemove;
  }

  /**
   * Recomputes the visible list from scratch: getListData supplies the unfiltered array, and
   * responseData is then overwritten with the ranked subset, so repeated calls do not compound.
   * Boosts start at 0 on fresh ProviderItem wrappers on every run.
   */
  public final void applyFilters() {
    responseData = getListData();
    if (responseData == null) {
      return;
    }

    ArrayList<ProviderItem> remainingItems = new ArrayList<>();
    // Entries that are not JSON objects are skipped.
    for (int i=0; i < responseData.length(); i++) {
      JSONObject item = responseData.optJSONObject(i);
      if (item != null) {
        remainingItems.add(new ProviderItem(item));
      }
    }

    // First, handle the search field
    if (searchField != null && !searchField.getText().toString().isEmpty()) {
      // Case-insensitive substring match against cell_data.searchable_term; an item with no
      // searchable term is kept. Misses are collected first and removed afterwards, so the list is
      // not edited while the loop indexes through it.
      ArrayList<ProviderItem> didNotPass = new ArrayList<>();
      for (int i=0; i < remainingItems.size(); i++) {
        Object search = getSearchableTerm(remainingItems.get(i).getData());
        if (search != null && !search.toString().toLowerCase().contains(searchField.getText().toString().toLowerCase())) {
          didNotPass.add(remainingItems.get(i));
        }
      }

      // go through and remove them from our list
      if (didNotPass.size() > 0) {
        for (ProviderItem item : didNotPass) {
          remainingItems.remove(item);
        }
      }
    }

    // Now handle the filters selected
    if (selectedFilters.size() > 0 && remainingItems.size() > 0) {
      // With any filter selected, providers not accepting new patients are dropped outright.
      remainingItems = removeNotAccepting(remainingItems);
      // Scores add up across keys, and each key adds at most one to an item. An item matching two
      // of three selected keys scores 2 and ranks above one matching a single key. An item
      // matching none stays at 0 and sortByBoost leaves it out.
      for (Object selection : selectedFilters.keySet()) {
        String keyName = (String) selection;
        Object filterVal = selectedFilters.get(keyName);
        if (filterVal == null) {
          // NOOP
        } else if (filterVal instanceof ArrayList) {
          ArrayList<String> filterSettings = (ArrayList<String>) filterVal;
          // Tracks items already boosted for this key, so several chosen values that match one
          // item count once; contains compares the JSONObject references.
          ArrayList<JSONObject> didPass = new ArrayList<>();
          for (String str : filterSettings) {
            for (int i = 0; i < remainingItems.size(); i++) {
              JSONObject item = remainingItems.get(i).getData();
              Object rawValue = getFilterableValue(item, keyName);
              if (rawValue == null) {
                // noop
                continue;
              } else if (rawValue instanceof String) {
                // A string value matches when it contains the chosen value, ignoring case, so
                // "English, Spanish" matches a chosen "spanish".
                String strValue = rawValue.toString();
                if (strValue.toLowerCase().contains(str.toLowerCase())) {
                  if (!didPass.contains(item)) {
                    didPass.add(item);
                    remainingItems.get(i).incrementBoost();
                  }
                }
              } else if (rawValue instanceof JSONArray) {
                // An array value needs an element equal to the chosen value, ignoring case; the
                // inner loop stops at the first match.
                JSONArray rawArray = (JSONArray) rawValue;

                for (int j = 0; j < rawArray.length(); j++) {
                  Object arrayItem = rawArray.opt(j);
                  if (arrayItem != null) {
                    if (arrayItem.toString().equalsIgnoreCase(str)) {
                      if (!didPass.contains(item)) {
                        didPass.add(item);
                        remainingItems.get(i).incrementBoost();
                      }
                      break;
                    }
                  }
                }
              }
            }
          }
        } else if (filterVal instanceof String) {
          String filterValStr = (String) filterVal;
          // Only "Y" counts, and the item's value must then be Boolean true to score; any other
          // string gives the key no effect.
          if (filterValStr.equals("Y")) {
            // need to process boolean values
            for (int i = 0; i < remainingItems.size(); i++) {
              JSONObject item = remainingItems.get(i).getData();
              Object rawValue = getFilterableValue(item, keyName);
              if (rawValue != null && rawValue instanceof Boolean && (boolean) rawValue) {
                remainingItems.get(i).incrementBoost();
              }
            }
          }
        }
      }

    } else if (selectedFilters.size() == 0 && remainingItems.size() > 0) {
      // without filters every item gets the same base boost
      for (ProviderItem pi : remainingItems) {
        // Needed because sortByBoost drops boost-0 items; without it, an unfiltered list would
        // come out empty.
        pi.incrementBoost();
      }
    }

    // Reset before sorting; setDataRows and reloadTable then redraw from this new array.
    responseData = new JSONArray();
    List<ProviderItem> sortedByBoost = sortByBoost(remainingItems);
    if (sortedByBoost.size() == 0) {
      noResultsView.setVisibility(View.VISIBLE);
    } else {
      for (ProviderItem item : sortedByBoost) {
        responseData.put(item.getData());
      }
      noResultsView.setVisibility(View.GONE);
    }
    setDataRows();
    reloadTable();
  }

  /**
   * Returns cell_data.searchable_term, or null when the item, cell_data or the term is missing.
   */
  public final Object getSearchableTerm(JSONObject item) {
    if (item == null) {
      return null;
    }

    JSONObject cellData = item.optJSONObject("cell_data");
    if (cellData == null) {
      return null;
    }

    Object serialized = cellData.opt("searchable_term");
    if (serialized == null) {
      return null;
    }

    return serialized;
  }

  /**
   * Reads cell_data.filterable_hash[filterName] and returns null when any level is missing.
   * Callers treat the result as a String, a JSONArray or a Boolean.
   */
  public final Object getFilterableValue(JSONObject item, String filterName) {
    if (item == null) {
      return null;
    }

    JSONObject cellData = item.optJSONObject("cell_data");
    if (cellData == null) {
      return null;
    }

    JSONObject extraDictionary = cellData.optJSONObject("filterable_hash");
    if (extraDictionary == null) {
      return null;
    }

    Object serialized = extraDictionary.opt(filterName);
    if (serialized == null) {
      return null;
    }
    return serialized;
  }

  /**
   * Uses screen_data.preselected_filters_dict once. Its entries become selectedFilters: non-empty
   * JSON arrays turn into ArrayList<String>, empty arrays are left out, and other values are kept
   * as they are. The dict is then deleted from screenData so it is not restored a second time. The
   * selections are copied into the filter link's action data and the summary, and the list is
   * filtered again.
   */
  public final void restorePreselectedFilters(JSONObject screenData) {
    if (screenData == null) {
      return;
    }

    JSONObject preselectedFilters = screenData.optJSONObject("preselected_filters_dict");
    HashMap<String, Object> preselectedMap = new HashMap<>();
    final Iterator<String> it = preselectedFilters.keys();
    while (it.hasNext()) {
      String key = it.next();
      try {
        Object value = preselectedFilters.get(key);
        if (value instanceof JSONArray) {
          JSONArray valueArray = (JSONArray) value;
          if (valueArray.length() > 0) {
            ArrayList<String> serializedArray = new ArrayList<>();
            for (int i = 0; i < valueArray.length(); i++) {
              serializedArray.add(valueArray.getString(i));
            }
            preselectedMap.put(key, serializedArray);
          }
        } else {
          preselectedMap.put(key, value);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }

      it.remove();
    }

    screenData.remove("preselected_filters_dict");
    selectedFilters = preselectedMap;
    if (filterField != null && filterField.action != null) {
      if (!preselectedMap.isEmpty()) {
        try {
          // Stored as selected_filters so the filter screen opens with these choices. If the
          // conversion fails, the action data stays an empty object.
          filterField.action.data = new JSONObject();
          filterField.action.data.put("selected_filters", JSON.toJSON(preselectedMap));
        } catch (Exception e) {
          // NOOP
        }
      } else {
        filterField.action.data = null;
      }
      updateFilterSummary();
    }
    applyFilters();
  }

  @Override
  public void setupScreenWithData(Screen screen) {
    // Runs first, so the fields map is filled before the lookups below.
    super.setupScreenWithData(screen);

    View filterProviderView = fields.get("filter_providers_link");
    if (filterProviderView != null && filterProviderView instanceof FieldValueHandler) {
      filterField = ((FieldValueHandler) filterProviderView).getField();
      if (filterField != null) {
        if (filterField.action != null) {
          // Cleared so the screen starts with no selections until a restore or a modal result sets
          // them.
          filterField.action.data = null;
        }
      }
    }

    View searchFieldView = fields.get("search_field");
    if (searchFieldView != null && searchFieldView instanceof FormTextFieldContainer) {
      searchField = ((FormTextFieldContainer) searchFieldView).getEditText();
      if (searchField != null) {
        searchField.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // NOOP
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
          }

          @Override
          public void afterTextChanged(Editable s) {
            // Filters again on every edit of the search text.
            applyFilters();
          }
        });
      }
      // Sets the keyboard action on the search field to Done.
      setLastFieldActionGo();
    }

    filterSummaryView = new TextView(activity);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.leftMargin = params.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);
    filterSummaryView.setLayoutParams(params);
    TDFont.setFont(filterSummaryView, TDFonts.fieldBodyFont());
    filterSummaryView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (filterField != null) {
          if (filterField.action != null) {
            handleAction(filterField.action, null);
          }
        }
      }
    });

    // The summary goes right below the search field, or at the top of the container when there is
    // no search field.
    int position = -1;
    if (searchFieldView != null) {
      ViewGroup.MarginLayoutParams searchLayout = (ViewGroup.MarginLayoutParams) searchFieldView.getLayoutParams();
      // Margins of 6 and 5 density-independent pixels, scaled by the screen density.
      searchLayout.topMargin = Math.round(ApiInstance.density * 6);
      searchLayout.bottomMargin = Math.round(ApiInstance.density * 5);
      position = screenItemsContainer.indexOfChild(searchFieldView);
    }
    screenItemsContainer.addView(filterSummaryView, position == -1 ? 0 : position + 1);

    Object rawValue = screen.data.get("screen_data");
    if (rawValue == null) {
      // noop
    } else if (rawValue instanceof JSONObject) {
      JSONObject mainScreenData = (JSONObject) rawValue;
      JSONObject filterDictionary = mainScreenData.optJSONObject("filter_display_data");
      filterDisplayData = filterDictionary;
    }

    noResultsView = new TextView(activity);
    noResultsView.setGravity(Gravity.CENTER);
    LinearLayout.LayoutParams noResultsViewLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    noResultsViewLayout.topMargin = Math.round(ApiInstance.density * 75);
    noResultsView.setLayoutParams(noResultsViewLayout);
    noResultsView.setTextColor(activity.getResources().getColor(R.color.darkGrayColor));
    TDFont.setFont(noResultsView, TDFonts.fieldBodyFont());
    noResultsView.setText(ApiInstance.activityHelper.getLocalizedString("No available providers found.\nTry changing your search term or filters."));
    noResultsView.setVisibility(View.GONE);
    // Added as the last child of the screen container.
    screenItemsContainer.addView(noResultsView);

    // Both branches end in applyFilters, which needs noResultsView, so this has to follow its
    // creation above.
    if (rawValue != null && rawValue instanceof JSONObject && ((JSONObject) rawValue).has("preselected_filters_dict")) {
      JSONObject mainScreenData = (JSONObject) rawValue;
      restorePreselectedFilters(mainScreenData);
    } else {
      applyFilters();
    }
  }

  @Override
  public void setLastFieldActionGo() {
    if (searchField != null) {
      searchField.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }
  }

  @Override
  public void onModalDismissed(BaseViewController targetViewController, HashMap userInput) {
    // Only a result from the ConsultationBhNewProviderFilter screen changes the filters; a null
    // result clears them.
    if (targetViewController != null && targetViewController.screenData.name.equals("ConsultationBhNewProviderFilter")) {
      if (userInput == null) {
        this.selectedFilters = new HashMap<>();
      } else {
        this.selectedFilters = userInput;
      }

      if (filterField != null && filterField.action != null) {
        if (userInput != null && !userInput.isEmpty()) {
          try {
            filterField.action.data = new JSONObject();
            filterField.action.data.put("selected_filters", JSON.toJSON(userInput));
          } catch (Exception e) {
            // NOOP
          }
        } else {
          filterField.action.data = null;
        }
        updateFilterSummary();
      }
      applyFilters();
    }
  }

  /**
   * Builds a bold "Filters: " label followed by a light, comma-separated summary, all tinted with
   * fieldTintColor. Keys are sorted so the order does not depend on HashMap order. A key with no
   * display entry lists its array values in lower case. A key with display data shows its text for
   * "Y", or a count with the singular or plural word, so ["English","Spanish"] with singular
   * language and plural languages reads "2 languages". With nothing to show, the whole text, label
   * included, is emptied.
   */
  public final void updateFilterSummary() {
    SpannableStringBuilder attributedTxt = new SpannableStringBuilder();
    String localize = ApiInstance.activityHelper.getLocalizedString("Filters: ");
    attributedTxt.append(localize);
    int boldLength = localize.length();
    attributedTxt.setSpan(new CustomTypefaceSpan(TDFonts.fieldBodyFont().inBold().getTypeface()), 0, boldLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    StringBuilder summaryText = new StringBuilder();
    ArrayList<String> sortedKeys = new ArrayList<>(selectedFilters.keySet());
    Collections.sort(sortedKeys);
    for (String filterKey : sortedKeys) {
      if (filterDisplayData == null || filterDisplayData.optJSONObject(filterKey) == null) {
        if (selectedFilters.get(filterKey) != null && selectedFilters.get(filterKey) instanceof ArrayList) {
          ArrayList<String> arrayValues = (ArrayList<String>) selectedFilters.get(filterKey);
          for (String value : arrayValues) {
            if (value == null) {
              // noop
            } else {
              if (summaryText.length() > 0) {
                summaryText.append(", ");
              }
              summaryText.append(value.toLowerCase());
            }
          }
        }
        continue;
      }
      Object filterValue = selectedFilters.get(filterKey);
      String booleanText = filterDisplayData.optJSONObject(filterKey).optString("text");
      String singularText = filterDisplayData.optJSONObject(filterKey).optString("singular");
      String pluralText = filterDisplayData.optJSONObject(filterKey).optString("plural");

      if (booleanText.isEmpty() == false && filterValue instanceof String && filterValue.equals("Y")) {
        if (summaryText.length() > 0) {
          summaryText.append(", ");
        }
        summaryText.append(booleanText);
      } else if ((singularText.isEmpty() == false && pluralText.isEmpty() == false) && selectedFilters.get(filterKey) != null && selectedFilters.get(filterKey) instanceof ArrayList) {
        if (summaryText.length() > 0) {
          summaryText.append(", ");
        }
        ArrayList<String> arrayValues = (ArrayList<String>) selectedFilters.get(filterKey);
        summaryText.append(arrayValues.size());
        summaryText.append(" ");
        if (arrayValues.size() == 1) {
          summaryText.append(singularText);
        } else {
          summaryText.append(pluralText);
        }
      }
    }

    if (summaryText.length() == 0) {
      filterSummaryView.setText("");
    } else {
      attributedTxt.append(summaryText.toString());
      // The light typeface covers only the appended summary, starting where the bold label ends.
      attributedTxt.setSpan(
        new CustomTypefaceSpan(TDFonts.fieldBodyFont().inLight().getTypeface()),
        attributedTxt.length() - summaryText.length(),
        attributedTxt.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      attributedTxt.setSpan(
        new ForegroundColorSpan(fieldTintColor()),
        0,
        attributedTxt.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      filterSummaryView.setText(attributedTxt);
    }
  }

  /**
   * Wraps one provider JSON object with a mutable score. A boost of -1 marks it disabled, and
   * sortByBoost leaves it out just like a zero score.
   */
  public class ProviderItem {

    public JSONObject data;
    public int boost = 0;

    public ProviderItem(JSONObject data) {
      this.data = data;
    }

    public JSONObject getData() {
      return this.data;
    }

    public int getBoost() {
      return boost;
    }
    public void disableBoost() {boost = -1;}

    public boolean isEnabled() {return boost > -1;}

    public void decrementBoost() {
      boost--;
    }

    public void incrementBoost() {
      boost++;
    }
  }
}
