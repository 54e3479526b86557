/*
 * Lists authorized consenters from screen_data.authorized_consenters. setDataRows turns each JSON
 * object into a TableRowData holding the full name, the home phone and an accessibility label
 * written into the item. The footer offers "add" only when the AccountAuthorizedConsenterNew
 * screen exists; tapping it opens that screen modally with AuthorizedConsenterNewViewController.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.rows.TableRowData;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.extensions.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AuthorizedConsentersListViewController extends ListViewController {
  public static final String NAME = "AuthorizedConsentersListViewController";

  @Override
  public String footerAddText() {
    Screen editScreen = ApiInstance.data.getScreenByName("AccountAuthorizedConsenterNew");
    if (editScreen != null) {
      return ApiInstance.activityHelper.getLocalizedString("Add an authorized consenter");
    }
    return "";
  }

  @Override
  public JSONArray getListData() {
    if (screenData.data.containsKey("screen_data")) {
      Object object = screenData.data.get("screen_data");
      if (object instanceof JSONObject) {
        JSONObject screenData = (JSONObject) object;
        return screenData.optJSONArray("authorized_consenters");
      }
    }
    return null;
  }

  /**
   * Writes cell data, then accessibility data, then the label into the item, replacing any cell
   * data already there; a JSONException is only logged.
   */
  public final void setCellAccessibilityLabel(JSONObject jsonObject, String label) {
    JSONObject cellDataJson = new JSONObject();
    JSONObject accessibilityDataJson = new JSONObject();
    try {
      accessibilityDataJson.put(TableRowData.ACCESSIBILITY_LABEL_KEY, label);
      cellDataJson.put(TableRowData.ACCESSIBILITY_DATA_KEY, accessibilityDataJson);
      jsonObject.put(TableRowData.CELL_DATA_KEY, cellDataJson);
    } catch (JSONException e) {
      Logger.TDLogE(this, e.getMessage());
    }
  }

  /**
   * Builds text such as "Button. First Last. 2125550199. To edit authorized consenter Double tap
   * to activate", with each fixed part localized.
   */
  public final String buildAccessibilityDescription(String name, String phone) {
    String buttonLabel = StringUtils.localized("Button");
    String openDetail = StringUtils.localized("To edit authorized consenter");
    String doubleClickToActivate = StringUtils.localized("Double tap to activate");

    return buttonLabel + ". " + name + ". " + phone + ". " + openDetail + " " + doubleClickToActivate;
  }

  @Override
  public void onFooterButtonTapped() {
    Screen newScreen = ApiInstance.data.getScreenByName("AccountAuthorizedConsenterNew");
    BaseViewController vc = new AuthorizedConsenterNewViewController();
    vc.screenData = newScreen;
    navigationController.showModalScreen(vc, null);
  }

  @Override
  public void setDataRows() {
    // Cleared first so repeated calls do not duplicate rows; null responseData leaves the list
    // empty.
    tableRows.clear();
    if (responseData == null) {
      return;
    }

    for (int idx = 0; idx < responseData.length(); idx++) {
      JSONObject item = responseData.optJSONObject(idx);
      // Entries that are not JSON objects are skipped.
      if (item == null) continue;

      // Missing name parts become "", so a consenter with no last name gets a trailing space.
      String name =  item.optString("first_nm") + " " + item.optString("last_nm");
      String homePhone = item.optString("home_phone");

      setCellAccessibilityLabel(item, buildAccessibilityDescription(name, homePhone));

      // The item passed here already carries the accessibility cell data added just above.
      TableRowData tableRowData = new TableRowData(name, homePhone, item, this);
      tableRows.add(tableRowData);
    }
  }

}
