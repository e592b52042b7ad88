package valvovia

import kotlinx.coroutines.Dispatchers


/**
 * Cancels the load if it has not completed yet; otherwise launches [WebViewDestroyer]
 * on the main dispatcher for a loaded [VastAdView].
 */
internal suspend fun AdLoader.preprocess0(): Any? {
	// An unfinished load is cancelled and still returns Unit; only a completed load reaches the
	// destroyer.
	if (!(loadDeferred() as DeferredJob).isCompleted) {
		(loadDeferred() as DeferredJob).cancel(null)
		return Unit
	}
	// A completed load that is not a VastAdView returns null instead of Unit.
	val adWrapper = loadDeferred().loadSuspending() as? VastAdView ?: return null
	// Launched on the main dispatcher and scoped to adWrapper.
	CoroutineBuilders.launch(adWrapper, Dispatchers.Main, null, WebViewDestroyer(adWrapper, null, 1), 2)
	return Unit
}

/**
 * Awaits the preprocessed value and loads the source built from it; null when either is missing.
 */
internal suspend fun AdLoader.preprocess1(): Any? {
	val loadAdDef = preprocessDeferred
	val preprocessedUnitValue = loadAdDef.await()
	val loadAdViewOrNull = preprocessedUnitValue as PurchaseModel? ?: return null
	val adWrapper = ScopedCoroutines.runScoped(
		CoroutineLauncher(
			 loadAdViewOrNull,
			null,
			0
		)
	) as SuspendableSource? ?: return null
	return adWrapper.loadSuspending()
}

/**
 * Loads the ad.
 */
internal suspend fun AdLoader.preprocess2(): Any? {
	loadAd()
	return Unit
}

/**
 * Waits for the load, then builds the result from the preprocessed value,
 * falling back to [EmptyResult] when anything is missing.
 */
internal suspend fun AdLoader.preprocess3(): Any? {
	loadDeferred().loadSuspending()

	val loadAdDef = preprocessDeferred
	val preprocessedUnitValue = loadAdDef.await()
	// Unlike preprocess1, every missing value maps to EmptyResult, so this never returns null.
	val loadAdViewOrNull = preprocessedUnitValue as PurchaseModel? ?: return EmptyResult

	val adWrapper = ScopedCoroutines.runScoped(
		CoroutineLauncher(
			 loadAdViewOrNull,
			null,
			1
		)
	) as SuspendableSource? ?: return EmptyResult

	return adWrapper.loadSuspending() as LoadResult? ?: EmptyResult
}
