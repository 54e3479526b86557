package com.velvevia.ccm.model

/**
 *  @class ActivitySuggestion
 *
 *  Data class to hold suggested activity details
 **/
data class ActivitySuggestion(val suggestedId: String, val activityId: String?)
