package com.gardafen.members.sdk.utils.messaging

/**
 * Receives the page requests of a [PaginationHelper].
 */
interface PaginationListener<T> {
    /** Load the page described by [paginationData] (the fetch action's data). */
    fun onLoadMore(paginationData: T?)
}
