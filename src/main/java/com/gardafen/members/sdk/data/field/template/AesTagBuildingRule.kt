package com.gardafen.members.sdk.data.field.template

import com.gardafen.members.sdk.utils.StringRepresentable
import com.gardafen.members.sdk.utils.enum_.EnumFactory

/**
 * How a templated action-event-states tag ("$rule:prefix") expands for the item at an index:
 * the item's own tag, the tags of all other items, or the tags of all items.
 */
enum class AesTagBuildingRule(override val string: String) : StringRepresentable {
    CURRENT_TAG("current"),
    OTHER_TAGS("others"),
    ALL_TAGS("all");

    companion object Factory : EnumFactory<AesTagBuildingRule>(AesTagBuildingRule::class)
}
