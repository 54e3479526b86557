/*
 * Builds a TaskMetadata from one task-info JSON object, reading code, self_reported,
 * duration_in_days, total_action_count and the nested frequency's no_of_times and no_of_days. A
 * null json returns null. A missing key throws, because every get result is used without a null
 * check.
 */
package com.velvevia.ccm.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.velvevia.ccm.db.entity.actionplan.TaskMetadata
import java.lang.reflect.Type

class ActionPlanTaskInfoDeserializer : JsonDeserializer<TaskMetadata> {
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): TaskMetadata? {
        var taskInfo: TaskMetadata? = null
        val actionPlanJsonObject = json?.asJsonObject
        if (actionPlanJsonObject != null) {
            val code = actionPlanJsonObject.get("code").asString
            val selfReported = actionPlanJsonObject.get("self_reported").asBoolean
            // duration_in_days goes into totalCount, which the constructor takes after
            // totalActionCount, so the order of these two arguments matters.
            val totalCount = actionPlanJsonObject.get("duration_in_days").asInt
            val totalActionCount = actionPlanJsonObject.get("total_action_count").asInt
            val dailyCountObject  = actionPlanJsonObject.get("frequency").asJsonObject
            val noOfTimes = dailyCountObject.get("no_of_times").asInt
            val noOfDays = dailyCountObject.get("no_of_days").asInt

            taskInfo = TaskMetadata(code, selfReported, totalActionCount, totalCount, noOfTimes, noOfDays)

        }
        return taskInfo
    }
}
