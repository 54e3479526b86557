/*
 * States a screen can observe: Success with optional data, Error with an exception, or Loading.
 */
package com.velvevia.ccm.coreui

@Suppress("MemberVisibilityCanBePrivate")
sealed class UIState<out R> {
    data class Success<out T>(val data: T?) : UIState<T>()
    data class Error(val exception: Exception = Exception()) : UIState<Nothing>()
    object Loading : UIState<Nothing>()
}
