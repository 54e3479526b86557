package com.velvevia.ccm.medopt

/**
 * Rows of the Your Care list; at most one of UpcomingVisitItem or ScheduleVisitItem is present.
 */
sealed class YourCareScreenItems {
    data class UpcomingVisitItem(var consult: MedOptFeature.ConsultWrapper) : YourCareScreenItems()
    object ScheduleVisitItem : YourCareScreenItems()
    data class MedicalInfoItem(val titleRes: Int) : YourCareScreenItems()
    data class MessagesItem(val titleRes: Int, var count: Int = 0) : YourCareScreenItems()
}
