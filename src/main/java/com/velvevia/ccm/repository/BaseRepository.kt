package com.velvevia.ccm.repository

import com.velvevia.ccm.network.ResponseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

open class BaseRepository {
    companion object {
        /**
         * HTTP status 429, Too Many Requests, for comparing against HttpError codes.
         */
        const val TOO_MANY_ATTEMPTS = 429
    }

    /**
     * A helper method that runs a REST API call on the given dispatcher and wraps its
     * result or failure in a [ResponseResult].
     */
    suspend fun <T : Any> safeApiCall(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        apiCall: suspend () -> T,
    ): ResponseResult<T> {
        // The call runs on the given dispatcher, IO by default, and the wrapped result is returned
        // to the caller's context. Failures are returned as values and never rethrown.
        return withContext(dispatcher) {
            try {
                // Retrieve the data from the server through the apiCall
                val data: T = apiCall.invoke()
                // Create a Success wrapper with the data
                ResponseResult.Success(data)
            } catch (exception: Throwable) {
                // HTTP errors (4xx / 5xx) keep their status code; any other failure is wrapped as is
                when (exception) {
                    is HttpException -> ResponseResult.HttpError(exception.code(), exception)
                    else -> ResponseResult.Error(exception)
                }
            }
        }
    }
}
