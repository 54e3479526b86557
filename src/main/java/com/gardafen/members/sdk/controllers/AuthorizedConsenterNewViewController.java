/*
 * Create form for a new authorized consenter. A request with a non-empty phone is passed through
 * Misc.formatPhoneForURLRequest. On success, the modal is closed in a task handed to the base
 * completion.
 */
package com.gardafen.members.sdk.controllers;

import com.gardafen.members.sdk.api.URLRequest;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.utils.Misc;

public final class AuthorizedConsenterNewViewController extends BaseViewController {
  public static final String NAME = "AuthorizedConsenterNewViewController";

  @Override
  public URLRequest buildURLRequest() {
    URLRequest request = super.buildURLRequest();

    String userEnteredPhone = (String) request.params.get("phone_number");
    if (userEnteredPhone != null && !userEnteredPhone.isEmpty()) {
      return Misc.formatPhoneForURLRequest(request, null, true);
    }
    return request;
  }

  @Override
  public void actionSuccessCompletion(URLResponse fromResponse) {
    // The modal is hidden from the post-refresh task, after the base completion's stack refresh,
    // rather than immediately.
    super.actionSuccessCompletion(fromResponse, new PostRefreshStackTask() {
      @Override
      public void execute() {
        mainAct.navigationController.hideModalScreen();
      }
    });
  }
}
