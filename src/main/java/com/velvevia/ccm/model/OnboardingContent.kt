package com.velvevia.ccm.model

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

/**
 * One page of the enhanced program onboarding. Optional parts (sub-header, second body, bullet
 * list, video link, bottom content, PDF link) are null when the page does not show them.
 */
data class OnboardingContent(
    val pageName: String,
    @StringRes val pageTitleRes: Int,
    val imageContent: ImageContent,
    @StringRes val headerRes: Int,
    @StringRes val bodyRes: Int,
    val showBottomContentLabel: Boolean,
    val showSkipButton: Boolean,
    @StringRes val subHeaderRes: Int? = null,
    @StringRes val secondBodyRes: Int? = null,
    @ArrayRes val bulletListRes: Int? = null,
    @StringRes val videoLinkRes: Int? = null,
    @StringRes val videoTextRes: Int? = null,
    @StringRes val bottomContentBodyRes: Int? = null,
    @StringRes val starContentRes: Int? = null,
    @StringRes val pdfLinkRes: Int? = null,
    val showPdfLink: Boolean = false
)
