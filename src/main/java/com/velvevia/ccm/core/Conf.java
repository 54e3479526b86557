/*
 * Holds app-wide constants: request resource paths, deep-link pieces, preference and header keys,
 * notification ids and channels, and analytics labels, plus a few static getters. The API key and
 * client secret getters call CBridging each time instead of holding a value. The deep-link getters
 * put a scheme, read from string resources through ChronicCare.appContext, in front of a fixed
 * suffix, so they need that context to be set. Apart from these getters, everything here is a
 * compile-time constant with no shared state.
 */
package com.velvevia.ccm.core;

import com.velvevia.ccm.R;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.utils.CBridging;

/**
 * Configuration
 */
public class Conf {
    /**
     * Resource paths are relative strings starting with user/liv/me. Most are complete as written;
     * the ones containing %s are format templates that need an argument first.
     */
    public static final String GRPC_NUDGE_RESOURCE = "user/liv/me/nudges/latest";

    public static final String GRPC_NUDGE_VERSION = "7.4.2";

    public static final String GRPC_FOOD_FOCUS_RESOURCE = "user/liv/me/focus";
    public static final String GRPC_FOOD_RESOURCE = "user/liv/me/foodlog";
    public static final String GRPC_FOOD_DAILY_NUTRITION_RESOURCE = "user/liv/me/nutrition/daily";
    public static final String GRPC_FOOD_LOGGER_EXTERNAL_UUID_RESOURCE = "user/liv/me/foodlog/user";

    public static final String GRPC_CHAT_SENDBIRD_REQUEST_NAME = "user/liv/me/chat";

    public static final String GRPC_DEXCOM_AUTH_RESOURCE = "user/liv/me/device_cgm/dexcom/authorization/authorize";
    public static final String GRPC_DEXCOM_AUTH_STATUS_RESOURCE = "user/liv/me/device_cgm/dexcom/authorization/status";

    public static final String GRPC_BIOMETRIC_ALERTS_RESOURCE = "user/liv/me/biometricFeedback";
    public static final String GRPC_BIOMETRIC_ALERTS_STAGE_RESOURCE = "user/liv/me/alertStage";
    public static final String GRPC_BIOMETRIC_ALERTS_FLOW_STAGES_RESOURCE = "user/liv/me/flowStages";
    /**
     * Format template with one placeholder. String.format with a resource name such as
     * user/liv/me/biometricFeedback yields user/liv/me/biometricFeedback/followUp.
     */
    public static final String GRPC_ANSWER_FOLLOWUP_RESOURCE = "%s/followUp";

    /**
     * Format template that puts an identifier after action_plan/; an id of 42 gives
     * user/liv/me/action_plan/42.
     */
    public static final String GRPC_ACTION_PLAN_RESOURCE = "user/liv/me/action_plan/%s";

    public static final String GRPC_COACHING_RESOURCE = "user/liv/me/coaching";

    public static final String GRPC_MANUAL_BG_UPLOAD_RESOURCE = "user/liv/me/observations";

    /**
     * Same text as GRPC_CLIENT_MIGRATION_RESOURCE but a separate literal, so changing one leaves
     * the other as it was.
     */
    public static final String GRPC_MED_OPT_REQUEST_NAME = "user/liv/me";
    public static final String GRPC_CLIENT_MIGRATION_RESOURCE = "user/liv/me";
    public static final String GRPC_PARTNER_USER_ID = "user/liv/me/partner";

    /**
     * Both suffixes start with ://, so they form a link only after getDeepLinkScheme puts the
     * scheme in front. Their host and query text repeats DEEPLINK_REDIRECT_HOST,
     * DEEPLINK_ACTION_QUERY, DEEPLINK_DISPLAY_QUERY and DEEPLINK_ACTION_OPEN as literals, so
     * editing those constants does not change these suffixes.
     */
    public static final String COACH_SESSION_DEEPLINK_SUFFIX = "://mobileredirect/coach_session?action=display";
    public static final String OPEN_CHAT_DEEPLINK_SUFFIX = "://mobileredirect/chat?action=open";

    /**
     * Same string as PROGRAM_UPSELL_MOBILE_KEY, but defined separately.
     */
    public static final String REQUEST_COACHING_SESSION_MOBILE_KEY = "mobile";
    public static final String REQUEST_COACHING_SESSION_CKD_KEY = "ckdDiagnosis";
    public static final long CONSECUTIVE_CLICK_DELTA_TIME = 800;
    public static final long DELAY_TO_POST_UI_UPDATES = 100L;
    public static final int SECURITY_ROOT_WARNING_SHOW_FOR_DAY_VISIT_COUNT = 3;

