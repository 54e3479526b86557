/*
 * Returns the token as Left when it is non-empty. Otherwise it returns defaultTimestamp as a Long
 * Right, or null when both are missing.
 */
package com.sendbird.android.internal.handler

import com.sendbird.android.internal.utils.Either

internal fun TokenDataSource.getTokenOrTs(): Either<String, Long>? {
    return (token.takeUnless { it.isNullOrEmpty() }
        ?.let { Either.Left(it) })
        ?: defaultTimestamp?.let { Either.Right(it.toLong()) }
}
