/*
 * Reified inline wrappers let callers name the content type as a type argument and forward its
 * KClass to IUserService.
 */
package net.alvetra.trixnity.client.user

import kotlinx.coroutines.CoroutineScope
import net.alvetra.trixnity.core.model.events.GlobalAccountDataEventContent

/**
 * Passes the caller's scope along to the three-argument overload.
 */
suspend inline fun <reified C : GlobalAccountDataEventContent> IUserService.getAccountData(
    key: String = "",
    scope: CoroutineScope
) = getAccountData(C::class, key, scope)

/**
 * Calls the two-argument overload when no scope is given.
 */
suspend inline fun <reified C : GlobalAccountDataEventContent> IUserService.getAccountData(
    key: String = ""
) = getAccountData(C::class, key)
