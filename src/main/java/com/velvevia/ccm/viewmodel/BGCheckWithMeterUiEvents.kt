/*
 * One-shot screen actions: scan with a meter id, enter a reading manually, or open settings.
 */
package com.velvevia.ccm.viewmodel

sealed class BGCheckWithMeterUiEvents {
  data class ScanYourReadingClickEvent(val deviceId: Int) : BGCheckWithMeterUiEvents()
  object AddManualReadingClickEvent : BGCheckWithMeterUiEvents()
  object GoToSettings : BGCheckWithMeterUiEvents()
}
