/*
 * A carousel of text pages built from the field's options. Each option becomes a page whose text
 * is parsed as markdown, as HTML, or used as plain text, depending on the field params. Each page
 * also takes the field's text colour, or black when none is set. populatePages runs in init before
 * setUpCarousel, because the page count comes from that list. createPages inflates one page layout
 * per entry.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.TDFonts

@SuppressLint("ViewConstructor")
internal class CustomCarousel(activity: Activity, field: Field) :
    CustomCarouselBase(activity, field) {

    companion object {
        var TYPE = "carousel"

        fun create(
            context: ActivityBase,
            root: ViewGroup,
            field: Field, position: Int
        ): Boolean {
            val carousel = CustomCarousel(context, field)
            UIFactory.addToRootView(carousel, root, position)
            // Layout params are applied only when the root is a ConstraintLayout; other roots keep
            // the default params from addToRootView.
            if (root is ConstraintLayout)
                UIFactory.applyFieldLayoutParams(context, field)
            return true
        }
    }

    /**
     * This is declared before init, so the list exists when populatePages fills it.
     */
    private var pages = arrayListOf<CarouselPage>()

    init {
        populatePages()
        setUpCarousel(pages.size)
    }

    private fun populatePages() {
        for (opt in field.options) {
            // Markdown is checked first, so if both params are present the markdown form is used.
            val title = if (field.params.contains("TDFieldOptionMarkdown")) {
                Misc.setTextWithMarkdown(activity, null, opt.text)
            } else if (field.params.contains("TDFieldOptionHTML")) {
                HtmlCompat.fromHtml(opt.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                opt.text
            }
            // The default is black. A non-empty field.textColor string is resolved through
            // ColorUtils.
            var textColor = Color.BLACK
            if (field.textColor.isNotEmpty()) {
                textColor = ColorUtils.colorForColorString(activity, field.textColor)
            }
            pages.add(CarouselPage(title, opt.value, textColor))
        }
    }

    override fun createPages(): ArrayList<View> {
        val viewArrayList = arrayListOf<View>()

        for (page in pages) {
            val pageLayout =
                activity.layoutInflater.inflate(R.layout.gardafen_carousel_page, null)
            pageLayout.findViewById<TextView>(R.id.carousel_text).apply {
                text = page.title; setTextColor(page.position)
                letterSpacing = Misc.getDefaultLetterSpacing(this@CustomCarousel.context)
            }

            // A non-empty description is shown with a leading dash; otherwise the author view is
            // set to GONE so it takes no space.
            if (page.description.isNotEmpty()) {
                pageLayout.findViewById<TextView>(R.id.carousel_author).apply {
                    text = "-${page.description}"; setTextColor(page.position)
                    letterSpacing = Misc.getDefaultLetterSpacing(this@CustomCarousel.context)
                }
            } else
                pageLayout.findViewById<View>(R.id.carousel_author).visibility = View.GONE

            viewArrayList.add(pageLayout)
        }

        return viewArrayList
    }

    /**
     * On a configuration change, each page's main text is reset to the medium font and the page is
     * remeasured. The carousel height is zeroed first and its layout params are applied last.
     */
    override fun onConfigurationChanged() {
        carousel?.let {
            it.height = 0
            for (page in it.pages) {
                val textView = page.findViewById<TextView>(R.id.carousel_text)
                TDFont.setFont(textView, TDFonts.mediumFont())
                it.measurePage(page)
            }
            it.setLayoutParams()
        }
    }
}
