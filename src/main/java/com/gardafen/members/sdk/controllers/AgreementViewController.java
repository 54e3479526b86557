/*
 * Shows an agreement in a modal web view and controls when the accept button can be used.
 * setupScreenWithData finds the cancel and done buttons, the web view and the title inside
 * inflatedView, then calls useAgreementData. useAgreementData hides the accept button, enables it
 * at once, or enables it only after the web view is scrolled, and then sets the title from
 * agreementData. setAgreementData clears the loaded flag, and a later setDidFinishLoading(true)
 * runs useAgreementData again, so the read-required branch acts only after the content has loaded.
 * Any pop transition runs onCancel when it is set.
 */
package com.gardafen.members.sdk.controllers;

import android.view.View;
import android.widget.TextView;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.views.ObservableWebView;
import com.gardafen.members.sdk.views.TDTextView;

import java.util.HashMap;

public final class AgreementViewController extends BaseViewController {

  public View cancelButton;
  public TDTextView doneButton;
  public ObservableWebView webView;
  public TextView titleView;
  public String readRequiredHelpText;
  public View inflatedView;

  public BaseViewController presentingVC;
  public Runnable onCancel = null;

  /**
   * Keys read here are "action_code", "file_url" and "agreement_name", and each value is cast to
   * String.
   */
  public HashMap agreementData;
  public String agreementField;
  /**
   * Read through isWebViewDidLoad; the read-required branch of useAgreementData does nothing until
   * this is true.
   */
  public boolean didFinishLoading;
  // True to use the new V2 feature for agreement acceptance
  public boolean isAgreementV2;

  /**
   * Enabled counterpart of the gray, disabled state that useAgreementData sets for non-V2
   * agreements.
   */
  public final void enableAcceptButton() {
    doneButton.setTextColor(mainAct.getResources().getColor(R.color.webview_button_color));
    doneButton.setEnabled(true);
  }

  /**
   * True only when action_code contains both words, so "Read_Required" gives true and "Read" alone
   * gives false; a missing map or key gives false.
   */
  public boolean isReadRequired() {
    if (agreementData != null && agreementData.containsKey("action_code")) {
      String action = (String) agreementData.get("action_code");
      if (action.contains("Read") && action.contains("Required")) { return true; }
    }
    return false;
  }

  /**
   * Runs at the start of every pop transition, not only when the cancel button is tapped.
   */
  @Override
  public void onStartPopTransition() {
    super.onStartPopTransition();
    if (this.onCancel != null) {
      this.onCancel.run();
    }
  }

  /**
   * A non-empty custom text wins; null or empty falls back to the localized default message.
   */
  public String readRequiredHelpText() {
    if (readRequiredHelpText != null && !readRequiredHelpText.isEmpty()) {
      return readRequiredHelpText;
    }
    return ApiInstance.activityHelper.getLocalizedString("Please review the agreement completely before accepting");
  }

  /**
   * Passing false to setDidFinishLoading does not call useAgreementData, so new data is not
   * applied until loading finishes or setupScreenWithData runs.
   */
  public void setAgreementData(HashMap data, boolean agreementV2) {
    setDidFinishLoading(false);
    agreementData = data;
    isAgreementV2 = agreementV2;
  }

  /**
   * Only a true value triggers useAgreementData, which re-evaluates the buttons once the content
   * is ready.
   */
  public void setDidFinishLoading(boolean didFinshLoading) {
    didFinishLoading = didFinshLoading;
    if (didFinishLoading) { useAgreementData(); }
  }

  @Override
  public void setupScreenWithData(Screen inScreen) {
    super.setupScreenWithData(inScreen);

    if (inflatedView != null) {
      cancelButton = inflatedView.findViewById(R.id.modal_webview_cancel_button);
      doneButton = inflatedView.findViewById(R.id.modal_webview_done_button);
      // Starts disabled so nothing can be accepted before useAgreementData decides the button
      // state.
      doneButton.setEnabled(false);
      webView = inflatedView.findViewById(R.id.modal_webview);
      titleView = inflatedView.findViewById(R.id.modal_webview_title);
      if (ApiInstance.isAutomatedTesting) {
        if (cancelButton != null) {
          cancelButton.setContentDescription("_CallToActionButton_WebView_Cancel");
        }
        if (doneButton != null) {
          doneButton.setContentDescription("_CallToActionButton_WebView_Accept");
        }
      }
    }

    // Runs even when inflatedView is null; the button logic is then skipped, but the file and
    // title checks still run.
    useAgreementData();
  }

  public void useAgreementData() {
    if (agreementData != null) {
      if (inflatedView != null && webView != null) {
        // V2 agreements hide the accept button and skip the enable and disable logic.
        if (isAgreementV2) {
          this.hideAcceptButton();
        } else {

          doneButton.setTextColor(mainAct.getResources().getColor(R.color.gray_80p));
          doneButton.setEnabled(false);

          // When reading is not required, the button is enabled right away, even before loading
          // finishes.
          if (isReadRequired()) {
            // Before loading finishes the button stays disabled; setDidFinishLoading(true) comes
            // back here.
            if (this.isWebViewDidLoad()) {
              mainAct.hideError();
              View parentView = (View) webView.getParent();
              int parentHeight = parentView.getHeight();
              int webViewHeight = webView.getHeight();
              // Content shorter than its parent cannot be scrolled, so the button is enabled now.
              // For example, with a parent of 800 px and a web view of 600 px it is enabled; with
              // a 2000 px web view it waits for the scroll callback.
              if (webViewHeight < parentHeight) {
                enableAcceptButton();
              } else {
                webView.setScrollCallback(() -> enableAcceptButton());
              }
              // The help text is shown in both branches, after any earlier error was cleared.
              mainAct.showError(readRequiredHelpText());
            }
          } else {
            enableAcceptButton();
          }
        }
      }

      String agreementContent = null;

      if (agreementData.containsKey("file_url")) {
        agreementContent = (String) agreementData.get("file_url");
      }

      // A missing or empty file_url shows "File not found" and still enables the accept button.
      if (agreementContent == null || agreementContent.isEmpty()) {
        mainAct.showError(ApiInstance.activityHelper.getLocalizedString("File not found"));
        enableAcceptButton();
      }

      if (agreementData.containsKey("agreement_name")) {
        String agreementName = (String) agreementData.get("agreement_name");
        // The title is replaced only by a non-empty name and only when the title view was found.
        if (agreementName != null && !agreementName.isEmpty() && titleView != null) {
          titleView.setText(agreementName);
        }
      }
    }
  }

  public void hideAcceptButton() {
    // GONE also removes the button from the layout, not just from sight.
    doneButton.setVisibility(View.GONE);
  }

  public boolean isWebViewDidLoad() {
    return didFinishLoading;
  }

}
