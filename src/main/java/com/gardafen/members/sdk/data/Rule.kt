/*
 * Persists rules to the ActiveAndroid rules table, keeping the questions as a string column
 * alongside the list, which is not stored.
 */
package com.gardafen.members.sdk.data

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table

/**
 * Rules are associated to fields.
 */
@Table(name = "rules")
data class Rule(
    @field:Column(name = "type")
    var type: String? = null,
    @field:Column(name = "score")
    var score: Int? = null,
    @field:Column(name = "comparator")
    var comparator: String? = null,
    var questions: List<String> = ArrayList(),
    @field:Column(name = "field")
    var field: Field? = null
) :
    Model() {
    @field:Column(name = "questions")
    lateinit var dbQuestions: String
    /**
     * Gives the copy its own questions list and the passed field; dbQuestions is not carried over.
     */
    fun deepCopy(field: Field): Rule {
        return Rule(
            type,
            score,
            comparator,
            ArrayList(questions),
            field
        )
    }
}
