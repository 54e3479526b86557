package com.gardafen.members.sdk.controllers.shared

/**
 * Milliseconds, as passed to Animator.setDuration for the modal slide.
 */
const val ANIMATION_DURATION_MS: Long = 250
const val TRANSITION_DURATION_MS: Long = 250
/**
 * Alpha values within 0 to 1.
 */
const val FULL_ALPHA = 1f
const val FAINT_ALPHA = 0.1f
