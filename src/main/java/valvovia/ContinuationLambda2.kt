/*
 * Runs the bodies of many suspend lambdas through one class, with the body chosen by caseIndex.
 * The bodies cover tariff and season loading for a series player, a delayed callback, ad position
 * and tracking work, sign-in and tariff steps for auth, refreshing feature toggles, ad queue
 * events, downloads and watch events. A call reaches invoke with a value and a continuation;
 * invoke asks create for a fresh instance that carries the same captured payload, input and
 * caseIndex, then starts it with invokeSuspend(Unit). Each body is a state machine over label:
 * before a suspending call it sets label, and it returns COROUTINE_SUSPENDED if the callee
 * suspends. On resumption invokeSuspend runs again with the callee's result, and the matching
 * label branch continues from there. payload also serves as a slot for values that must survive a
 * suspension, such as an iterator, a dialog button, an event or a view model.
 */
package valvovia

import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import io.getunleash.android.data.UnleashContext
import io.getunleash.android.polling.UnleashFetcher
import java.util.ArrayList
import java.util.LinkedList
import java.util.UUID
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ru.valvoro.models.ErrorTracking
import ru.valvoro.tvis.models.CouldNotFindNonLinearResourceWithSupportedType
import okhttp3.Authenticator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bodies of several suspend lambdas sharing one class: [caseIndex] selects the body,
 * [label] holds the point to resume at.
 */
