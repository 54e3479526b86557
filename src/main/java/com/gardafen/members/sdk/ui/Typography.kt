/*
 * Defines a fixed scale of text styles as shared TextTypography instances, grouped by use:
 * headings, body text, input fields, buttons and data figures. Each entry pairs a font weight with
 * a text size in sp (toTDFont converts it to pixels) and a line height. @JvmField exposes each one
 * to Java as a static field.
 */
package com.gardafen.members.sdk.ui

import com.gardafen.members.sdk.ui.Font.EFFRA_BOLD
import com.gardafen.members.sdk.ui.Font.EFFRA_MEDIUM
import com.gardafen.members.sdk.ui.Font.EFFRA_REGULAR

object Typography {
    object Heading {
        @JvmField val XL = TextTypography(EFFRA_BOLD, 36f, 40)
        @JvmField val LG = TextTypography(EFFRA_BOLD, 32f, 36)
        @JvmField val MD = TextTypography(EFFRA_BOLD, 24f, 28)
        @JvmField val SM = TextTypography(EFFRA_MEDIUM, 22f, 24)
        @JvmField val XS = TextTypography(EFFRA_REGULAR, 20f, 24)
    }

    object Body {
        @JvmField val DEFAULT = TextTypography(EFFRA_REGULAR, 18f, 24)
        @JvmField val STRONG = TextTypography(EFFRA_BOLD, 18f, 24)
        @JvmField val TEXT_LINK = TextTypography(EFFRA_MEDIUM, 18f, 24)
        @JvmField val SMALL = TextTypography(EFFRA_REGULAR, 15f, 20)
        @JvmField val SMALL_LINK = TextTypography(EFFRA_MEDIUM, 15f, 20)
    }

    /**
     * Input styles use an 18 size with a line height of 20, tighter than the 24 used by Body.
     */
    object Input {
        @JvmField val DEFAULT = TextTypography(EFFRA_REGULAR, 18f, 20)
        @JvmField val STRONG = TextTypography(EFFRA_MEDIUM, 18f, 20)
        /**
         * Same values as STRONG; because TextTypography is a data class, the two compare equal.
         */
        @JvmField val TEXT_LINK = TextTypography(EFFRA_MEDIUM, 18f, 20)
    }

    object Button {
        @JvmField val BOLD = TextTypography(EFFRA_BOLD, 18f, 20)
        @JvmField val MEDIUM = TextTypography(EFFRA_MEDIUM, 18f, 20)
        /**
         * Same values as MEDIUM, so the two compare equal.
         */
        @JvmField val TERTIARY_HOVER = TextTypography(EFFRA_MEDIUM, 18f, 20)
    }

    object Data {
        @JvmField val LG = TextTypography(EFFRA_BOLD, 54f, 56)
        @JvmField val MD = TextTypography(EFFRA_BOLD, 42f, 44)
        @JvmField val SM = TextTypography(EFFRA_BOLD, 24f, 28)
        /**
         * XS is the only style whose size and line height match, 12 and 12.
         */
        @JvmField val XS = TextTypography(EFFRA_MEDIUM, 12f, 12)
    }
}
