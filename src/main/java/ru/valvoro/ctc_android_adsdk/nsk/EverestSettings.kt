/*
 * Holds optional string parameters, all null by default; being a data class, it gives the value
 * equality that NskSettings relies on in equals and hashCode.
 */
package ru.valvoro.ctc_android_adsdk.nsk

data class EverestSettings(
    val channelSlug: String? = null,
    val valvoroUid: String? = null,
    val valvoroSdkVersion: String? = null,
    val valvoroSlug: String? = null,
    val contractorProjectId: String? = null,
    val contractorSeasonId: String? = null,
    val contractorCategoryId: String? = null,
    val renExtOrInt: String? = null
)
