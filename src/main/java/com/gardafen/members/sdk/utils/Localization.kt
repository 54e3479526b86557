package com.gardafen.members.sdk.utils

import com.gardafen.localization.StringResource

/**
 * Default StringResource; every lookup goes through StringUtils.localized.
 */
fun defaultStringResource(): StringResource = LocalizedStringResource
