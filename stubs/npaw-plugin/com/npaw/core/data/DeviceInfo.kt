// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the device
// description that the bundled session parameters send, built as that code builds it.
package com.npaw.core.data

import android.content.Context
import org.json.JSONObject

/** The device's fields; unset ones are left out of the JSON. */
class DeviceInfo private constructor(private val fields: Map<String, String>) {

    fun mapToJSONString(): String = JSONObject(fields).toString()

    class Builder {
        private val fields = LinkedHashMap<String, String>()

        private fun put(key: String, value: String?) = apply { if (value != null) fields[key] = value }

        fun setDeviceBrand(value: String?) = put("brand", value)
        fun setDeviceModel(value: String?) = put("model", value)
        fun setDeviceType(value: String?, context: Context?) = put("deviceType", value)
        fun setDeviceCode(value: String?) = put("deviceCode", value)
        fun setDeviceOsName(value: String?) = put("osName", value)
        fun setDeviceOsVersion(value: String?) = put("osVersion", value)

        fun build() = DeviceInfo(LinkedHashMap(fields))
    }
}
