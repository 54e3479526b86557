/*
 * Pairs a title with the calls to action listed under it.
 */
package com.velvevia.lvmobility.model

import com.velvevia.lvmobility.db.entity.actionplan.CallToAction

data class ActivityResources(val title: String, val resources: List<CallToAction>)
