/*
 * Builds a calorie-target gRPC request from the UI data, sends it through the repository, and
 * returns the repository's Int? result. invoke runs createCalorieTargetRequest first and then
 * generateCalorieTarget. Each field is set only when its UI value passes its isValid check, so any
 * field that fails stays unset on the builder.
 */
package com.velvevia.ccm.food.insights.calorietarget

import com.google.protobuf.DoubleValue
import com.velvevia.ccm.repository.FoodFocusRepository
import com.velvevia.ccm.utils.ExcludeFromJacocoGeneratedReport
import com.velvevia.protobuf.grpc.external.food.Focus

class GetCalorieTargetUseCase(private val repository: FoodFocusRepository = FoodFocusRepository()) {

    internal fun createCalorieTargetRequest(calorieTargetUIData: CalorieTargetUIData): Focus.GenerateCalorieTargetRequest {
        val builder = Focus.GenerateCalorieTargetRequest.newBuilder()
            .setName("user/liv/me/focus")

        if (calorieTargetUIData.userGoal.isValid) {
            // forNumber returns null for a number with no matching enum value, so that goal is
            // skipped rather than set.
            Focus.WeightGoal.Values.forNumber(calorieTargetUIData.userGoal.goal)?.let {
                builder.goal = it
            }
        }
        if (calorieTargetUIData.userActivity.isValid) {
            Focus.ActivityMultiplier.Values.forNumber(calorieTargetUIData.userActivity.activityMultiplier)
                ?.let {
                    builder.activityMultiplier = it
                }
        }
        if (calorieTargetUIData.userHeight.isValid) {
            // Height is sent as total inches, e.g. 5 ft 10 in becomes 70.0.
            builder.height = toInches(calorieTargetUIData.userHeight)
        }
        if (calorieTargetUIData.userWeight.isValid) {
            builder.currentWeight = calorieTargetUIData.userWeight.pound
        }
        if (calorieTargetUIData.lbsPerWeek.isValid) {
            // The DoubleValue wrapper keeps the rate apart from an unset field, even when the rate
            // is zero.
            builder.lbsPerWeek = DoubleValue.of(calorieTargetUIData.lbsPerWeek.lbsPerWeek)
        }
        return builder.build()
    }

    // Total height in inches, or 0 when it exceeds 119 inches.
    internal fun toInches(userHeight: UserHeight): Double {
        val total = userHeight.foot * 12 + userHeight.inch
        // Uses the same 119-inch ceiling that GetUserHeightWeightUseCase.parseHeight accepts, e.g.
        // 9 ft 11 in gives 119.0 but 10 ft 0 in gives 0.0.
        return if (total <= 119) {
            total.toDouble()
        } else {
            0.0
        }
    }

    @ExcludeFromJacocoGeneratedReport
    suspend operator fun invoke(calorieTargetUIData: CalorieTargetUIData): Int? {
        val grpcRequest = createCalorieTargetRequest(calorieTargetUIData)
        return repository.generateCalorieTarget(grpcRequest)
    }
}
