// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the balancer's
// options, as far as the bundled custom-options code sets them. Defaults are the values that
// code falls back to.
package com.npaw.balancer

import com.npaw.balancer.models.FirstChunkProbeSettings
import com.npaw.balancer.models.LatencyTrialTriggerSettings
import com.npaw.balancer.models.PeakSamplerSettings
import com.npaw.balancer.models.TrialSettings

class BalancerOptions {
    var noProbing: Boolean = false
    var probeOnlyOnBanned: Boolean = false
    var updateTime: Long = 0L
    var live: Boolean = false
    var balanceSubtitles: Boolean = true
    var balanceAudio: Boolean = true
    var balanceManifests: Boolean = false
    var signManifestUsingApi: Boolean = false
    var p2pTrackerUrl: String? = null
    var chunkExpirationProbingMs: Int = 30000
    var reportSyntheticCdns: Boolean = false
    var allowSpecialDelimitersInUrl: Boolean = false
    var forceDecisionCall: Boolean = false
    var forceP2pEnabled: Boolean? = null
    var jwtAuthType: String = "Bearer"
    var profileName: String? = null
    var videoId: String? = null
    var bucketName: String? = null
    var jwtToken: String? = null
    var stripPathRegex: String? = null
    var authData: Map<String, Any?>? = null
    var dev: Boolean = false
    var stripPathForDomainRegex: List<String>? = null
    var domainWhitelist: List<String>? = null
    var domainWhitelistRegex: List<String>? = null
    var urlBlacklistRegex: List<String>? = null
    internal var peakSamplerSettings: PeakSamplerSettings = PeakSamplerSettings()
    internal var firstChunkProbeSettings: FirstChunkProbeSettings = FirstChunkProbeSettings()
    internal var latencyTrialTriggerSettings: LatencyTrialTriggerSettings = LatencyTrialTriggerSettings()
    internal var trialSettings: TrialSettings = TrialSettings()
}
