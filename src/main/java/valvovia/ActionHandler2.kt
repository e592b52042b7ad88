/*
 * Turns one callback object into the handler for one of many screens, chosen by the integer kind
 * fixed at construction. Each constructor passes a bound target and a method description to the
 * superclass and sets kind. invoke casts its input to the action type of that kind and the
 * inherited receiver to the matching view model. It then either forwards the action to accept or
 * does the work itself: navigation, state updates, dialogs, analytics and coroutine launches.
 * State is changed with a loop that reads the value and retries compareAndSet, and any kind
 * outside 0..27 maps a VideoCollectionApi instead of handling an action.
 */
package valvovia

import ru.obverix.core.network.api.models.showcase.collection.VideoCollectionApi

import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import com.belroro.R
import com.belroro.amedia_analytics.api.models.MetaParentControlStep
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.belroro.widget.compose.widget.pinpad.PinState
import com.belroro.compose.settings.profile.profiles.SettingsProfilesActions
import com.belroro.compose.settings.profile.profiles.SettingsProfilesState
import com.belroro.compose.settings.purchases.SettingsPurchasesScreenAction
import com.belroro.compose.settings.SettingsScreenAction
import com.belroro.compose.settings.account.SettingsAccountAction
import com.belroro.compose.settings.bindtv.SettingsBindTvScreenAction
import com.belroro.compose.settings.bindtv.SettingsBindTvViewModel
import com.belroro.compose.settings.devices.SettingsDevicesScreenAction
import com.belroro.compose.settings.downloads.SettingsDownloadsAction
import com.belroro.compose.settings.downloads.SettingsDownloadsQualityClick
import com.belroro.compose.settings.downloads.SettingsDownloadsStorageClick
import com.belroro.compose.settings.downloads.SettingsDownloadsReminderClick
import com.belroro.compose.settings.help.SettingsHelpScreenAction
import com.belroro.router.SettingsRouter
import com.belroro.repositories.models.VideoType

/**
 * Implements Function1 so an instance can be passed wherever a one-argument callback is expected.
 * The result is Any? because the action kinds return Unit while the mapping paths return the
 * mapped collection.
 */
