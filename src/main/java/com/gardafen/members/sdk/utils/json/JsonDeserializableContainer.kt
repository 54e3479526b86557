/*
 * Keeps a hand-maintained registry from model classes to their JsonDeserializable factories and
 * looks them up by reified type. Callers pick getDeserializableOrNull, which logs and yields null
 * for an unregistered class, or getDeserializableOrThrow, which raises IllegalStateException. A
 * class left out of the map is found only at run time.
 */
package com.gardafen.members.sdk.utils.json

import com.gardafen.members.sdk.data.comm.CommSessionData
import com.gardafen.members.sdk.data.comm.WaitingRoomData
import com.gardafen.members.sdk.data.field.template.TemplatedList
import com.gardafen.members.sdk.data.field.template.TemplatedListPagination
import com.gardafen.members.sdk.utils.Logger
import kotlin.reflect.KClass

object JsonDeserializableContainer {
    /**
     * This map should hold all JsonDeserializable classes, in the form:
     * Pair<RequiredClass::class, RequiredClass.Factory>
     */
    val jsonDeserializableMap: Map<KClass<*>, JsonDeserializable<*>> = mapOf(
        // ---- Templates ----
        TemplatedList::class to TemplatedList.Factory,
        TemplatedList.Mapping::class to TemplatedList.Mapping.Factory,
        TemplatedList.Mapping.Rule::class to TemplatedList.Mapping.Rule.Factory,
        TemplatedListPagination::class to TemplatedListPagination.Factory,
        // ---- Comm Data Entities ----
        WaitingRoomData::class to WaitingRoomData.Factory,
        CommSessionData::class to CommSessionData.Factory
    )

    /**
     * Pairs the receiver factory with its reified class, producing an entry of the same shape as
     * the map's entries.
     */
    private inline fun <reified T : Any> JsonDeserializable<T>.toObjectPair(): Pair<KClass<T>, JsonDeserializable<T>> {
        return T::class to this
    }

    /**
     * The cast is unchecked because the map holds JsonDeserializable<*>, and it relies on each key
     * class matching its factory's type.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> getDeserializableOrNull(): JsonDeserializable<T>? {
        // runCatching turns the error below into a failure that is logged and then mapped to null.
        return runCatching {
            jsonDeserializableMap[T::class] ?: error(
                "No [${JsonDeserializable::class.simpleName}] found for class ${T::class}. It should be added " +
                        "manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
            )
        }.onFailure {
            Logger.TDLogE(this, it.message)
        }.getOrNull() as? JsonDeserializable<T>
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> getDeserializableOrThrow(): JsonDeserializable<T> {
        // Unlike the OrNull variant, the IllegalStateException reaches the caller and nothing is
        // logged.
        return (jsonDeserializableMap[T::class] ?: error(
            "No [${JsonDeserializable::class.simpleName}] found for class ${T::class}. It should be added " +
                    "manually to ${JsonDeserializableContainer::class.qualifiedName}.jsonDeserializableMap"
        )) as JsonDeserializable<T>
    }
}
