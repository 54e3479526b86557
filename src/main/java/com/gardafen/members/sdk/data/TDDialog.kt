/*
 * Stores a dialog's presentation settings (transition, animations, shade color, duration) as an
 * ActiveAndroid row in the "dialogs" table, together with its screen, layout, fields, JSON data
 * and padding. deepCopy builds a new dialog bound to a given screen and re-parents the copied
 * fields and layout to it. mapFieldTitle edits the in-memory field list, while dbFields reads the
 * stored fields from the database.
 */
package com.gardafen.members.sdk.data

import com.gardafen.members.sdk.utils.findFieldBy
import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.gardafen.members.sdk.ui.EnterAnimationStyle
import com.gardafen.members.sdk.ui.ExitAnimationStyle
import com.gardafen.members.sdk.ui.TransitionStyle
import com.gardafen.members.sdk.views.Padding
import org.json.JSONException
import org.json.JSONObject

@Table(name = "dialogs")
class TDDialog : Model() {

    @Column(name = "name")
    var name: String = ""

    @Column(name = "transition")
    var transition: TransitionStyle = TransitionStyle.NONE

    @Column(name = "enter_animation")
    var enterAnimation: EnterAnimationStyle = EnterAnimationStyle.SLIDE_FROM_BOTTOM

    @Column(name = "exit_animation")
    var exitAnimation: ExitAnimationStyle = ExitAnimationStyle.SLIDE_TO_BOTTOM

    @Column(name = "shade_color")
    var shadeColor: String? = null

    @Column(name = "duration")
    var duration: Long = 200L

    var fields: MutableList<Field> = mutableListOf<Field>()

    @Column(name = "screen")
    var screen: Screen? = null

    @Column(name = "layout")
    var layout: Layout? = null

    /**
     * In-memory JSON; the persisted form is the dbData column below, which is a separate property.
     */
    var data: JSONObject? = null
    @Column(name = "data")
    var dbData: ByteArray = byteArrayOf()

    /**
     * In-memory padding; dbPadding is the separate string column.
     */
    var padding: Padding? = null
    @Column(name = "padding")
    var dbPadding: String? = null

    /**
     * Always returns a new, unsaved dialog. The JSON data is cloned by a string round trip, and a
     * JSONException leaves the copy's data null. Padding is assigned by reference, so both dialogs
     * share one object. dbData and dbPadding are not carried over.
     */
    fun deepCopy(screen: Screen?): TDDialog? {
        val dialogCopy = TDDialog()
        data?.let {
            try {
                dialogCopy.data = JSONObject(it.toString())
            }
            catch (e: JSONException){

            }
        }
        dialogCopy.name = name
        dialogCopy.transition = transition
        dialogCopy.enterAnimation = enterAnimation
        dialogCopy.exitAnimation = exitAnimation
        dialogCopy.shadeColor = shadeColor
        dialogCopy.duration = duration
        dialogCopy.screen = screen
        dialogCopy.padding = padding

        // Each field is copied without any owner references, then pointed back at the new dialog
        // before being added.
        fields.forEach {field ->
            field.deepCopy(dialogCopy.fields, null, null,  null, null).let {fieldCopy ->
                fieldCopy.dialog = dialogCopy
                dialogCopy.fields.add(fieldCopy)
            }
        }

        layout?.let {
            // The layout copy gets the new dialog as its owner, passed in the second argument.
            dialogCopy.layout = it.deepCopy( null, dialogCopy)
        }

        return dialogCopy
    }

    /**
     * Sets the title of the field whose name matches; nothing changes when no field matches.
     */
    fun mapFieldTitle(fieldName: String, fieldTitle: String) {
        fields.findFieldBy(false) {
            it.name == fieldName
        }?.apply {
            title = fieldTitle
        }
    }

    fun dbFields(): List<Field> {
        // Uses ActiveAndroid to query the Field rows whose "dialog" column references this dialog,
        // independent of the in-memory fields list.
        return getMany(Field::class.java, "dialog")
    }
}

/**
 * The screen's dialog with the given name, or null when it has none.
 */
fun Screen.dialogByName(name: String): TDDialog? = dialogs.firstOrNull { it.name == name }
