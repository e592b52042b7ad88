/*
 * Gson target for an object with adfox_params and adv_points keys; either field stays null when
 * its key is absent.
 */
package ru.valvoro.models

import com.google.gson.annotations.SerializedName

class HssAdModel {

    /**
     * @see AdfoxParams
     */
    @SerializedName("adfox_params")
    var adfoxParams: AdfoxParams? = null

    /**
     * @see AdvPoint
     */
    @SerializedName("adv_points")
    var advPoints: List<AdvPoint>? = null
}