    /** Device connection preferences */
    public static final String PREF_DEXCOM_CONNECT_STATE = "dexcom_connect_state";

    public static final int REQUEST_GOOGL_FIT_OAUTH_REQUEST_CODE = 88;

    public static final String HTN_AUTH_TOKEN_KEY = "authToken";

    public static final String PROGRAM_UPSELL_MOBILE_KEY = "mobile";
    public static final String PROGRAM_UPSELL_PROGRAM_KEY = "program";
    /**
     * Aliases HTN_AUTH_TOKEN_KEY, so both resolve to authToken and always change together.
     */
    public static final String PROGRAM_UPSELL_AUTH_TOKEN_KEY = HTN_AUTH_TOKEN_KEY;

    /**
     * BP Threshold for Input validation
     */
    public static final Integer MAX_BP_VALUE_ALLOWED = 300;

    public static final String ACTION_PLAN_SETTINGS = "ACTION_PLAN_SETTINGS";
    public static final String DPP_SETTINGS = "DPP_SETTINGS";
    public static final String HF_SETTINGS_PREFERENCE_KEY = "hf_settings";
    public static final String PULSE_SETTINGS = "PULSE_SETTINGS";

    public static final String API_KEY_HEADER = "apikey";

    public static final String POST_MEASUREMENT_TYPE_IRREGULAR_PULSE = "IRREGULAR_PULSE";
    public static final String POST_MEASUREMENT_TYPE_PULSE_RATE_TOO_HIGH = "PULSE_RATE_OOR_HIGH";
    public static final String POST_MEASUREMENT_TYPE_PULSE_RATE_TOO_LOW = "PULSE_RATE_OOR_LOW";
    public static final String POST_MEASUREMENT_TYPE_BODY_MOVEMENT_DETECTED = "BODY_MOVEMENT";
    public static final String POST_MEASUREMENT_TYPE_IRREGULAR_BODY_POSITION = "IRREGULAR_BODY_POSITION";
    public static final String POST_MEASUREMENT_TYPE_IRREGULAR_CUFF_FIT = "IRREGULAR_CUFF_FIT";
    public static final String POST_WEIGHT_PROVIDER_SELF_ENTRY = "SELF_ENTRY";

    public static final String POST_BG_STRIPS_ORDER_TYPE_VALUE = "RK";
    public static final String POST_BG_STRIPS_ORDER_TYPE_KEY = "orderType";
    public static final String POST_BG_STRIP_ORDER_ERROR_KEY = "code";

    // DeepLink related info
    public static final String DEEPLINK_ACTION_OPEN = "open";
    public static final String DEEPLINK_CHAT_CHANNEL_TYPE = "channel_type";
    public static final String DEEPLINK_CHAT_ONE_ON_ONE = "MEMBER_ONE_ON_ONE";

    /**
     * Returns whatever CBridging gives on each call; nothing is cached in this class.
     */
    public static String getApiKey() {
        return CBridging.cLibGetAPIKey();
    }

    public static String getClientSecret() {
        return CBridging.cLibGetClientSecret();
    }

    /**
     * Reads the deeplink_scheme string resource on every call, so the scheme comes from resources
     * while the suffixes stay fixed.
     */
    public static String getDeepLinkScheme(){
        return ChronicCare.appContext.getString(R.string.deeplink_scheme);
    }

    public static String getCoachSessionDeepLink(){
        return getDeepLinkScheme() + COACH_SESSION_DEEPLINK_SUFFIX;
    }

    public static String getOpenChatDeepLink(){
        return getDeepLinkScheme() + OPEN_CHAT_DEEPLINK_SUFFIX;
    }

    public static final String LOCALE_PARAM_KEY = "locale";

