/*
 * Bundles three Int text values with a BlePermissionText for one troubleshooting card.
 */
package com.velvevia.ccm.homescreen

data class TroubleShootingCardContent(val titleText: Int,
                                      val infoText: Int,
                                      val buttonText: Int,
                                      val permissionText:BlePermissionText)
