package tv.valvoro.ads

/**
 * The ad SDK instance that VtvAdSdkSync drives. Written from its callers: j() starts preparing the
 * ad (the answer comes back through onPrepared), i(adStart) plays it (answer through onPlayed).
 */
interface VtvAdSdk {
    fun j()

    fun i(adStart: Long?)
}
