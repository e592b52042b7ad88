/*
 * Implements two hand-written suspend state machines that share one set of fields. `create` builds
 * a fresh instance from the captured inputs, and `invoke` starts it. Variant 0 runs a ParseTask on
 * the default dispatcher with a boxed counter that starts at `offset` and an empty list, then
 * publishes that list to `target`. Variant 1 parses each URL string into a Uri and preloads them
 * one at a time, keeping the iterator and listener in fields across suspensions. Field roles
 * differ by variant: in variant 1 `offset` is the resume label and `stage` holds the index.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

// Variant 0 collects parsed items in the background and publishes them to `target`;
// variant 1 preloads each URL of `urls` in turn.
class PageLoader : CoroutineLambda, Function2<Any?, Any?, Any?> {

	/**
	 * Variant 0 uses this as the resume label. Variant 1 stores the index handed to each progress
	 * callback here.
	 */
	@JvmField var stage = 0
	@JvmField val variant: Int
	/**
	 * Variant 0 uses this as the counter's start value. Variant 1 uses it as the resume label: 0
	 * on the first run, 1 after a preload suspended.
	 */
	@JvmField var offset = 0
	/**
	 * Variant 1 keeps the listener here and the Uri iterator in `sink` so a resume can continue.
	 */
	@JvmField var source: Any? = null
	@JvmField var sink: Any? = null
	@JvmField val limit: Int
	@JvmField val target: Any?
	@JvmField var urls: ArrayList<Any?>? = null

	constructor(offset: Int, source: List<*>?, catalog: MediaCatalog?, limit: Int, target: MutableValue?, continuation: Continuation<*>?) : super(2, continuation) {
		variant = 0
		this.offset = offset
		this.source = source
		this.sink = catalog
		this.limit = limit
		this.target = target
	}

	constructor(urls: ArrayList<Any?>?, listener: PreloadListener?, limit: Int, continuation: Continuation<*>?) : super(2, continuation) {
		variant = 1
		this.urls = urls
		this.target = listener
		this.limit = limit
	}

	/**
	 * Only constructor inputs are copied, so the new instance starts with its labels at 0.
	 */
	override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> = when (variant) {
		0 -> PageLoader(offset, source as List<*>?, sink as MediaCatalog?, limit, target as MutableValue?, continuation)
		else -> PageLoader(urls, target as PreloadListener?, limit, continuation)
	}

	override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as PageLoader).invokeSuspend(Unit)

	override fun invokeSuspend(result: Any?): Any? {
		val target = target
		when (variant) {
			0 -> {
				val suspended = CoroutineState.COROUTINE_SUSPENDED
				val collected: ArrayList<Any?>?
				when (stage) {
					0 -> {
						ResultUtils.throwOnFailure(result)
						// The counter is boxed so ParseTask can advance it in place.
						val counter = IntBox(0)
						counter.value = offset
						collected = ArrayList()
						val dispatcher = DispatcherHolder.defaultDispatcher
						val task = ParseTask(source as List<*>?, sink as MediaCatalog?, limit, counter, collected, null)
						// The list is stashed in `urls` before suspending, because stage 1 reads
						// it back from there.
						urls = collected
						stage = 1
						// If withContext finishes without suspending, execution falls through and
						// publishes at once.
						if (CoroutineBuilders.withContext(dispatcher, task, this) == suspended) return suspended
					}
					1 -> {
						collected = urls
						ResultUtils.throwOnFailure(result)
					}
					else -> {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				(target as MutableValue).setValue(collected)
				return Unit
			}
			else -> {
				val suspended = CoroutineState.COROUTINE_SUSPENDED
				val index: Int
				val remaining: Iterator<*>
				val listener: PreloadListener?
				when (offset) {
					0 -> {
						ResultUtils.throwOnFailure(result)
						val pending = urls!!
						val parsed = ArrayList<Any?>(CollectionUtils.sizeOrDefault(pending, 10))
						for (item in pending) {
							// Each element must be a String, or the cast throws.
							parsed.add(Uri.parse(item as String))
						}
						listener = target as PreloadListener?
						remaining = parsed.iterator()
						// Every URL in this run gets the same index, `limit`.
						index = limit
					}
					1 -> {
						index = stage
						remaining = sink as Iterator<*>
						listener = source as PreloadListener?
						ResultUtils.throwOnFailure(result)
					}
					else -> {
						CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				while (remaining.hasNext()) {
					val uri = remaining.next() as Uri
					// A null listener gives a null cache key; otherwise the listener must be a
					// VastAdPlayer.
					val cacheKey = if (listener != null) (listener as VastAdPlayer).cacheKey else null
					val callback = ProgressCallback(listener, index, 1)
					// The state is saved before each preload, so a resume takes the next element
					// from the same iterator.
					source = listener
					sink = remaining
					stage = index
					offset = 1
					if (UrlChecker2.preload(uri, cacheKey, callback) == suspended) return suspended
				}
			}
		}
		// This is reached once the iterator is exhausted or variant 0 has published.
		return Unit
	}
}
