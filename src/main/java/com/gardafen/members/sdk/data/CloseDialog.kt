/*
 * Guards leaving a screen with unsaved edits. It snapshots the values of the given field views
 * when constructed, and noChanges later compares a fresh snapshot against that one. On a
 * difference it shows an alert whose confirm action leaves the screen, while its extra button only
 * dismisses the alert.
 */
package com.gardafen.members.sdk.data

import com.gardafen.members.sdk.views.ClickActionListener
import com.gardafen.members.sdk.utils.extensions.localized
import android.view.View
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.utils.FieldValueHandler
class CloseDialog(private val mainAct: MainActivity, private val fields: HashMap<String, View>) {
    /**
     * Taken once at construction, so the dialog must be created after the fields hold their
     * starting values.
     */
    private val originalSnapshot: HashMap<String, Any> = makeSnapshot()

    private fun makeSnapshot(): HashMap<String, Any> {
        val snapshot: HashMap<String, Any> = HashMap()
        // Only views implementing FieldValueHandler with a non-null value enter the snapshot; all
        // other views are ignored.
        for (key in fields.keys) {
            fields[key]?.let {
                if (it is FieldValueHandler) {
                    val fieldValue = it.fieldValue
                    if (fieldValue != null) {
                        snapshot[key] = fieldValue
                    }
                }
            }
        }
        return snapshot
    }

    fun noChanges(): Boolean {
        if (userDidMakeChanges()) {
            showCloseAlert()
            return false
        }
        return true
    }

    fun showCloseAlert() {
        val buttons: MutableList<Field> = ArrayList()
        val goBack = Field()
        goBack.title = "Go back and save".localized()
        goBack.clickActionListener = ClickActionListener { mainAct.dismissAlertView(true, false) }
        buttons.add(goBack)

        mainAct.showAlertView(
            "Your settings weren't saved".localized(),
            null,
            "If you leave without saving, the new preferences you set will be lost.".localized(),
            "I don't want to save them".localized(),
            buttons,
            false
        ) {
            if (mainAct.navigationController.showingModalScreen()) {
                mainAct.navigationController.hideModalScreen()
            } else {
                mainAct.navigationController.popScreen(true, false, null)
            }
        }
    }

    fun userDidMakeChanges(): Boolean {
        val newSnapshot: Map<String, Any> = makeSnapshot()
        // A value turning null drops its key, so the sizes differ. For example, {a=1} against
        // {a=2} differs by entry, giving true.
        return !(newSnapshot.size == originalSnapshot.size && newSnapshot.entries == originalSnapshot.entries)
    }
}
