/*
 * Runs one of two suspend jobs for a download entity, with the job fixed by which constructor
 * builds the instance. Variant 0 deletes stored chunks: by the entity's own id when it has no
 * items, otherwise in one batch call with every item's id. Variant 1 writes the entity's download
 * item back to the repository with status NOT_AVAILABLE. create copies the variant into a fresh
 * instance, invoke runs that copy, and label records the suspension point so a resume skips the
 * call and only rethrows a failed result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia


import com.belroro.repositories.models.DownloadState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body for [WatchDownloadViewModel]. Variant 0 deletes the chunks of [entity]
 * (or of its child items), variant 1 marks its download item as not available.
 */
class DownloadStatusLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run; set to 1 or 2 just before a call that may suspend, so a resume knows
     * the call already started.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val variant: Int

    @JvmField
    val viewModel: WatchDownloadViewModel

    @JvmField
    val entity: DownloadEntity

    /**
     * Taking entity first selects variant 0, the chunk deletion.
     */
    constructor(entity: DownloadEntity, viewModel: WatchDownloadViewModel, continuation: Continuation<Any?>?) :
        super(2, continuation) {
        variant = 0
        this.entity = entity
        this.viewModel = viewModel
    }

    /**
     * Taking viewModel first selects variant 1, the NOT_AVAILABLE update.
     */
    constructor(viewModel: WatchDownloadViewModel, entity: DownloadEntity, continuation: Continuation<Any?>?) :
        super(2, continuation) {
        variant = 1
        this.viewModel = viewModel
        this.entity = entity
    }

    /**
     * value is ignored; the argument order picks the constructor, so the copy keeps this
     * instance's variant.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val variant = this.variant
        val entity = this.entity
        val viewModel = this.viewModel
        when (variant) {
            0 -> return DownloadStatusLambda(entity, viewModel, completion)
            else -> return DownloadStatusLambda(viewModel, entity, completion)
        }
    }

    override fun invoke(scope: Any?, continuationValue: Any?): Any? {
        val variant = this.variant
        @Suppress("UNCHECKED_CAST")
        val continuation = continuationValue as Continuation<Any?>
        when (variant) {
            // Both branches run a fresh copy whose label starts at 0, so every invoke starts the
            // job from the beginning.
            0 -> return (create(scope, continuation) as DownloadStatusLambda).invokeSuspend(Unit)
            else -> return (create(scope, continuation) as DownloadStatusLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val entity = this.entity
        val viewModel = this.viewModel
        var outcome: Any? = null
        when (variant) {
            0 -> {
                val items = entity.items
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.label
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    // Empty items means the entity is deleted by its own id; otherwise only the
                    // items' ids go in, e.g. items with ids 7 and 9 give deleteChunks([7, 9]).
                    if (items.isEmpty()) {
                        val chunkSource = viewModel.chunkSource
                        val entityId = entity.entityId
                        // Set before the call so that a resume after suspension enters the else
                        // branch and does not delete again.
                        this.label = 1
                        if (chunkSource.deleteChunk(entityId, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val chunkSource = viewModel.chunkSource
                        val ids = items.map { it.entityId }
                        this.label = 2
                        if (chunkSource.deleteChunks(ids, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    // Only labels 1 and 2 are valid on resume; any other value reports an illegal
                    // state and returns null.
                    if (label != 1 && label != 2) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                }
                outcome = Unit
                return outcome
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val repository = viewModel.repository
                    // copy keeps every other field of the item, and the one-element list is the
                    // only thing inserted.
                    val list = listOf(entity.downloadItem.copy(status = DownloadState.NOT_AVAILABLE))
                    this.label = 1
                    if ((repository as DownloadRepositoryImpl).insertAllNonEmpty(list) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
        }
    }
}
