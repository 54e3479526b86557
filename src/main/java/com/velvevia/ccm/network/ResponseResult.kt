package com.velvevia.ccm.network

/**
 * Result of a REST call: the returned data, an HTTP error status with its exception, any other
 * failure, or a call still in progress.
 */
sealed class ResponseResult<out R> {

    data class Success<out T>(val data: T) : ResponseResult<T>()

    /** A 4xx/5xx answer; [code] is the HTTP status. */
    data class HttpError(val code: Int, val exception: Throwable) : ResponseResult<Nothing>()

    data class Error(val exception: Throwable) : ResponseResult<Nothing>()

    object Loading : ResponseResult<Nothing>()
}

/**
 * `true` if [ResponseResult] is a [ResponseResult.Success] whose data is not null
 */
val ResponseResult<Any?>.succeeded
    get() = this is ResponseResult.Success && data != null
