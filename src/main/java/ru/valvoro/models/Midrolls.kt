package ru.valvoro.models

import com.google.gson.annotations.SerializedName

/**
 * Each default copies the property above once, at construction: the four Double fields start at
 * 0.0, and a later change to startTime leaves freqTime, freqPoints and skipAdv as they were.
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
    var freqTime: Double? = startTime

    /**
     * <b>Частота между вставками в AdvPoint</b>
     * <p>default: freq_time</p>
     * Частота между вставками видеорекламных блоков в <b>AdvPoint</b>
     */
    @SerializedName("freq_points")
    var freqPoints: Double? = freqTime

    /**
     * <b>Диапазон между показами в AdvPoint</b>
     * <p>default: freq_points</p>
     */
    @SerializedName("skip_adv")
    var skipAdv: Double? = freqPoints

}
