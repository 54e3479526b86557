/*
 * A view result is either success carrying data, loading, or one of three error kinds.
 */
package com.velvevia.ccm.food.foodlogger

sealed class ViewResult<out R> {
    data class Success<out T>(val data: T) : ViewResult<T>()
    object Loading : ViewResult<Nothing>()
    object ErrorNoResults : ViewResult<Nothing>()
    object ErrorCommonFood : ViewResult<Nothing>()
    object ErrorBrandedFood : ViewResult<Nothing>()
}