class ContinuationLambda2(
    var payload: Any?,
    val input: Any?,
    continuation: Continuation<*>?,
    val caseIndex: Int,
) : BaseSuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the current body. 0 means not started; each body sets it just before a
     * suspending call so the next invokeSuspend enters the branch that follows that call. Any
     * value a body does not handle reaches the "resume before invoke" failure, which throws.
     */
    var label: Int = 0

    /**
     * Leaves payload null, for bodies that capture a single object. create either fills payload
     * afterwards from the invoke argument (cases 5, 11, 25) or the body uses it as scratch storage
     * across suspensions (cases 24, 26).
     */
    constructor(input: Any?, continuation: Continuation<*>?, caseIndex: Int) :
        this(null, input, continuation, caseIndex)

    /**
     * Stores owner in input and the second argument in payload, which is the reverse of the
     * primary constructor's order. The bodies that read input as the view model and payload as the
     * extra value (cases 1 and 27) depend on this overload being chosen.
     */
    constructor(owner: BaseViewModel, payload: Any?, continuation: Continuation<*>?, caseIndex: Int) :
        this(payload, owner as Any?, continuation, caseIndex)

    /**
     * Builds a new instance for each invocation from the captured objects, casting each one to the
     * type its body expects, so a mismatched capture fails here with a ClassCastException. Only
     * cases 5, 11 and 25 use value, putting it into payload after construction; every other case
     * ignores it. Casting an argument with `as Any?` forces the primary constructor, so payload
     * and input keep the order they are written in. The else branch always builds caseIndex 29, so
     * any index outside 0..28 runs the final body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (caseIndex) {
            0 -> ContinuationLambda2(payload as List<*>, input as SeriesPlayerViewModel, completion, 0)
            1 -> ContinuationLambda2(input as SeriesPlayerViewModel, payload as Season, completion, 1)
            2 -> ContinuationLambda2(payload as Function0<*>, input as MutableBooleanState, completion, 2)
            3 -> ContinuationLambda2(payload as AdStateHolder, input as PositionEvent, completion, 3)
            4 -> ContinuationLambda2(payload as PlayerViewModel2 as Any?, input as PlayerStateFlow, completion, 4)
            // For case 5 the invoke argument is the element to emit. The one-argument constructor
            // leaves payload null, so the element is put there with also.
            5 -> ContinuationLambda2(input as FlowCollector2, completion, 5).also { it.payload = value }
            6 -> ContinuationLambda2(payload as AuthViewModel as Any?, input as Transition, completion, 6)
            7 -> ContinuationLambda2(payload as AuthViewModel as Any?, input as SdkVendor, completion, 7)
            8 -> ContinuationLambda2(payload as Authenticator, input as AuthViewModel, completion, 8)
            9 -> ContinuationLambda2(payload as AuthViewModel as Any?, input as String, completion, 9)
            10 -> ContinuationLambda2(payload as AuthViewModel as Any?, input as AuthResult, completion, 10)
            // For case 11 the argument is the DialogButton that the body inspects, kept in
            // payload.
            11 -> ContinuationLambda2(input as AuthViewModel, completion, 11).also { it.payload = value }
            12 -> ContinuationLambda2(payload as AuthViewModel as Any?, input as AuthResultTariff, completion, 12)
            13 -> ContinuationLambda2(payload as UnleashContext, input as UnleashFetcher, completion, 13)
            14 -> ContinuationLambda2(payload as AdTagResolver, input as AdTagContext, completion, 14)
            15 -> ContinuationLambda2(payload as AdTagResolver, input as AdMediaKey, completion, 15)
            16 -> ContinuationLambda2(payload as VastAdView2, input as AdConfig, completion, 16)
            17 -> ContinuationLambda2(payload as AdLoader, input as AdTagResolver, completion, 17)
            18 -> ContinuationLambda2(payload as LinearAdView, input as TrackingUrlEvent, completion, 18)
            19 -> ContinuationLambda2(payload as LinearAdView, input as ImpressionUrlEvent, completion, 19)
            20 -> ContinuationLambda2(payload as LinearAdView, input as ErrorTracking.NotEnoughTimeInAdSlot, completion, 20)
            21 -> ContinuationLambda2(payload as Uri, input as AdMediaKey, completion, 21)
            22 -> ContinuationLambda2(payload as NonLinearAdView, input as TrackingUrlEvent, completion, 22)
            23 -> ContinuationLambda2(payload as ArrayList<*>, input as NonLinearAdView, completion, 23)
            // Case 24 needs no value at start; its body later stores the list iterator in payload.
            24 -> ContinuationLambda2(input as AdPlaybackQueue, completion, 24)
            // For case 25 the argument is the AdEvent to dispatch, kept in payload.
            25 -> ContinuationLambda2(input as AdPlaybackQueue, completion, 25).also { it.payload = value }
            26 -> ContinuationLambda2(input as WatchDownloadViewModel, completion, 26)
            27 -> ContinuationLambda2(input as WatchDownloadViewModel, payload as List<*>, completion, 27)
            28 -> ContinuationLambda2(payload as EpisodeListViewModel as Any?, input as EpisodeDownloadRequest, completion, 28)
            else -> ContinuationLambda2(payload as WatchingViewModel as Any?, input as WatchEvent, completion, 29)
        }
    }

    /**
     * p2 must be the completion continuation. p1 is cast per case: it stays untyped for 5, must be
     * a DialogButton for 11 and an AdEvent for 25, and must be a TaskScope for every other case,
     * so a wrong p1 throws here. The return value comes straight from invokeSuspend: either the
     * body's result or COROUTINE_SUSPENDED when the first suspending call suspended.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            5 -> (create(p1, p2 as Continuation<*>) as ContinuationLambda2).invokeSuspend(Unit)
            11 -> (create(p1 as DialogButton, p2 as Continuation<*>) as ContinuationLambda2).invokeSuspend(Unit)
            25 -> (create(p1 as AdEvent, p2 as Continuation<*>) as ContinuationLambda2).invokeSuspend(Unit)
            else -> (create(p1 as TaskScope, p2 as Continuation<*>) as ContinuationLambda2).invokeSuspend(Unit)
        }
    }

    /**
     * Called once by invoke with Unit and again after each suspension with the callee's result.
     * Every branch hands result to ResultUtils.throwOnFailure before using it. Cases 24, 25 and 26
     * first restore what they stored in payload, then make that call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {

            // Turns payload tariff groups into purchase sections on the series player's UI state.
            // With at most one group it only updates the state, without loading anything.
            // Otherwise it loads the tariffs of all groups in one call, regroups them and
            // publishes the sections.
            0 -> {
                val tariffGroups = payload as List<*>
                val viewModel = input as SeriesPlayerViewModel
                val uiState = viewModel.uiState
                // Assigned in only one of the two label branches: directly when loadTariffs
                // returns without suspending, or from result on resume. The code after the when
                // therefore works on the same value either way.
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // Example: an empty or single-element group list skips loading and returns
                        // Unit right after the masked state copy.
                        if (tariffGroups.size <= 1) {
                            var value: Any?
                            do {
                                // The read, copy and compareAndSet loop retries whenever another
                                // writer changed the state between the read and the swap, so a
                                // concurrent update is not overwritten.
                                value = uiState.value
                            } while (!uiState.compareAndSet(
                                    value,
                                    SeriesPlayerUiState.copyWithMask(value as SeriesPlayerUiState, false, false, null, false, null, 0, null, false, null, null,
                                        false, false, null, null, 28671)))
                            return Unit
                        }
                        // Gathers the tariffIds of every group into one list so that a single
                        // loadTariffs call covers all groups.
                        val tariffIds = ArrayList<Any?>()
                        for (item in tariffGroups) {
                            IterableHelpers.addAllTo((item as TariffGroup).tariffIds, tariffIds)
                        }
                        // label is set before the call so that, if loadTariffs suspends, the
                        // resume enters branch 1 with the loaded value as result.
                        label = 1
                        loaded = viewModel.billingRepository.loadTariffs(tariffIds, this)
                        if (loaded == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The full loaded list is stored on the view model before grouping, including
                // tariffs that match no group.
                val tariffs = ((loaded as LoadResult2).value as TariffList).tariffs
                viewModel.tariffs = tariffs
                val sections = ArrayList<Any?>()
                val mapped = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(tariffGroups, 10))
                for (item in tariffGroups) {
                    val group = item as TariffGroup
                    val groupTariffs = ArrayList<Any?>()
                    // A tariff joins a group when its id is in that group's tariffIds, kept in the
                    // order of the loaded list. Example: groups A{1,2} and B{2,3} with loaded
                    // tariffs 1,2,3 give A the cards 1,2 and B the cards 2,3, so tariff 2 appears
                    // in both.
                    for (candidate in tariffs) {
                        val tariff = candidate as Tariff
                        if (group.tariffIds.contains(tariff.id)) {
                            groupTariffs.add(candidate)
                        }
                    }
                    val cards = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(groupTariffs, 10))
                    for (candidate in groupTariffs) {
                        val tariff = candidate as Tariff
                        cards.add(TariffCardItem(group.title, group.description, null, null, tariff, tariff.price, group.purchaseType,
                            tariff.isActive, PeriodChecks.isSet(tariff.period), null, 7692))
                    }
                    // A group with no matching loaded tariff adds no section, so sections can hold
                    // fewer entries than tariffGroups.
                    if (!cards.isEmpty()) {
                        sections.add(TariffCardFactory.buildSection(cards, group.purchaseType, viewModel.formatter))
                    }
                    mapped.add(Unit)
                }
                // Publishes the built sections through the same retrying compareAndSet pattern,
                // using a second masked copy.
                var value: Any?
                do {
                    value = uiState.value
                } while (!uiState.compareAndSet(
                        value,
                        SeriesPlayerUiState.copyWithMask(value as SeriesPlayerUiState, false, false, null, false, null, 0, null, false, null, null,
                            false, true, sections, null, 20479)))
                return Unit
            }
            // Loads the season with the payload Season's id and returns whatever loadSeason
            // returns. If it suspends, the value later delivered as result is returned from branch
            // 1.
            1 -> {
                return when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val seriesPlayerViewModel = input as SeriesPlayerViewModel
                        val value = (payload as Season).id
                        label = 1
                        seriesPlayerViewModel.loadSeason(value, this)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Runs the payload callback after Delays.delay(10000L), but only when the input flag
            // is true at the start. A false flag returns Unit without calling it. The flag is not
            // read again after the delay.
            2 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        if ((input as MutableBooleanState).value as Boolean) {
                            label = 1
                            // If the delay completes without suspending, the callback runs in this
                            // same call; otherwise branch 1 runs it on resume.
                            if (Delays.delay(10000L, this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            (payload as Function0<*>).invoke()
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        (payload as Function0<*>).invoke()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Passes the input event's position to AdStateHolder.update for the payload holder;
            // the trailing 6 is passed as written.
            3 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val adStateHolder = payload as AdStateHolder
                        val position = (input as PositionEvent).position
                        label = 1
                        if (AdStateHolder.update(adStateHolder, position, this, 6) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Emits the element that create placed in payload into the input collector.
            5 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val flowCollector = input as FlowCollector2
                        val element = payload
                        // payload is cleared before the emit, so this instance holds no reference
                        // to the element while suspended in it.
                        payload = null
                        label = 1
                        if (flowCollector.emit(element, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Writes the input state into the player session's store on the current thread, then
            // switches to MainDispatchers.main to run a PlayerViewModel2Command. The store update
            // therefore always happens before the command.
            4 -> {
                val playerViewModel2 = payload as PlayerViewModel2
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        playerViewModel2.session.store.update(input as PlayerStateFlow)
                        val dispatcher = MainDispatchers.main
                        val cmd = PlayerViewModel2Command(playerViewModel2, null, 6)
                        label = 1
                        if (withContext(dispatcher, cmd, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Emits the input transition into the auth view model's events.
            6 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val authViewModel = payload as AuthViewModel
                        val transition = input as Transition
                        label = 1
                        if (authViewModel.events.emit(transition, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Maps the vendor to an auth source, takes the matching authenticator from the gateway
            // and authorizes with an action that captures the view model and vendor. The gateway
            // cast throws if authGateway is not a DefaultAccountManager.
            7 -> {
                val vendor = input as SdkVendor
                val authViewModel = payload as AuthViewModel
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val gateway = authViewModel.authGateway
                        val source = AuthSources.fromVendor(vendor)
                        val authenticator = (gateway as DefaultAccountManager).authenticatorFor(source)
                        val action = CoroutineActionLambda(authViewModel, vendor, null, 11)
                        label = 1
                        if (Authenticator.authorize(authenticator, null, action, this, 1) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Builds an Identifier from the login of the current sign-in credentials and signs in
            // with the payload authenticator.
            8 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val authenticator = payload as Authenticator
                        val login: String = (input as AuthViewModel).signInState.credentials.login
                        val identifier = Identifier(login, null, null, null, 30, null)
                        label = 1
                        if (Authenticator.signIn(authenticator, identifier, this, 2) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Reacts to a dialog button by its action id. For -1 it signs out through the gateway
            // and then finishes the view model; for -3 it clears the tracker and opens the auth
            // help topic. Any other id, or a null action, does nothing.
            11 -> {
                val authViewModel = input as AuthViewModel
                val dialogButton = payload as DialogButton
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        if (dialogButton.action?.id == -1) {
                            val authGateway = authViewModel.authGateway
                            // Keeps the button in payload across the suspension; the -3 check
                            // below reads it again after a resume.
                            payload = dialogButton
                            label = 1
                            if (AuthGateway.signOut(authGateway, this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            // Reached only when signOut completed without suspending; otherwise
                            // branch 1 calls finish.
                            authViewModel.finish()
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        authViewModel.finish()
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Runs after both label branches; for a -1 button this check is false, so sign-out
                // never also opens help.
                if (dialogButton.action?.id == -3) {
                    authViewModel.tracker.clear()
                    TabNavigator.open(authViewModel.navigator, HelpTopic.Auth, false, false, 8)
                }
                return Unit
            }
            // Activates the input tariff. On true it stops loading, goes back and finishes; on
            // false it stops loading and refreshes tariffs. Label 2 is the resume point after that
            // refresh and simply returns Unit.
            12 -> {
                val authViewModel2 = payload as AuthViewModel
                val activated: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val tariff = (input as AuthResultTariff).tariff
                        label = 1
                        activated = authViewModel2.activateTariff(tariff, this)
                        if (activated == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        activated = result
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val booleanValue = activated as Boolean
                // stopLoading runs before the branch, so loading ends whichever way activation
                // went.
                authViewModel2.stopLoading()
                if (booleanValue) {
                    authViewModel2.navigator.goBack()
                    authViewModel2.finish()
                } else {
                    label = 2
                    if (authViewModel2.refreshTariffs(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Checks the input phone number through the auth repository and routes on the outcome.
            // Uses the same pattern as above for a result that may arrive directly or after a
            // resume.
            9 -> {
                val authViewModel = payload as AuthViewModel
                val checkResult: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val repository = authViewModel.authRepository
                        val str = input as String
                        label = 1
                        checkResult = repository.checkPhone(str, this)
                        if (checkResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        checkResult = result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Success: a known number moves to NextStepScreen. An unknown number reports and
                // shows the localized no-phone message, using the same text for both.
                if (checkResult is OutcomeSuccess) {
                    val check = checkResult.value as PhoneCheck
                    authViewModel.stopLoading()
                    if (check.exists) {
                        authViewModel.navigate(NextStepScreen(null, 11, false))
                    } else {
                        val message = (authViewModel.strings as ResourceStringProvider)
                            .getString(com.belroro.R.string.united_auth_signin_no_phone_error)
                        AuthViewModel.reportError(authViewModel, message)
                        authViewModel.showError(message)
                    }
                }
                // Failure: CheckErrorNotFound opens ConfirmScreen. A message error reports and
                // shows its text, or an empty string when the text is null. A code error opens
                // BlockedScreen when ErrorCodes.isBlocked holds, and the generic error otherwise.
                if (checkResult is OutcomeFailure) {
                    val error = checkResult.error
                    authViewModel.stopLoading()
                    if (error == CheckErrorNotFound) {
                        authViewModel.navigate(ConfirmScreen(null))
                    } else if (error is CheckErrorMessage) {
                        val message = error.message
                        AuthViewModel.reportError(authViewModel, message ?: "")
                        authViewModel.showError(message ?: "")
                    } else {
                        // Any error type other than the three handled ones goes to
                        // Unreachable.noWhenBranchMatched.
                        if (error !is CheckErrorCode) {
                            Unreachable.noWhenBranchMatched()
                            return null
                        }
                        if (ErrorCodes.isBlocked(error.code)) {
                            authViewModel.navigate(BlockedScreen(null))
                        } else {
                            authViewModel.showGenericError()
                        }
                    }
                }
                return Unit
            }
            // Resolves the input ad tag context with the payload resolver, passing 0, and returns
            // the resolver's result directly or, after a resume, the delivered result.
            14 -> {
                return when (label) {
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        result
                    }
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val adTagResolver = payload as AdTagResolver
                        val adTagContext = input as AdTagContext
                        label = 1
                        adTagResolver.resolve(adTagContext, 0, this)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Shows the input ad media view in the payload container, waits for its load, and then
            // releases its web view and coroutine context.
            15 -> {
                val viewGroup: ViewGroup = payload as AdTagResolver
                val adMediaKey = input as AdMediaKey
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        // The container is emptied first so the new media view is its only child.
                        viewGroup.removeAllViews()
                        viewGroup.addView(adMediaKey)
                        label = 1
                        if (adMediaKey.load(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The web view is destroyed if present, and the view's coroutine context is
                // cancelled after the load step.
                val webView: WebView? = adMediaKey.webView
                webView?.destroy()
                ContextCancellation.cancel(adMediaKey.coroutineContext, null)
                return Unit
            }
            // Collects the ad prepare state flow with a ResultContinuation6 collector built from
            // the config and the view. Returning from collect is handled as unreachable.
            16 -> {
                val vastAdView = payload as VastAdView2
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val prepareState = vastAdView.adPrepareUseCase.prepareState
                        val adConfig = input as AdConfig
                        val flowCollector = ResultContinuation6(17, adConfig, vastAdView)
                        label = 1
                        if (prepareState.flow.collect(flowCollector, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unreachable.nothingReturned()
                return null
            }
            // Waits for the loaded ad and picks a non-linear resource that the session supports.
            // It returns NonLinearAdResult when one is found, and AdNotShown otherwise.
            17 -> {
                val adTagResolver2 = input as AdTagResolver
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val adLoader = payload as AdLoader
                        label = 1
                        loaded = adLoader.awaitAd(this)
                        if (loaded == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    }
                    // Resume point after the error report below: it tracks the same error on the
                    // session, if there is one, and returns AdNotShown, just like the path that
                    // did not suspend.
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        val adSession = adTagResolver2.session
                        if (adSession != null) {
                            adSession.errorTracker.track(CouldNotFindNonLinearResourceWithSupportedType())
                        }
                        return AdNotShown
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null loaded context means no ad, so AdNotShown is returned.
                val adContext = loaded as LoadedAdTagContext?
                if (adContext == null) {
                    return AdNotShown
                }
                // Only the first creative is considered; an empty list, or a first creative that
                // is not non-linear, gives AdNotShown.
                val creative = adContext.creatives.firstOrNull() ?: return AdNotShown
                if (creative !is NonLinearCreative) {
                    return AdNotShown
                }
                // Takes the first resource whose type is not NOT_SUPPORTED and appears in the
                // session's supportedTypes. Example: resources typed NOT_SUPPORTED, X, Y with
                // supported {Y} pick Y. With a null session no resource matches.
                var supported: Any? = null
                for (item in creative.resources) {
                    val type = (item as NonLinearResource).type
                    if (type == ResourceType.NOT_SUPPORTED) {
                        continue
                    }
                    val adSession = adTagResolver2.session
                    if (if (adSession != null) ArrayHelpers.contains(adSession.supportedTypes, type) else false) {
                        supported = item
                        break
                    }
                }
                if (supported as NonLinearResource? != null) {
                    val extensions = ArrayList<Any?>()
                    for (item in adContext.extensions) {
                        if (item is TrackingExtension) {
                            extensions.add(item)
                        }
                    }
                    val extension = extensions.firstOrNull() as TrackingExtension?
                    return NonLinearAdResult()
                }
                // label is set to 2 before reporting, so a suspended report resumes in branch 2,
                // which finishes the same way as the lines below.
                label = 2
                if (ErrorReporter.report(CouldNotFindNonLinearResourceWithSupportedType(), this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                val adSession = adTagResolver2.session
                if (adSession != null) {
                    adSession.errorTracker.track(CouldNotFindNonLinearResourceWithSupportedType())
                }
                return AdNotShown
            }
            // Handles an auth result while loading is shown. A user result sets the player
            // background, and a tariff result stores that tariff. Any other result loads
            // subscription tariffs and selects the one with id 4. Each normal exit calls
            // stopLoading.
            10 -> {
                val authResult = input
                val authViewModel5 = payload as AuthViewModel
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        authViewModel5.startLoading()
                        if (authResult is AuthResultUser) {
                            val profile = authResult.profile
                            // Example: a null profile gives PlayerBackground("", "").
                            authViewModel5.background = PlayerBackground(profile?.login ?: "", profile?.displayName ?: "")
                            authViewModel5.stopLoading()
                            return Unit
                        }
                        if (authResult is AuthResultTariff) {
                            authViewModel5.selectedTariff = authResult.tariff
                            authViewModel5.stopLoading()
                            return Unit
                        }
                        val billingRepository = authViewModel5.billingRepository
                        val purchaseType = PurchaseType.Subscription
                        label = 1
                        loaded = billingRepository.loadTariffsByType(purchaseType, this)
                        if (loaded == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var found: Any? = null
                // The first tariff with id 4 wins, and the loop stops there.
                for (item in ((loaded as LoadResult2).value as TariffsResponse).tariffs) {
                    if ((item as Tariff).id == 4L) {
                        found = item
                        break
                    }
                }
                val tariff = found as Tariff?
                authViewModel5.selectedTariff = tariff ?: Tariff.EMPTY
                authViewModel5.stopLoading()
                return Unit
            }
            // Logs the payload Unleash context, then asks the input fetcher to refresh toggles.
            13 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val unleashFetcher = input as UnleashFetcher
                        Log.d("UnleashFetcher", "Unleash context changed: ${payload as UnleashContext}")
                        label = 1
                        if (unleashFetcher.refreshToggles(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Sends the impression URI with the linear view's config and tracking-failure
            // callback.
            19 -> {
                val linearAdView = payload as LinearAdView
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val uri = (input as ImpressionUrlEvent).uri
                        val config = linearAdView.config
                        val onTrackingFailed = linearAdView.onTrackingFailed
                        label = 1
                        if (TrackingSender.send(uri, config, onTrackingFailed, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Same as the impression case, but for a tracking URI event.
            18 -> {
                val linearAdView = payload as LinearAdView
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val uri = (input as TrackingUrlEvent).uri
                        val config = linearAdView.config
                        val onTrackingFailed = linearAdView.onTrackingFailed
                        label = 1
                        if (TrackingSender.send(uri, config, onTrackingFailed, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Pings the payload URI with the session's user agent, or an empty string when the ad
            // key has no session; false is passed as written.
            21 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val uri = payload as Uri
                        val adSession = (input as AdMediaKey).session
                        val userAgent = if (adSession != null) adSession.userAgent else ""
                        label = 1
                        if (TrackingPinger.ping(uri, false, userAgent) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Sends a tracking URI for the non-linear view, using its own config and failure
            // handler.
            22 -> {
                val nonLinearAdView = payload as NonLinearAdView
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val uri = (input as TrackingUrlEvent).uri
                        val config = nonLinearAdView.config
                        val failureHandler = nonLinearAdView.trackingFailureHandler
                        label = 1
                        if (TrackingSender.send(uri, config, failureHandler, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Checks the payload URL list with the non-linear view's config and timeout.
            23 -> {
                val arrayList = payload as ArrayList<*>
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val nonLinearAdView = input as NonLinearAdView
                        val config = nonLinearAdView.config
                        val timeout = nonLinearAdView.timeout
                        label = 1
                        if (UrlChecker2.check(arrayList, config, timeout, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Stops each slot player in the queue one at a time: it cancels the player's job, then
            // runs ContinuationLambda2Body2 for that player on the main dispatcher. The next
            // player starts only after that step finishes.
            24 -> {
                val iterator: Iterator<*>
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        iterator = ((input as AdPlaybackQueue).slots.players as LinkedList<*>).iterator()
                    }
                    1 -> {
                        // On resume the loop continues from the saved iterator, so players already
                        // handled are not visited again.
                        iterator = payload as Iterator<*>
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // An empty player list returns Unit at once.
                while (iterator.hasNext()) {
                    val slotPlayer = iterator.next() as AdSlotPlayer
                    // The iterator and label are stored before the suspending call so that a
                    // resume lands back in this loop.
                    payload = iterator
                    label = 1
                    val job = slotPlayer.job
                    job?.cancel(null)
                    if (withContext(MainDispatchers.main, ContinuationLambda2Body2(slotPlayer, null, 1), this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Launches a ContinuationLambda2Body in the linear view's scope with the current
            // break's tracking events (null when there is no break), the view and the slot error.
            // It returns Unit without waiting for the launched work.
            20 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val linearAdView = payload as LinearAdView
                        val slot = input as ErrorTracking.NotEnoughTimeInAdSlot
                        val currentBreak = linearAdView.currentBreak
                        val trackingEvents = currentBreak?.trackingEvents
                        label = 1
                        (linearAdView).launch(block = ContinuationLambda2Body(trackingEvents, linearAdView, slot, null, 0) as suspend CoroutineScope.() -> Unit)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Dispatches an ad event for the queue. Idle does nothing. Loaded and Started each
            // launch a body in the queue's scope. Each roll-done event launches only when it
            // matches the queue's roll type. Completed first finishes the current ad and then
            // launches the final body. The launches are not awaited.
            25 -> {
                val adPlaybackQueue = input as AdPlaybackQueue
                val rollType = adPlaybackQueue.rollType
                val scope = adPlaybackQueue.scope
                val element: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        element = payload as AdEvent
                        if (element !is AdEventIdle) {
                            if (element is AdEventLoaded) {
                                (scope).launch(block = ContinuationLambda2Body3(adPlaybackQueue, element, null, 0) as suspend CoroutineScope.() -> Unit)
                            } else if (element is AdEventStarted) {
                                (scope).launch(block = ContinuationLambda2Body3(adPlaybackQueue, element, null, 1) as suspend CoroutineScope.() -> Unit)
                            } else if (element is AdEventPrerollDone) {
                                // Example: a queue with rollType MIDROLL that receives PrerollDone
                                // launches nothing and returns Unit.
                                if (rollType == AdRollType.PREROLL) {
                                    (scope).launch(block = ContinuationLambda2Body3(adPlaybackQueue, element, null, 2) as suspend CoroutineScope.() -> Unit)
                                }
                            } else if (element is AdEventMidrollDone) {
                                if (rollType == AdRollType.MIDROLL) {
                                    (scope).launch(block = ContinuationLambda2Body3(adPlaybackQueue, element, null, 3) as suspend CoroutineScope.() -> Unit)
                                }
                            } else if (element is AdEventPostrollDone) {
                                if (rollType == AdRollType.POSTROLL) {
                                    (scope).launch(block = ContinuationLambda2Body3(adPlaybackQueue, element, null, 4) as suspend CoroutineScope.() -> Unit)
                                }
                            } else if (element is AdEventCompleted) {
                                // The event is saved before suspending so that branch 1 can hand
                                // it to the final launch.
                                payload = element
                                label = 1
                                if (adPlaybackQueue.finishCurrent(this) == COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } else if (element is AdEventPaused) {
                                val viewModel = adPlaybackQueue.playback.controller.viewModel as BkPlaybackViewModel
                                viewModel.player
                            }
                        }
                        // Only a completed event goes on to the final launch.
                        if (element !is AdEventCompleted) {
                            // Every event other than Completed ends here, so only Completed
                            // reaches the launch with index 5.
                            return Unit
                        }
                    }
                    1 -> {
                        element = payload as AdEvent
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (scope).launch(block = ContinuationLambda2Body3(adPlaybackQueue, element, null, 5) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            // Removes all payload items through the download manager of the input view model.
            27 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val downloadViewModel = input as WatchDownloadViewModel
                        val list3 = payload as List<*>
                        label = 1
                        if (downloadViewModel.downloadManager.removeAll(list3, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            // Loads the current profile's downloads into the view model and refreshes its state
            // and selection. A profile whose id equals AppIdentifier.DEFAULT sets NoDownloadsState
            // without querying.
            26 -> {
                val downloadViewModel = input as WatchDownloadViewModel
                val target: WatchDownloadViewModel
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val snapshot = (downloadViewModel.playerRepository as DefaultAccountManager).profileState.flow.value as PlayerSnapshot
                        val id: UUID = snapshot.profile.id
                        // Example: the default profile id skips the query and returns right after
                        // the state is set.
                        if (id == AppIdentifier.DEFAULT) {
                            val uiState = downloadViewModel.uiState
                            // Retries compareAndSet until the swap succeeds, so the state ends up
                            // as NoDownloadsState even under concurrent writes.
                            do {
                                val value = uiState.value
                            } while (!uiState.compareAndSet(value, NoDownloadsState))
                            return Unit
                        }
                        val ids = listOf(id)
                        // The view model is kept in payload so that branch 1 can recover the
                        // target after the query suspends.
                        payload = downloadViewModel
                        label = 1
                        val dao = (downloadViewModel.downloadRepository as DownloadRepositoryImpl).dao
                        val builder = StringBuilder()
                        builder.append("SELECT * FROM download WHERE owner_id IN(")
                        // Placeholders are added for ids.size entries, so the IN list matches the
                        // id list handed to DownloadQueryLambda; here that is one id.
                        SqlPlaceholders.append(ids.size, builder)
                        val sql = builder.append(") ORDER BY owner_id").toString()
                        loaded = RoomCalls.query(dao.database, true, true, DownloadQueryLambda(sql, ids, dao, 1))
                        if (loaded == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        target = downloadViewModel
                    }
                    1 -> {
                        target = payload as WatchDownloadViewModel
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Both paths assign the list to the same view model, followed by updateState and
                // then refreshSelection.
                target.downloads = loaded as List<DownloadItem>
                downloadViewModel.updateState()
                downloadViewModel.refreshSelection()
                return Unit
            }
            // Shows loading, downloads the input episodes, hides loading, then runs
            // EpisodeListViewModel2 on the main dispatcher. Label 2 is the resume point after that
            // step and only returns Unit.
            28 -> {
                val episodeListViewModel = (payload as EpisodeListViewModel)
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        episodeListViewModel.setLoading(true)
                        val downloader = episodeListViewModel.downloader
                        val episodes = (input as EpisodeDownloadRequest).episodes
                        label = 1
                        if (downloader.download(episodes, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                episodeListViewModel.setLoading(false)
                label = 2
                if (withContext(MainDispatchers.main, EpisodeListViewModel2(episodeListViewModel, null, 2), this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                // Handles caseIndex 29 and any index not matched above: it emits the input watch
                // event into the view model's events flow.
                val watchingViewModel = payload as WatchingViewModel
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val event = input as WatchEvent
                        label = 1
                        if (watchingViewModel.events.flow.emit(event, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
