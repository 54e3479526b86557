/*
 * Keeps a message's raw JSON and makes equality and hashing depend on id alone.
 */
package com.gardafen.members.sdk.data.message

import org.json.JSONObject

open class TDMessageBase(open val rawData: JSONObject) {

    /**
     * Changing id changes hashCode, so it must not be changed while the message sits in a hash set
     * or map.
     */
    var id: String = ""

    open var updatedAt: String? = null

    var viewed: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (other !is TDMessageBase) {
            return super.equals(other)
        }
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
