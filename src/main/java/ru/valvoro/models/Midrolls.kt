package ru.valvoro.models

import com.google.gson.annotations.SerializedName

/**
 * freqTime, freqPoints and skipAdv fall back to the property above whenever they hold null, so a
 * field that the settings omit follows startTime; the four Double fields read 0.0 by default.
 */
class Midrolls {

    /**
     *  <b>Время в секундах с которого можно вставлять рекрамный блок</b>
     *  <p>default: 0.0</p>
     *  Минимальное время, с которого можно вставлять рекламный блок (в секундах).
     */
    @SerializedName("start_time")
    var startTime: Double? = 0.0

    /**
     * <b>Максимальное количество мидроллов</b>
     * <p>default: 0</p>
     */
    @SerializedName("max_midrolls")
    var maxMidrolls: Int? = 0

    /**
     * <b>Частота между вставками в секундах</b>
     * <p>default: start_time</p>
     * В секундах частота между вставками видеорекламных блоков
     */
    @SerializedName("freq_time")
    var freqTime: Double? = null
        get() = field ?: startTime

    /**
     * <b>Частота между вставками в AdvPoint</b>
     * <p>default: freq_time</p>
     * Частота между вставками видеорекламных блоков в <b>AdvPoint</b>
     */
    @SerializedName("freq_points")
    var freqPoints: Double? = null
        get() = field ?: freqTime

    /**
     * <b>Диапазон между показами в AdvPoint</b>
     * <p>default: freq_points</p>
     */
    @SerializedName("skip_adv")
    var skipAdv: Double? = null
        get() = field ?: freqPoints

}
