/*
 * Holds four nullable flags that choose which extra parts of a message payload to include, with
 * null kept apart from false everywhere, including in equality. Callers make a changed instance
 * with copy, or get one with every flag on from the internal factory. equals and hashCode compare
 * the flags by value.
 */
package com.sendbird.android.params.common

class MessagePayloadParams {
    var includeMetaArray: Boolean? = null
    var includeReactions: Boolean? = null
    var includeParentMessageInfo: Boolean? = null
    var includeThreadInfo: Boolean? = null

    /**
     * Creates a duplicated instance of [MessagePayloadParams].
     */
    fun copy(
        includeMetaArray: Boolean? = this.includeMetaArray,
        includeReactions: Boolean? = this.includeReactions,
        includeParentMessageInfo: Boolean? = this.includeParentMessageInfo,
        includeThreadInfo: Boolean? = this.includeThreadInfo,
    ): MessagePayloadParams = MessagePayloadParams().also {
        // Each argument defaults to this instance's value, so copy(includeReactions = false)
        // changes only that flag and leaves the source object as it was.
        it.includeMetaArray = includeMetaArray
        it.includeReactions = includeReactions
        it.includeParentMessageInfo = includeParentMessageInfo
        it.includeThreadInfo = includeThreadInfo
    }

    companion object {
        @JvmStatic
        internal fun createAllInclusiveMessagePayloadParams(): MessagePayloadParams {
            // Sets every flag to true, while the plain constructor leaves all four null.
            return MessagePayloadParams().apply {
                includeMetaArray = true
                includeReactions = true
                includeParentMessageInfo = true
                includeThreadInfo = true
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as MessagePayloadParams

        if (includeMetaArray != other.includeMetaArray) return false
        if (includeReactions != other.includeReactions) return false
        if (includeParentMessageInfo != other.includeParentMessageInfo) return false
        if (includeThreadInfo != other.includeThreadInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null flag hashes as 0. Each step multiplies by 31, so position matters: with only
        // includeThreadInfo true, the result is 1231.
        var result = includeMetaArray?.hashCode() ?: 0
        result = 31 * result + (includeReactions?.hashCode() ?: 0)
        result = 31 * result + (includeParentMessageInfo?.hashCode() ?: 0)
        result = 31 * result + (includeThreadInfo?.hashCode() ?: 0)
        return result
    }
}
