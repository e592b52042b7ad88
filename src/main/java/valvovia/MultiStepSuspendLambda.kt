/*
 * Runs one suspending body chosen by the integer kind, first casting the shared receiver to the
 * type that body expects and then driving that object's repositories, state flows, snackbar
 * messages or navigation. Each call to run stands alone, since the class keeps only its two
 * constructor values. If a kind is paired with a receiver of another type, the cast fails with
 * ClassCastException. Any kind outside 0 to 26 falls to the else branch. Most branches return
 * Unit, some pass through the result of their last call, and the fallback returns EmptyResponse.
 */
package valvovia

import com.belroro.widget.compose.widget.utils.SnackbarAction
import com.belroro.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ru.valvoro.tvis.models.VpaidCorsError
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.toKotlinUuid

/**
 * Runs one of several coroutine bodies, selected by [kind], against [receiver].
 */
class MultiStepSuspendLambda(
    private val receiver: Any,
    private val kind: Int,
) {
    @OptIn(ExperimentalUuidApi::class)
    suspend fun run(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = receiver as PublicProfileViewModel
                // loadProfile finishes before the state update runs, so its result is stored in
                // the same copy that sets the status to Initial.
                val action = viewModel.loadProfile(viewModel.profileRequest)
                viewModel.state.update {
                    PublicProfileScreenState.copyOf(it, ProfileStatus.Initial, action, 2)
                }
                Unit
            }

            1 -> {
                val component = receiver as ScopedComponent
                zb0.h(component.scope, null, null, ScopedTask(component, null, 15), 3).z()
            }

            2 -> {
                (receiver as EventObserver).observe()
            }

            3 -> {
                val viewModel = receiver as ExitConfirmViewModel
                val text = viewModel.strings.getString(R.string.snackbar_exit_confirm)
                val snack = SnackbarMessage(text, null, null, SnackbarActionTask(viewModel, null, 2), 6)
                viewModel.snackbarHost.messages.send(snack)
                Unit
            }

            4 -> {
                // The body suspends for 200 ms before doing anything else. If the coroutine is
                // cancelled during the wait, delay throws CancellationException and execute is
                // never reached.
                delay(200L)
                (receiver as DebouncedRequest).execute(null)
                Unit
            }

            5 -> {
                val viewModel = receiver as SignupPromptViewModel
                val strings = viewModel.strings
                val text = strings.getString(R.string.snackbar_please_signup_download)
                val buttonText = strings.getString(R.string.snackbar_please_signup_btn)
                // Unlike kind 3, which passes its task straight to SnackbarMessage with no button,
                // this branch wraps its task in a SnackbarAction that carries the button text.
                val action = SnackbarAction(buttonText, SnackbarActionTask(viewModel, null, 3))
                val snack = SnackbarMessage(text, action, null, null, 12)
                viewModel.snackbarHost.messages.send(snack)
                Unit
            }

            6 -> {
                val viewModel = receiver as SubscriptionRequestViewModel
                val router = viewModel.router
                val result = viewModel.subscriptions.checkRequest(viewModel.requestId)
                // Only a failure whose error is SubscriptionClosed is handled here. A success or
                // any other failure leaves polling, the timer and navigation untouched.
                if (result is OutcomeFailure && result.error is SubscriptionClosed) {
                    viewModel.pollingJob.cancel()
                    viewModel.timer.stop()
                    // closeOnFinish chooses between closing the screen handle and popping one
                    // back-stack entry. In both cases the done screen is navigated to afterwards,
                    // with no flags.
                    if (viewModel.closeOnFinish) {
                        ScreenCloser.close(viewModel.screenHandle, null, 3)
                    } else {
                        router.backStack().pop()
                    }
                    val route = ScreenRoute(SubscriptionDoneScreen())
                    router.navigation.navigator.navigate(route, *emptyArray<NavFlag>())
                }
                Unit
            }

            7 -> {
                val viewModel = receiver as RestartConfirmationViewModel
                val id = viewModel.params.id.toKotlinUuid()
                val restartArguments = viewModel.navArgs.restartArgs.value
                val request = RestartConfirmation(id, restartArguments.token, 26)
                val result = viewModel.confirmations.confirmRestart(request)
                // The confirmation event is sent only on success, but the screen is closed
                // whatever the result.
                if (result is OutcomeSuccess) {
                    viewModel.events.send(RestartConfirmed(result.value))
                }
                ScreenCloser.close(viewModel.screenHandle, null, 3)
                Unit
            }

            8 -> {
                val viewModel = receiver as ContactsViewModel
                val state = viewModel.state
                // On failure the formatted error is written into state and the list falls back to
                // empty, so execution still reaches the lookups below.
                val contacts = when (val result = viewModel.contactRepository.loadContacts()) {
                    is OutcomeSuccess -> result.value
                    is OutcomeFailure -> {
                        state.update {
                            ContactsUiState.copyOf(it, null, null, ErrorFormatter.format(result.error), false, 0L, 55)
                        }
                        emptyList()
                    }
                }
                // The lookup takes the first entry whose type is exactly "phone" (likewise "email"
                // below), or ContactChannel.EMPTY if there is none. For entries typed email,
                // phone, phone, the first phone entry wins, and an empty list yields EMPTY for
                // both.
                val phone = contacts.firstOrNull { it.type == "phone" } ?: ContactChannel.EMPTY
                val email = contacts.firstOrNull { it.type == "email" } ?: ContactChannel.EMPTY
                // This update runs on both paths, so a failed load produces two state updates in a
                // row.
                state.update { ContactsUiState.copyOf(it, phone, email, null, false, 0L, 60) }
                Unit
            }

            9 -> {
                (receiver as RefreshUseCase).invoke()
                Unit
            }

            10 -> {
                (receiver as SyncUseCase).invoke()
                Unit
            }

            11 -> {
                val host = receiver as IoWorkHost
                zb0.a0(ga3.c, IoWorkBlock(host, null, 20))
                Unit
            }

            12 -> {
                val host = receiver as IoTaskHost
                zb0.a0(ga3.c, IoTaskBlock(host, null))
                Unit
            }

            13 -> {
                val viewModel = receiver as CatalogViewModel
                val screenData = viewModel.repository.loadSections()
                // Position of each section in the fixed display order.
                val order = CatalogContent.SECTION_ORDER.withIndex().associate { it.value to it.index }
                // Items are ordered by their section positions. For example, SECTION_ORDER [A, B,
                // C] maps to {A=0, B=1, C=2}, and if a section appears twice, associate keeps its
                // last index.
                val sorted = screenData.items.sortedWith(w22.a(OrderLookup(24, order), SortKey(13)))
                // The sort always runs, but content and state change only when the load didn't
                // fail. A failed load leaves both as they were.
                if (!screenData.isFailed()) {
                    viewModel.content = CatalogContent.copyOf(viewModel.content, sorted, null, 7167)
                    viewModel.state.update { CatalogUiState(viewModel.content) }
                }
                Unit
            }

            14 -> {
                val viewModel = receiver as FavoritesViewModel
                val state = viewModel.state
                val screenData = viewModel.repository.loadItems()
                // A failed load and an empty successful one are treated alike: the content is kept
                // and state only goes through copyOf.
                if (!screenData.isFailed() && !screenData.items.isEmpty()) {
                    viewModel.content = FavoritesContent.copyOf(viewModel.content, screenData.items, null, 7167)
                    state.update { FavoritesUiState(viewModel.content, true) }
                } else {
                    state.update { FavoritesUiState.copyOf(it, null, 1) }
                }
                Unit
            }

            15 -> {
                (receiver as SubscriptionScreenViewModel).billing.queryProducts(ProductType.Subscription)
            }

            16 -> {
                val node = receiver as coe
                with(node.s) { node.invoke() }
                Unit
            }

            17 -> {
                val runner = receiver as ScopedRunner
                gbi.L(RunnerBlock(runner, null, 10))
                Unit
            }

            18 -> {
                val observer = receiver as UpdateObserver
                val previous = yr9()
                // A fresh yr9 is made on each run and handed to the collector along with the
                // observer. collect suspends for as long as changes() keeps emitting.
                observer.store.changes().collect(ChangeCollector(4, previous, observer))
                Unit
            }

            19 -> {
                val viewModel = receiver as EventStreamViewModel
                viewModel.eventSource.events.collect(EventCollector(15, viewModel))
            }

            20 -> {
                (receiver as RefreshTrigger).service.value.refresh()
            }

            21 -> {
                (receiver as SyncTrigger).service.value.sync()
            }

            22 -> {
                (receiver as ChartBox).load()
                Unit
            }

            23 -> {
                VpaidErrorReporter.report(receiver as VpaidCorsError)
                Unit
            }

            24 -> {
                (receiver as ItemListHolder).items.setItems(emptyList(), emptyList())
                Unit
            }

            25 -> {
                val consumer = receiver as EventConsumer
                val events = zsg.i(consumer.bus.events)
                dv2.p(events, EventHandlerBlock(consumer, null))
                // If dv2.p ever returns, error throws IllegalStateException, so this branch has no
                // normal result.
                error("SharedFlow never completes, this call should never return.")
            }

            26 -> {
                val forwarder = receiver as FlowForwarder
                // The source is cast before ml2.o runs, and the collector is cast before collect
                // is called. A forwarder holding other types fails with ClassCastException at one
                // of these points.
                ml2.o((forwarder.source as FlowSource).flow).collect(forwarder.collector as ChangeCollector)
                Unit
            }

            else -> {
                (receiver as LazyFactoryHolder).factory.value
                EmptyResponse()
            }
        }
    }
}
