/*
 * Turns a list of health-profile answers, each tagged by a string id, into display-ready strings
 * held in nullable, mutable properties. The secondary constructor starts from the all-null primary
 * constructor and walks the list once, in order. For each answer it first fills the fields taken
 * from the raw value or timestamp (diagnosis date and weight), then the fields driven by an
 * integer code. Codes become localized text through the application context from ChronicCare, so
 * the stored strings follow the locale active when the object is built. The companion object holds
 * the id keys and code numbers that both mappings compare against.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.user.HealthProfileResponse
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.fullMonthYear
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Every property defaults to null, so the list-based constructor, which delegates to this(),
 * starts from an empty profile and fills only what the answers supply. As a data class, equals,
 * hashCode and copy cover all of these properties.
 */
data class HealthProfileData(
        var gender: String? = null,
        var height: String? = null,
        var weight: String? = null,
        var smoker: String? = null,
        var race: String? = null,
        var diabetesType: String? = null,
        var diabetesDiagnosisDateString: String? = null,
        var oralDiabetesMeds: String? = null,
        var insulinUsage: String? = null,
        var a1c: String? = null,
        var fluVaccine: String? = null,
        var pneumoniaVaccine: String? = null,
        var bloodPressureRange: String? = null,
        var ldlCholesterolRange: String? = null,
        var footExam: String? = null,
        var eyeExam: String? = null,
        var recommendedBGChecks: String? = null,
        var bgChecks: String? = null,
        var cgm: String? = null,
        var diabetesManagement: String? = null,
        var currentLifestyle: String? = null,
        var wantedLifestyle: String? = null,
        var eatingHabits: String? = null,
        var learnDiet: String? = null
) {

    /**
     * Answers apply in list order, and a later answer with the same id overwrites an earlier one,
     * even with null when its code is not recognized. The insulin ids are the one place where
     * order changes the outcome beyond last-wins.
     */
    constructor(responses: List<HealthProfileResponse>?) : this() {
        // A null list leaves every property null, the same as an empty list.
        if (responses == null) {
            return
        }

        // The context is fetched once and reused for every getString call. All text is resolved
        // here, so a later locale change does not update an object that is already built.
        val context = ChronicCare.appContext
        responses.forEach { response ->
            var valueTime:LocalDateTime? = null
            try {
                // The text must carry an offset for this formatter. Parsing into LocalDateTime
                // keeps the date and time as written and drops the offset, so no time-zone
                // conversion happens.
                response.valueTime?.let { valueTime = LocalDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
            } catch (e: Exception) {
                // The error is logged with the raw string and swallowed, so one bad timestamp does
                // not stop the remaining answers from being read.
                Logger.e(LOG_TAG, "fail to parse value time on profile : " + response.valueTime)
            }

            // This first pass covers ids whose text comes from the timestamp or the raw value
            // rather than from an integer code. It runs for every answer, whether or not
            // getIntValue() returns anything.
            when (response.id) {
                DiabetesDiagnosisDateIdKey -> {
                    // This is assigned even when valueTime is null, so a duplicate answer with an
                    // unparseable date clears a diagnosis date set earlier.
                    diabetesDiagnosisDateString = valueTime?.let { it.fullMonthYear() }
                }
                WeightIdKey -> {
                    // A null value leaves weight unchanged. Otherwise the value's string form is
                    // joined to the localized unit with one space; for example, a value whose
                    // string form is 180 becomes "180 " followed by the unit text.
                    response.value?.let {
                        weight = it.toString()  +  " "  + context.getString(R.string.weight_unit)
                    }
                }
            }

            // When getIntValue() returns null, none of the code-based fields below are touched for
            // this answer, so earlier values for that id survive.
            response.getIntValue()?.let {
                // Each branch replaces its property in full. Codes not listed map to null, which
                // also clears a value set by an earlier answer with the same id.
                when (response.id) {
                    GenderIdKey -> {
                        gender = when (it) {
                            GenderEnumCodeMale -> {
                                context.getString(R.string.profile_gender_male)
                            }
                            GenderEnumCodeFemale -> {
                                context.getString(R.string.profile_gender_female)
                            }
                            GenderEnumCodeOther -> {
                                context.getString(R.string.profile_gender_other)
                            }
                            else -> {
                                null
                            }
                        }
                    }
                    HeightIdKey -> {
                        // The code is read as a total number of inches. For 70, feet = 70 / 12 = 5
                        // and inch = 70 % 12 = 10, which gives 5'10".
                        val feet = it / FOOT_INCH_DIVIDER
                        val inch = it % FOOT_INCH_DIVIDER
                        height = "$feet'$inch\""
                    }
                    SmokerIdKey -> {
                        smoker = when (it) {
                            SmokerEnumCodeNever -> {
                                context.getString(R.string.profile_smoker_never)
                            }
                            SmokerEnumCodeQuit -> {
                                context.getString(R.string.profile_smoker_quit)
                            }
                            SmokerEnumCodeTryingToQuit -> {
                                context.getString(R.string.profile_smoker_tryingtoquit)
                            }
                            SmokerEnumCodeNotTryingToQuit -> {
                                context.getString(R.string.profile_smoker_nottryingtoquit)
                            }
                            else -> {
                                null
                            }
                        }
                    }
                    RaceIdKey -> {
                        race = when (it) {
                            RaceEnumCodeAmerican -> {
                                context.getString(R.string.profile_race_american)
                            }
                            RaceEnumCodeAsian -> {
                                context.getString(R.string.profile_race_asian)
                            }
                            RaceEnumCodeBlack -> {
                                context.getString(R.string.profile_race_black)
                            }
                            RaceEnumCodeHispanic -> {
                                context.getString(R.string.profile_race_hispanic)
                            }
                            RaceEnumCodeWhite -> {
                                context.getString(R.string.profile_race_white)
                            }
                            RaceEnumCodeHawaiian -> {
                                context.getString(R.string.profile_race_hawaiian)
                            }
                            RaceEnumCodeOther -> {
                                context.getString(R.string.profile_race_other)
                            }
                            else -> {
                                null
                            }
                        }
                    }
                    DiabetesTypeIdKey -> {
                        diabetesType = when (it) {
                            DiabetesEnumCodeType1 -> {
                                context.getString(R.string.profile_diabetestype_type1)
                            }
                            DiabetesEnumCodeType2 -> {
                                context.getString(R.string.profile_diabetestype_type2)
                            }
                            DiabetesEnumCodeTypeNotKnow -> {
                                context.getString(R.string.profile_diabetestype_notknow)
                            }
                            else -> {
                                null
                            }
                        }
                    }
                    OralDiabetesMedsIdKey -> {
                        // Only 1 counts as yes. Any other integer, including 0 or an unlisted
                        // code, shows the no text rather than null.
                        oralDiabetesMeds = if(it == 1) {
                            context.getString(R.string.profile_oralmed_yes)
                        } else {
                            context.getString(R.string.profile_oralmed_no)
                        }
                    }
                    // A positive value sets the pump text. Zero or a negative value leaves
                    // insulinUsage as it was, so a pump answer of 0 never clears an earlier usage
                    // answer.
                    InsulinPumpIdKey -> {
                        if (it > 0) {
                            insulinUsage = context.getString(R.string.profile_insulinusage_insulinpump)
                        }
                    }
                    // Order matters between this id and the pump id. Codes No and OnceADay always
                    // replace the current text, even pump text set earlier, and an unlisted code
                    // clears it to null, while MoreThanOnceADay keeps any non-empty current text.
                    // For example, pump 1 then usage 3 shows the pump text, but pump 1 then usage
                    // 2 shows the once-a-day text. A positive pump answer placed after any usage
                    // answer replaces it.
                    InsulinUsageIdKey -> {
                        insulinUsage = when (it) {
                            InsulinEnumCodeNo -> {
                                context.getString(R.string.profile_insulinusage_no)
                            }
                            InsulinEnumCodeOnceADay -> {
                                context.getString(R.string.profile_insulinusage_onceaday)
                            }
                            InsulinEnumCodeMoreThanOnceADay -> {
                                // The kept value may also come from an earlier InsulinUsage answer
                                // in the same list, not only from the pump id.
                                if (insulinUsage.isNullOrEmpty()) {
                                    // Only override insulinUsage by InsulinMoreThanOnceADay if not set by InsulinPump
                                    context.getString(R.string.profile_insulinusage_morethanonceaday)
                                } else {
                                    insulinUsage
                                }
                            }
                            else -> {
                                null
                            }
                        }
                    }

                    A1CIdKey -> {
                        // The two negative codes mark the no-reading cases so they cannot clash
                        // with a real result. Every other integer, including 0, falls through to
                        // the raw value.
                        a1c = when (it) {
                            A1CEnumCodeNever -> {
                                context.getString(R.string.profile_a1c_never)
                            }
                            A1CEnumCodeNotKnow -> {
                                context.getString(R.string.profile_a1c_notremember)
                            }
                            else -> {
                                // This reads response.value rather than it, so the text is the raw
                                // value's own string form, not the integer code matched above.
                                response.value.toString()
                            }
                        }
                    }

                    FluVaccineIdKey -> {
                        // The flu and pneumonia mappings share the same three vaccine strings, so
                        // both show identical text for the same code.
                        fluVaccine = when (it) {
                            FluVaccineEnumCodeNo -> {
                                context.getString(R.string.profile_vaccine_no)
                            }
                            FluVaccineEnumCodeYes -> {
                                context.getString(R.string.profile_vaccine_yes)
                            }
                            FluVaccineEnumCodeNotKnow -> {
                                context.getString(R.string.profile_vaccine_notknow)
                            }
                            else -> {
                                null
                            }
                        }
                    }

                    PneumoniaVaccineIdKey -> {
                        // Same 1/2/3 layout and strings as the flu vaccine. Any other code gives
                        // null.
                        pneumoniaVaccine = when (it) {
                            PneumoniaVaccineEnumCodeNo -> {
                                context.getString(R.string.profile_vaccine_no)
                            }
                            PneumoniaVaccineEnumCodeYes -> {
                                context.getString(R.string.profile_vaccine_yes)
                            }
                            PneumoniaVaccineEnumCodeNowKnow -> {
                                context.getString(R.string.profile_vaccine_notknow)
                            }
                            else -> {
                                null
                            }
                        }
                    }

                    BloodPressureRangeIdKey -> {
                        // Code 1 is high, 2 normal and 3 not known. Any other code clears the
                        // field to null.
                        bloodPressureRange = when (it) {
                            BloodPressureEnumCodeHigh -> {
                                context.getString(R.string.profile_bloodpressure_high)
                            }
                            BloodPressureEnumCodeNormal -> {
                                context.getString(R.string.profile_bloodpressure_normal)
                            }
                            BloodPressureEnumCodeNotKnow -> {
                                context.getString(R.string.profile_bloodpressure_notknow)
                            }
                            else -> {
                                null
                            }
                        }
                    }

                    CholesterolRangeIdKey -> {
                        // Code 1 is high, 2 not high and 3 not known. Anything else gives null.
                        ldlCholesterolRange = when (it) {
                            CholesterolEnumCodeHigh -> {
                                context.getString(R.string.profile_cholesterol_high)
                            }
                            CholesterolEnumCodeNotHigh -> {
                                context.getString(R.string.profile_cholesterol_nothigh)
                            }
                            CholesterolEnumCodeNotKnow -> {
                                context.getString(R.string.profile_cholesterol_notknow)
                            }
                            else -> {
                                null
                            }
                        }
                    }

                    FootExamIdKey -> {
                        // Only the DateKnown code reads valueTime. The other two codes ignore the
                        // timestamp even when one is present, and DateKnown with no parseable
                        // timestamp gives null.
                        footExam = when (it) {
                            FootExamEnumCodeDateKnown -> {
                                // Here it is the parsed LocalDateTime, which shadows the integer
                                // code of the enclosing let.
                                valueTime?.let { it.fullMonthYear() }
                            }
                            FootExamEnumCodeDateUnknown -> {
                                context.getString(R.string.profile_footexam_notremember)
                            }
                            FootExamEnumCodeNever -> {
                                context.getString(R.string.profile_footexam_never)
                            }
                            else -> {
                                null
                            }
                        }
                    }

                    EyeExamIdKey -> {
                        // Same three-way rule as the foot exam: a month and year from valueTime
                        // for DateKnown, and fixed text for the other two codes.
                        eyeExam = when (it) {
                            EyeExamEnumCodeDateKnown -> {
                                valueTime?.let { it.fullMonthYear() }
                            }
                            EyeExamEnumCodeDateUnknown -> {
                                context.getString(R.string.profile_eyeexam_notremember)
                            }
                            EyeExamEnumCodeNever -> {
                                context.getString(R.string.profile_eyeexam_never)
                            }
                            else -> {
                                null
                            }
                        }
                    }

                    RecommendedBGChecksIdKey -> {
                        // 0 means not known. Any other integer is passed as the format argument of
                        // the per-day string; for example, 3 fills that string's placeholder with
                        // 3.
                        recommendedBGChecks = if(it == 0) context.getString(R.string.profile_bgchecks_notknow) else context.getString(R.string.profile_bgchecks_perday, it)
                    }

                    BGChecksIdKey -> {
                        // Same rule as the recommended count, but keyed by the self-reported id,
                        // so the two counts are stored independently.
                        bgChecks = if(it == 0) context.getString(R.string.profile_bgchecks_notknow) else context.getString(R.string.profile_bgchecks_perday, it)
                    }

                    CGMIdKey -> {
                        // As with oral medication, only 1 gives yes and every other integer gives
                        // no, never null.
                        cgm = if(it == 1) {
                            context.getString(R.string.profile_cgm_yes)
                        } else {
                            context.getString(R.string.profile_cgm_no)
                        }
                    }

                    DiabetesManagementIdKey -> {
                        // Codes 1 to 4 each map to one stage string. Anything else gives null.
                        diabetesManagement = when (it) {
                            DiabetesManagementEnumCodeGettingStarted -> {
                                context.getString(R.string.profile_diabetesmanagement_gettingstarted)
                            }
                            DiabetesManagementEnumCodeNeedSupport -> {
                                context.getString(R.string.profile_diabetesmanagement_needsupport)
                            }
                            DiabetesManagementEnumCodeWantInfo -> {
                                context.getString(R.string.profile_diabetesmanagement_wantinfo)
                            }
                            DiabetesManagementEnumCodeUnderstood -> {
                                context.getString(R.string.profile_diabetesmanagement_understood)
                            }
                            else -> {
                                null
                            }
                        }
                    }

                    CurrentLifestyleIdKey -> {
                        // The branches are listed in a different order from the numeric codes (not
                        // active is 1), but matching is by value, so this order has no effect.
                        currentLifestyle = when (it) {
                            CurrentLifestyleEnumCodeActiveOccasion -> {
                                context.getString(R.string.profile_currentlifestyle_activeoccasion)
                            }
                            CurrentLifestyleEnumCodeActiveRegular -> {
                                context.getString(R.string.profile_currentlifestyle_activeregular)
                            }
                            CurrentLifestyleEnumCodeNotActive -> {
                                context.getString(R.string.profile_currentlifestyle_notactive)
                            }
                            else -> {
                                null
                            }
                        }
                    }

                    WantedLifestyleIdKey -> {
                        // The five codes, 1 to 5, pair each interest level with an unable variant.
                        // Unmatched codes give null.
                        wantedLifestyle = when (it) {
                            WantedLifestyleEnumCodeInterested -> {
                                context.getString(R.string.profile_wantedlifestyle_interested)
                            }
                            WantedLifestyleEnumCodeNotInterested -> {
                                context.getString(R.string.profile_wantedlifestyle_notinterested)
                            }
                            WantedLifestyleEnumCodeNotInterestedUnable -> {
                                context.getString(R.string.profile_wantedlifestyle_notinterested_unable)
                            }
                            WantedLifestyleEnumCodeVeryInterested -> {
                                context.getString(R.string.profile_wantedlifestyle_veryinterested)
                            }
                            WantedLifestyleEnumCodeVeryInterestedUnable -> {
                                context.getString(R.string.profile_wantedlifestyle_veryinterested_unable)
                            }
                            else -> {
                                null
                            }
                        }
                    }

                    EatingHabitsPastWeekIdKey -> {
                        // Codes 1 to 3 go from very satisfied to unsatisfied. Any other code
                        // clears the field.
                        eatingHabits = when (it) {
                            EatingHabitsEnumCodeVerySatisfied -> {
                                context.getString(R.string.profile_eatinghabits_verysatisfied)
                            }
                            EatingHabitsEnumCodeSatisfied -> {
                                context.getString(R.string.profile_eatinghabits_satisfied)
                            }
                            EatingHabitsEnumCodeUnsatisfied -> {
                                context.getString(R.string.profile_eatinghabits_unsatisfied)
                            }
                            else -> {
                                null
                            }
                        }
                    }

                    LearnAboutDietIdKey -> {
                        // Code 1 is very interested and 3 is not interested, so unknown codes such
                        // as 0 or 4 give null.
                        learnDiet = when (it) {
                            LearnDietEnumCodeVeryInterested -> {
                                context.getString(R.string.profile_learndiet_veryinterested)
                            }
                            LearnDietEnumCodeInterested -> {
                                context.getString(R.string.profile_learndiet_interested)
                            }
                            LearnDietEnumCodeNotInterested -> {
                                context.getString(R.string.profile_learndiet_notinterested)
                            }
                            else -> {
                                null
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the answer ids, compared with response.id as exact, case-sensitive strings, and the
     * integer codes each id's answers use. All are private, so only this class interprets them.
     */
    companion object {
        /**
         * Inches per foot, used to split the height code into feet and remaining inches.
         */
        private const val FOOT_INCH_DIVIDER = 12

        /**
         * Tag passed to Logger when a timestamp fails to parse.
         */
        private const val LOG_TAG = "HealthProfileData"

        /**
         * A code means something only within its id. For example, 1 is male under gender but
         * never-smoked under smoker, so each code must be matched inside its own id's branch.
         */
        private const val GenderIdKey = "gender"
        private const val GenderEnumCodeMale = 1
        private const val GenderEnumCodeFemale = 2
        private const val GenderEnumCodeOther = 3

        /**
         * Height and weight have no code tables. Height's integer is a count of inches, and weight
         * uses the raw value.
         */
        private const val HeightIdKey = "height"
        private const val WeightIdKey = "weight"

        private const val SmokerIdKey = "smoker"
        private const val SmokerEnumCodeNever = 1
        private const val SmokerEnumCodeQuit = 2
        private const val SmokerEnumCodeTryingToQuit = 3
        private const val SmokerEnumCodeNotTryingToQuit = 4

        private const val RaceIdKey = "race"
        private const val RaceEnumCodeAmerican = 1
        private const val RaceEnumCodeAsian = 2
        private const val RaceEnumCodeBlack = 3
        private const val RaceEnumCodeHispanic = 4
        private const val RaceEnumCodeWhite = 5
        private const val RaceEnumCodeHawaiian = 6
        private const val RaceEnumCodeOther = 7

        private const val DiabetesTypeIdKey = "diabetesType"
        private const val DiabetesEnumCodeType1 = 1
        private const val DiabetesEnumCodeType2 = 2
        private const val DiabetesEnumCodeTypeNotKnow = 3

        /**
         * Read only from the timestamp, never from an integer code.
         */
        private const val DiabetesDiagnosisDateIdKey = "diabetesDiagnosisDate"

        /**
         * No code table: 1 means yes and any other integer means no.
         */
        private const val OralDiabetesMedsIdKey = "oralDiabetesMeds"

        /**
         * Both insulin ids write the one insulinUsage property, so the order of their answers in
         * the list decides the result.
         */
        private const val InsulinPumpIdKey = "insulinPump"
        private const val InsulinUsageIdKey = "insulinUsage"
        private const val InsulinEnumCodeNo = 1
        private const val InsulinEnumCodeOnceADay = 2
        private const val InsulinEnumCodeMoreThanOnceADay = 3

        private const val A1CIdKey = "a1c"
        /**
         * These are negative so they stay apart from real readings, which fall through to the raw
         * value.
         */
        private const val A1CEnumCodeNotKnow = -1
        private const val A1CEnumCodeNever = -2

        private const val FluVaccineIdKey = "fluVaccine"
        private const val FluVaccineEnumCodeNo = 1
        private const val FluVaccineEnumCodeYes = 2
        private const val FluVaccineEnumCodeNotKnow = 3

        private const val PneumoniaVaccineIdKey = "pneumoniaVaccine"
        private const val PneumoniaVaccineEnumCodeNo = 1
        private const val PneumoniaVaccineEnumCodeYes = 2
        /**
         * Same number as the flu not-known code and mapped to the same string.
         */
        private const val PneumoniaVaccineEnumCodeNowKnow = 3

        private const val BloodPressureRangeIdKey = "bloodPressureRange"
        private const val BloodPressureEnumCodeHigh = 1
        private const val BloodPressureEnumCodeNormal = 2
        private const val BloodPressureEnumCodeNotKnow = 3

        private const val CholesterolRangeIdKey = "ldlCholesterolRange"
        private const val CholesterolEnumCodeHigh = 1
        private const val CholesterolEnumCodeNotHigh = 2
        private const val CholesterolEnumCodeNotKnow = 3

        private const val FootExamIdKey = "footExam"
        private const val FootExamEnumCodeDateKnown = 1
        private const val FootExamEnumCodeDateUnknown = 2
        private const val FootExamEnumCodeNever = 3

        private const val EyeExamIdKey = "eyeExam"
        private const val EyeExamEnumCodeDateKnown = 1
        private const val EyeExamEnumCodeDateUnknown = 2
        private const val EyeExamEnumCodeNever = 3

        /**
         * The per-day counts have no code table: 0 means not known and any other integer is the
         * count itself.
         */
        private const val RecommendedBGChecksIdKey = "dailyBGChecks"

        /**
         * This self-reported count is kept separate from the recommended count above.
         */
        private const val BGChecksIdKey = "dailyBGChecksSelfReported"

        /**
         * No code table: 1 means yes and anything else means no.
         */
        private const val CGMIdKey = "cgm"

        private const val DiabetesManagementIdKey = "diabetesManagement"
        private const val DiabetesManagementEnumCodeGettingStarted = 1
        private const val DiabetesManagementEnumCodeNeedSupport = 2
        private const val DiabetesManagementEnumCodeWantInfo = 3
        private const val DiabetesManagementEnumCodeUnderstood = 4

        private const val CurrentLifestyleIdKey = "currentLifestyle"
        /**
         * Not active is 1 and regular activity is 3. The constructor matches by value, not by
         * branch order.
         */
        private const val CurrentLifestyleEnumCodeNotActive = 1
        private const val CurrentLifestyleEnumCodeActiveOccasion = 2
        private const val CurrentLifestyleEnumCodeActiveRegular = 3

        private const val WantedLifestyleIdKey = "wantedLifestyle"
        /**
         * Codes 2 and 5 are the unable variants of codes 1 and 4.
         */
        private const val WantedLifestyleEnumCodeVeryInterested = 1
        private const val WantedLifestyleEnumCodeVeryInterestedUnable = 2
        private const val WantedLifestyleEnumCodeInterested = 3
        private const val WantedLifestyleEnumCodeNotInterested = 4
        private const val WantedLifestyleEnumCodeNotInterestedUnable = 5

        private const val EatingHabitsPastWeekIdKey = "eatingHabitsPastWeek"
        /**
         * Code 1 is the most satisfied answer and 3 the least. Codes outside 1 to 3 give null.
         */
        private const val EatingHabitsEnumCodeVerySatisfied = 1
        private const val EatingHabitsEnumCodeSatisfied = 2
        private const val EatingHabitsEnumCodeUnsatisfied = 3

        private const val LearnAboutDietIdKey = "learnAboutDiet"
        /**
         * Same 1-to-3 layout as eating habits. Codes outside it give null.
         */
        private const val LearnDietEnumCodeVeryInterested = 1
        private const val LearnDietEnumCodeInterested = 2
        private const val LearnDietEnumCodeNotInterested = 3
    }
}
