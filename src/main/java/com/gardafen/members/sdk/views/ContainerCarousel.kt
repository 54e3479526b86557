/*
 * A carousel whose pages are containers, one per entry in the field's fieldLayouts. The page count
 * is passed to the inherited setUpCarousel. createPages builds each page as a Container and fills
 * it through the UIFactory. An UPDATE_CAROUSEL_PAGES property replaces the layouts from JSON and
 * rebuilds the carousel. A configuration change updates each container and remeasures every page.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.ui.Container
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.ScreenParser
import com.gardafen.members.sdk.utils.extensions.findAccessibilityFocus
import com.gardafen.members.sdk.utils.extensions.focusAccessibility
import com.gardafen.members.sdk.utils.field.IFieldPropertyAware

import org.json.JSONArray

@SuppressLint("ViewConstructor")
internal class ContainerCarousel(
    activity: Activity,
    field: Field,
    val uiFactory: UIFactory
) :
    CustomCarouselBase(activity, field), IFieldPropertyAware {
    companion object {
        var TYPE = "containerCarousel"

        fun create(
            context: Activity,
            root: ViewGroup,
            field: Field,
            position: Int,
            uiFactory: UIFactory
        ): Boolean {
            // field.view is set before the view is added, so code holding the field can reach this
            // carousel.
            field.view = ContainerCarousel(context, field, uiFactory)
            UIFactory.addToRootView(field.view as ContainerCarousel, root, position)
            UIFactory.applyFieldLayoutParams(context, field)
            return true
        }
    }

    init {
        setUpCarousel(field.fieldLayouts.size)
    }

    override fun applyProperty(property: FieldProperty): Boolean {
        when (property.type) {
            FieldProperty.Type.UPDATE_CAROUSEL_PAGES -> {
                // The safe cast yields null when "pages" is missing or not an array. The carousel
                // is then left unchanged, but the property is still reported as handled.
                val pagesList = property.data?.get("pages") as? JSONArray
                pagesList?.let {
                    // Old pages and layouts are cleared first, so the parsed pages replace the
                    // previous set. setUpCarousel then receives the new count.
                    removeCarouselAndIndicators()
                    field.fieldLayouts.clear()
                    for (i in 0 until pagesList.length()) {
                        ScreenParser.parseFieldLayout(pagesList.getJSONObject(i), field)
                    }
                    setUpCarousel(field.fieldLayouts.size)
                }
                return true
            }
            else -> {}
        }
        return false
    }

    private fun focusPageField(pagePos: Int) {
        // Focus is moved only when findAccessibilityFocus returns a view, so users not using
        // accessibility focus are not disturbed.
        if (findAccessibilityFocus() != null) {
            // Jump to the first field of the current page that has a title or text
            field.fieldLayouts[pagePos].containerFields
                .find {
                    // Fields whose title and text are both blank are skipped. If every field is
                    // blank, nothing is focused.
                    !(it.title.isBlank() && it.text.isBlank())
                }?.view?.focusAccessibility()
        }
    }

    override fun createPages(): ArrayList<View> {
        val output = arrayListOf<View>()

        field.fieldLayouts.forEach { fieldLayout ->
            val container = Container(activity, fieldLayout.containerFields[0])
            container.constraintSet.clone(container)
            UIFactory.applyFieldLayoutParams(activity, field)
            output.add(container)
            // This is the one that actually fills up the container
            try {
                uiFactory.setContainerLayout(container, field, fieldLayout.containerFields)
            } catch (exception: Exception) {
                Logger.TDLogE(this, "setContainerLayout error: ${exception.message}")
            }
        }

        return output
    }

    override fun onConfigurationChanged() {
        carousel?.let {
            // The height is zeroed before every page is remeasured and new layout params are
            // applied.
            it.height = 0
            for (i in it.pages.indices) {
                val page = it.pages[i]
                // Only Container pages receive the configuration change themselves; every page is
                // remeasured.
                if (page is Container) {
                    page.onConfigurationChanged()
                }
                it.measurePage(page)
            }
            it.setLayoutParams()
        }
    }
}
