package com.velvevia.ccm.network.gRPC

/**
 * Result of a gRPC call: either the returned data or the thrown exception.
 */
sealed class GrpcResponseResult<out R> {

    data class Success<out T>(val data: T) : GrpcResponseResult<T>()
    /**
     * Typed as Nothing so an Error fits any GrpcResponseResult<R>.
     */
    data class Error(val exception: Throwable) : GrpcResponseResult<Nothing>()

}
