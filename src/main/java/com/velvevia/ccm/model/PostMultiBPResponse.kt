/*
 * Holds a list of PostBPResponse items plus a suggested one, which may be null.
 */
package com.velvevia.ccm.model

data class PostMultiBPResponse(
    val responses: List<PostBPResponse>,
    val suggestedResponse: PostBPResponse?
)
