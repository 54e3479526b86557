/*
 * Immutable UI state for the vital-snap screen, holding the session flag and an optional error
 * dialog.
 */
package com.velvevia.ccm.viewmodel

import com.velvevia.ccm.model.DialogScreenContent

data class BGVitalSnapUiStates(
    val isBelnovelSessionInitialized: Boolean = false,
    val errorPopupContent: DialogScreenContent? = null
)
