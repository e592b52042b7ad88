package valvovia

import com.belroro.repositories.source.network.HostSetting

/**
 * The gateway URL of the core network layer and the build stage. Outside the "prod" stage,
 * StagingUrlResolver puts the stage subdomain in place of "{STUB}". The url goes through the
 * belroro.host setting, so it names the local server when that is set.
 */
class UrlConfig(url: String, val stage: String) {
    val url: String = HostSetting.resolve(url)
}
