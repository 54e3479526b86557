@file:JvmName("GrpcResponseResultKt")

package com.velvevia.ccm.network.gRPC

/**
 * `true` if [GrpcResponseResult] of type [Success] and return data is not null
 */
val GrpcResponseResult<Any?>.succeeded
    get() = this is GrpcResponseResult.Success && data != null
