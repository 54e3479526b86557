/*
 * Holds a bordered panel's styling and its ordered rows as mutable data classes. Every property is
 * nullable and defaults to null, so any subset can be set. Each row carries a plain type string
 * plus optional icon, title, subtitle and details blocks.
 */
package com.gardafen.members.sdk.data

data class BorderedPanelData(
    var borderWidth: Int? = null,
    var borderColor: String? = null,
    var cornerRadius: Int? = null,
    var color: String? = null,
    var items: List<BorderedPanelItemData>? = null
) {
    /**
     * BorderedPanelItemData.type is a plain String, so a row's kind is matched by comparing it
     * with these value strings.
     */
    enum class BorderedPanelItemType(val value: String) {
        ITEM("item"),
        DIVIDER("divider")
    }

    data class BorderedPanelItemData (
        var type: String? = null,
        var isHeader: Boolean? = null,
        var width: Int? = null,
        var height: Int? = null,
        var padding: String? = null,
        var icon: Icon? = null,
        var title: Title? = null,
        var subtitle: Subtitle? = null,
        var details: Details? = null,
    ) {
        data class Icon (
            var name: String? = null,
            var color: String? = null,
            var width: String? = null
        )

        data class Title (
            var text: String? = null,
            var params: String? = null,
            var links: List<Link>? = null
        )

        /**
         * Subtitle and Details add alignment and colour to Title's text, params and links; only
         * Subtitle also has relativeWidth.
         */
        data class Subtitle (
            var text: String? = null,
            var params: String? = null,
            var textAlignment: String? = null,
            var textColor: String? = null,
            var relativeWidth: Double? = null,
            var links: List<Link>? = null
        )

        data class Details (
            var text: String? = null,
            var params: String? = null,
            var textAlignment: String? = null,
            var textColor: String? = null,
            var links: List<Link>? = null
        )
    }

    /**
     * These private strings repeat the enum values "item" and "divider".
     */
    companion object {
        @Deprecated("please use BorderedPanelItemType.ITEM.value instead")
        private val ITEM_TYPE = "item"

        @Deprecated("please use BorderedPanelItemType.DIVIDER.value instead")
        private val DIVIDER_TYPE = "divider"
    }
}
