/*
 * Collects several single-reading responses; suggestedResponse is nullable, so it may be absent.
 */
package com.velvevia.lvmobility.model

data class PostMultiBPResponse(val responses: List<PostBPResponse>, val suggestedResponse: PostBPResponse?)
