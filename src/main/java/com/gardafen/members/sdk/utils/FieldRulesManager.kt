/*
 * Decides whether a form field passes the score rules attached to it. checkRules finds the field
 * in allFields and uses its first rule. Every question field named by that rule must pass
 * checkRules itself, and the summed score from existingFields' views must satisfy the comparator.
 */
package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.Rule
import com.gardafen.members.sdk.views.FormSlider
import com.gardafen.members.sdk.views.FormTextFieldContainer

class FieldRulesManager(val allFields: MutableList<Field>, private val existingFields: MutableList<Field>) {

    enum class RuleType(val value: String) {
        SUM("SUM")
    }

    enum class RuleScoresCompareType(val value: String) {
        EQUAL("EQ"),
        GREATER("GT"),
        GREATER_OR_EQUAL("GTEQ")
    }

    /**
     * Only SUM rules score. Each question adds its dropdown's selected option score or its slider
     * score, and an absent or other-type field adds 0; for example, option 2 plus slider 3 gives
     * 5.
     */
    private fun getRuleScore(rule: Rule) = if (rule.type == RuleType.SUM.value)
        rule.questions.sumOf { fieldName ->
            val field = Field.getFieldByName(existingFields, fieldName)
            when {
                field == null -> 0
                field.type == "formTextField" -> {
                    val dropDown = (field.view as FormTextFieldContainer).dropDown
                    if (dropDown == null) 0 else field.options[dropDown.selectedItemPosition].score
                }
                field.type == FormSlider.TYPE -> (field.view as FormSlider).getFieldScore()
                else -> 0
            }
        }
    else 0

    private fun matchesRuleScore(score: Int, rule: Rule): Boolean {
        // A null score or an unknown comparator never matches. With GTEQ, a rule score of 5 and a
        // sum of 5 match.
        val ruleScores = rule.score ?: return false
        return when {
            rule.comparator == RuleScoresCompareType.EQUAL.value -> score == ruleScores.toInt()
            rule.comparator == RuleScoresCompareType.GREATER.value -> score > ruleScores.toInt()
            rule.comparator == RuleScoresCompareType.GREATER_OR_EQUAL.value -> score >= ruleScores.toInt()
            else -> false
        }
    }

    fun checkRules(fieldName: String): Boolean {
        // A name missing from allFields fails, and a field without rules passes.
        val field = Field.getFieldByName(allFields, fieldName) ?: return false
        // Only the first rule of the field decides the result
        field.rules.forEach { rule ->
            val allRuleFieldsVisible = rule.questions.all { questionFieldName ->
                checkRules(questionFieldName)
            }
            return allRuleFieldsVisible && matchesRuleScore(getRuleScore(rule), rule)
        }

        return true
    }

}
