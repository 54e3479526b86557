/*
 * Turns one action-plan JSON object into an ActionPlanContent holding goals, call-to-actions,
 * activities, tasks, categories and the image base path from settings. Goals, activities, tasks
 * and categories each come as arrays of single-key objects; the key becomes the item's id and Gson
 * maps the value to the entity. Call-to-actions are read before activities and tasks so that their
 * links can be gathered into two maps keyed by code. Each activity or task then picks up its list
 * from those maps as it is built. Goals and activities with empty required fields are still kept,
 * but they are reported in one error log per section.
 */
package com.velvevia.ccm.network.deserializer

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.velvevia.ccm.db.entity.actionplan.ActivityContent
import com.velvevia.ccm.db.entity.actionplan.CallToAction
import com.velvevia.ccm.db.entity.actionplan.Category
import com.velvevia.ccm.db.entity.actionplan.GoalContent
import com.velvevia.ccm.db.entity.actionplan.TaskContent
import com.velvevia.ccm.db.entity.actionplan.TaskProperty
import com.velvevia.ccm.model.ActionPlanContent
import com.velvevia.lvmobilitycommons.utils.Logger
import java.lang.reflect.Type

class ActionPlanContentsDeserializer : JsonDeserializer<ActionPlanContent> {
    /**
     * ACTIVITIES and TASKS name both the top-level arrays and the link arrays inside each
     * call-to-action object.
     */
    companion object {
        const val SETTINGS = "settings"
        const val IMAGE_PATH = "image_base_path"
        const val GOALS = "goals"
        const val ACTIVITIES = "activities"
        const val TASKS = "tasks"
        const val CALL_TO_ACTIONS = "call_to_actions"
        const val CATEGORIES = "categories"
        const val TITLE_LABEL = "title"
        const val HYPERLINK_LABEL = "hyperlink"
        const val DEEPLINK_LABEL = "deeplink"
        const val CODE = "code"
        const val TASK_PROPERTY = "task_properties"
        const val TAG = "ActionPlanContentsDeserializer"
    }

    /**
     * Maps each missing activity field to its current value, so the log shows whether it was null
     * or empty; title is only checked for emptiness, so its entry is always an empty string. For
     * example, a filled activity whose description is null gives {description=null}, and an empty
     * map means nothing is missing.
     */
    fun findMissingActivityFields(content: ActivityContent): ArrayMap<String, String?> {
        val missingFields = ArrayMap<String, String?>()
        if (content.title.isEmpty()) {
            missingFields["title"] = ""
        }
        if (content.description.isNullOrEmpty()) {
            missingFields["description"] = content.description
        }
        if (content.imageFileName.isNullOrEmpty()) {
            missingFields["imageFileName"] = content.imageFileName
        }
        if (content.pitchText.isNullOrEmpty()) {
            missingFields["pitchText"] = content.pitchText
        }
        return missingFields
    }

    /**
     * Same check as findMissingActivityFields, limited to the two fields a goal needs, title and
     * imageFileName.
     */
    fun findMissingGoalFields(content: GoalContent): ArrayMap<String, String?> {
        val missingFields = ArrayMap<String, String?>()
        if (content.title.isEmpty()) {
            missingFields["title"] = ""
        }
        if (content.imageFileName.isNullOrEmpty()) {
            missingFields["imageFileName"] = content.imageFileName
        }
        return missingFields
    }

