package io.getunleash.android

/**
 * Settings of a [DefaultUnleash]: the frontend API address ([proxyUrl], ending in "/"), the
 * client key sent as Authorization, and how often toggles are polled and metrics are sent
 * (intervals in milliseconds).
 */
public class UnleashConfig(
    public val appName: String,
    public val proxyUrl: String,
    public val clientKey: String,
    public val pollingStrategy: Strategy,
    public val metricsStrategy: Strategy,
) {
    /** How often a background job runs, in milliseconds. */
    public class Strategy(public val interval: Long)

    public class Builder internal constructor(private val appName: String) {
        private var proxyUrl: String? = null
        private var clientKey: String? = null
        public val pollingStrategy: StrategyBuilder = StrategyBuilder(this)
        public val metricsStrategy: StrategyBuilder = StrategyBuilder(this)

        public fun proxyUrl(proxyUrl: String): Builder = apply { this.proxyUrl = proxyUrl }

        public fun clientKey(clientKey: String): Builder = apply { this.clientKey = clientKey }

        public fun build(): UnleashConfig = UnleashConfig(
            appName,
            requireNotNull(proxyUrl) { "proxyUrl is required" },
            requireNotNull(clientKey) { "clientKey is required" },
            pollingStrategy.build(),
            metricsStrategy.build(),
        )
    }

    /** Sets one strategy and hands back the [Builder] it belongs to. */
    public class StrategyBuilder internal constructor(private val parent: Builder) {
        private var interval = DEFAULT_INTERVAL

        public fun interval(interval: Long): Builder {
            this.interval = interval
            return parent
        }

        internal fun build(): Strategy = Strategy(interval)
    }

    public companion object {
        private const val DEFAULT_INTERVAL = 60_000L

        @JvmStatic
        public fun newBuilder(appName: String): Builder = Builder(appName)
    }
}
