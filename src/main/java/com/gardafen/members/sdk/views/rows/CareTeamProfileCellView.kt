/*
 * Builds one care-team provider row by inflating its layout and showing either a loaded profile
 * photo or the provider's initials as the avatar. It then fills the name, subtitle and gray
 * subtitle with their fonts and tints the chevron gray. Click handling and finishing work go
 * through inherited TableRow helpers, and the row data is stored on the view.
 */
package com.gardafen.members.sdk.views.rows

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.ListViewController
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.data.rows.ProviderTableRowData
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.extensions.getInitials
import com.gardafen.members.sdk.utils.imageloader.ImageLoader

class CareTeamProfileCellView(
    context: MainActivity,
    providerTableRowData: ProviderTableRowData,
    listViewController: ListViewController,
    showMoreViewsContainer: LinearLayout?,
    counter: Int,
) : TableRow(context) {

    init {
        rowView = View.inflate(context, R.layout.gardafen_row_list_view_care_team_profile, null)
        addView(rowView)
        val avatarLabel = findViewById<TextView>(R.id.avatarTdTextView)
        // A photo is loaded only when the image string is non-blank, and the text avatar is then
        // hidden so that only one of photo or initials shows.
        if (providerTableRowData.profileImage != null && !providerTableRowData.profileImage.isNullOrBlank()) {
            ImageLoader.loadImage(context, providerTableRowData.profileImage,
                findViewById(R.id.avatarImageView), null, false, true)
            avatarLabel.visibility = View.GONE
        } else {
            // Initials come from the provider's name, and the image view is hidden so the text
            // label fills the avatar slot.
            avatarLabel.text = providerTableRowData.nameLabel.getInitials()
            TDFont.setFont(avatarLabel, TDFonts.regularFont().withHeaderSize(context))
            findViewById<View>(R.id.avatarImageView).visibility = View.GONE
        }

        val nameLabel = findViewById<TextView>(R.id.titleTdTextView)
        nameLabel.text = providerTableRowData.nameLabel
        TDFont.setFont(nameLabel, TDFonts.boldFont().withMediumBodySize(context))

        val subtitleTdTextView = findViewById<TextView>(R.id.subtitleTdTextView)
        subtitleTdTextView.text = providerTableRowData.subLabel
        TDFont.setFont(subtitleTdTextView, TDFonts.regularFont())

        val graySubtitleTdTextView = findViewById<TextView>(R.id.graySubtitleTdTextView)
        graySubtitleTdTextView.text = providerTableRowData.graySubtitle
        TDFont.setFont(graySubtitleTdTextView, TDFonts.regularFont())

        findViewById<ImageView>(R.id.carrotImageView).setColorFilter(
            ContextCompat.getColor(context, R.color.grayColor)
        )

        // This flag is set on the shared row data object before that object reaches the click
        // listener and finishing helper, so both receive it with the bottom divider hidden.
        providerTableRowData.hideBottomDivider = true
        setRowClickListener(listViewController, providerTableRowData, this)
        handleViewFinalizingTasks(listViewController, providerTableRowData, counter, showMoreViewsContainer)
        // The data is kept both as a view tag under table_row_key and in rowData, so code holding
        // only the view can read it back.
        setTag(R.id.table_row_key, providerTableRowData)
        rowData = providerTableRowData
        // defaultFocusHighlightEnabled exists only from API 26, so older devices skip turning off
        // the system focus highlight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            defaultFocusHighlightEnabled = false
        }
    }
}
