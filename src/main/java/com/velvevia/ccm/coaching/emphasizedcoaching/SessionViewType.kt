package com.velvevia.ccm.coaching.emphasizedcoaching

/**
 * The kinds of rows of the coaching session screens; CoachingSessionAdapter uses the ordinal as the view type.
 */
enum class SessionViewType {
    HEADER, TOPIC, GOAL, RESOURCE, DETAIL, EMPTY
}
