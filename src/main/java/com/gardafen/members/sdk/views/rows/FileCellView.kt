/*
 * Builds a plain file row by inflating its layout and setting the name label in the regular body
 * font. It then wires the click listener, chevron handling and finishing work through inherited
 * TableRow helpers, and stores the row data.
 */
package com.gardafen.members.sdk.views.rows

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.ListViewController
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.data.rows.TableRowData
import com.gardafen.members.sdk.utils.TDFonts

/**
 * Lint warns here because this view has only this app-specific constructor, so it cannot be built
 * from layout XML.
 */
@SuppressLint("ViewConstructor")
class FileCellView(
    context: MainActivity,
    tableRowData: TableRowData,
    listViewController: ListViewController,
    showMoreViewsContainer: LinearLayout?,
    counter: Int
) : TableRow(context) {
    init {
        rowView = View.inflate(context, R.layout.gardafen_row_list_view_file, null)
        addView(rowView)
        val rowLabel = findViewById<TextView>(R.id.common_row_name_label)
        rowLabel.text = tableRowData.nameLabel
        TDFont.setFont(rowLabel, TDFonts.regularFont().withRegularBodySize(context))
        setRowClickListener(listViewController, tableRowData, this)
        // Chevron handling is passed to the inherited helper with the row data, unlike the
        // care-team row, which tints its chevron directly.
        handleCarrot(tableRowData)
        handleViewFinalizingTasks(listViewController, tableRowData, counter, showMoreViewsContainer)
        setTag(R.id.table_row_key, tableRowData)
        rowData = tableRowData
    }
}
