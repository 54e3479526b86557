/*
 * Combines the serialization and deserialization contracts so that one type can implement both.
 */
package com.gardafen.members.sdk.utils.json

interface JsonSerializableDeserializable<T>: JsonSerializable<T>, JsonDeserializable<T>
