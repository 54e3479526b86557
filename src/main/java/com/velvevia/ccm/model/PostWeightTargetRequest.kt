/*
 * Wraps a single WeightTarget as the body of a request.
 */
package com.velvevia.ccm.model

data class PostWeightTargetRequest(val target: WeightTarget)
