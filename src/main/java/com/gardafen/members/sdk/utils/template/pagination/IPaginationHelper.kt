/*
 * Page-based navigation over a list: a zero-based page, the page size and count, and stepping by
 * one page.
 */
package com.gardafen.members.sdk.utils.template.pagination

interface IPaginationHelper {
    val currentItemsRange: IntRange
    val perPage: Int
    val pageCount: Int
    var page: Int
    fun navigateTo(itemIndex: Int)
    fun nextPage(): Boolean
    fun previousPage(): Boolean
}
