/*
 * Lists care team members from the response data and opens a profile detail screen for the tapped
 * row. setDataRows rebuilds tableRows from each response entry that has a cell_data object,
 * numbering the rows by position. Tapping a row sends a screen action for
 * CareTeamProfileDetailScreen that carries that row's raw JSON. removeProfile, called by the
 * detail controller after an action succeeds, drops the row, reloads the table and then pops back
 * to this list.
 */
package com.gardafen.members.sdk.controllers

import com.gardafen.members.sdk.data.Action
import com.gardafen.members.sdk.data.rows.ProviderTableRowData
import com.gardafen.members.sdk.utils.extensions.asJsonObjectList
import com.gardafen.members.sdk.views.rows.TableRow

class CareTeamMembersListController : ListViewController() {

    private fun popToMembersList() {
        mainAct.navigationController.popScreen(true, false, screenData.name)
    }

    override fun onListRowClicked(row: TableRow?) {
        super.onListRowClicked(row)

        val action = Action()
        action.type = "screen"
        action.value = PROFILE_DETAIL_SCREEN
        // The whole row JSON, not only its cell_data, becomes the action data for the detail
        // screen.
        action.data = row?.rowData?.rawData
        handleAction(action, null)
    }

    override fun hasHeaderSeparator() = false

    fun removeProfile(rowIndex: Int) {
        // Later rows keep their old rowIndex values until setDataRows runs again.
        tableRows.removeAt(rowIndex)
        reloadTable { popToMembersList() }
    }

    override fun setDataRows() {
        // Without data, no rows are left.
        tableRows.clear()
        val recentDataArray = this.responseData ?: return

        for (rowJson in recentDataArray.asJsonObjectList()) {
            val cellData = rowJson.optJSONObject(CELL_DATA_KEY)
            if (null != cellData) {
                // append to the tableRows list
                val data = ProviderTableRowData(
                    cellData.optString(TITLE_KEY),
                    cellData.optString(SUBTITLE_KEY),
                    rowJson,
                    this@CareTeamMembersListController
                )
                // The index is the row's position when appended; for example, the third row added
                // gets 2, and entries without cell_data use no number.
                data.rowIndex = tableRows.size
                // optString gives an empty string for a missing key, so absent values never come
                // through as null.
                data.graySubtitle = cellData.optString(GRAY_SUBTITLE_KEY)
                data.profileImage = cellData.optString(PROFILE_IMAGE_KEY)
                tableRows.add(data)
            }
        }
    }

    companion object {

        const val NAME = "CareTeamMembersListController"
        const val TITLE_KEY = "title"
        const val SUBTITLE_KEY = "subtitle"
        const val GRAY_SUBTITLE_KEY = "gray_subtitle"
        const val PROFILE_IMAGE_KEY = "profile_image"
        private const val CELL_DATA_KEY = "cell_data"
        private const val SCREEN_KEY = "screen"
        private const val PROFILE_DETAIL_SCREEN = "CareTeamProfileDetailScreen"
    }
}