    public static final String DEEPLINK_REDIRECT_HOST = "mobileredirect";
    public static final String DEEPLINK_ACTION_QUERY = "action";
    public static final String DEEPLINK_DISPLAY_QUERY = "display";
    public static final String DEEPLINK_COMPONENT_QUERY = "component";
    public static final String DEEPLINK_COMPONENT_CHAT = "chat";
    public static final String DEEPLINK_PREREQ_QUERY = "prereq";
    public static final String DEEPLINK_PREREQ_FETCH_TOKEN = "fetch_token";
    public static final String DEEPLINK_ADD_QUERY = "add";
    public static final String DEEPLINK_COMPONENT_FOODLOG = "foodlog";
    public static final String DEEPLINK_COMPONENT_BGLOG = "bglog";
    public static final String DEEPLINK_COMPONENT_STEPS = "steps";
    public static final String DEEPLINK_COMPONENT_DPP_LESSON = "dpp_lesson";
    public static final String ONEAPP_KEY = "oneapp";
    public static final String LVMOBILITY_APP = "LVMobility";

    public static final String CLIENT_ID = "mobileIosV1";

    /* messages */
    public static final int NOTIFICATION_BP_ID = 123;
    /**
     * Android identifies a posted notification by tag plus id. The BP pair (123 with this tag) and
     * the HF pair (125 with its tag) differ in both parts, so one cannot replace the other. Chat's
     * id 124 has no tag constant here.
     */
    public static final String NOTIFICATION_BP_TAG = "BP_REMINDER_NOTIFICATION";
    /**
     * Request codes 0, 1 and 2 are distinct across BP, chat and HF. Android treats PendingIntents
     * with different request codes as separate even when their intents are equal.
     */
    public static final int NOTIFICATION_BP_REQUEST_CODE = 0;

    public static final int NOTIFICATION_CHAT_ID = 124;
    public static final int NOTIFICATION_CHAT_REQUEST_CODE = 1;
    public static final String NOTIFICATION_CHAT_CHANNEL_NAME = "Message Notification";
    /**
     * Android stores channels under their ids. The NAME constants are user-visible labels, which
     * can change without creating a new channel.
     */
    public static final String NOTIFICATION_CHAT_CHANNEL_ID = "lv_chat_channel_id";

    /*HF related notification channels */
    public static final int NOTIFICATION_HF_ID = 125;
    public static final String NOTIFICATION_HF_TAG = "HF_REMINDER_NOTIFICATION";
    public static final int NOTIFICATION_HF_REMINDER_REQUEST_CODE = 2;

    public static final String NOTIFICATION_REMINDERS_CHANNEL_NAME = "Velvevia Notifications";
    public static final String NOTIFICATION_REMINDERS_CHANNEL_ID="lv_reminder_channel_id";

    /**
     * Standard HTTP header name and media type. The prefix is plain text containing a space.
     */
    public static final String USER_AGENT_KEY = "User-Agent";
    public static final String USER_AGENT_ONEAPP_PREFIX = "CCM SDK";
    public static final String MEDIA_TYPE_JSON = "application/json";

    public static final String CHECK_ACTION = "check";

    /* Strip reorder codes */
    public static final String stripReorderPendingOrderCode = "101";
    public static final String stripReorderFulfilledOrderCode = "102";
    public static final String stripReorderEnoughSuppliesCode = "103";
    public static final String stripReorderDisabledOrderCode = "104";
    public static final String stripReorderUndefinedCode = "105";
    /**
     * These codes are Strings, so a numeric code must be converted to text before comparing with
     * equals. The not-active code 100 is declared last but has the lowest value.
     */
    public static final String stripReorderNotActiveCode = "100";

    /* steps */
    public static final int STEP_GOAL = 5000;
    public static final int HEART_FAILURE_STEP_GOAL = 4000;

    /**
     * Job ids 111 and 107 and request codes 89 and 88 are all distinct ints. Reusing one of them
     * elsewhere would make the two uses look the same to code that branches on the value.
     */
    public static final int WEIGHT_JOB_ID = 111;
    public static final int STEP_JOB_ID = 107;
    public static final int STEP_FIRST_ENTRY_REQUEST_CODE = 89;

    public static final String INTENT_APPTENTIVE_EVENT_ID = "intent-apptentive-event-id";

    //PDF file url
    public static final String PDF_REDIRECT_URL = "https://docs.google.com/gview?embedded=true&url=";

    // Notification type Key for Anlytics
    public static final String NOTIFICATION_TYPE_KEY = "Notification Type";
    public static final String NOTIFICATION_TYPE_BP_REMINDER = "BP Reminder";
    public static final String NOTIFICATION_TYPE_HF_REMINDER = "HF Reminder";
    public static final String NOTIFICATION_TYPE_COACHING_MESSAGE = "Coaching Message";
    public static final String NOTIFICATION_TYPE_OTHER = "Other";

}
