/*
 * Adds validation to the error contract; by default a field is valid with no error message.
 */
package com.gardafen.members.sdk.utils

interface IFieldValidationHandler : IErrorHandler {
    fun isValid() : Boolean = true
    fun getFieldErrorMessage() : String? = null
}
