package com.gardafen.members.sdk.data.rows

import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Base64File

/**
 * A file of a files list, shown by its name.
 */
class FileTableRowData(
    val file: Base64File,
    controller: BaseViewController,
) : TableRowData(file.filename, "", file.rawData, controller)