    /**
     * With a null json every array is null, so the result has only its defaults and a null
     * imagePath; each absent top-level key likewise leaves its property unset.
     */
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): ActionPlanContent {
        val actionPlanJsonObject = json?.asJsonObject

        val goalsJsonArray = actionPlanJsonObject?.getAsJsonArray(GOALS)
        val activitiesJsonArray = actionPlanJsonObject?.getAsJsonArray(ACTIVITIES)
        val tasksJsonArray = actionPlanJsonObject?.getAsJsonArray(TASKS)
        val ctasJsonArray = actionPlanJsonObject?.getAsJsonArray(CALL_TO_ACTIONS)
        val categoriesJsonArray = actionPlanJsonObject?.getAsJsonArray(CATEGORIES)

        val actionPlanContent = ActionPlanContent()

        // A missing settings object or image_base_path key gives a null imagePath through the safe
        // calls.
        val baseImagePath = actionPlanJsonObject?.getAsJsonObject(SETTINGS)?.get(IMAGE_PATH)?.asString
        actionPlanContent.imagePath = baseImagePath

        if (goalsJsonArray != null) {
            val goalContents = mutableListOf<GoalContent>()
            var goalLogMessage = ""
            for (goalJsonElement in goalsJsonArray) {
                // Only the first entry of each goal object is read, so further keys in the same
                // object are ignored, and an empty object makes next() throw
                // NoSuchElementException.
                val goalJsonEntry = goalJsonElement.asJsonObject.entrySet().iterator().next()
                val type = object : TypeToken<GoalContent>() {}.type
                // A new Gson with default settings maps the value, so adapters registered on any
                // other Gson instance do not apply here.
                val goalContent = Gson().fromJson<GoalContent>(goalJsonEntry.value, type)
                // The id comes from the JSON key and is set after mapping, replacing anything Gson
                // filled in.
                goalContent.goalId = goalJsonEntry.key
                goalContents.add(goalContent)
                val missingContentFields = findMissingGoalFields(goalContent)
                if (missingContentFields.isNotEmpty()) {
                    // ArrayMap's toString gives lines such as "• Missing content fields for Goal
                    // id g1 = {imageFileName=null}".
                    goalLogMessage += "\u2022 Missing content fields for Goal id ${goalJsonEntry.key} = " +
                            "$missingContentFields\n"
                }
            }

            if (goalLogMessage.isNotEmpty()) {
                Logger.e(TAG, "Action Plan Parser:\n$goalLogMessage")
            }
            actionPlanContent.goalContents = goalContents
        }

        // Each value lists copies of every call-to-action that links to that activity or task
        // code, in array order.
        val activityCtaMap = mutableMapOf<String, MutableList<CallToAction>>()
        val taskCtaMap = mutableMapOf<String, MutableList<CallToAction>>()

        val ctasContent = mutableListOf<CallToAction>()
        if (ctasJsonArray != null) {
            for (ctaJsonElement in ctasJsonArray) {
                val ctaJsonObject = ctaJsonElement.asJsonObject
                // code and title are required: getAsJsonPrimitive returns null when the key is
                // absent, and calling asString on it throws a NullPointerException.
                val ctaCode = ctaJsonObject.getAsJsonPrimitive(CODE).asString
                val ctaTitle = ctaJsonObject.getAsJsonPrimitive(TITLE_LABEL).asString
                val ctaActionTypeArray = ctaJsonObject.getAsJsonArray(ACTIVITIES)

                val deeplink = ctaJsonObject.getAsJsonPrimitive(DEEPLINK_LABEL)?.asString
                val hyperlink = ctaJsonObject.getAsJsonPrimitive(HYPERLINK_LABEL)?.asString
                // The deeplink wins when both links are present; with neither, actionUrl is null.
                val actionUrl = deeplink ?: hyperlink

                val cta = CallToAction(ctaCode, ctaTitle, actionUrl = actionUrl)
                ctasContent.add(cta)

                if (ctaActionTypeArray != null) {
                    for (ctaAction in ctaActionTypeArray) {
                        val ctaActionObject = ctaAction.asJsonObject
                        val ctaActionCode = ctaActionObject.getAsJsonPrimitive(CODE)?.asString
                        val ctaActionDeeplink = ctaActionObject.getAsJsonPrimitive(DEEPLINK_LABEL)?.asString
                        val ctaActionHyperlink = ctaActionObject.getAsJsonPrimitive(HYPERLINK_LABEL)?.asString

                        // Link entries without a code are skipped.
                        ctaActionCode?.let { code ->
                            val ctaList = activityCtaMap[code] ?: mutableListOf()
                            val ctaToRelate = cta.copy()
                            ctaToRelate.actionUrl = ctaActionDeeplink ?: ctaActionHyperlink
                            ctaList.add(ctaToRelate)
                            activityCtaMap[code] = ctaList
                        }
                    }
                }

                val ctaTaskTypeArray = ctaJsonObject.getAsJsonArray(TASKS)
                if (ctaTaskTypeArray != null) {
                    for (ctaTask in ctaTaskTypeArray) {
                        val ctaTaskObject = ctaTask.asJsonObject
                        val ctaTaskCode = ctaTaskObject.getAsJsonPrimitive(CODE)?.asString
                        val ctaTaskDeeplink = ctaTaskObject.getAsJsonPrimitive(DEEPLINK_LABEL)?.asString
                        val ctaTaskHyperlink = ctaTaskObject.getAsJsonPrimitive(HYPERLINK_LABEL)?.asString

                        // Same as for activities, but the copies go into taskCtaMap.
                        ctaTaskCode?.let { code ->
                            val ctaList = taskCtaMap[code] ?: mutableListOf()
                            val ctaToRelate = cta.copy()
                            ctaToRelate.actionUrl = ctaTaskDeeplink ?: ctaTaskHyperlink
                            ctaList.add(ctaToRelate)
                            taskCtaMap[code] = ctaList
                        }
                    }
                }
            }
            // Set only when the array exists; an empty array gives an empty list.
            actionPlanContent.ctaContents = ctasContent
        }

        if (activitiesJsonArray != null) {
            val activityContents = mutableListOf<ActivityContent>()
            var activityLogMessage = ""
            for (activityJsonElement in activitiesJsonArray) {
                val activityJsonEntry = activityJsonElement.asJsonObject.entrySet().iterator().next()

                val type = object : TypeToken<ActivityContent>() {}.type
                val activityContent = Gson().fromJson<ActivityContent>(activityJsonEntry.value, type)
                activityContent.activityId = activityJsonEntry.key

                // The same first-entry value is read again as a JsonObject so task_properties can
                // be mapped on its own as a List<TaskProperty>; without that array the field keeps
                // whatever the earlier mapping produced.
                val jsonObject =
                        activityJsonElement.asJsonObject.entrySet().iterator().next()
                        .value.asJsonObject
                jsonObject.getAsJsonArray(TASK_PROPERTY)?.let { taskPropertyArray ->
                    activityContent.taskProperties = Gson().fromJson<List<TaskProperty>>(
                            taskPropertyArray,
                            object: TypeToken<List<TaskProperty>>() {}.type
                    )
                }

                // Looked up by the activity's JSON key, so a call-to-action attaches only when its
                // activity code equals that key; no match gives null, not an empty list.
                activityContent.callToActions = activityCtaMap[activityContent.activityId]

                activityContents.add(activityContent)
                val missingContentFields = findMissingActivityFields(activityContent)
                if (missingContentFields.isNotEmpty()) {
                    activityLogMessage += "\u2022 Missing content fields for Activity id " +
                            "${activityContent.activityId} = " +
                            "$missingContentFields\n"
                }
            }

            if (activityLogMessage.isNotEmpty()) {
                Logger.e(TAG, "Action Plan Parser:\n$activityLogMessage")
            }
            actionPlanContent.activityContents = activityContents
        }

        if (tasksJsonArray != null) {
            val taskContents = mutableListOf<TaskContent>()
            for (taskJsonElement in tasksJsonArray) {
                // Tasks are not checked for missing fields and add nothing to the log.
                val taskJsonEntry = taskJsonElement.asJsonObject.entrySet().iterator().next()
                val type = object : TypeToken<TaskContent>() {}.type
                val taskContent = Gson().fromJson<TaskContent>(taskJsonEntry.value, type)
                taskContent.taskId = taskJsonEntry.key
                // Null when no call-to-action names this task id.
                taskContent.callToActions = taskCtaMap[taskContent.taskId]
                taskContents.add(taskContent)
            }
            actionPlanContent.taskContents = taskContents
        }

        if (categoriesJsonArray != null) {
            val categories = mutableListOf<Category>()
            for (categoryJsonElement in categoriesJsonArray) {
                // Holds the first map entry, not an object: its key becomes categoryId and its
                // value is mapped to Category.
                val categoryJsonObject = categoryJsonElement.asJsonObject.entrySet().iterator().next()
                val type = object : TypeToken<Category>() {}.type
                val category = Gson().fromJson<Category>(categoryJsonObject.value, type)
                category.categoryId = categoryJsonObject.key
                categories.add(category)
            }
            actionPlanContent.categoryContents = categories
        }

        return actionPlanContent
    }
}
