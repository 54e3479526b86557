/*
 * Ties a Field to DefaultErrorHandler's error flag for validation.
 */
package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.data.Field

class DefaultFieldValidationHandler(val field: Field) : DefaultErrorHandler(),
    IFieldValidationHandler {

}
