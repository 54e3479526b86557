package com.velvevia.ccm.chat

import com.velvevia.protobuf.grpc.external.chat.Chat
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.User

import java.util.Locale

object ChatUtils {

    /**
     * Returns the uppercase initials of the given name: the first letter of the first name part
     * and, when there is more than one part, the first letter of a further name part.
     */
    fun getInitials(name: String): String {
        // Uses the first letters of the first and second name parts, not the last: "mary ann
        // smith" gives "MA". Uppercasing follows the device locale. A blank name gives "".
        val initial = StringBuilder()
        return name.split((" ").toRegex())
            .filter { it.isNotEmpty() }.takeIf { it.isNotEmpty() }
            ?.let { nameGroups ->
                if (!nameGroups.isNullOrEmpty())
                    initial.append(nameGroups[0][0])
                if (nameGroups.size > 1)
                    initial.append(nameGroups[1][0])
                initial.toString().uppercase(Locale.getDefault())
            }.orEmpty()
    }

    /**
     * The returned coach name should be the first name of the coach
     * along with the first initial of their last name
     */
    fun getCoachName(name: String): String {
        // Keeps the first part whole and adds the last part's initial: "Mary Ann Smith" gives
        // "Mary S.". A single part is returned alone.
        val coachName = StringBuilder()
        return name.split((" ").toRegex())
            .dropWhile { it.isEmpty() }
            .dropLastWhile { it.isEmpty() }
            .takeIf { it.isNotEmpty() }?.let { nameGroups ->
                if (!nameGroups.isNullOrEmpty())
                    coachName.append(nameGroups[0])
                if (nameGroups.size > 1)
                    coachName.append(" ")
                    .append(nameGroups[nameGroups.size - 1][0])
                    .append(".")
                coachName.toString()
            }.orEmpty()
    }

    /**
     * Counts only users whose user_type metadata matches MEMBER, ignoring case, so coaches never
     * make a channel multi-member.
     */
    fun hasMultipleMembers(groupChannel: GroupChannel): Boolean =
        groupChannel.members.count {
            Chat.UserType.Values.MEMBER.name.equals(it.getMetaData("user_type"), true)
        } > 1

    fun isCoach(user: User?): Boolean {
        return user != null && Chat.UserType.Values.COACH.name
            .equals(user.getMetaData("user_type"), true)
    }

    fun getMyFullName(): String {
        val user = com.velvevia.ccm.user.User.INSTANCE
        return user.firstName + " " + user.lastName
    }

    fun isMe(user: User?): Boolean = user?.userId == SendbirdChat.getCurrentUser()?.userId

    fun isUnreadMessageCountEnabled(): Boolean = false
}
