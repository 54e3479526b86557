/*
 * Collects string constants for received actions. The three names ending in KEY are snake_case
 * field names, and the rest are slash-separated screen paths.
 */
package com.gardafen.members.sdk.utils

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object ReceivedActionConstants {
  /**
   * This differs from VIDEO_VISIT_WELCOME_PAGE_ACTION_VALUE only in spelling, so an equality check
   * against one never matches the other.
   */
  const val WELCOME_PAGE = "screens/welcomePage"
  const val ACTION_TYPE_KEY = "action_type"
  const val VIDEO_VISIT_WELCOME_PAGE_ACTION_VALUE = "screens/welcome_page"
  const val ACCOLADE_OAUTH_ACTION_VALUE = "screens/accolade_oauth"
  const val FORGOT_PASSWORD_ACTION_VALUE = "screens/authentication/forgot_password_token"
  const val VERIFY_IDENTITY = "screens/verify_identity"
  const val MOBILE_LAUNCH_SCREEN_NAME_KEY = "mobile_launch_screen_name"
  const val ONE_CLICK_VIDEO_ACTION_VALUE = "screens/one_click_video"
  const val REFER_A_COWORKER_ACTION_VALUE = "screens/refer_a_coworker"
  const val RETAIL_TYPE_SELECTION_ACTION_VALUE = "screens/retail_registration/type_selection"
  const val MOBILE_URL_KEY = "mobile_url"
}
