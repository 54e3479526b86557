package com.gardafen.members.sdk.annotation

/**
 * Marks a value that is given in density-independent pixels (dp), not in pixels.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.LOCAL_VARIABLE
)
@MustBeDocumented
annotation class Dp
