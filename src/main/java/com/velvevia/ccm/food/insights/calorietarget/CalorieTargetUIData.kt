/*
 * Bundles the six mutable selections that the calorie target screen collects, each starting from
 * its type's no-argument default.
 */
package com.velvevia.ccm.food.insights.calorietarget

data class CalorieTargetUIData(
    var userGoal: UserGoal = UserGoal(),
    var userActivity: UserActivity = UserActivity(),
    var userHeight: UserHeight = UserHeight(),
    var userWeight: UserWeight = UserWeight(),
    var userLatestWeight: UserLatestWeight = UserLatestWeight(),
    var lbsPerWeek: PoundsPerWeek = PoundsPerWeek()
)
