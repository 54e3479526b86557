package com.velvevia.ccm.model

import com.velvevia.ccm.db.entity.actionplan.CallToAction

/**
 *  @class ActivityResources
 *
 *  Data class to hold an activity title and the list of associated resources
 **/
data class ActivityResources(val title: String, val resources: List<CallToAction>)
