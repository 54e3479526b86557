/*
 * Holds one screen's navigation settings: a top bar (buttons, title, subtitle, image, progress
 * indicator), a bottom bar (tab id and show flag) and an optional NavigationBarConfig. The nested
 * classes are inner, so each instance must be created through an instance of its enclosing class.
 * For example, a NavButton is built from a TopNavBar, which is built from a ScreenNavConfig.
 */
package com.gardafen.members.sdk.data

import com.gardafen.members.sdk.data.navigationBar.NavigationBarConfig
import com.gardafen.members.sdk.ui.TextAlign
import java.util.Locale
import kotlin.UInt

class ScreenNavConfig {
    var topNavBar: TopNavBar = TopNavBar()
    var bottomNavBar: BottomNavBar = BottomNavBar()

    var navigationBarConfig: NavigationBarConfig? = null

    inner class TopNavBar {
        /**
         * Nullable, unlike the other show flags, which default to false, so this one can stay
         * unset.
         */
        var show: Boolean? = null

        var backgroundColor: String? = null

        var leftButton: NavButton? = null
        var rightButton: NavButton? = null

        var title: Title? = null
        var subTitle: SubTitle? = null
        var image: Image? = null

        var progressIndicator: ProgressIndicator? = null

        inner class NavButton {
            var buttonType: ButtonType? = null
            var iconResource: String? = null
            var action: Action? = null
            var show: Boolean = false
            var accessibility: Accessibility? = null
        }

        /**
         * Horizontal alignment falls back to TextAlign.CENTER when the caller passes none.
         */
        inner class Title (val text : String, var horizontalAlignment : TextAlign = TextAlign.CENTER)

        inner class SubTitle (val text : String) {}
        inner class Image {
            var imageResource: String? = null
            var show: Boolean = false
        }

        /**
         * Off by default; value is unsigned and null until one is set.
         */
        inner class ProgressIndicator (
            var show: Boolean = false,
            var value: UInt? = null
        )
    }

    inner class BottomNavBar {
        var navTabId : String? = null
        var show : Boolean = false
    }

    enum class ButtonType {
        CLASSIC_BACK,
        CLASSIC_CLOSE,
        TYPE2_BACK,
        TYPE2_CLOSE,
        ONEAPP_MENU,
        ONEAPP_BACK,
        ONEAPP_CLOSE;

        companion object {

            /** Case-insensitive lookup by constant name; null when nothing matches. */
            fun fromString(nameString: String): ButtonType? {
                // Only the input is uppercased, because the constant names are already uppercase.
                // For example, "oneapp_menu" yields ONEAPP_MENU and "oneapp" yields null.
                // Locale.ROOT keeps case mapping free of the device locale's rules.
                return entries.firstOrNull { it.name == nameString.uppercase(Locale.ROOT) }
            }
        }
    }

}
