/*
 * Pairs a Goal with an Int lines value and an optional imgRes string.
 */
package com.velvevia.lvmobility.model

import com.velvevia.lvmobility.db.entity.actionplan.Goal

data class GoalContentItem(
  val lines: Int,
  val goal: Goal,
  val imgRes: String?) {
}
