/*
 * Suspend lambda taking a page number, a skip flag and a continuation. It loads one page of 20 for
 * one of four view models chosen by variant: 0 a collection, 1 a catalog page, 2 favorites, 3
 * history. Unless the flag is set, each variant first awaits fetchGeneralBanner and writes that
 * flag into its state with a compare-and-set retry loop. Variants 0 and 1 return the page call's
 * result unchanged. Variants 2 and 3 also run an error callback on failure and switch to an
 * unauthorized state when the error is an ApiException with code 401. Before each suspension, page
 * and skipStatusCheck are saved so that a resume can read them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import com.belroro.repositories.source.network.exceptions.ApiException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.Continuation
import com.belroro.base.BaseViewModel

/**
 * Paged loader shared by several view models. Unless [skipStatusCheck] is set, it first queries
 * the general banner status and updates the screen state, then loads [page] with a page size of 20.
 */
class ResultStateLambda(
    @JvmField val owner: BaseViewModel,
    continuation: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(3, continuation), TriFunction {
    /**
     * 0 on first entry, 1 after the banner call suspended, 2 after the page call suspended.
     */
    @JvmField
    var label: Int = 0

    /**
     * Copied in by invoke; it is written back before each suspension because the resume reads it
     * from this field.
     */
    @JvmField
    var page: Int = 0

    /**
     * True skips the banner request and any state change, going straight to the page load.
     */
    @JvmField
    var skipStatusCheck: Boolean = false

    /**
     * page must be a Number and skipValue a Boolean, or the casts throw. Each call runs a fresh
     * instance with label 0. Variants 0 to 2 keep their number, and any other value is rebuilt as
     * 3.
     */
    override fun invoke(pageValue: Any?, skipValue: Any?, continuationValue: Any?): Any? {
        val variant = this.variant
        val owner = this.owner
        val page = (pageValue as Number).toInt()
        val skipStatusCheck = skipValue as Boolean
        @Suppress("UNCHECKED_CAST")
        val continuation = continuationValue as Continuation<Any?>
        when (variant) {
            0 -> {
                val lambda = ResultStateLambda(owner, continuation, 0)
                lambda.page = page
                lambda.skipStatusCheck = skipStatusCheck
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                val lambda = ResultStateLambda(owner, continuation, 1)
                lambda.page = page
                lambda.skipStatusCheck = skipStatusCheck
                return lambda.invokeSuspend(Unit)
            }
            2 -> {
                val lambda = ResultStateLambda(owner, continuation, 2)
                lambda.page = page
                lambda.skipStatusCheck = skipStatusCheck
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                val lambda = ResultStateLambda(owner, continuation, 3)
                lambda.page = page
                lambda.skipStatusCheck = skipStatusCheck
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val owner = this.owner
        var outcome: Any? = null
        when (variant) {
            0 -> {
                val viewModel = owner as ScreenViewModel3
                val args = viewModel.args
                val page = this.page
                val skipStatusCheck = this.skipStatusCheck
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.label
                // return@statusCheck leaves only the banner handling, so execution still reaches
                // the page load below.
                run statusCheck@{
                    val status: Any?
                    if (label != 0) {
                        if (label != 1) {
                            // Label 2 means the page load finished, so the resumed value is
                            // returned as the result.
                            if (label == 2) {
                                ResultUtils.throwOnFailure(result)
                                return result
                            }
                            ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(result)
                        // Label 1 means the resumed value is the banner result, which goes on to
                        // the state update.
                        status = result
                    } else {
                        ResultUtils.throwOnFailure(result)
                        if (skipStatusCheck) {
                            return@statusCheck
                        }
                        this.page = page
                        this.skipStatusCheck = skipStatusCheck
                        this.label = 1
                        status = args.fetchGeneralBanner(this)
                        if (status === suspended) {
                            return suspended
                        }
                    }
                    // The banner result must be a DataResult holding a Boolean; for example, true
                    // gives showBanner = true, and false also writes false.
                    val bannerVisible = (status as DataResult).value as Boolean
                    val stateFlow = viewModel.stateFlow
                    // Rereads and retries when another writer changed the value between read and
                    // write, so neither update is lost.
                    do {
                        val value = stateFlow.value
                    } while (!stateFlow.compareAndSet(
                            value,
                            (value as NewCardScreenViewItem).copy(showBanner = bannerVisible)
                        )
                    )
                }
                this.page = page
                this.skipStatusCheck = skipStatusCheck
                this.label = 2
                // Page size is fixed at 20; for example, page 3 asks for the fourth block if pages
                // count from 0.
                val collection = args.fetchCollection(20, page, this)
                if (collection !== suspended) {
                    return collection
                }
                return suspended
            }
            1 -> {
                val viewModel = owner as CatalogViewModel
                val page = this.page
                val skipStatusCheck = this.skipStatusCheck
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.label
                run statusCheck@{
                    val status: Any?
                    if (label != 0) {
                        if (label != 1) {
                            if (label == 2) {
                                ResultUtils.throwOnFailure(result)
                                return result
                            }
                            ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(result)
                        status = result
                    } else {
                        ResultUtils.throwOnFailure(result)
                        if (skipStatusCheck) {
                            return@statusCheck
                        }
                        val settings = viewModel.settings
                        this.page = page
                        this.skipStatusCheck = skipStatusCheck
                        this.label = 1
                        status = settings.fetchGeneralBanner(this)
                        if (status === suspended) {
                            return suspended
                        }
                    }
                    // Unlike variant 0, this variant changes state only when the flag is true;
                    // false leaves bannerState as it was.
                    if ((status as DataResult).value as Boolean) {
                        val stateFlow = viewModel.stateFlow
                        do {
                            val value = stateFlow.value
                        } while (!stateFlow.compareAndSet(
                                value,
                                (value as CatalogUiState).copy(bannerState = CatalogLoadingState)
                            )
                        )
                    }
                }
                this.page = page
                this.skipStatusCheck = skipStatusCheck
                this.label = 2
                val pageResult = viewModel.fetchPage(page, this)
                if (pageResult !== suspended) {
                    return pageResult
                }
                return suspended
            }
            2 -> {
                val viewModel = owner as WatchingViewModel2
                val uiState = viewModel.uiState
                val page = this.page
                val skipStatusCheck = this.skipStatusCheck
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.label
                // Holds the favorites result, either returned directly by getFavorites or passed
                // in on a label-2 resume.
                var favorites: Any? = null
                // return@load skips both the banner and the loading call when resuming at label 2.
                run load@{
                    run statusCheck@{
                        val status: Any?
                        if (label != 0) {
                            if (label != 1) {
                                if (label == 2) {
                                    ResultUtils.throwOnFailure(result)
                                    favorites = result
                                    return@load
                                }
                                ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return outcome
                            }
                            ResultUtils.throwOnFailure(result)
                            status = result
                        } else {
                            ResultUtils.throwOnFailure(result)
                            if (skipStatusCheck) {
                                return@statusCheck
                            }
                            val tvRepository = viewModel.tvRepository
                            this.page = page
                            this.skipStatusCheck = skipStatusCheck
                            this.label = 1
                            status = tvRepository.fetchGeneralBanner(this)
                            if (status === suspended) {
                                return suspended
                            }
                        }
                        // When the flag is true, the whole ui state is replaced by
                        // FavoritesLoadingState rather than copied.
                        if ((status as DataResult).value as Boolean) {
                            do {
                                val value = uiState.value
                            } while (!uiState.compareAndSet(value, FavoritesLoadingState))
                        }
                    }
                    val sessionParams = viewModel.sessionParams
                    this.page = page
                    this.skipStatusCheck = skipStatusCheck
                    this.label = 2
                    favorites = sessionParams.getFavorites(20, page, this)
                    if (favorites === suspended) {
                        return suspended
                    }
                }
                val pageResult = favorites as DataResult
                outcome = pageResult
                // The failure handler runs first; the 401 check after it can then override the
                // state.
                ResultExtensions.onFailure(pageResult, FailureHandlerLambda(viewModel, 3))
                if (pageResult.isFailure()) {
                    val error = pageResult.error
                    // For example, ApiException code 401 sets FavoritesUnauthorizedState(false),
                    // while code 500 or a non-API error leaves the state as the handler left it.
                    if (error is ApiException && error.code == 401) {
                        do {
                            val value = uiState.value
                        } while (!uiState.compareAndSet(value, FavoritesUnauthorizedState(false)))
                    }
                }
                // The DataResult is returned whether it succeeded or failed.
                return outcome
            }
            else -> {
                val viewModel = owner as EpisodeListViewModel
                val mutableState = viewModel.mutableState
                val page = this.page
                val skipStatusCheck = this.skipStatusCheck
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.label
                var history: Any? = null
                run load@{
                    run statusCheck@{
                        val status: Any?
                        if (label != 0) {
                            if (label != 1) {
                                if (label == 2) {
                                    ResultUtils.throwOnFailure(result)
                                    history = result
                                    return@load
                                }
                                ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return outcome
                            }
                            ResultUtils.throwOnFailure(result)
                            status = result
                        } else {
                            ResultUtils.throwOnFailure(result)
                            if (skipStatusCheck) {
                                return@statusCheck
                            }
                            val repository = viewModel.repository
                            this.page = page
                            this.skipStatusCheck = skipStatusCheck
                            this.label = 1
                            status = repository.fetchGeneralBanner(this)
                            if (status === suspended) {
                                return suspended
                            }
                        }
                        if ((status as DataResult).value as Boolean) {
                            do {
                                val value = mutableState.value
                            } while (!mutableState.compareAndSet(value, HistoryLoadingState))
                        }
                    }
                    val preferences = viewModel.preferences
                    this.page = page
                    this.skipStatusCheck = skipStatusCheck
                    this.label = 2
                    // getHistory2 yields a DownloadResult, not a DataResult, so it is converted
                    // below before the shared failure handling.
                    history = preferences.getHistory2(20, page, this)
                    if (history === suspended) {
                        return suspended
                    }
                }
                val downloadResult = history as DownloadResult
                // Failures carry this empty page as data, so callers always get a page alongside
                // any error.
                val emptyPage = HistoryPage()
                // Maps the loader's failure causes onto the exceptions the screens already handle.
                val pageResult = when (downloadResult) {
                    is DownloadSuccess -> DataResult(downloadResult.data as HistoryPage, null)
                    is DownloadFailure -> {
                        // Assumes every failure wraps its cause in ErrorLoadWrapper; any other
                        // error type throws ClassCastException.
                        val cause = (downloadResult.error as ErrorLoadWrapper).cause
                        // For example, ServerError2 with code 503 becomes ApiException(503, ""),
                        // and an UnknownError without a throwable becomes ApiException(-1, "").
                        val error: Throwable = when (cause) {
                            is NoNetworkError -> UnknownHostException()
                            is TimeoutError2 -> SocketTimeoutException()
                            is ServerError2 -> ApiException(cause.code, "")
                            is ClientError2 -> ApiException(cause.code, "")
                            is UnknownError -> cause.throwable ?: ApiException(-1, "")
                        }
                        DataResult(emptyPage, error)
                    }
                }
                outcome = pageResult
                // Same ordering as the favorites branch: callback first, then a 401 switches to
                // HistoryUnauthorizedState(false).
                ResultExtensions.onFailure(pageResult, ErrorCallbackLambda(viewModel, 4))
                if (pageResult.isFailure()) {
                    val error = pageResult.error
                    if (error is ApiException && error.code == 401) {
                        do {
                            val value = mutableState.value
                        } while (!mutableState.compareAndSet(value, HistoryUnauthorizedState(false)))
                    }
                }
                return outcome
            }
        }
    }
}
