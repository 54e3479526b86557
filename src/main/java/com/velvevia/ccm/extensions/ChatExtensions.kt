/*
 * Reads display text and sender names from Sendbird messages. Messages that are neither user nor
 * admin messages give an empty string. nickName maps coaches and the current user through
 * ChatUtils. senderName parses the admin message's data JSON into AdminMessageData and falls back
 * to an empty string.
 */
package com.velvevia.ccm.extensions

import com.google.gson.Gson
import com.velvevia.ccm.chat.ChatUtils
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage

val BaseMessage.message: String
    get() = when (this) {
        is UserMessage -> this.message
        is AdminMessage -> this.message
        else -> ""
    }

fun UserMessage.nickName() =
    this.sender?.nickname?.let {
        when {
            ChatUtils.isCoach(sender) -> ChatUtils.getCoachName(it)
            ChatUtils.isMe(sender) -> ChatUtils.getMyFullName()
            else -> it
        }
    } ?: ""

fun AdminMessage.senderName(): String =
    Gson().fromJson(this.data, AdminMessageData::class.java)?.senderName ?: ""
