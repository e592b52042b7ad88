package valvovia

public class StagingUrlResolver(appContext: KeyValueStore, urlConfig: UrlConfig) {

    val appContext: KeyValueStore = appContext
    val urlConfig: UrlConfig = urlConfig
    val scope: CoroutineScopeHolder = CoroutineScopeFactory.create(BackgroundDispatchers.DEFAULT.plus(ComposeSerialUtils.createEmptyRle()))

    public companion object {

        @JvmField
        val STAGE_SUBDOMAIN_TAG: CacheKey = CacheKey("DEBUG_STAGE_SUBDOMAIN")
    }

    init {
        this.resolveUrl("stg1.")
        // Work on the background scope starts as soon as the resolver is built.
        CoroutineBuilders.launch(this.scope, null, null, TaskCoroutine(this, null, 8), 3)
    }

    /**
     * In the "prod" stage the URL is returned as is. Otherwise every "{STUB}" in it is replaced
     * case-sensitively by the subdomain.
     */
    public fun resolveUrl(subdomain: String): String {
        val isProd = if (urlConfig.stage == "prod") true else false
        return if (isProd) urlConfig.url else urlConfig.url.replace("{STUB}", subdomain, false)
    }

}
