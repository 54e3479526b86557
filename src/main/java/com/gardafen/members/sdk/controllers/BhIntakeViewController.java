/*
 * Adjusts an intake form in two places. Before the base setup, the title of last_completed_field
 * becomes a localized "Last Completed Date" built from field_data.completed_at_date. After
 * drop-down fields are inserted, the keyboard action of each text input is chained. Every input
 * except the last gets Next, and the last gets Go or Done depending on whether the screen has an
 * action.
 */
package com.gardafen.members.sdk.controllers;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.views.FormTextFieldContainer;

import java.util.List;

import org.json.JSONObject;

public final class BhIntakeViewController extends BaseViewController {

  public static final String NAME = "BhIntakeViewController";

  @Override
  public void onDropDownFieldsInserted(List<Field> fieldsList) {
    super.onDropDownFieldsInserted(fieldsList);

    // reduce(a, b) sets Next on a and returns b. With inputs A, B and C, A and B get Next and C
    // reaches ifPresent. A single input skips the accumulator and goes straight to ifPresent, and
    // no inputs means nothing is changed. The sequential stream keeps field order.
    fieldsList.stream()
        .filter(BhIntakeViewController::isFormTextField)
        .map(BhIntakeViewController::getEditTextFromField)
        .filter(BhIntakeViewController::hasEditText)
        // Every text input gets IME "Next", except the last one, which
        // remains at the end of the reduction and gets its IME from screenData
        .reduce(BhIntakeViewController::applyNextImeOptionAndPass)
        .ifPresent(this::applyImeOptionsForAction);
  }

  /**
   * Null-safe check that guarantees the cast in getEditTextFromField succeeds.
   */
  public static boolean isFormTextField(Field field) {
    return field != null
        && field.view instanceof FormTextFieldContainer;
  }

  public static EditText getEditTextFromField(Field field) {
    return ((FormTextFieldContainer) field.view).getEditText();
  }

  /**
   * Drops containers without an EditText so the reduction never calls setImeOptions on null.
   */
  public static boolean hasEditText(EditText editText) {
    return editText != null;
  }

  /**
   * Accumulator for the reduction: marks the earlier input Next and carries the later one forward.
   */
  public static EditText applyNextImeOptionAndPass(EditText editText1, EditText editText2) {
    editText1.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    return editText2;
  }

  private void applyImeOptionsForAction(EditText lastEditText) {
    // If screenData has an action then apply go, otherwise apply done
    lastEditText.setImeOptions(screenData.action != null
        ? EditorInfo.IME_ACTION_GO
        : EditorInfo.IME_ACTION_DONE);
  }

  @Override
  public void setupScreenWithData(Screen inData) {
    // The title is rewritten only when the field exists, its field_data is a JSONObject and
    // completed_at_date is non-empty.
    Field lastCompletedField = Field.getFieldByName(inData.fields, "last_completed_field");
    if (lastCompletedField != null) {
      Object screenDataObj = lastCompletedField.data.get("field_data");
      if (screenDataObj != null && screenDataObj instanceof JSONObject) {
        String dateStr = ((JSONObject)screenDataObj).optString("completed_at_date");
        if (dateStr != null && !dateStr.isEmpty()) {
          lastCompletedField.title = ApiInstance.activityHelper.getLocalizedString("Last Completed Date: %s", Misc.shortStyleDateFormatWithTimeZone(null, dateStr));
        }
      }
    }
    // Runs after the title change, so the base setup receives the updated field.
    super.setupScreenWithData(inData);
  }
}
