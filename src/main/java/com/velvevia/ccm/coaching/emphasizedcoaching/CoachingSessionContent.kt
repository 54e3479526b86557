/*
 * Models the items a coaching session view can show as a sealed hierarchy, where each subclass
 * carries its own payload and a SessionViewType tag. Each tag defaults to a fixed value per
 * subclass.
 */
package com.velvevia.ccm.coaching.emphasizedcoaching

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

sealed class CoachingSessionContent {

    /**
     * Each subclass fills this through a defaulted constructor parameter, so a caller may still
     * pass another value.
     */
    abstract val type: SessionViewType

    data class HeaderContent(
        override val type: SessionViewType = SessionViewType.HEADER,
        @StringRes val titleResId: Int
    ) : CoachingSessionContent()

    /**
     * Holds resource IDs only, so the image and text are resolved from resources wherever this is
     * shown.
     */
    data class EmptyContent(
        override val type: SessionViewType = SessionViewType.EMPTY,
        @DrawableRes val imageResId: Int,
        @IdRes val titleViewId: Int,
        @StringRes val titleResId: Int,
        @IdRes val messageViewId: Int,
        @StringRes val messageResId: Int
    ) : CoachingSessionContent()

    data class TopicContent(
        override val type: SessionViewType = SessionViewType.TOPIC,
        val topic: String
    ) : CoachingSessionContent()

    /**
     * detail has no default and must be passed, even as null, while statusDescription may be
     * omitted.
     */
    data class GoalContent(
        override val type: SessionViewType = SessionViewType.GOAL,
        val category: String,
        val detail: String?,
        val statusDescription: String? = null
    ) : CoachingSessionContent()

    data class DetailContent(
        override val type: SessionViewType = SessionViewType.DETAIL,
        @StringRes val labelResId: Int,
        val value: String
    ) : CoachingSessionContent()

    data class ResourceContent(
        override val type: SessionViewType = SessionViewType.RESOURCE,
        val description: String,
        val url: String
    ) : CoachingSessionContent()
}
