/*
 * Builds the marker row that a message room shows above its first unread message. create adds a
 * new view for the field to the root at the given position and reports success, and
 * createDefaultField supplies a field of this type when a screen defines none. The view inflates
 * its layout and fills the label from the field title, falling back to DEFAULT_TITLE passed
 * through localizedOrDefault when the title is null or blank. It holds no value, so the value
 * handler members do nothing.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.extensions.localizedOrDefault

/**
 * The "new messages" marker a message room puts above the first unread message.
 */
@SuppressLint("ViewConstructor")
class UnreadMessageView(context: Context, override val field: Field) : FrameLayout(context), FieldValueHandler {

    companion object {
        const val TYPE = "unread_message"
        private const val DEFAULT_TITLE = "New Messages"

        @JvmStatic
        fun create(context: Context, root: ViewGroup, field: Field, position: Int): Boolean {
            UIFactory.addToRootView(UnreadMessageView(context, field), root, position)
            // Only a ConstraintLayout root gets the field's layout params, and they are applied
            // once the view has been added to it.
            if (root is ConstraintLayout) {
                UIFactory.applyFieldLayoutParams(context, field)
            }
            return true
        }

        /**
         * The field a message room inserts for the marker when the screen has none.
         */
        @JvmStatic
        fun createDefaultField(): Field = Field().apply {
            type = TYPE
            name = TYPE
            title = DEFAULT_TITLE.localizedOrDefault()
        }
    }

    init {
        field.view = this
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.gardafen_unread_message, this)
        findViewById<TextView?>(R.id.gardafen_unread_message_text)?.let { label ->
            label.text = field.title?.takeIf { it.isNotBlank() } ?: DEFAULT_TITLE.localizedOrDefault()
            TDFont.setFont(label, TDFonts.regularFont())
        }
    }

    override val fieldValue: Any? = null
    override val bottomMargin: Int = 0
    override fun setFieldValue(value: Any?) {}
    override fun conditionalFieldAction() {}
    override fun onConfigurationChanged() {}
}
