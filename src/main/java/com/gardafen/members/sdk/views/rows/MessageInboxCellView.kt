package com.gardafen.members.sdk.views.rows

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.ListViewController
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.data.rows.MessageInboxTableRowData
import com.gardafen.members.sdk.data.rows.TableRowData
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.accessibility.message.list.MessageInboxCellAccessibilityDelegate
import com.gardafen.members.sdk.utils.colormanager.ColorSet
import com.gardafen.members.sdk.utils.colormanager.DefaultColorManager
import com.gardafen.members.sdk.utils.imageloader.OnFailListener
import com.gardafen.members.sdk.utils.palette.isNotEmpty
import com.gardafen.members.sdk.views.TableRowSeparator
import com.gardafen.members.sdk.views.TdAvatarInitials
import com.gardafen.members.sdk.views.WebImageView

@SuppressLint("ViewConstructor")
class MessageInboxCellView(
    context: MainActivity,
    tableRowData: MessageInboxTableRowData,
    listViewController: ListViewController,
    showMoreViewsContainer: LinearLayout?,
    counter: Int
) : MessageCenterInboxCellView(
    context,
    tableRowData,
    listViewController,
    showMoreViewsContainer,
    counter,
    tableRowData.tdMessageV2.isEmpty()) {

    val tableRowData: MessageInboxTableRowData = tableRowData

    /**
     * Uses rowData rather than the tableRowData property, which stays unassigned until the
     * superclass constructor has returned.
     */
    override fun createAccessibilityDelegate(): AccessibilityDelegateCompat {

        val accessibilityDelegate = MessageInboxCellAccessibilityDelegate(
            this,
            (rowData as MessageInboxTableRowData).tdMessageV2
        )

        return accessibilityDelegate
    }


    /**
     * A non-empty palette always wins for these three colors; otherwise the values passed in are
     * used, and a null newMessageColor becomes an empty string.
     */
    class MessageV2ColorManager(
        colorSet: ColorSet,
        context: Context,
        val newMessageColor: String?,
        val avatarColor: String,
        val avatarTextColor: String
    ) : DefaultColorManager(colorSet, context) {
        override fun getColorStringByName(colorName: PaletteValues): String {
            return when (colorName) {
                PaletteValues.NEW_MESSAGE -> if (palette.isNotEmpty) palette.colorString(PaletteValues.NEW_MESSAGE) else newMessageColor.orEmpty()
                PaletteValues.AVATAR_BACKGROUND -> if (palette.isNotEmpty) palette.colorString(
                    PaletteValues.AVATAR_BACKGROUND
                ) else avatarColor
                PaletteValues.AVATAR_TEXT -> if (palette.isNotEmpty) palette.colorString(
                    PaletteValues.AVATAR_TEXT
                ) else avatarTextColor
                else -> super.getColorStringByName(colorName)
            }
        }
    }
    override fun handleNameLabel(rowData: TableRowData?): TextView? {
        val textView = super.handleNameLabel(rowData)

        if( noMessages ) {
            textView.layoutParams.height = LayoutParams.WRAP_CONTENT
            textView.layoutParams.width = LayoutParams.WRAP_CONTENT
            // Opaque black as an ARGB value.
            textView.setTextColor( 0xFF000000.toInt() )
            TDFont.setFont(textView, TDFonts.boldFont().withHeaderSize( context ) )
        }
        else {
            TDFont.setFont(textView,
                TDFonts.boldFont().fontWithSize(context, R.dimen.tdfont_message_list_text) )
        }

        return textView
    }

    override fun handleSublabel(rowData: TableRowData) {
        super.handleSublabel(rowData)
        if( noMessages ) {
            subLabel.text = rowData.subLabel
            subLabel.visibility = View.VISIBLE
            TDFont.setFont(subLabel,
                TDFonts.regularFont().withMediumBodySize(context))
        } else {
            TDFont.setFont(nameLabel,
                TDFonts.boldFont().fontWithSize(context, R.dimen.tdfont_message_list_text) )
        }
    }

    override fun handleViewFinalizingTasks(
        listViewController: ListViewController?,
        rowData: TableRowData?,
        counter: Int,
        showMoreViewsContainer: LinearLayout?
    ) {
        // Throws if rowData is not a MessageInboxTableRowData. Without a row position the base
        // behaviour applies; otherwise the position-aware overload is used.
        val rowPosition = (rowData as MessageInboxTableRowData).rowPosition
        if( rowPosition == null) {
            super.handleViewFinalizingTasks(listViewController, rowData, counter, showMoreViewsContainer)
        } else {
            handleViewFinalizingTasks(
                listViewController,
                rowData,
                counter,
                showMoreViewsContainer,
                rowPosition,
                true
            )
        }
    }

    @SuppressLint("InflateParams")
    public override fun initView() {
        val layoutInflater : LayoutInflater =
            mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        rowView = if( noMessages ) {
            layoutInflater .inflate(R.layout.gardafen_row_list_view_message_inbox_empty, null)
        } else {
            layoutInflater
                .inflate(R.layout.gardafen_row_list_view_message_inbox, null).apply {
                // Lets the inflated content mirror the row's pressed and selected state.
                this?.isDuplicateParentStateEnabled = true
            }
        }

        addView(rowView)
    }

    // Resizes the separator placed after this row in the list container
    fun updateSeparatorLayout(listViewController: ListViewController?) {
        val rowPosition = (rowData as MessageInboxTableRowData).rowPosition
        val screenItemsContainer = listViewController?.screenItemsContainer
        if (screenItemsContainer != null) {
            // With a known position, the separator is the next child: a row at index 3 resizes
            // child 4. Otherwise the second-to-last child is used: 6 children gives index 4. An
            // index out of range yields null and fails the type check.
            val separatorIndex = if (rowPosition != null) {
                rowPosition + 1
            } else {
                screenItemsContainer.childCount - 2
            }
            val child = screenItemsContainer.getChildAt(separatorIndex)
            if( child is TableRowSeparator ) {
                child.layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(R.dimen.gardafen_general_separator)
                )
            }
        }
    }

    fun loadAvatar(tableRowData: MessageInboxTableRowData) {

        val providerAvatar: WebImageView = findViewById(R.id.common_row_chat_image)
        val avatarInitials = findViewById<TdAvatarInitials>(R.id.common_row_chat_image_initials)

        // Falls back to the provider's initials when no avatar image can be shown
        fun bindInitials() {
            // INVISIBLE rather than GONE keeps the avatar's space, so the initials take the same
            // place in the layout.
            providerAvatar.visibility = View.INVISIBLE
            avatarInitials.visibility = View.VISIBLE

            val tdMessageV2 = tableRowData.tdMessageV2
            val colorManager = tableRowData.colorManager

            avatarInitials.setInitials(
                tdMessageV2.providerName,
                colorManager.getColorStringByName(PaletteValues.AVATAR_BACKGROUND),
                colorManager.getColorStringByName(PaletteValues.AVATAR_TEXT),
                colorManager.getColorStringByName(PaletteValues.BORDER)
            )

            TDFont.setFont(
                avatarInitials,
                TDFonts.regularFont().fontWithSize(context, R.dimen.tdfont_message_list_initials)
            )
        }

        with(tableRowData.tdMessageV2.avatarUrl) {
            // A literal "null" string is treated the same as a missing URL.
            if (isBlank() || this == "null") {
                bindInitials()
            } else {
                // A failed load also falls back to initials, so the row never keeps an empty
                // avatar slot.
                providerAvatar.loadImageWithUrl(
                    this,
                    object : OnFailListener {
                        override fun onFailure() {
                            bindInitials()
                        }
                    },
                    false
                )
            }
        }
    }

    fun tintEmptyImage() {
        val imageView = findViewById<ImageView>(R.id.row_inbox_empty_img)
        imageView.setColorFilter(ColorUtils.brandPrimaryColor(imageView.context))
    }

    fun showNewMessageDot(tableRowData: MessageInboxTableRowData) {
        val imageView = findViewById<ImageView>(R.id.common_row_thumbnail)
        imageView.setImageResource(R.drawable.icn_newmsg_dot_dashboard)

        // A viewed message hides the dot but keeps its space, so the text does not shift between
        // read and unread rows.
        if (isViewed()) {
            imageView.visibility = INVISIBLE
        } else {
            val color = tableRowData.colorManager.getColorStringByName(PaletteValues.NEW_MESSAGE)
            imageView.setColorFilter(ColorUtils.colorForColorString(context, color))
            imageView.visibility = VISIBLE
        }
    }

    override fun performSetup() {
        handleNameLabel(rowData)
        handleSublabel(rowData)
        handleRightLabel(rowData)

        // The empty-state row gets no click listener, avatar or dot; only its placeholder image is
        // tinted.
        if (!noMessages) {
            setRowClickListener(listViewController, rowData, this)

            if (rowData is MessageInboxTableRowData) {
                loadAvatar(rowData as MessageInboxTableRowData)
                showNewMessageDot(rowData as MessageInboxTableRowData)
            }

            handleBackgroundColor(listViewController, rowData, counter)
            handleEllipsize(rowData)

        } else {
            tintEmptyImage()
        }

        this.handleViewFinalizingTasks(listViewController, rowData, counter, showMoreViewsContainer)
        // Runs after the finalizing tasks so the separator next to this row is resized last.
        updateSeparatorLayout(listViewController)
    }

    fun isViewed() = (rowData as MessageInboxTableRowData).tdMessageV2.viewed
}
