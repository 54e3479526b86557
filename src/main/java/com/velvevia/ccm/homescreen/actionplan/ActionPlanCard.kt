/*
 * A feed item that pairs a list of goals with a list of home action-plan activities.
 */
package com.velvevia.ccm.homescreen.actionplan

import com.velvevia.ccm.db.entity.actionplan.Goal
import com.velvevia.ccm.dbModels.FeedItem

data class ActionPlanCard(val goals: List<Goal>,
                          val activities: List<HomeActionPlanActivity>) : FeedItem()
