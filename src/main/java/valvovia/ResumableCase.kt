/*
 * Packs thirty separate coroutine bodies into one SuspendLambda class, and an integer index
 * carried from the constructor through create into invokeSuspend picks which body runs. A caller
 * builds an instance holding a view model and an event or other argument. invoke(p1, p2) calls
 * create, which casts the stored fields to the types that index expects and returns a fresh
 * instance bound to the given continuation, then runs that instance's invokeSuspend with Unit. Six
 * indexes take their owner from the value passed to create rather than from the constructor. Most
 * bodies update a view model's state flow through compare-and-set retry loops, forward an event to
 * a handler, or launch another coroutine, then return Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import com.belroro.repositories.models.showcases.lines.cw.ShowcaseLineContinue

import ru.welsavia.channelone.tv1player.util.PlaybackPosition
import androidx.lifecycle.viewModelScope
import kotlin.throwOnFailure
import kotlin.coroutines.jvm.internal.SuspendLambda
import com.belroro.R
import com.belroro.amedia_analytics.api.models.MetaParentControlStep
import java.util.UUID
import kotlin.coroutines.Continuation
import com.belroro.base.BaseViewModel

/**
 * Suspend lambda shared by several view models; [caseIndex] selects which body runs.
 */
class ResumableCase : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and read by both create and invokeSuspend to choose a branch. Values 0
     * to 28 are matched explicitly, and any other value, negative ones included, falls through to
     * the ContentViewModel branch, which create rebuilds with index 29.
     */
    private val caseIndex: Int
    /**
     * Mutable because indexes 3, 7, 9, 14, 15 and 20 overwrite it in create with the incoming
     * value. For those indexes it then holds a Boolean?, an ActionButton, a List, a
     * PurchaseResult, a UserSession? or a PlaybackPosition, not a view model.
     */
    private var owner: Any?
    private val argument: Any?

    constructor(owner: BaseViewModel, argument: Any?, completion: Continuation<*>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.owner = owner
        this.argument = argument
    }

    // The owner is filled in later from the value passed to create.
    constructor(argument: BaseViewModel, completion: Continuation<*>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        // Starts as null. Index 3, 15 and 20 bodies cast it to a nullable type, so null is a valid
        // outcome there. Index 7, 9 and 14 bodies cast it to a non-null type and throw if create
        // has not set it.
        this.owner = null
        // In this constructor the view model goes into argument, because owner is reserved for the
        // value that create supplies.
        this.argument = argument
    }

    /**
     * Builds a new instance on each call, so concurrent runs never share one object's fields. The
     * casts check that owner and argument hold the types the chosen body will cast them to, so a
     * mismatch throws ClassCastException here, before any body runs. For example, an index 3
     * instance holding a ScreenViewModel2, given create(true, c), yields a new index 3 instance
     * whose owner is true.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> = when (caseIndex) {
        0 -> ResumableCase(owner as HelpViewModel, argument as HelpEvent, completion, 0)
        1 -> ResumableCase(owner as PinListViewModel, argument as PinListEvent, completion, 1)
        2 -> ResumableCase(owner as PinEntryViewModel, argument as PinEntryEvent, completion, 2)
        // Here value becomes the owner after construction, which the second constructor leaves
        // null until this point.
        3 -> ResumableCase(argument as ScreenViewModel2, completion, 3).apply { owner = value }
        4 -> ResumableCase(owner as ScreenViewModel, argument as PinPadEvent, completion, 4)
        5 -> ResumableCase(owner as ScreenViewModel, argument as Function0<*>, completion, 5)
        6 -> ResumableCase(owner as ProfileFormViewModel, argument as ProfileFormEvent, completion, 6)
        7 -> ResumableCase(argument as ProfileFormViewModel, completion, 7).apply { owner = value }
        8 -> ResumableCase(owner as ItemsViewModel, argument as ProfilesEvent, completion, 8)
        9 -> ResumableCase(argument as ItemsViewModel, completion, 9).apply { owner = value }
        10 -> ResumableCase(owner as PlaybackViewModel, argument as PlaybackEvent, completion, 10)
        11 -> ResumableCase(owner as PurchaseDetailViewModel, argument as PurchaseDetailEvent, completion, 11)
        12 -> ResumableCase(owner as PurchasesViewModel, argument as PurchasesEvent, completion, 12)
        13 -> ResumableCase(owner as SubscriptionViewModel, argument as SubscriptionEvent, completion, 13)
        14 -> ResumableCase(argument as PurchasesViewModel, completion, 14).apply { owner = value }
        15 -> ResumableCase(argument as ScreenTimeViewModel, completion, 15).apply { owner = value }
        16 -> ResumableCase(owner as ErrorStateViewModel, argument as UiEvent, completion, 16)
        17 -> ResumableCase(owner as LoginViewModel, argument as UiEvent, completion, 17)
        18 -> ResumableCase(owner as MutableUiState, argument as UiEvent, completion, 18)
        19 -> ResumableCase(owner as DeviceListViewModel, argument as UiEvent, completion, 19)
        20 -> ResumableCase(argument as DeviceListViewModel, completion, 20).apply { owner = value }
        21 -> ResumableCase(owner as AccountViewModel, argument as UiEvent, completion, 21)
        22 -> ResumableCase(owner as AccountViewModel, argument as AccountEvent, completion, 22)
        23 -> ResumableCase(owner as ChannelListState, argument as ChannelGroup, completion, 23)
        24 -> ResumableCase(owner as SettingsViewModel, argument as UiEvent, completion, 24)
        25 -> ResumableCase(owner as NotificationsViewModel, argument as UiEvent, completion, 25)
        26 -> ResumableCase(owner as ChildViewModel, argument as UiEvent, completion, 26)
        27 -> ResumableCase(owner as FilterViewModel, argument as UiEvent, completion, 27)
        28 -> ResumableCase(owner as ReportViewModel, argument as UiEvent, completion, 28)
        else -> ResumableCase(owner as ContentViewModel, argument as UiEvent, completion, 29)
    }

    /**
     * p1 is the value handed to create and p2 is the completion. The body always runs on the fresh
     * instance with Unit as its resume result, so the throwOnFailure call in every branch lets it
     * through.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>?) as ResumableCase).invokeSuspend(Unit)

    /**
     * Each branch calls throwOnFailure first, which rethrows when result carries a failure.
     * Branches that read owner before that call only copy the field, so nothing changes on
     * failure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                throwOnFailure(result)
                val helpViewModel: BaseViewModel = owner as HelpViewModel
                // Records the navigation under the help topic's name before the payload is
                // handled, so analytics sees the screen first.
                helpViewModel.navigate(AnalyticsContext(HelpTopic.HELP.valueName, 2))
                helpViewModel.handle((argument as HelpEvent).payload)
                return Unit
            }

            1 -> {
                throwOnFailure(result)
                val pinListViewModel = owner as PinListViewModel
                val pinListEvent = argument as PinListEvent
                val key = pinListEvent.key
                val checked = pinListEvent.checked
                val source = pinListEvent.source
                val autoOpen = pinListEvent.autoOpen
                val state = pinListViewModel.state
                // Retries until compareAndSet succeeds, meaning no other writer changed the value
                // between the read and the write. The entry index is recomputed on each pass.
                // indexOfFirst gives -1 when no entry's key matches, and that -1 is stored
                // unchanged.
                while (true) {
                    val current = state.value
                    val pinListState = current as PinListState
                    val index = PinListViewModel.ENTRIES.indexOfFirst { (it as ProfilesEntry).key == key }
                    if (state.compareAndSet(current, PinListState.copyWith(pinListState, null, false, null, checked, null, false, false, index, 119))) {
                        // These writes and refresh run only once, after the state write has
                        // succeeded, so refresh sees the new selection.
                        pinListViewModel.source = source
                        pinListViewModel.autoOpen = autoOpen
                        pinListViewModel.refresh()
                        return Unit
                    }
                }
            }

            2 -> {
                throwOnFailure(result)
                val pinEntryViewModel = owner as PinEntryViewModel
                val pinEntryEvent = argument as PinEntryEvent
                val logout = pinEntryEvent.logout
                val pinVisible = pinEntryEvent.pinVisible
                // logout is stored before the state loop. render runs after the loop, so it draws
                // with the new pinVisible value.
                pinEntryViewModel.logout = logout
                val state = pinEntryViewModel.state
                while (true) {
                    val current = state.value
                    val updated = PinEntryState.copyWith(current as PinEntryState, null, false, null, pinVisible, 7)
                    if (state.compareAndSet(current, updated)) break
                }
                pinEntryViewModel.render()
                return Unit
            }

            3 -> {
                // The Boolean comes from create's value. Null skips both branches and the body
                // returns Unit with no effect.
                val enabled = owner as Boolean?
                throwOnFailure(result)
                if (enabled != null) {
                    val screenViewModel2 = argument as ScreenViewModel2
                    // True starts a biometric prompt with a localized message and a callback bound
                    // to this view model. False clears the biometric state fields through a
                    // compare-and-set loop instead.
                    if (enabled) {
                        val msg = (screenViewModel2.strings as AndroidStringProvider).getString(R.string.settings_account_parent_control_biometric_on)
                        BiometricAuthenticator.authenticate(screenViewModel2.biometric, msg, ViewModelCallback(6, screenViewModel2), 12)
                    } else {
                        val state = screenViewModel2.biometricState
                        while (true) {
                            val current = state.value
                            if (state.compareAndSet(current, BiometricState.copyWith(current as BiometricState, false, false, 7))) break
                        }
                    }
                }
                return Unit
            }

            4 -> {
                throwOnFailure(result)
                val screenViewModel = owner as ScreenViewModel
                val pinPadEvent = argument as PinPadEvent
                val type = pinPadEvent.mode
                val state = screenViewModel.state
                // The whole dialog setup runs only while the view model's mode is PinPadStart.
                // Mode is replaced by the event's mode at once, so a later event arriving once the
                // mode has changed skips the setup and only navigates and handles its payload.
                if (screenViewModel.mode is PinPadStart) {
                    screenViewModel.mode = type
                    val biometric = screenViewModel.biometric
                    while (true) {
                        val current = state.value
                        // Resets the dialog state first, so fields left over from an earlier mode
                        // do not carry into the mode-specific texts below.
                        if (state.compareAndSet(current, PinDialogState.copyWith(current as PinDialogState, null, 0, 0, R.string.empty_string, true, null, null, false, false, null, null, null, 8167))) break
                    }
                    val isCheck = type is PinModeCheck
                    // PinModeCheck with a PIN maps to CHECK and without one to CREATE.
                    // PinModeProfile maps to CHECK. Every other mode gives null, and no view event
                    // is tracked for it.
                    val step = if (isCheck) {
                        if ((type as PinModeCheck).hasPin) ParentControlStep.CHECK else ParentControlStep.CREATE
                    } else if (type is PinModeProfile) {
                        ParentControlStep.CHECK
                    } else {
                        null
                    }
                    screenViewModel.step = step
                    if (step != null) {
                        AnalyticsTracker.track(screenViewModel.analytics, EventType4.VIEW, MetaParentControlStep.Companion.from(step), StepParams(step, 1), 4)
                    }
                    if (isCheck) {
                        val check = type as PinModeCheck
                        val hasPin = check.hasPin
                        // hasPin switches both header and message between the check-PIN and
                        // create-PIN texts.
                        val header = if (hasPin) R.string.settings_parent_control_pin_pad_kids_profile_check_pin_header else R.string.settings_parent_control_pin_pad_kids_profile_create_pin_header
                        val message = if (hasPin) R.string.settings_parent_control_pin_pad_kids_profile_check_pin else R.string.settings_parent_control_pin_pad_kids_profile_create_pin
                        while (true) {
                            val current = state.value
                            // The biometric option is shown only when biometrics are enabled on
                            // the view model and the authenticator reports them available.
                            if (state.compareAndSet(current, PinDialogState.copyWith(current as PinDialogState, null, header, message, 0, check.hasPin, null, null, screenViewModel.biometricEnabled && biometric.isAvailable(), false, null, null, null, 7913))) break
                        }
                    } else if (type is PinModeChange) {
                        while (true) {
                            val current = state.value
                            // Changing the PIN additionally requires the mode's own allowBiometric
                            // flag before offering biometrics.
                            if (state.compareAndSet(current, PinDialogState.copyWith(current as PinDialogState, null, R.string.settings_parent_control_pin_pad_change_header, R.string.settings_parent_control_pin_pad_change_current, 0, false, null, null, biometric.isAvailable() && screenViewModel.biometricEnabled && (type as PinModeChange).allowBiometric, false, null, null, null, 7929))) break
                        }
                    } else if (type is PinModePin) {
                        val turnOn = (type as PinModePin).turnOn
                        val message = if (turnOn) R.string.settings_parent_control_pin_pad_pin_on else R.string.settings_parent_control_pin_pad_pin_off
                        // Biometrics are offered only when turning PIN protection off. For
                        // example, turnOn true gives showBiometric false whatever the device
                        // supports.
                        val showBiometric = biometric.isAvailable() && screenViewModel.biometricEnabled && !turnOn
                        while (true) {
                            val current = state.value
                            if (state.compareAndSet(current, PinDialogState.copyWith(current as PinDialogState, null, R.string.settings_parent_control_pin_pad_check_header, message, 0, false, null, null, showBiometric, false, null, null, null, 7929))) break
                        }
                    } else if (type is PinModeBio) {
                        while (true) {
                            val current = state.value
                            // The biometric flag is forced false here, unlike the other modes.
                            if (state.compareAndSet(current, PinDialogState.copyWith(current as PinDialogState, null, R.string.settings_parent_control_pin_pad_check_header, R.string.settings_parent_control_pin_pad_use_bio, 0, false, null, null, false, false, null, null, null, 8185))) break
                        }
                    } else if (type is PinModeProfile) {
                        while (true) {
                            val current = state.value
                            if (state.compareAndSet(current, PinDialogState.copyWith(current as PinDialogState, null, R.string.settings_parent_control_pin_pad_check_header, R.string.settings_parent_control_pin_pad_change_profile, 0, false, null, null, biometric.isAvailable() && screenViewModel.biometricEnabled, false, null, null, null, 7897))) break
                        }
                    }
                    // Switches the dialog to SHOW_PIN_PAD last, after the texts are in place, so
                    // the pad never shows with the reset placeholder texts.
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(current, PinDialogState.copyWith(current as PinDialogState, PinDialogMode.SHOW_PIN_PAD, 0, 0, 0, false, null, null, false, false, null, null, null, 8190))) break
                    }
                }
                // Runs for every event, whether or not the setup above ran.
                screenViewModel.navigate(AnalyticsContext("settings/parent-control/pincode", 2))
                screenViewModel.handle(pinPadEvent.payload)
                return Unit
            }

            5 -> {
                throwOnFailure(result)
                val screenViewModel = owner as ScreenViewModel
                val dialogs = screenViewModel.dialogs
                val strings = screenViewModel.strings
                // All four dialog strings are looked up fresh on each run, so they follow the
                // current locale.
                val title = (strings as AndroidStringProvider).getString(R.string.api_error_title)
                val description = (strings as AndroidStringProvider).getString(R.string.api_error_desc)
                val refresh = (strings as AndroidStringProvider).getString(R.string.api_btn_refresh)
                val positiveButton = PositiveDialogButton(refresh, null, 6)
                val support = (strings as AndroidStringProvider).getString(R.string.api_btn_support)
                val dialog = NotificationHelper.errorDialog(dialogs, description, positiveButton, title, null, Neutral(support, ButtonName.Support, 4), 2131230932, true, 593)
                val scope = screenViewModel.viewModelScope
                val handler = argument as Function0<*>
                // Returns the result of collectIn, not Unit. The argument for this index is a
                // Function0, which is wrapped with the view model into the task run by collecting
                // the dialog.
                return CoroutineBuilders.collectIn(dialog, scope, SuspendTaskLambda(handler, screenViewModel, null, 18))
            }

            6 -> {
                throwOnFailure(result)
                val profileFormViewModel = owner as ProfileFormViewModel
                val profileFormEvent = argument as ProfileFormEvent
                val profileId = profileFormEvent.profileId
                val isChild = profileFormEvent.isChild
                val strings = profileFormViewModel.strings
                val accounts = profileFormViewModel.accounts
                val matchedProfile: Profile? = if (profileId != null) {
                    // runCatching turns a malformed id into null instead of letting the
                    // IllegalArgumentException from UUID.fromString escape. A null id, a bad id or
                    // an id with no matching profile all lead to create mode.
                    val uuid = runCatching { UUID.fromString(profileId) }.getOrNull()
                    if (uuid != null) {
                        ((accounts as AccountRepositoryImpl).profiles.value as List<*>).firstOrNull { (it as Profile).id == uuid } as Profile?
                    } else {
                        null
                    }
                } else {
                    null
                }
                val isEditing = matchedProfile != null
                // With no match the form falls back to the default profile id, and the isChild
                // flag from the event applies. A matched profile's own flag takes precedence over
                // the event's.
                profileFormViewModel.profileId = matchedProfile?.id ?: ProfileIds.DEFAULT_ID
                profileFormViewModel.isChild = matchedProfile?.isChild ?: isChild
                // True when another profile besides the edited one is not a child profile.
                val otherAdultProfile = isEditing &&
                    ((accounts as AccountRepositoryImpl).profiles.value as List<*>).size > 1 &&
                    ((accounts as AccountRepositoryImpl).profiles.value as List<*>)
                        .filter { (it as Profile).id != profileFormViewModel.profileId }
                        .any { !(it as Profile).isChild }
                // Strings, title and button text are recomputed on every retry, so a failed
                // compare-and-set only repeats lookups and causes no other effect.
                val state = profileFormViewModel.state
                while (true) {
                    val current = state.value
                    val profileFormState = current as ProfileFormState
                    val title = if (isEditing) {
                        (strings as AndroidStringProvider).getString(R.string.settings_profile_data_change_title)
                    } else {
                        (strings as AndroidStringProvider).getString(R.string.settings_profile_data_create_title)
                    }
                    val buttonRes = if (isEditing) R.string.btn_default_save else R.string.settings_profile_data_create_btn
                    val buttonText = (strings as AndroidStringProvider).getString(buttonRes)
                    // In create mode the name starts empty.
                    val name = matchedProfile?.name ?: ""
                    val avatar = matchedProfile?.avatar
                        ?: ((accounts as AccountRepositoryImpl).avatars.items.value as List<*>).firstOrNull() as String?
                        ?: profileFormState.avatar
                    // The avatar comes from the matched profile if there is one. Otherwise it is
                    // the first avatar in the repository's list, and if that list is empty the
                    // state's current avatar is kept.
                    if (state.compareAndSet(current, ProfileFormState.copyWith(profileFormState, title, isEditing, name, false, false, buttonText, otherAdultProfile, avatar, 24))) break
                }
                return Unit
            }

            7 -> {
                val profileFormViewModel = argument as ProfileFormViewModel
                // The ActionButton arrives through create's value and is cast before the failure
                // check.
                val actionButton = owner as ActionButton
                throwOnFailure(result)
                val button = actionButton.button
                // Only a non-null button whose id is -3 triggers anything. It records a click and
                // then launches the save task in the view model's scope. Every other button is
                // ignored.
                if (button != null && button.id == -3) {
                    AnalyticsTracker.track(profileFormViewModel.analytics, EventType4.CLICK, profileFormViewModel.analyticsScreen.screenName(), AnalyticsParams(16, profileFormViewModel), 4)
                    CoroutineBuilders.launch(profileFormViewModel.scope, null, null, ProfileFormSave(profileFormViewModel, null, 1), 3)
                }
                return Unit
            }

            8 -> {
                throwOnFailure(result)
                val profilesViewModel: BaseViewModel = owner as ItemsViewModel
                // Same pattern as index 0, under the profiles topic.
                profilesViewModel.navigate(AnalyticsContext(HelpTopic.PROFILES.valueName, 2))
                profilesViewModel.handle((argument as ProfilesEvent).payload)
                return Unit
            }

            9 -> {
                // The list supplied to create replaces the items in the state through a
                // compare-and-set loop.
                val profiles = owner as List<*>
                throwOnFailure(result)
                val state = (argument as ItemsViewModel).state
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, ItemsState.copyWith(current as ItemsState, null, profiles, 1))) break
                }
                return Unit
            }

            10 -> {
                throwOnFailure(result)
                val playbackViewModel = owner as PlaybackViewModel
                val playbackEvent = argument as PlaybackEvent
                val id = playbackEvent.id
                playbackViewModel.navigate(AnalyticsContext(StringFormatter2.concat(id, "/purchase/"), 2))
                // purchaseId is set before refresh so the reload uses the new id. The navigation
                // route is derived from the same id.
                playbackViewModel.purchaseId = id
                playbackViewModel.refresh()
                playbackViewModel.handle(playbackEvent.payload)
                return Unit
            }

            11 -> {
                throwOnFailure(result)
                val purchaseDetailViewModel = owner as PurchaseDetailViewModel
                val purchaseDetailEvent = argument as PurchaseDetailEvent
                val purchase = purchaseDetailEvent.purchase
                purchaseDetailViewModel.navigate(AnalyticsContext(StringFormatter2.concat(purchase.id, "/purchase/"), 2))
                // Stores the whole purchase object, then refreshes and handles the payload in that
                // order, as index 10 does.
                purchaseDetailViewModel.purchase = purchase
                purchaseDetailViewModel.refresh()
                purchaseDetailViewModel.handle(purchaseDetailEvent.payload)
                return Unit
            }

            12 -> {
                throwOnFailure(result)
                val purchasesViewModel = owner as PurchasesViewModel
                // Same pattern as index 0, under the purchases topic.
                purchasesViewModel.navigate(AnalyticsContext(HelpTopic.PURCHASES.valueName, 2))
                purchasesViewModel.handle((argument as PurchasesEvent).payload)
                return Unit
            }

            13 -> {
                throwOnFailure(result)
                val subscriptionViewModel = owner as SubscriptionViewModel
                val subscriptionEvent = argument as SubscriptionEvent
                val id = subscriptionEvent.id
                subscriptionViewModel.navigate(AnalyticsContext(StringFormatter2.concat(id, "/subscription/"), 2))
                val title = subscriptionEvent.title
                // Both id and title are stored before refresh, so the reload and any screen texts
                // match the event.
                subscriptionViewModel.subscriptionId = id
                subscriptionViewModel.subscriptionTitle = title
                subscriptionViewModel.refresh()
                subscriptionViewModel.handle(subscriptionEvent.payload)
                return Unit
            }

            14 -> {
                val purchaseResult = owner as PurchaseResult
                throwOnFailure(result)
                // Only a PurchaseSuccess refreshes the purchases list. Every other result returns
                // without effect.
                if (purchaseResult is PurchaseSuccess) {
                    (argument as PurchasesViewModel).refresh()
                }
                return Unit
            }

            15 -> {
                val session = owner as UserSession?
                throwOnFailure(result)
                val state = (argument as ScreenTimeViewModel).state
                while (true) {
                    val current = state.value
                    // A null session sets the second flag to true, and describe still receives the
                    // null session to produce the label.
                    if (state.compareAndSet(current, ScreenTimeState.copyWith(current as ScreenTimeState, false, session == null, null, 0, UserSessions.describe(session).label, 45))) break
                }
                return Unit
            }

            16 -> {
                // Indexes 16 to 19, 21 and 24 onward simply forward the UiEvent to the owner's
                // onUiEvent.
                throwOnFailure(result)
                (owner as ErrorStateViewModel).onUiEvent(argument as UiEvent)
                return Unit
            }

            17 -> {
                throwOnFailure(result)
                (owner as LoginViewModel).onUiEvent(argument as UiEvent)
                return Unit
            }

            18 -> {
                throwOnFailure(result)
                (owner as MutableUiState).onUiEvent(argument as UiEvent)
                return Unit
            }

            19 -> {
                throwOnFailure(result)
                (owner as DeviceListViewModel).onUiEvent(argument as UiEvent)
                return Unit
            }

            20 -> {
                val position = owner as PlaybackPosition?
                throwOnFailure(result)
                val deviceListViewModel = argument as DeviceListViewModel
                val state = deviceListViewModel.state
                // A non-null position updates the continue-watching line. A null position instead
                // launches a ViewModelTask on the io dispatcher.
                if (position != null) {
                    val items = ((state.value as ShowcaseLineContinueState).line.items as Collection<*>).toMutableList()
                    // Refers to the same mutable list as items, so the remove and insert below
                    // show up through updatedItems.
                    var updatedItems: List<*> = items
                    // Takes the first vod item whose episode id equals the position's content id.
                    // Items of other types are never matched.
                    val vodItem = items.filterIsInstance<ContinueVodLineItem>().firstOrNull { position.contentId == it.episode.id }
                    if (vodItem != null) {
                        // Move the watched item to the front with its new playback position.
                        val episode = vodItem.episode
                        // Copies the episode, changing only the playback position and keeping id,
                        // index, duration, finished flag and progress.
                        val newEpisodeItem = EpisodeInfo(episode.id, episode.index, episode.duration, position.position, episode.finished, episode.progress)
                        val newItem = ContinueVodLineItem(vodItem.meta, vodItem.poster, vodItem.title, vodItem.badge, vodItem.labels, newEpisodeItem)
                        items.remove(vodItem)
                        // For example, items [A, B, C] where B matches become [B', A, C].
                        items.add(0, newItem)
                    } else {
                        // A position whose content is not in the line leaves the line as it is.
                        return Unit
                    }
                    while (true) {
                        val current = state.value
                        // The line is rebuilt from the current state on each retry with the
                        // reordered items. hasItems is false only when the list is empty.
                        val vodLine = ShowcaseLineContinue.copyWith((current as ShowcaseLineContinueState).line, updatedItems, null, 7167)
                        val hasItems = updatedItems.isNotEmpty()
                        if (state.compareAndSet(current, ShowcaseLineContinueState(vodLine, hasItems))) break
                    }
                } else {
                    val scope = deviceListViewModel.viewModelScope
                    CoroutineBuilders.launch(scope, CoroutineScopes.io, null, ViewModelTask(deviceListViewModel, null, 14), 2)
                }
                return Unit
            }

            21 -> {
                throwOnFailure(result)
                (owner as AccountViewModel).onUiEvent(argument as UiEvent)
                return Unit
            }

            22 -> {
                throwOnFailure(result)
                val accountViewModel = owner as AccountViewModel
                val id = (argument as AccountEvent).id
                val scope = accountViewModel.viewModelScope
                // Loading runs on the io dispatcher inside the view model's scope, so it is
                // cancelled along with that scope.
                CoroutineBuilders.launch(scope, CoroutineScopes.io, null, SuspendTaskLambda3(accountViewModel, id, null, 11), 2)
                return Unit
            }

            23 -> {
                throwOnFailure(result)
                val channelListState = owner as ChannelListState
                val id = (argument as ChannelGroup).id
                // Only positive group ids start a load. An id of 0 or below returns without
                // effect.
                if (id > 0L) {
                    val scope = channelListState.viewModelScope
                    CoroutineBuilders.launch(scope, CoroutineScopes.io, null, SuspendTaskLambda3(channelListState, id, null, 12), 2)
                }
                return Unit
            }

            24 -> {
                throwOnFailure(result)
                (owner as SettingsViewModel).onUiEvent(argument as UiEvent)
                return Unit
            }

            25 -> {
                throwOnFailure(result)
                (owner as NotificationsViewModel).onUiEvent(argument as UiEvent)
                return Unit
            }

            26 -> {
                throwOnFailure(result)
                (owner as ChildViewModel).onUiEvent(argument as UiEvent)
                return Unit
            }

            27 -> {
                throwOnFailure(result)
                (owner as FilterViewModel).onUiEvent(argument as UiEvent)
                return Unit
            }

            28 -> {
                throwOnFailure(result)
                (owner as ReportViewModel).onUiEvent(argument as UiEvent)
                return Unit
            }

            else -> {
                // Covers every index not matched above. create maps all of these to 29.
                throwOnFailure(result)
                (owner as ContentViewModel).onUiEvent(argument as UiEvent)
                return Unit
            }
        }
    }
}
