/*
 * One Function1 stands in for many bound function references. The kind field picks a branch in
 * invoke, and each branch casts receiver and the argument o to the types that kind expects. Most
 * branches forward to one receiver method. Others run logic inline: purchase-state changes,
 * listener fan-out, int-to-string lookup, PIN-screen events, drag damping and channel commands.
 * Kinds 3 and 9 behave the same, as do kind 12 and the default. Any kind outside 0 to 13 falls to
 * the default. A receiver of the wrong type for its kind fails with ClassCastException at the
 * cast.
 */
package valvovia;

import io.getunleash.android.metrics.MetricsReporter;

import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import com.belroro.repositories.models.VideoType;

public final class ActionDispatcher3 extends FunctionRef implements Function1 {
    public final int kind;

    /**
     * The arguments reach FunctionRef in a different order than they arrive here: flags moves
     * ahead of owner and receiver.
     */
    public ActionDispatcher3(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        // Stays null on the two paths that call throwNoWhenBranch, so those paths return null
        // rather than Unit.
        Unit unit = null;
        switch (kind) {
            case 0:
                {
                    // Unboxing means o must be a non-null Boolean.
                    boolean isActive = (Boolean) o;
                    PurchasesManager manager = (PurchasesManager) this.receiver;
                    StatusMap pending = manager.pending;
                    if (isActive) {
                        manager.handleActive();
                    } else {
                        // Pending statuses are relaunched only while manager.active is set. The
                        // map and pendingStatus are cleared below either way, so with no active
                        // purchase they are simply dropped.
                        if (manager.active != null) {
                            // Walks the occupied slots of the map, one control byte per slot.
                            Object[] slots = pending.slots;
                            long[] metadata = pending.metadata;
                            // With fewer than two metadata words, lastGroup is negative and the
                            // walk is skipped.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // Only groups that pass this mask test are scanned byte by
                                    // byte; the rest are passed over whole.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // For earlier groups, group - lastGroup is negative, so
                                        // this gives 8. For the last group it is 0, so ~0 >>> 31
                                        // is 1 and only 7 slots are read.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A control byte below 128 (high bit clear) marks a
                                            // filled slot. The shift below moves the next slot's
                                            // byte into the low eight bits.
                                            if ((word & 0xffL) < 128L) {
                                                // The slot index is group * 8 + slot, so group 2,
                                                // slot 5 reads slots[21]. Each filled slot gets a
                                                // PurchaseStatusCoroutine of kind 0.
                                                PurchaseStatus status = (PurchaseStatus) slots[(group << 3) + slot];
                                                CoroutineBuilders.launch(manager.getScope(), null, null, new PurchaseStatusCoroutine(manager, status, null, 0), 3);
                                            }
                                            word >>= 8;
                                        }
                                        // Only the last group gives a count other than 8, so this
                                        // ends the walk after it.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            // The separately held pendingStatus is relaunched with coroutine kind
                            // 1 instead of 0.
                            PurchaseStatus status = manager.pendingStatus;
                            if (status != null) {
                                CoroutineBuilders.launch(manager.getScope(), null, null, new PurchaseStatusCoroutine(manager, status, null, 1), 3);
                            }
                        }
                        // Clearing comes after the launches, because each launch captured its
                        // status from the map first.
                        pending.clear();
                        manager.pendingStatus = null;
                        manager.handleInactive();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Continuation continuation = (Continuation) o;
                    // Returns whatever sendMetrics returns for the given continuation, unchanged.
                    return ((MetricsReporter) this.receiver).sendMetrics(continuation);
                }
            case 2:
                {
                    TypeAttributes typeAttributes = (TypeAttributes) o;
                    return new AttributeBinding((AttributeOwner) this.receiver, typeAttributes);
                }
            case 3:
                {
                    ShowcaseLineItem2 lineItem = (ShowcaseLineItem2) o;
                    // Kind 9 does the same mapping.
                    return ((LineItemMapper) this.receiver).map(lineItem);
                }
            case 4:
                {
                    Set set = (Set) o;
                    ListenerRegistry registry = (ListenerRegistry) this.receiver;
                    // The listener values are copied under the lock.
                    ReentrantLock lock = registry.lock;
                    lock.lock();
                    List list;
                    try {
                        list = CollectionsKt.toList((Iterable) registry.listeners.values());
                    } finally {
                        lock.unlock();
                    }
                    // Listeners run after unlock on the copied list, so a callback that changes
                    // the registry does not disturb this loop.
                    for (SetChangeListener listener : (List<SetChangeListener>) list) {
                        listener.onSetChanged(set);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Request request = (Request) o;
                    return ((RequestHandler) this.receiver).handle(request);
                }
            case 6:
                {
                    EnumStringProvider provider = (EnumStringProvider) this.receiver;
                    StringMapper mapper = provider.mapper;
                    // The converter's output must be a Number; its int value is shifted by
                    // mapper.offset to index values.
                    int intValue = ((Number) mapper.converter.convert(o)).intValue();
                    List values = provider.values;
                    // With offset 1 and value 3, this reads values[2]. getOrNull gives null for an
                    // index out of range, including a negative one.
                    String s = (String) CollectionsKt.getOrNull(values, intValue - mapper.offset);
                    // A missing entry gives back a message built from the value and
                    // mapper.fallback instead of throwing.
                    return s == null
                            ? TextJoiner.join(StringHelpers.surround(intValue, "The value ", " of "), mapper.fallback,
                            " does not have a corresponding string representation") : s;
                }
            case 7:
                {
                    PinEvent event = (PinEvent) o;
                    ParentalPinViewModel viewModel = (ParentalPinViewModel) this.receiver;
                    AtomicState uiState = viewModel.uiState;
                    BiometricChecker biometricChecker = viewModel.biometricChecker;
                    // Each event type has its own branch. A type not listed ends at
                    // throwNoWhenBranch.
                    if (event instanceof RefreshEvent) {
                        viewModel.refreshState();
                    } else if (event instanceof ResendEvent) {
                        CoroutineBuilders.launch(ComposeHelpers5.getViewModelScope(viewModel), null, null, new PinCoroutine(viewModel, null, 0), 3);
                    } else if (event instanceof BackEvent) {
                        ViewModelCoroutineScope scope = ComposeHelpers5.getViewModelScope(viewModel);
                        SchedulerDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                        // Back, entry-finished and confirm events launch on
                        // DispatcherRegistry.main with flag 2. The other launches pass null and
                        // flag 3.
                        CoroutineBuilders.launch(scope, DispatcherRegistry.main, null, new PinCoroutine(viewModel, null, 3), 2);
                    } else if (event instanceof NavigateEvent) {
                        // NavigateEvent and SettingsEvent make the same authenticate call.
                        BiometricChecker.authenticate(biometricChecker, null, viewModel, 13);
                    } else if (event instanceof PinChangedEvent) {
                        PinUiState value = (PinUiState) uiState.getValue();
                        // The state is swapped only while it is a PinScreenState. The loop retries
                        // compareAndSet until it succeeds.
                        if (value instanceof PinScreenState) {
                            Object current;
                            do {
                                current = uiState.getValue();
                            } while (!uiState.compareAndSet(current, PinScreenState.copy((PinScreenState) value, null, ((PinChangedEvent) event).getValue(), PinStateKind.DEFAULT, false, false, 1999)));
                        }
                    } else if (event instanceof PinCodeEntryFinished) {
                        PinUiState value = (PinUiState) uiState.getValue();
                        if (value instanceof PinScreenState) {
                            Object current;
                            do {
                                current = uiState.getValue();
                            } while (!uiState.compareAndSet(current, PinScreenState.copy((PinScreenState) value, null, ((PinCodeEntryFinished) event).getValue(), null, false, false, 2031)));
                        }
                        // After the state update, the finished value is handed to
                        // PaywallRefreshCoroutine kind 0. ConfirmEvent uses kind 1 with its own
                        // value.
                        String s = ((PinCodeEntryFinished) event).getValue();
                        ViewModelCoroutineScope scope = ComposeHelpers5.getViewModelScope(viewModel);
                        SchedulerDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                        CoroutineBuilders.launch(scope, DispatcherRegistry.main, null, new PaywallRefreshCoroutine(viewModel, s, null, 0), 2);
                    } else if (event instanceof ForgotPinEvent) {
                        CoroutineBuilders.launch(ComposeHelpers5.getViewModelScope(viewModel), null, null, new PinCoroutine(viewModel, null, 2), 3);
                    } else if (event instanceof SettingsEvent) {
                        BiometricChecker.authenticate(biometricChecker, null, viewModel, 13);
                    } else if (event instanceof ConfirmEvent) {
                        String s = ((ConfirmEvent) event).getValue();
                        ViewModelCoroutineScope scope = ComposeHelpers5.getViewModelScope(viewModel);
                        SchedulerDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                        CoroutineBuilders.launch(scope, DispatcherRegistry.main, null, new PaywallRefreshCoroutine(viewModel, s, null, 1), 2);
                    } else if (event instanceof ResetEvent) {
                        // The stored PIN is cleared before the biometric coroutine starts.
                        viewModel.pinStorage.clear();
                        CoroutineBuilders.launch(ComposeHelpers5.getViewModelScope(viewModel), null, null, new BiometricCoroutine(viewModel, null, 0), 3);
                    } else if (event instanceof PinDigitEvent) {
                        PinUiState value = (PinUiState) uiState.getValue();
                        // The second copy argument is true only at exactly four digits. The hint
                        // is kept only from four digits up: "123" passes false and "", while
                        // "1234" passes true and input.hint.
                        if (value instanceof PinInputState) {
                            Object current;
                            PinInputState input;
                            PinDigitEvent digitEvent;
                            String digits;
                            do {
                                current = uiState.getValue();
                                input = (PinInputState) value;
                                digitEvent = (PinDigitEvent) event;
                                digits = digitEvent.getValue();
                            } while (!uiState.compareAndSet(current,
                                    PinInputState.copy(input, digitEvent.getValue().length() == 4, false, null, digits,
                                    digitEvent.getValue().length() >= 4 ? input.hint : "", 13)));
                        }
                    } else if (event instanceof SubmitEvent) {
                        // Each retry builds a fresh state from buildUiState.
                        Object current;
                        do {
                            current = uiState.getValue();
                        } while (!uiState.compareAndSet(current, viewModel.buildUiState()));
                    } else {
                        if (!(event instanceof BiometricEvent)) {
                            ThrowHelper.throwNoWhenBranch();
                            return unit;
                        }
                        // The click is tracked before the state is rebuilt.
                        AnalyticsHelper.trackDefault(viewModel.analytics, EventType4.CLICK, viewModel.screen.getId(), new EventParamsFiller(3, viewModel), 4);
                        AtomicState state = viewModel.uiState;
                        Object current;
                        do {
                            current = state.getValue();
                        } while (!state.compareAndSet(current, viewModel.buildUiState()));
                    }
                    unit = Unit.INSTANCE;
                    return unit;
                }
            case 8:
                {
                    float floatValue = ((Number) o).floatValue();
                    DragState dragState = (DragState) this.receiver;
                    ParcelableFloatState offsetState = dragState.offsetState;
                    ParcelableFloatState limitState = dragState.limitState;
                    // A settled drag returns 0 and leaves the offset and target alone.
                    boolean settled = dragState.isSettled();
                    float result = 0.0F;
                    if (!settled) {
                        float newOffset = offsetState.getFloatValue() + floatValue;
                        // The offset never goes below zero. From offset 10, a drag of -15 gives
                        // newOffset 0.
                        if (newOffset < 0.0F) {
                            newOffset = 0.0F;
                        }
                        // The delta is the amount actually consumed, -10 in that example. It
                        // becomes the return value.
                        float delta = newOffset - offsetState.getFloatValue();
                        dragState.offsetState.setFloatValue(newOffset);
                        float target;
                        // Up to the limit, the target follows the position exactly.
                        if (dragState.getPosition() <= limitState.getFloatValue()) {
                            target = dragState.getPosition();
                        } else {
                            // Damps the overshoot past the limit, clamped to twice the limit.
                            float overshoot = Math.abs(dragState.getPosition() / limitState.getFloatValue()) - 1.0F;
                            // A negative overshoot leaves result at 0.
                            if (!(overshoot < 0.0F)) {
                                result = overshoot;
                            }
                            if (result > 2.0F) {
                                result = 2.0F;
                            }
                            // This is r - r²/4 with r in [0, 2]. With limit 100 and position 200,
                            // r = 1, damped = 0.75 and target = 175. At position 300 or beyond, r
                            // = 2 and target = 200.
                            float damped = result - (float) Math.pow(result, 2.0) / 4.0F;
                            target = limitState.getFloatValue() * damped + limitState.getFloatValue();
                        }
                        dragState.targetState.setFloatValue(target);
                        result = delta;
                    }
                    return result;
                }
            case 9:
                {
                    ShowcaseLineItem2 lineItem = (ShowcaseLineItem2) o;
                    return ((LineItemMapper) this.receiver).map(lineItem);
                }
            case 10:
                {
                    ChannelCommand command = (ChannelCommand) o;
                    ChannelPlaybackViewModel viewModel = (ChannelPlaybackViewModel) this.receiver;
                    StringMessenger messenger = viewModel.messenger;
                    if (command instanceof BannerClickEvent) {
                        viewModel.sendAnalytics(EventType4.CLICK, new ChannelEventParams(command, 0));
                        BannerLink link = ((BannerClickEvent) command).getModel();
                        // External links go out through the messenger with the string resource and
                        // the URL. Anything else goes to the player.
                        if (link.type == VideoType.EXTERNAL_LINK) {
                            messenger.send(com.belroro.R.string.settings_help_faq_btn_site, link.webUrl);
                        } else {
                            viewModel.handlePlayerCommand(link);
                        }
                    } else if (command instanceof FavoriteCommand) {
                        // Analytics are sent only for a non-empty account, but the favorite
                        // request below runs either way.
                        if (!((Account) ((AuthRepository2) viewModel.playerEvents).currentRequest.flow.getValue()).equals(Account.Companion.getEMPTY())) {
                            viewModel.sendAnalytics(EventType4.CLICK, new ChannelEventParams(command, 1));
                        }
                        FallbackRequester clock = viewModel.clock;
                        FavoriteCommand favorite = (FavoriteCommand) command;
                        clock.requestWithFallback(favorite.getItem().contentId, favorite.getItem(), new CommandCallback(17, viewModel, command), new CommandFallback(15, viewModel, command));
                    } else if (command instanceof PlayCommand) {
                        viewModel.sendAnalytics(EventType4.CLICK, new ChannelEventParams(command, 2));
                        PlayCommand play = (PlayCommand) command;
                        if (play.getItem().type == VideoType.EXTERNAL_LINK) {
                            messenger.send(com.belroro.R.string.settings_help_faq_btn_site, play.getItem().webUrl);
                        } else if (play.getItem().bannerLink.hasButton) {
                            VastTags tags = new VastTags(play.getItem().assets.vastTag, play.getItem().assets.customVastTag);
                            viewModel.adController.request(play.getItem().type, play.getItem().contentId, tags, play.getItem().title);
                        } else {
                            viewModel.handlePlayerCommand(play.getItem());
                        }
                    } else {
                        if (!(command instanceof ShowPageCommand)) {
                            ThrowHelper.throwNoWhenBranch();
                            return unit;
                        }
                        viewModel.sendAnalytics(EventType4.SHOW, new ChannelEventParams(command, 3));
                        AtomicState pauseRollFlow = viewModel.pauseRollFlow;
                        Object value;
                        // The loop re-reads the value on each attempt and copies it with the shown
                        // page index until compareAndSet succeeds.
                        while (!pauseRollFlow.compareAndSet(value = pauseRollFlow.getValue(), ShowcaseFeatureState.copy((ShowcaseFeatureState) value, null, ((ShowPageCommand) command).pageIndex, 7))) {}
                    }
                    unit = Unit.INSTANCE;
                    return unit;
                }
            case 11:
                {
                    boolean booleanValue = (Boolean) o;
                    StateFlowFactory.setFlag((SettingsFlagHolder) this.receiver, booleanValue);
                    return Unit.INSTANCE;
                }
            case 12:
                // The required field is cast to Integer. The default branch does the same.
                return (Integer) ((RequiredFieldAccessor) this.receiver).getOrFail(o);
            case 13:
                {
                    ErrorViewModel errorViewModel = (ErrorViewModel) this.receiver;
                    errorViewModel.dismissError();
                    return Unit.INSTANCE;
                }
            default:
                return (Integer) ((RequiredFieldAccessor) this.receiver).getOrFail(o);
        }
    }
}
