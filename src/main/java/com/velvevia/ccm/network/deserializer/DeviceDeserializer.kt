/*
 * Reads a program's device list from JSON into a ProgramGroup. The program name is resolved first,
 * and ProgramName.INVALID returns ProgramGroup(null) at once, without reading devices. Otherwise
 * each deviceGroupings entry that has a current object adds one Device in Mode.CURRENT. It is
 * built through Converters from the entry's readingCategory and the current bundleType and
 * bundleFamily. Entries without current are skipped, and when none produce a device the group gets
 * null rather than an empty list.
 */
package com.velvevia.ccm.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.velvevia.ccm.db.Converters
import com.velvevia.ccm.db.entity.Device
import com.velvevia.ccm.db.entity.Mode
import com.velvevia.ccm.model.ProgramGroup
import com.velvevia.ccm.model.ProgramName
import java.lang.reflect.Type

class DeviceDeserializer : JsonDeserializer<ProgramGroup> {
    companion object {
        const val PROGRAM = "program"
        const val DEVICE_GROUPINGS = "deviceGroupings"
        const val READING_CATEGORY = "readingCategory"
        const val CURRENT_DEVICE = "current"
        const val BUNDLE_TYPE = "bundleType"
        const val BUNDLE_FAMILY = "bundleFamily"
        const val TAG = "DeviceDeserializer"
    }

    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): ProgramGroup {
        var programName = ProgramName.fromName(json?.asJsonObject?.get(PROGRAM)?.asString)
        if (programName == ProgramName.INVALID) {
            return ProgramGroup(null)
        }

        var supportedDeviceList: MutableList<Device>? = null
        val eligibleDeviceList = mutableListOf<Device>()

        val programJsonObject = json?.asJsonObject
        val deviceJsonArray = programJsonObject?.getAsJsonArray(DEVICE_GROUPINGS)

        if (deviceJsonArray != null) {
            for (deviceJsonElement in deviceJsonArray) {
                // readingCategory is read before the current check, so every entry needs it, even
                // one that is later skipped; a missing key throws.
                val deviceCategoryJson =
                        deviceJsonElement.asJsonObject.getAsJsonPrimitive(READING_CATEGORY).asString
                // Uppercasing first means "glucose" and "GLUCOSE" reach the converter as the same
                // string.
                val readingCategory = Converters.toDeviceCategory(deviceCategoryJson.uppercase())

                val latestSupportedDeviceJson =
                        deviceJsonElement.asJsonObject?.getAsJsonObject(CURRENT_DEVICE)

                if (latestSupportedDeviceJson != null) {
                    val deviceName = latestSupportedDeviceJson.getAsJsonPrimitive(BUNDLE_TYPE).asString
                    val deviceFamilyName =
                            latestSupportedDeviceJson.getAsJsonPrimitive(BUNDLE_FAMILY).asString
                    // Unlike the category, bundleType and bundleFamily reach Converters exactly as
                    // written, without any case change.
                    val deviceType = Converters.toDeviceBundle(deviceName)
                    val deviceFamily = Converters.toDeviceFamily(deviceFamilyName)

                    eligibleDeviceList.add(Device(programName, readingCategory, deviceType, deviceFamily, Mode.CURRENT))
                }
            }
        }

        // Null here means callers get the same null for an invalid program and for a program with
        // no current devices.
        supportedDeviceList = if (eligibleDeviceList.isNotEmpty()) {
            eligibleDeviceList
        } else {
            null
        }

        return ProgramGroup(
                supportedDeviceList
        )
    }
}
