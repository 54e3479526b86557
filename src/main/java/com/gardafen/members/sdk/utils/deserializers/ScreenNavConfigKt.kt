/*
 * Fills a ScreenNavConfig from a JSON object and a Screen. from first sets the navigation bar
 * config from the screen's data, then reads the optional bottom and top bar objects, and finally
 * stores the JSON text on the screen. The small JSONObject extensions parse titles, subtitles and
 * buttons. Titles and subtitles with missing or empty text become null. Some fields are written
 * only when their key is present, and others are always overwritten.
 */
@file:JvmName("ScreenNavConfigKt")

package com.gardafen.members.sdk.utils.deserializers

import com.gardafen.members.sdk.api.ApiParam
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.ScreenNavConfig
import com.gardafen.members.sdk.data.navigationBar.NavigationBarConfig
import com.gardafen.members.sdk.ui.TextAlign
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.ScreenParser
import kotlin.reflect.KClass
import org.json.JSONException
import org.json.JSONObject

private fun JSONObject.parseText(): String? = optString("text").takeIf { it.isNotEmpty() }

private fun ScreenNavConfig.applyNavigationBarConfig(screen: Screen) {
    this.navigationBarConfig =
        (Misc.screenDataObject(screen, "navigation_bar_config") as? JSONObject)?.let {
            NavigationBarConfig.Factory.fromJsonOrNull(it)
        }
}

private fun JSONObject.parseSubTitle(): ScreenNavConfig.TopNavBar.SubTitle? {
    return optJSONObject("subTitle")?.let { json ->
        val text = json.parseText()
        text?.let {
            // The subtitle is built on fresh ScreenNavConfig and TopNavBar instances, not on the
            // one being filled.
            ScreenNavConfig().TopNavBar().SubTitle(it)
        }
    }
}

private fun JSONObject.parseTitle(): ScreenNavConfig.TopNavBar.Title? {
    return optJSONObject("title")?.let { json ->
        val text = json.parseText()
        text?.let {
            ScreenNavConfig().TopNavBar().Title(it).apply {
                // A missing or empty value, or one fromValue maps to null, exits apply and keeps
                // the default alignment.
                horizontalAlignment = json.optString("horizontalAlignment")
                    .takeIf { it.isNotEmpty() }?.let { TextAlign.fromValue(it) } ?: return@apply
            }
        }
    }
}

/**
 * show is false when absent. Accessibility is read from this button object's own "accessibility"
 * key. An unknown buttonType keeps the default, and an empty iconResource becomes null.
 */
fun JSONObject.parseNavButton(): ScreenNavConfig.TopNavBar.NavButton {
    return ScreenNavConfig().TopNavBar().NavButton().apply {
        show = optBoolean("show")
        action = ScreenParser.parseAction(optJSONObject("action"))
        accessibility =
            com.gardafen.members.sdk.utils.deserializers.Accessibility.parse(this@parseNavButton)
        ScreenNavConfig.ButtonType.fromString(optString("buttonType"))?.let {
            buttonType = it
        }
        iconResource = optString("iconResource").takeIf { it.isNotEmpty() }
    }
}

/**
 * Returns null when the key is absent, which clears any earlier button.
 */
private fun JSONObject.parseNavButtonForKey(key: String) =
    optJSONObject(key)?.parseNavButton()

// ScreenNavConfig

fun ScreenNavConfig.from(json: JSONObject?, screen: Screen) {
    // This runs even when json is null; it sets navigationBarConfig to null when the screen data
    // is not a JSONObject.
    screen.let { applyNavigationBarConfig(it) }
    // With null json, the function returns here and the screen's dbNavConfig is left unchanged.
    json ?: return

    json.optJSONObject("bottomNavBar")?.let { navJson ->
        bottomNavBar.show = navJson.optBoolean("show")
        // An empty navTabId keeps the earlier value.
        navJson.optString("navTabId").takeIf { it.isNotEmpty() }?.let {
            bottomNavBar.navTabId = it
        }
    }

    json.optJSONObject("topNavBar")?.let { navJson ->
        // top bar
        // show
        takeIf { navJson.has("show") }?.let {
            topNavBar.show = navJson.optBoolean("show")
        }
        // background color, read by the parameter's type; missing or invalid values give null
        topNavBar.backgroundColor = try {
            // The param's type is String::class, so {"backgroundColor": "#fff"} takes the String
            // branch and gives "#fff".
            val type: KClass<*> = backgroundColorParam.type
            when (type) {
                Boolean::class -> navJson.getBoolean(backgroundColorParam.key) as String
                String::class -> navJson.getString(backgroundColorParam.key) as String
                Double::class -> navJson.getDouble(backgroundColorParam.key) as String
                Long::class -> navJson.getLong(backgroundColorParam.key) as String
                Int::class -> navJson.getInt(backgroundColorParam.key) as String
                Any::class -> navJson.get(backgroundColorParam.key) as String
                else -> null
            }
        } catch (e: JSONException) {
            null
        }
        // title
        topNavBar.title = navJson.parseTitle()

        // subtitle label
        topNavBar.subTitle = navJson.parseSubTitle()

        // left button
        topNavBar.leftButton = navJson.parseNavButtonForKey("leftButton")

        // right button
        topNavBar.rightButton = navJson.parseNavButtonForKey("rightButton")

        // progress indicator
        navJson.optJSONObject("progressIndicator")?.let { indicatorJson ->

            if (!indicatorJson.has("show") && !indicatorJson.has("value")) {
                return@let // Early return, skipping the rest
            }

            // A new indicator replaces the old one. Here {"value": 150} gives 100 and -5 gives 0,
            // while "show" stays at its default.
            topNavBar.progressIndicator =
                topNavBar.ProgressIndicator().apply {
                    takeIf { indicatorJson.has("show") }?.let {
                        show = indicatorJson.optBoolean("show")
                    }
                    takeIf { indicatorJson.has("value") }?.let {
                        value = indicatorJson.optInt("value")
                            .coerceIn(0..100).toUInt()
                    }
                }
        }

        // Image Options
        navJson.optJSONObject("image")?.let { imageJson ->

            // If neither "show" nor "imageResource" exists in the JSON, skip
            if (!imageJson.has("show") && !imageJson.has("imageResource")) {
                return@let // Early return from this let, skipping the rest
            }

            // If either "show" or "imageResource" exists, then create the image
            topNavBar.Image().also { out ->

                topNavBar.image = out

                // If "show" is present, parse it
                if (imageJson.has("show")) {
                    out.show = imageJson.optBoolean("show")
                }

                // If "imageResource" is present, parse it
                if (imageJson.has("imageResource")) {
                    out.imageResource = imageJson.optString("imageResource")
                }
            }
        }
    }

    // The full topNavBar/bottomNavBar JSON text is kept on the screen.
    screen.dbNavConfig = json.toString()
}

/**
 * The key and type read by the background-color branch in from.
 */
private val backgroundColorParam: ApiParam<String> = ApiParam("backgroundColor", String::class)
