/*
 * Reads a Retrofit response's error body as text, or null when there is none.
 */
package com.velvevia.ccm.repository

import com.velvevia.ccm.user.User
import retrofit2.Response

internal class ErrorBodyReader(private val response: Response<User.AuthJSONResponse>) {
    operator fun invoke(): String? = response.errorBody()?.string()

}
