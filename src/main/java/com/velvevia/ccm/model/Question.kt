/*
 * Pairs a symptom question's code and screen content with its answer codes and button contents.
 */
package com.velvevia.ccm.model

import android.os.Parcelable
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorButtonContent
import com.velvevia.ccm.db.entity.heartfailure.SymptomCollectorScreenContent
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so each property type must be writable to a Parcel.
 */
@Parcelize
data class Question(
    val questionCode: String,
    val answerCodes: List<String>,
    val questionContent: SymptomCollectorScreenContent,
    val answers: List<SymptomCollectorButtonContent>,
    val ordinal: Int,
    val totalCount: Int
) : Parcelable