class ActionHandler2 : BoundFunctionReference, Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Every constructor assigns it exactly once and it is a val, so
     * one instance keeps handling the same kind for its whole life.
     */
    val kind: Int

    /**
     * Binds MapperRegistry.videoCollectionMapper and its map method but keeps the caller's kind.
     * Only kind 28, or a kind with no branch, reaches the mapping code. Any other kind casts input
     * and receiver to a screen type, and with this mapper as receiver that cast throws
     * ClassCastException.
     */
    constructor(kind: Int) : super(
        1, 0, VideoCollectionMapper::class.java, MapperRegistry.videoCollectionMapper, "map",
        "map(Lcom/belroro/core/network/api/models/showcase/collection/VideoCollectionApi;)Lcom/belroro/repositories/models/legacy/VideoCollection;"
    ) {
        this.kind = kind
    }

    /**
     * General form that takes every reference detail from the caller. The superclass receives
     * flags second, ahead of owner and target, so the order of this parameter list differs from
     * the order of the super call.
     */
    constructor(
        arity: Int,
        target: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, flags, owner, target, name, signature) {
        this.kind = kind
    }

    /**
     * Binds a SettingsAccountViewModel with kind 5. That branch of invoke handles the account
     * actions itself and never calls the bound accept method.
     */
    constructor(viewModel: SettingsAccountViewModel) : super(
        1, 0, SettingsAccountViewModel::class.java, viewModel, "accept",
        "accept(Lcom/belroro/compose/settings/account/SettingsAccountAction;)V"
    ) {
        this.kind = 5
    }

    /**
     * Binds a SettingsBindTvViewModel with kind 7. invoke handles back and code changes inline
     * rather than calling accept.
     */
    constructor(viewModel: SettingsBindTvViewModel) : super(
        1, 0, SettingsBindTvViewModel::class.java, viewModel, "accept",
        "accept(Lcom/belroro/compose/settings/bindtv/SettingsBindTvScreenAction;)V"
    ) {
        this.kind = 7
    }

    /**
     * Binds a SettingsDevicesViewModel with kind 11. The device list actions are handled inline in
     * invoke.
     */
    constructor(viewModel: SettingsDevicesViewModel) : super(
        1, 0, SettingsDevicesViewModel::class.java, viewModel, "accept",
        "accept(Lcom/belroro/compose/settings/devices/SettingsDevicesScreenAction;)V"
    ) {
        this.kind = 11
    }

    /**
     * Binds a SettingsDownloadsViewModel with kind 12. invoke opens the quality, storage and
     * reminder dialogs and launches the toggle task itself.
     */
    constructor(viewModel: SettingsDownloadsViewModel) : super(
        1, 0, SettingsDownloadsViewModel::class.java, viewModel, "accept",
        "accept(Lcom/belroro/compose/settings/downloads/SettingsDownloadsAction;)V"
    ) {
        this.kind = 12
    }

    /**
     * Binds a SettingsHelpViewModel with kind 14. invoke builds the dial and email intents itself.
     */
    constructor(viewModel: SettingsHelpViewModel) : super(
        1, 0, SettingsHelpViewModel::class.java, viewModel, "accept",
        "accept(Lcom/belroro/compose/settings/help/SettingsHelpScreenAction;)V"
    ) {
        this.kind = 14
    }

    /**
     * Binds a SettingsProfilesViewModel with kind 22. invoke handles add, back and profile
     * switching inline.
     */
    constructor(viewModel: SettingsProfilesViewModel) : super(
        1, 0, SettingsProfilesViewModel::class.java, viewModel, "accept",
        "accept(Lcom/belroro/compose/settings/profile/profiles/SettingsProfilesActions;)V"
    ) {
        this.kind = 22
    }

    /**
     * Binds a SettingsPurchasesViewModel with kind 25, which invoke routes to
     * handlePurchasesAction.
     */
    constructor(viewModel: SettingsPurchasesViewModel) : super(
        1, 0, SettingsPurchasesViewModel::class.java, viewModel, "accept",
        "accept(Lcom/belroro/compose/settings/purchases/SettingsPurchasesScreenAction;)V"
    ) {
        this.kind = 25
    }

    /**
     * Binds a SettingsViewModel with a kind chosen by the caller. Kind 18 forwards the action to
     * SettingsViewModel.accept inline, and kind 27 does the same through handleSettingsAction.
     */
    constructor(viewModel: SettingsViewModel, kind: Int) : super(
        1, 0, SettingsViewModel::class.java, viewModel, "accept",
        "accept(Lcom/belroro/compose/settings/SettingsScreenAction;)V"
    ) {
        this.kind = kind
    }

    /**
     * Handles kind 21. Returns Unit for every known action and throws NoWhenBranchMatchedException
     * for anything else.
     */
    private fun handleProfileAction(input: Any?): Any? {
        // The cast comes first, so input of any other type fails with ClassCastException before
        // any view model field is read.
        val action = input as ProfileDataAction
        val viewModel = receiver as ProfileDataViewModel
        val router = viewModel.router
        val state = viewModel.state
        val uiState = viewModel.uiState
        // Back and open-next only navigate. The open-next screen is pushed through Navigator.push
        // with the same trailing arguments used by every other push in this class.
        if (action is ProfileDataBack) {
            router.back()
        } else if (action is ProfileDataOpenNext) {
            Navigator.push(router.navigator(), ProfileDataNextScreen(), false, 6)
        } else if (action is ProfileDataSave) {
            // Saving proceeds only when the current UI state reports canSave. Otherwise the action
            // is ignored and Unit is still returned. After the state update, ProfileSaveTask is
            // launched on the view model's scope field, not on viewModelScope.
            if ((uiState.state.value as ProfileDataState).canSave) {
                // Retry until the state update is applied atomically
                do {
                    val value = state.value
                } while (!state.compareAndSet(
                        value,
                        ProfileDataState.copy(value as ProfileDataState, null, false, null, false, true, null, false, null, 231)
                    )
                )
                (viewModel.scope).launch(block = ProfileSaveTask(viewModel, null, 2) as suspend CoroutineScope.() -> Unit)
            }
        } else if (action is ProfileDataDelete) {
            // Builds a confirmation dialog whose message has the current profile name as its only
            // format argument. The title and both button labels come from the same profile-delete
            // string set.
            val strings = viewModel.strings
            val args = arrayOf<Any?>((uiState.state.value as ProfileDataState).name)
            val resources = strings as ResourceStrings
            val message = resources.getString(R.string.settings_profile_data_change_delete_message_main, args)
            val dialogs = viewModel.dialogs
            val title = resources.getString(R.string.settings_profile_data_change_delete_message_title)
            val positive = TrailingButton(
                resources.getString(R.string.settings_profile_data_change_delete_message_btn_positive),
                null, 6
            )
            // collectIn collects the dialog's output in viewModelScope with ProfileDeleteResult as
            // the handler. This branch itself deletes nothing; anything further depends on the
            // user's answer in the dialog.
            Coroutines.collectIn(
                DialogFactory.confirm(
                    dialogs, message,
                    LeadingButton(
                        resources.getString(R.string.settings_profile_data_change_delete_message_btn_negative),
                        ButtonStyle.Close, 4
                    ), title, null, positive, null, false, 465
                ),
                viewModel.viewModelScope, ProfileDeleteResult(viewModel, null, 7)
            )
        } else {
            // ProfileDataNameChanged is the last recognised action. Any other ProfileDataAction
            // ends with NoWhenBranchMatchedException.
            if (action !is ProfileDataNameChanged) {
                throw NoWhenBranchMatchedException()
                return null
            }
            // The new name is written in one loop. Validity is then computed from uiState and
            // written in a second loop, so the name and its validity flag are two separate atomic
            // updates, not one.
            do {
                val value = state.value
            } while (!state.compareAndSet(
                    value,
                    ProfileDataState.copy(value as ProfileDataState, null, false, action.name, false, false, null, false, null, 251)
                )
            )
            val name = (uiState.state.value as ProfileDataState).name
            val avatar = (uiState.state.value as ProfileDataState).avatar
            // The name must be non-blank and at most 24 characters, and the avatar must be
            // non-blank. For example, a 24-character name with an avatar gives true, while a
            // 25-character name or a blank avatar gives false.
            val isValid = !name.isBlank() && name.length <= 24 && !avatar.isBlank()
            // Stores the computed validity flag. The retry loop reapplies it to whatever state is
            // current, so a concurrent change made between the two loops is kept.
            do {
                val value = state.value
            } while (!state.compareAndSet(
                    value,
                    ProfileDataState.copy(value as ProfileDataState, null, false, null, isValid, false, null, false, null, 247)
                )
            )
        }
        return Unit
    }

    /**
     * Handles kind 25. A click shows a details sheet, open navigates by purchase type, back goes
     * to the router and retry reloads. Any other action throws NoWhenBranchMatchedException.
     */
    private fun handlePurchasesAction(input: Any?): Any? {
        val action = input as SettingsPurchasesScreenAction
        val viewModel = receiver as SettingsPurchasesViewModel
        val router = viewModel.router
        if (action is SettingsPurchasesItemClick) {
            val purchase = action.purchase
            // Keeps every entry whose purchaseId equals the clicked purchase's id, in iteration
            // order. When nothing matches, the list is empty and the sheet is still shown with the
            // title and description.
            val items = viewModel.items as Iterable<*>
            val matching = ArrayList<Any?>()
            for (item in items) {
                val entry = item as PurchaseEntry
                if (purchase.id == entry.purchaseId) {
                    matching.add(item)
                }
            }
            viewModel.detailsSheet.show(PurchaseSheet(purchase.title, purchase.description, matching))
            // The click is tracked after the sheet is shown, with the purchase and the view model
            // passed into the event.
            AnalyticsTracker.track(
                viewModel.tracker, EventType.CLICK, viewModel.screen.name(),
                PurchaseClickEvent(7, purchase, viewModel), 4
            )
        } else if (action is SettingsPurchasesItemOpen) {
            val purchase = action.purchase
            val type = purchase.type
            val id = purchase.id
            // Type 0 opens the subscription screen with the purchase id and its offer id. Type 1
            // opens the info screen with the whole purchase, and type 2 opens the details screen
            // by id. Any other type falls through without navigating and still returns Unit.
            if (type != 0) {
                if (type != 1) {
                    if (type == 2) {
                        Navigator.push(router.navigator(), PurchaseDetailsScreen(id), false, 6)
                    }
                } else {
                    Navigator.push(router.navigator(), PurchaseInfoScreen(purchase), false, 6)
                }
            } else {
                val offerId = purchase.offer.offerId
                Navigator.push(router.navigator(), SubscriptionScreen(id, offerId), false, 6)
            }
        } else if (action is SettingsPurchasesBack) {
            router.back()
        } else {
            if (action !is SettingsPurchasesRetry) {
                throw NoWhenBranchMatchedException()
                return null
            }
            // Retry only asks the view model to reload; no state is changed here.
            viewModel.reload()
        }
        return Unit
    }

    /**
     * Handles kind 27 by forwarding the action to SettingsViewModel.accept, the same work kind 18
     * does inline.
     */
    private fun handleSettingsAction(input: Any?): Any? {
        val action = input as SettingsScreenAction
        (receiver as SettingsViewModel).accept(action)
        return Unit
    }

    /**
     * Handles kind 28. This and the else branch of invoke are the only paths whose result is the
     * mapped collection rather than Unit.
     */
    private fun mapCollection(input: Any?): Any? {
        val api = input as VideoCollectionApi
        return VideoCollectionMapper.map(api)
    }

    /**
     * Every branch that recognises its action returns Unit. An unrecognised action throws
     * NoWhenBranchMatchedException.
     */
    override fun invoke(input: Any?): Any? {
        // Dispatch depends only on kind. The runtime type of input is checked only by the cast
        // inside the chosen branch, so an action meant for another screen fails with
        // ClassCastException.
        when (kind) {
            0 -> {
                // Kind 0 forwards a ContentAction to ContentViewModel.accept and does nothing
                // more.
                val action = input as ContentAction
                (receiver as ContentViewModel).accept(action)
                return Unit
            }
            1 -> {
                // Kind 1 handles the password screen. Login and password changes update state and
                // then call refreshSubmitState, while submit and forgot launch coroutines on
                // viewModelScope.
                val action = input as PasswordAction
                val viewModel = receiver as PasswordViewModel
                val state = viewModel.state
                if (action is PasswordBack) {
                    viewModel.router.back()
                } else if (action is PasswordLoginChanged) {
                    // Writes the new login with the compare-and-set retry loop. refreshSubmitState
                    // then re-evaluates the submit state from the updated value.
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(
                            value,
                            PasswordState.copy(
                                value as PasswordState, null, null, false, action.login, "", false, null, false, null,
                                null, 999
                            )
                        )
                    )
                    viewModel.refreshSubmitState()
                } else if (action is PasswordChanged) {
                    val password = action.password
                    // The error text stays blank for an empty password or one that matches
                    // PasswordRules.PASSWORD. Only a non-empty password that does not match loads
                    // the wrong-length message.
                    var error = ""
                    if (password.length > 0 && !PasswordRules.PASSWORD.matches(password)) {
                        val strings = viewModel.strings
                        val args = arrayOf<Any?>()
                        error = (strings as ResourceStrings).getString(R.string.password_validation_wrong_length, args)
                    }
                    // The error and the password are stored in the same copy, so both change in
                    // one atomic update before the submit state is refreshed.
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(
                            value,
                            PasswordState.copy(
                                value as PasswordState, null, null, false, null, null, false, null, false, error,
                                password, 255
                            )
                        )
                    )
                    viewModel.refreshSubmitState()
                } else if (action is PasswordSubmit) {
                    (viewModel.viewModelScope).launch(block = PasswordSubmitTask(viewModel, null, 1) as suspend CoroutineScope.() -> Unit)
                } else {
                    // PasswordForgot is the last accepted action. Recovery is launched with
                    // ContactType.PHONE and the phone from the current UI state, after formatPhone
                    // has formatted it.
                    if (action !is PasswordForgot) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    val contactType = ContactType.PHONE
                    val phone = PasswordViewModel.formatPhone((viewModel.uiState.state.value as PasswordState).phone)
                    (viewModel.viewModelScope).launch(block = PasswordRecoveryTask(viewModel, contactType, phone, null) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            2 -> {
                val action = input as FormAction
                (receiver as FormViewModel).accept(action)
                return Unit
            }
            3 -> {
                // Kind 3 handles the series screen. Retry and episode options launch tasks on the
                // IO dispatcher, back leaves the screen, and an episode click tracks analytics and
                // opens playback.
                val action = input as SeriesAction
                val viewModel = receiver as SeriesViewModel
                // Retry and back are matched by equality with their INSTANCE objects; the episode
                // actions are matched by type.
                if (action == SeriesRetry.INSTANCE) {
                    val scope: ScopeHandle = viewModel.viewModelScope
                    val defaultDispatcher: DispatcherHandle = DispatcherRegistry.DEFAULT
                    (scope).launch(IoDispatcherHolder.io, block = SeriesLoadTask(viewModel, null) as suspend CoroutineScope.() -> Unit)
                } else if (action == SeriesBack.INSTANCE) {
                    viewModel.router.back()
                } else if (action is SeriesEpisodeAction) {
                    // The option and the episode id from the action are both passed to
                    // EpisodeOptionTask, which runs on the IO dispatcher.
                    val option = action.option
                    val episodeId = action.episodeId
                    val scope: ScopeHandle = viewModel.viewModelScope
                    val defaultDispatcher: DispatcherHandle = DispatcherRegistry.DEFAULT
                    (scope).launch(IoDispatcherHolder.io, block = EpisodeOptionTask(viewModel, episodeId, option, null, 5) as suspend CoroutineScope.() -> Unit)
                } else {
                    if (action !is SeriesEpisodeClick) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    val episodeId = action.episodeId
                    // The click is tracked before the launcher opens the episode. Tracking uses
                    // the screen name and the episode id.
                    AnalyticsTracker.track(
                        viewModel.tracker, EventType.CLICK, viewModel.screen.name(),
                        EpisodeClickEvent(episodeId, 0), 4
                    )
                    val launcher = viewModel.launcher
                    val contentType = VideoType.EPISODE
                    // The playback options and the title both come from viewModel.series, which is
                    // read again on the next line.
                    val options = viewModel.series.playback.options()
                    val series: AppState3 = viewModel.series
                    val title = series.title
                    val seasons = series.seasons as Iterable<*>
                    val episodes = ArrayList<Any?>()
                    // Flattens every season's episodes into one list, in season order. For
                    // example, seasons holding 3 and 2 episodes give a list of 5. A series with no
                    // seasons passes an empty list to the launcher.
                    for (season in seasons) {
                        CollectionHelpers.addAllTo((season as Season).episodes as Iterable<*>, episodes)
                    }
                    // Opens the episode as VideoType.EPISODE with the flattened list.
                    // SeriesLaunchCallback receives the launcher's callbacks for this view model.
                    ContentLauncher.open(
                        launcher, contentType, episodeId, false, options, title, episodes,
                        SeriesLaunchCallback(viewModel, 0), 396
                    )
                }
                return Unit
            }
            4 -> {
                // Kind 4 handles a confirm screen. Retry and submit both launch ConfirmTask on the
                // main dispatcher and differ only in its last constructor argument. Submit hides
                // the keyboard first.
                val action = input as ConfirmAction
                val viewModel = receiver as ConfirmViewModel
                if (action is ConfirmBack) {
                    viewModel.router.back()
                } else if (action is ConfirmRetry) {
                    val scope: ScopeHandle = viewModel.viewModelScope
                    val defaultDispatcher: DispatcherHandle = DispatcherRegistry.DEFAULT
                    (scope).launch(MainDispatcherHolder.main, block = ConfirmTask(viewModel, null, 5) as suspend CoroutineScope.() -> Unit)
                } else {
                    if (action !is ConfirmSubmit) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    // The keyboard is hidden before the task is launched, so it is gone by the
                    // time the task starts.
                    viewModel.keyboard.hide()
                    val scope: ScopeHandle = viewModel.viewModelScope
                    val defaultDispatcher: DispatcherHandle = DispatcherRegistry.DEFAULT
                    (scope).launch(MainDispatcherHolder.main, block = ConfirmTask(viewModel, null, 3) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            5 -> {
                // Kind 5 handles account settings. The social click picks between two dialogs,
                // back and support go to the router, email and phone show info dialogs, and
                // details and more push screens.
                val action = input as SettingsAccountAction
                val viewModel = receiver as SettingsAccountViewModel
                val router = viewModel.router
                if (action is SettingsAccountSocialClick) {
                    val strings = viewModel.strings
                    // A non-blank socialId leads to the unsubscribe dialog, with cancel as the
                    // leading Close button. A blank socialId leads to the subscribe dialog with
                    // the buttons swapped: subscribe leads and cancel trails.
                    if (!(viewModel.uiState.value as SettingsAccountState).account.socialId.isBlank()) {
                        val callback = AccountDialogAction(viewModel, 1)
                        val args = arrayOfNulls<Any>(1)
                        val noArgs = arrayOfNulls<Any>(0)
                        val resources = strings as ResourceStrings
                        // The service name is loaded from resources with no arguments and becomes
                        // the only format argument of the dialog message.
                        args[0] = resources.getString(R.string.social_yandex, noArgs)
                        val message = resources.getString(R.string.settings_account_dlg_social_unsubscribe_message, args)
                        val dialogs = viewModel.dialogs
                        val title = resources.getString(R.string.settings_account_dlg_social_title)
                        // Results go to DialogResultAction wrapping AccountDialogAction(viewModel,
                        // 1) with 21. The subscribe path below uses 2 and 20, so the two dialogs
                        // are handled by different callbacks.
                        Coroutines.collectIn(
                            DialogFactory.confirm(
                                dialogs, message,
                                LeadingButton(resources.getString(R.string.dialog_default_cancel), ButtonStyle.Close, 4),
                                title, null,
                                TrailingButton(resources.getString(R.string.settings_account_dlg_social_unsubscribe), null, 6),
                                null, false, 465
                            ),
                            viewModel.viewModelScope, DialogResultAction(callback, null, 21)
                        )
                    } else {
                        val callback = AccountDialogAction(viewModel, 2)
                        val args = arrayOfNulls<Any>(1)
                        val noArgs = arrayOfNulls<Any>(0)
                        val resources = strings as ResourceStrings
                        args[0] = resources.getString(R.string.social_yandex, noArgs)
                        val message = resources.getString(R.string.settings_account_dlg_social_subscribe_message, args)
                        val dialogs = viewModel.dialogs
                        val title = resources.getString(R.string.settings_account_dlg_social_title)
                        Coroutines.collectIn(
                            DialogFactory.confirm(
                                dialogs, message,
                                LeadingButton(resources.getString(R.string.settings_account_dlg_social_subscribe), null, 6),
                                title, null,
                                TrailingButton(resources.getString(R.string.dialog_default_cancel), ButtonStyle.Close, 4),
                                null, false, 465
                            ),
                            viewModel.viewModelScope, DialogResultAction(callback, null, 20)
                        )
                    }
                } else if (action is SettingsAccountBack) {
                    router.back()
                } else if (action is SettingsAccountEmailClick) {
                    // Email and phone clicks both go through showInfoDialog, each with its own
                    // message, title and AccountDialogAction (3 for email, 0 for phone).
                    viewModel.showInfoDialog(
                        R.string.settings_account_dlg_email_message,
                        R.string.settings_account_dlg_email_title, AccountDialogAction(viewModel, 3)
                    )
                } else if (action is SettingsAccountPhoneClick) {
                    viewModel.showInfoDialog(
                        R.string.settings_account_dlg_phone_message,
                        R.string.settings_account_dlg_phone_title, AccountDialogAction(viewModel, 0)
                    )
                } else if (action is SettingsAccountDetailsClick) {
                    Navigator.push(router.navigator(), AccountDetailsScreen(), false, 6)
                } else if (action is SettingsAccountMoreClick) {
                    Navigator.push(router.navigator(), AccountMoreScreen(), false, 6)
                } else {
                    if (action !is SettingsAccountSupportClick) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    // Support opens through the router, like SettingsHelpSupportClick in kind 14.
                    router.openSupport()
                }
                return Unit
            }
            6 -> {
                // Kind 6 handles a choice screen. A selection is reported to resultListener before
                // router.back() runs, so the result is delivered first.
                val action = input as ChoiceAction
                val viewModel = receiver as ChoiceViewModel
                val router = viewModel.router
                if (action is ChoiceBack) {
                    router.back()
                } else {
                    if (action !is ChoiceSelected) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    viewModel.resultListener.onResult(action.value)
                    router.back()
                }
                return Unit
            }
            7 -> {
                // Kind 7 handles TV binding. Back goes through parentRouter when the view model is
                // nested; otherwise it pops the view model's own navigator.
                val action = input as SettingsBindTvScreenAction
                val viewModel = receiver as SettingsBindTvViewModel
                if (action is SettingsBindTvBack) {
                    if (viewModel.isNested) {
                        viewModel.parentRouter.back()
                    } else {
                        viewModel.router.navigator().popBack()
                    }
                } else {
                    if (action !is SettingsBindTvCodeChanged) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    val state = viewModel.state
                    val code = action.code
                    // Every code change is stored in state. Only a code flagged complete is also
                    // kept in lastCode, hides the keyboard and is submitted by BindTvTask on
                    // viewModelScope.
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(value, SettingsBindTvState.copy(value as SettingsBindTvState, code, "", false, 4)))
                    if (action.isComplete) {
                        viewModel.lastCode = code
                        viewModel.keyboard.hide()
                        (viewModel.viewModelScope).launch(block = BindTvTask(viewModel, code, null, 20) as suspend CoroutineScope.() -> Unit)
                    }
                }
                return Unit
            }
            8 -> {
                // Kind 8 handles a prompt, matched by equality with INSTANCE objects. Both actions
                // go back first. Confirm then completes the flow and calls callback.onConfirmed,
                // while dismiss cancels the flow without calling the callback.
                val action = input as PromptAction
                val viewModel = receiver as PromptViewModel
                val router = viewModel.router
                if (action == PromptConfirm.INSTANCE) {
                    router.back()
                    router.completeFlow()
                    viewModel.callback.onConfirmed()
                } else {
                    if (action != PromptDismiss.INSTANCE) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    router.back()
                    router.cancelFlow()
                }
                return Unit
            }
            9 -> {
                // Kind 9 handles profile selection. Back leaves the screen. A selected profile is
                // tracked, then either starts profile creation or opens the edit screen.
                val action = input as ProfileChoiceAction
                val viewModel = receiver as ProfileChoiceViewModel
                val router = viewModel.router
                if (action is ProfileChoiceBack) {
                    router.back()
                } else {
                    if (action !is ProfileChoiceSelected) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    val profile = action.profile
                    // Add items are tracked with event argument 1 and existing profiles with 0.
                    // For add items, the TEMPLATE profile goes to the template screen through the
                    // nav host's controller, and any other add item opens profile creation.
                    val isAddItem = profile.isAddItem()
                    val tracker = viewModel.tracker
                    if (isAddItem) {
                        AnalyticsTracker.track(tracker, EventType.CLICK, viewModel.screen.name(), ProfileClickEvent(profile, 1), 4)
                        if (profile == Profile.TEMPLATE) {
                            val screen = ProfileTemplateScreen()
                            val navHost = router.navHost
                            val destination = ScreenDestination(screen)
                            // Navigates to the template screen as a destination with an empty
                            // options array.
                            @Suppress("UNCHECKED_CAST")
                            val options = arrayOf<ScreenNavOption>() as Array<NavOption>
                            navHost.controller.navigate(destination, options)
                        } else {
                            router.openProfileCreation(false)
                        }
                    } else {
                        AnalyticsTracker.track(tracker, EventType.CLICK, viewModel.screen.name(), ProfileClickEvent(profile, 0), 4)
                        // An existing profile opens its edit screen with the profile id converted
                        // to a string.
                        val profileId = profile.id.toString()
                        Navigator.push(router.navigator(), ProfileEditScreen(profileId, 2, false), false, 6)
                    }
                }
                return Unit
            }
            10 -> {
                // Kind 10 handles a single device's settings: rename, delete confirmation, back
                // and save.
                val action = input as SettingsDeviceAction
                val viewModel = receiver as SettingsDeviceViewModel
                if (action is SettingsDeviceNameChanged) {
                    val name = action.name
                    val state = viewModel.state
                    // Rebuilds the state from the fields read in this iteration, replacing only
                    // the name. originalName, isSaving and the other fields are kept as read, and
                    // the loop retries if the state changed meanwhile.
                    do {
                        val value = state.value
                        val current = value as SettingsDeviceState
                        val isSaving = current.isSaving
                        val deviceId = current.deviceId
                        val isCurrent = current.isCurrent
                        val deviceModel = current.deviceModel
                        val originalName = current.originalName
                    } while (!state.compareAndSet(
                            value,
                            SettingsDeviceState(deviceId, deviceModel, name, originalName, isSaving, isCurrent)
                        )
                    )
                } else if (action is SettingsDeviceDelete) {
                    // Delete asks for confirmation first. The view model itself is the callback
                    // for DialogResultAction with 26. The delete button leads, and the trailing
                    // Close button reuses the negative label from the profile-delete strings.
                    val strings = viewModel.strings
                    val args = arrayOf<Any?>()
                    val resources = strings as ResourceStrings
                    val message = resources.getString(R.string.settings_devices_change_unbind_message, args)
                    val dialogs = viewModel.dialogs
                    val title = resources.getString(R.string.settings_devices_change_delete_title)
                    Coroutines.collectIn(
                        DialogFactory.confirm(
                            dialogs, message,
                            LeadingButton(resources.getString(R.string.settings_devices_change_btn_delete), null, 6),
                            title, null,
                            TrailingButton(
                                resources.getString(R.string.settings_profile_data_change_delete_message_btn_negative),
                                ButtonStyle.Close, 4
                            ), null, false, 465
                        ),
                        viewModel.viewModelScope, DialogResultAction(viewModel, null, 26)
                    )
                } else if (action is SettingsDeviceBack) {
                    viewModel.router.back()
                } else {
                    // SettingsDeviceSave is the last accepted action. It launches DeviceSaveTask
                    // on the view model's scope field rather than on viewModelScope.
                    if (action !is SettingsDeviceSave) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    (viewModel.scope).launch(block = DeviceSaveTask(viewModel, null, 7) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            11 -> {
                // Kind 11 handles the device list. Back and retry go to the router and reload.
                // Opening a device pushes its screen with a canRemove flag computed from the
                // current list.
                val action = input as SettingsDevicesScreenAction
                val viewModel = receiver as SettingsDevicesViewModel
                val router = viewModel.router
                if (action is SettingsDevicesBack) {
                    router.back()
                } else if (action is SettingsDevicesRetry) {
                    viewModel.reload()
                } else {
                    if (action !is SettingsDevicesOpenDevice) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    val device = action.device
                    // A device can be removed only when it is not the only one and not the current one
                    val canRemove = !((viewModel.uiState.value as SettingsDevicesState).devices.size <= 1 || device.isCurrent)
                    // For example, with two devices, opening the non-current one gives canRemove
                    // true. With one device, canRemove is false whatever isCurrent is.
                    val deviceId = device.id
                    Navigator.push(router.navigator(), SettingsDeviceScreen(device, canRemove, deviceId), false, 6)
                }
                return Unit
            }
            12 -> {
                // Kind 12 handles download settings. Each click opens a choice dialog over the
                // view model's options with the current selection passed in. DownloadsDialogResult
                // receives the choice with 0 for quality, 2 for storage and 1 for reminder.
                val action = input as SettingsDownloadsAction
                val viewModel = receiver as SettingsDownloadsViewModel
                val strings = viewModel.strings
                if (action is SettingsDownloadsBack) {
                    viewModel.router.back()
                } else if (action is SettingsDownloadsQualityClick) {
                    val dialogs = viewModel.dialogs
                    // Only the quality dialog passes hints, a save label and btn_default_cancel.
                    // The storage and reminder dialogs use the default ok and cancel strings with
                    // no hints.
                    val options = viewModel.qualityOptions
                    val hints = viewModel.qualityHints
                    val args = arrayOf<Any?>()
                    val resources = strings as ResourceStrings
                    val title = resources.getString(R.string.settings_downloads_quality_dialog_title, args)
                    val confirm = LeadingButton(resources.getString(R.string.settings_downloads_quality_btn_save), null, 6)
                    val cancel = TrailingButton(resources.getString(R.string.btn_default_cancel), ButtonStyle.Close, 4)
                    Coroutines.collectIn(
                        DialogFactory.choice(dialogs, options, title, confirm, viewModel.selectedQuality, hints, cancel, null, 928),
                        viewModel.viewModelScope, DownloadsDialogResult(viewModel, null, 0)
                    )
                } else if (action is SettingsDownloadsStorageClick) {
                    val dialogs = viewModel.dialogs
                    val options = viewModel.storageOptions
                    val args = arrayOf<Any?>()
                    val resources = strings as ResourceStrings
                    val title = resources.getString(R.string.settings_downloads_storage_title, args)
                    val confirm = LeadingButton(resources.getString(R.string.dialog_default_ok), null, 6)
                    val cancel = TrailingButton(resources.getString(R.string.dialog_default_cancel), ButtonStyle.Close, 4)
                    Coroutines.collectIn(
                        DialogFactory.choice(dialogs, options, title, confirm, viewModel.selectedStorage, null, cancel, null, 944),
                        viewModel.viewModelScope, DownloadsDialogResult(viewModel, null, 2)
                    )
                } else if (action is SettingsDownloadsReminderClick) {
                    val dialogs = viewModel.dialogs
                    val options = viewModel.reminderOptions
                    val args = arrayOf<Any?>()
                    val resources = strings as ResourceStrings
                    val title = resources.getString(R.string.settings_downloads_reminder_title, args)
                    val confirm = LeadingButton(resources.getString(R.string.dialog_default_ok), null, 6)
                    val cancel = TrailingButton(resources.getString(R.string.dialog_default_cancel), ButtonStyle.Close, 4)
                    Coroutines.collectIn(
                        DialogFactory.choice(dialogs, options, title, confirm, viewModel.selectedReminder, null, cancel, null, 944),
                        viewModel.viewModelScope, DownloadsDialogResult(viewModel, null, 1)
                    )
                } else {
                    if (action !is SettingsDownloadsToggle) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    // Toggling downloads launches DownloadsToggleTask on the IO dispatcher with
                    // the enabled value from the action.
                    val enabled = action.enabled
                    val scope: ScopeHandle = viewModel.viewModelScope
                    val defaultDispatcher: DispatcherHandle = DispatcherRegistry.DEFAULT
                    (scope).launch(IoDispatcherHolder.io, block = DownloadsToggleTask(viewModel, enabled, null, 3) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            13 -> {
                // Kind 13 handles the FAQ screen. The site click opens a fixed address through
                // linkOpener, labelled with the site button string, and retry reloads.
                val action = input as SettingsFaqAction
                val viewModel = receiver as SettingsFaqViewModel
                if (action is SettingsFaqSiteClick) {
                    viewModel.linkOpener.open(R.string.settings_help_faq_btn_site, "https://www.streaming-service.example")
                } else if (action is SettingsFaqBack) {
                    viewModel.router.back()
                } else {
                    if (action !is SettingsFaqRetry) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    viewModel.reload()
                }
                return Unit
            }
            14 -> {
                // Kind 14 handles the help screen. Retry, back, FAQ and support use the view model
                // and router, chat is tracked and opened, and phone and email build platform
                // intents.
                val action = input as SettingsHelpScreenAction
                val viewModel = receiver as SettingsHelpViewModel
                val launcher = viewModel.intentLauncher
                val router = viewModel.router
                if (action is SettingsHelpRetry) {
                    viewModel.reload()
                } else if (action is SettingsHelpBack) {
                    router.back()
                } else if (action is SettingsHelpFaqClick) {
                    Navigator.push(router.navigator(), FaqScreen(), false, 6)
                } else if (action is SettingsHelpSupportClick) {
                    router.openSupport()
                } else if (action is SettingsHelpChatClick) {
                    // The chat click is tracked with the action itself before
                    // SettingsRouter.openChat is called.
                    AnalyticsTracker.track(viewModel.tracker, EventType.CLICK, viewModel.screen.name(), HelpClickEvent(15, action), 4)
                    SettingsRouter.openChat(router, null, 3)
                } else if (action is SettingsHelpPhoneClick) {
                    val phone = action.phone
                    // Builds an ACTION_DIAL intent for tel: followed by the phone text. The dialer
                    // opens with the number without placing a call, and intentLauncher starts it
                    // with the call-to-support title.
                    val intent = Intent("android.intent.action.DIAL")
                    val uri = Uri.parse("tel:" + phone)
                    intent.setData(uri)
                    launcher.start(R.string.call_to_support_title, intent)
                } else {
                    if (action !is SettingsHelpEmailClick) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    // The address goes into EXTRA_EMAIL as a one-element String array, the form
                    // that extra expects. The intent is started only when activityProvider reports
                    // a current activity; otherwise the click does nothing.
                    val emails = listOf(action.email)
                    if (launcher.activityProvider.current() != null) {
                        val intent = Intent("android.intent.action.SENDTO")
                        // A bare mailto: data URI limits the targets to mail apps, while the
                        // recipient comes from the extra.
                        val uri = Uri.parse("mailto:")
                        intent.setData(uri)
                        intent.putExtra("android.intent.extra.EMAIL", emails.toTypedArray())
                        launcher.start(R.string.write_email_to_support_title, intent)
                    }
                }
                return Unit
            }
            15 -> {
                // Kind 15 handles the feedback form. Every recognised action ends at
                // updateSendButton, so the send button is re-evaluated after each change. Only an
                // unrecognised action, which throws, skips it.
                val action = input as FeedbackAction
                val viewModel = receiver as FeedbackViewModel
                val state = viewModel.state
                if (action is FeedbackBack) {
                    if (viewModel.isNested) {
                        viewModel.parentRouter.back()
                    } else {
                        viewModel.router.back()
                    }
                } else if (action is FeedbackFlagCleared) {
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(
                            value,
                            FeedbackState.copy(value as FeedbackState, null, false, null, false, null, false, false, 0, 191)
                        )
                    )
                } else if (action is FeedbackTopicSelected) {
                    // Stores the topic index carried by the action.
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(
                            value,
                            FeedbackState.copy(value as FeedbackState, null, false, null, false, null, false, false, action.index, 127)
                        )
                    )
                } else if (action is FeedbackTextChanged) {
                    val text = action.text
                    // Text longer than 1500 characters is dropped without updating state. For
                    // example, a 1501-character paste leaves the stored text as it was, while 1500
                    // characters are accepted.
                    if (text.length <= 1500) {
                        do {
                            val value = state.value
                        } while (!state.compareAndSet(
                                value,
                                FeedbackState.copy(value as FeedbackState, null, false, text, false, null, false, false, 0, 251)
                            )
                        )
                    }
                } else if (action is FeedbackSend) {
                    // The state is updated before FeedbackSendTask is launched, so the change is
                    // visible before the task runs.
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(
                            value,
                            FeedbackState.copy(value as FeedbackState, null, true, null, false, null, false, false, 0, 253)
                        )
                    )
                    (viewModel.viewModelScope).launch(block = FeedbackSendTask(viewModel, null, 1) as suspend CoroutineScope.() -> Unit)
                } else if (action is FeedbackFilePicked) {
                    // A null uri skips the size check and the attachment but still reaches the
                    // final state update below.
                    val uri = action.uri
                    val resolver: ContentResolver = viewModel.contentResolver
                    if (uri != null) {
                        // Queries only the _size column. A null cursor, an empty result or a
                        // missing column leaves size at -1.
                        val cursor: Cursor? = resolver.query(uri, arrayOf("_size"), null, null, null)
                        // Size stays -1 when the provider does not report it
                        var size = -1L
                        if (cursor != null) {
                            // use closes the cursor once reading ends, even if reading throws.
                            cursor.use { opened ->
                                if (opened.moveToFirst()) {
                                    val columnIndex = opened.getColumnIndex("_size")
                                    // getColumnIndex returns -1 when the column is absent, which
                                    // keeps the default size.
                                    if (columnIndex != -1) {
                                        size = opened.getLong(columnIndex)
                                    }
                                }
                            }
                        }
                        val displayName = FileNames.displayName(resolver, uri)
                        // When no display name is found, the file name stored in state falls back
                        // to blank.
                        val fileName = displayName ?: ""
                        // Attachments must be smaller than 15 MiB
                        if (size < 15728640L) {
                            // An unknown size of -1 passes the check, so a file whose provider
                            // reports no size is accepted. A file of 15728640 bytes or more
                            // launches FeedbackFileTooLargeTask instead and leaves the previous
                            // attachmentUri in place.
                            viewModel.attachmentUri = uri
                            do {
                                val value = state.value
                            } while (!state.compareAndSet(
                                    value,
                                    FeedbackState.copy(value as FeedbackState, null, false, null, false, fileName, false, false, 0, 239)
                                )
                            )
                        } else {
                            (viewModel.viewModelScope).launch(block = FeedbackFileTooLargeTask(viewModel, null, 0) as suspend CoroutineScope.() -> Unit)
                        }
                    }
                    // This update runs for every FeedbackFilePicked, including a null uri and a
                    // file that was too large.
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(
                            value,
                            FeedbackState.copy(value as FeedbackState, null, false, null, false, null, false, true, 0, 191)
                        )
                    )
                } else {
                    if (action !is FeedbackFileRemoved) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    // Removing the file resets attachmentUri to Uri.EMPTY and blanks the file name
                    // in state.
                    val uri = Uri.EMPTY
                    viewModel.attachmentUri = uri
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(
                            value,
                            FeedbackState.copy(value as FeedbackState, null, false, null, false, "", false, false, 0, 239)
                        )
                    )
                }
                // Runs after every recognised feedback action so the send button follows the
                // latest state.
                viewModel.updateSendButton()
                return Unit
            }
            16 -> {
                // Kind 16 handles the intro. The nested flag is read from IntroState here, whereas
                // kinds 7 and 15 read isNested from the view model.
                val action = input as IntroAction
                val viewModel = receiver as IntroViewModel
                if (action is IntroBack) {
                    if ((viewModel.state.value as IntroState).isNested) {
                        viewModel.parentRouter.back()
                    } else {
                        viewModel.router.back()
                    }
                } else {
                    if (action !is IntroContinue) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    // Continue leaves all the work to proceed on the view model.
                    viewModel.proceed()
                }
                return Unit
            }
            17 -> {
                // Kind 17 handles the legal screen. Back leaves the screen, and each click opens
                // its LegalDocument through the router.
                val action = input as LegalAction
                val router = (receiver as LegalViewModel).router
                if (action is LegalBack) {
                    router.back()
                } else if (action is LegalTermsClick) {
                    router.openDocument(LegalDocument.TOS)
                } else if (action is LegalConsentClick) {
                    router.openDocument(LegalDocument.CONSENT)
                } else {
                    if (action !is LegalPolicyClick) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    router.openDocument(LegalDocument.POLICY)
                }
                return Unit
            }
            18 -> {
                // Kind 18 forwards to SettingsViewModel.accept, as kind 27 does through
                // handleSettingsAction.
                val action = input as SettingsScreenAction
                (receiver as SettingsViewModel).accept(action)
                return Unit
            }
            19 -> {
                // Kind 19 handles parental control. Back goes through parentRouter without
                // checking isNested.
                val action = input as ParentalAction
                val viewModel = receiver as ParentalViewModel
                val router = viewModel.router
                if (action is ParentalBack) {
                    viewModel.parentRouter.back()
                } else if (action is ParentalSetPinClick) {
                    router.navigate(PinSetupRoute(true))
                } else if (action is ParentalPinToggle) {
                    // When a PIN is already set, the toggle navigates to PinDisableRoute. When no
                    // PIN is set, the feature is turned off directly with setEnabled(false).
                    if (action.hasPin) {
                        router.navigate(PinDisableRoute.INSTANCE)
                    } else {
                        viewModel.setEnabled(false)
                    }
                } else {
                    if (action !is ParentalSwitchChanged) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    val state = viewModel.state
                    // The switch value is stored first. PinCheckRoute is then created with the
                    // same checked value.
                    val checked = action.checked
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(value, ParentalState.copy(value as ParentalState, checked, false, 13)))
                    router.navigate(PinCheckRoute(checked))
                }
                return Unit
            }
            20 -> {
                // Kind 20 handles the PIN pad: close, confirm, entry, edits, resume, back, showing
                // the pad, and forgot.
                val action = input as PinAction
                val viewModel = receiver as PinViewModel
                val state = viewModel.state
                val router = viewModel.router
                if (action is PinClose) {
                    // Closing is tracked only when step is non-null, using the path of the step as
                    // the screen name.
                    val step: NavPath? = viewModel.step
                    if (step != null) {
                        val tracker = viewModel.tracker
                        val eventType = EventType.CLICK
                        AnalyticsTracker.track(tracker, eventType, MetaParentControlStep.Companion.toPath(step), PinCloseEvent(step, 0), 4)
                    }
                    val route = viewModel.route
                    // For a PinCheckRoute, closing stores setPinRequired with the opposite of
                    // route.enable. For example, closing a check opened with enable true stores
                    // false.
                    if (route is PinCheckRoute) {
                        viewModel.preferences.store.setPinRequired(!route.enable)
                    }
                    // Closing reports null to resultListener before router.back() leaves the
                    // screen.
                    viewModel.resultListener.onResult(null)
                    router.back()
                } else if (action is PinConfirm) {
                    viewModel.keyboard.hide()
                    (viewModel.viewModelScope).launch(block = PinTask(viewModel, null, 4) as suspend CoroutineScope.() -> Unit)
                } else if (action is PinEntered) {
                    // The entered pin is written to state before checkPin runs on the same value.
                    val pin = action.pin
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(
                            value,
                            PinState.copy(value as PinState, null, 0, 0, 0, false, pin, null, false, false, null, null, null, 7615)
                        )
                    )
                    viewModel.checkPin(pin)
                } else if (action is PinChanged) {
                    // Each edit writes the new pin together with PinInputError.NONE, so a previous
                    // input error is replaced in the same update.
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(
                            value,
                            PinState.copy(
                                value as PinState, null, 0, 0, 0, false, action.pin, PinInputError.NONE, false, false,
                                null, null, null, 7999
                            )
                        )
                    )
                } else if (action is PinResume) {
                    // Resume clears isLocked before restarting the view model's timer through
                    // Timers.restart.
                    viewModel.isLocked = false
                    Timers.restart(viewModel.timer, null, viewModel, 13)
                } else if (action is PinBack) {
                    router.back()
                } else if (action is PinShowPad) {
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(
                            value,
                            PinState.copy(
                                value as PinState, PinPadMode.SHOW_PIN_PAD, 0, 0, 0, false, null, null, false, false,
                                null, null, null, 8190
                            )
                        )
                    )
                } else {
                    // PinForgot is matched by equality with its INSTANCE and launches PinTask with
                    // 0. Confirm uses 4 with the same task type.
                    if (action != PinForgot.INSTANCE) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    (viewModel.viewModelScope).launch(block = PinTask(viewModel, null, 0) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            // Kind 21 is handled entirely in handleProfileAction.
            21 -> return handleProfileAction(input)
            22 -> {
                // Kind 22 handles the profiles list. Add pushes the create screen, back leaves,
                // and a profile click switches or creates a profile.
                val action = input as SettingsProfilesActions
                val viewModel = receiver as SettingsProfilesViewModel
                val router = viewModel.router
                if (action is SettingsProfilesAddClick) {
                    Navigator.push(router.navigator(), ProfileCreateScreen(), false, 6)
                } else if (action is SettingsProfilesBack) {
                    router.back()
                } else {
                    if (action !is SettingsProfilesProfileClick) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    val profile = action.profile
                    // Profile clicks do nothing while the session's profile state is locked, and
                    // clicking the current profile again is ignored. Any other real profile is
                    // switched by ProfileSwitchTask, and add items navigate the same way as in
                    // kind 9.
                    if (!((viewModel.session as SessionStore).profileState.isLocked.value as Boolean)) {
                        val current = (viewModel.uiState.value as SettingsProfilesState).currentProfile
                        if (profile.id != current.id) {
                            if (!profile.isAddItem()) {
                                (viewModel.viewModelScope).launch(block = ProfileSwitchTask(viewModel, profile, null, 13) as suspend CoroutineScope.() -> Unit)
                            } else {
                                if (profile == Profile.TEMPLATE) {
                                    val screen = ProfileTemplateScreen()
                                    val navHost = router.navHost
                                    val destination = ScreenDestination(screen)
                                    @Suppress("UNCHECKED_CAST")
                                    val options = arrayOf<ScreenNavOption>() as Array<NavOption>
                                    navHost.controller.navigate(destination, options)
                                } else {
                                    router.openProfileCreation(false)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            23 -> {
                // Kind 23 forwards a PanelAction to PanelViewModel.accept.
                val action = input as PanelAction
                (receiver as PanelViewModel).accept(action)
                return Unit
            }
            24 -> {
                // Kind 24 forwards a ListAction to ListViewModel.accept.
                val action = input as ListAction
                (receiver as ListViewModel).accept(action)
                return Unit
            }
            // Kind 25 is handled in handlePurchasesAction.
            25 -> return handlePurchasesAction(input)
            26 -> {
                // Kind 26 forwards a PageAction to PageViewModel.accept.
                val action = input as PageAction
                (receiver as PageViewModel).accept(action)
                return Unit
            }
            // Kind 27 goes through handleSettingsAction.
            27 -> return handleSettingsAction(input)
            // Kind 28 goes through mapCollection and returns the mapped collection.
            28 -> return mapCollection(input)
            else -> {
                // Any kind without a branch, including negative values, maps the input as a
                // VideoCollectionApi, the same as kind 28.
                val api = input as VideoCollectionApi
                return VideoCollectionMapper.map(api)
            }
        }
    }
}
