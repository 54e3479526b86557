/*
 * Bundles a Goal with a line count and an optional image string.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.db.entity.actionplan.Goal

data class GoalContentItem(val lines: Int, val goal: Goal, val imgRes: String?)
