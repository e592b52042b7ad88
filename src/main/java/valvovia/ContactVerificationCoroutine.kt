/*
 * Sends a verification code to an e-mail or phone contact and wraps that send in UI handling,
 * using two resumable suspend state machines chosen by [variant]. Variant 1 shows progress and
 * marks the view model's state through a compare-and-set loop. It then runs a fresh variant-0
 * block on DispatcherPool.background, passing itself as the continuation. Variant 0 picks the
 * email or phone method from the view model's authProvider and suspends on its send. When the
 * background call returns, variant 1 hides progress and stores the chosen contact type in the
 * state, or shows an error dialog on any failure.
 */
package valvovia

import kotlin.coroutines.Continuation
import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.DialogController

/** Sends a verification code to an e-mail or phone contact (variant 0) or runs that send with progress and error handling (variant 1). */
class ContactVerificationCoroutine : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. It is 0 before the first run; variant 0 sets 1 before an
     * email send and 2 before a phone send, and variant 1 sets 1 before the background call. Any
     * other value on resume throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed by which constructor builds the object: the (contactType, viewModel, …) one gives 0
     * and the (viewModel, contactType, …) one gives 1.
     */
    @JvmField
    val variant: Int

    @JvmField
    val contactType: DpType

    @JvmField
    val viewModel: CodeTimerViewModel

    @JvmField
    val contact: String

    constructor(
        contactType: DpType,
        viewModel: CodeTimerViewModel,
        contact: String,
        continuation: Continuation<*>?,
    ) : super(2, continuation) {
        this.variant = 0
        this.contactType = contactType
        this.viewModel = viewModel
        this.contact = contact
    }

    /**
     * Builds a fresh instance with the same variant by calling the constructor whose parameter
     * order sets it, so each start runs from label 0 with the given completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (variant) {
            0 -> return ContactVerificationCoroutine(contactType, viewModel, contact, completion)
            else -> return ContactVerificationCoroutine(viewModel, contactType, contact, completion)
        }
    }

    /**
     * p1 must be a TaskScope and p2 a Continuation, or the casts throw ClassCastException; the
     * scope is only passed on to create.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope
        val continuation = p2 as Continuation<*>
        when (variant) {
            0 -> return (create(scope, continuation) as ContactVerificationCoroutine).invokeSuspend(Unit)
            else -> return (create(scope, continuation) as ContactVerificationCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val contactType = this.contactType
        val viewModel = this.viewModel
        when (variant) {
            0 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val step = label
                // Step 0 starts the send; steps 1 and 2 are resumptions after a suspended send and
                // only check its result.
                if (step == 0) {
                    ResultUtils.throwOnFailure(result)
                    val emailType = DpType.EMAIL
                    val authProvider = viewModel.authProvider
                    val contact = this.contact
                    // Any contactType other than DpType.EMAIL is treated as a phone number.
                    if (contactType == emailType) {
                        val method = (authProvider as DefaultAccountManager).methodFor(AuthType.Email)
                        val identifier = IdentifierFactory.fromEmail(contact)
                        // label is set before calling send, so if send suspends, the later resume
                        // lands in the else branch rather than sending again.
                        label = 1
                        if (method.send(identifier, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val method = (authProvider as DefaultAccountManager).methodFor(AuthType.Phone)
                        val identifier = Identifier(null, null, contact, null, 27, null)
                        label = 2
                        if (method.send(identifier, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (step != 1 && step != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Rethrows if the resumed send failed; otherwise the block finishes with Unit.
                    ResultUtils.throwOnFailure(result)
                }
                return Unit
            }
            else -> {
                val resources = viewModel.resources
                val state = viewModel.state
                val dialogs = viewModel.dialogs
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val step = label
                var failed = false
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failed background send is caught here, so it ends in the error dialog
                    // instead of propagating to the caller.
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failed = true
                    }
                } else {
                    // This check sits outside the try, so a failure passed in at start propagates
                    // without showing the dialog.
                    ResultUtils.throwOnFailure(result)
                    try {
                        dialogs.showProgress()
                        // Compare-and-set retry loop that re-reads state.value and retries until
                        // no other writer changed it between the read and the write, so concurrent
                        // updates are not lost.
                        while (true) {
                            val current = state.value
                            if (state.compareAndSet(
                                    current,
                                    VerificationState.copyDefault(
                                        current as VerificationState,
                                        null, null, true, null, null, false, null, false, null, null, 1019,
                                    ),
                                )
                            ) {
                                break
                            }
                        }
                        val contact = this.contact
                        // A variant-0 block built with no continuation. This instance is passed to
                        // runWithContext as the continuation, and label 1 marks where to resume if
                        // the call returns COROUTINE_SUSPENDED.
                        val sendBlock = ContactVerificationCoroutine(contactType, viewModel, contact, null)
                        label = 1
                        if (CoroutineCalls.runWithContext(DispatcherPool.background, sendBlock, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // Exceptions from showProgress, the state update, runWithContext or a
                        // synchronous send failure all route to the error dialog.
                        failed = true
                    }
                }
                if (!failed) {
                    try {
                        dialogs.hideProgress()
                        // Stores the type of the contact that was just sent to, using the same
                        // retry loop as the progress update.
                        val selectedType = this.contactType
                        while (true) {
                            val current = state.value
                            if (state.compareAndSet(
                                    current,
                                    VerificationState.copyDefault(
                                        current as VerificationState,
                                        null, selectedType, false, null, null, false, null, false, null, null, 1017,
                                    ),
                                )
                            ) {
                                break
                            }
                        }
                    } catch (e: Throwable) {
                        failed = true
                    }
                }
                // The error path hides progress again, then shows a single-button message dialog
                // whose texts come from string resources. Progress may already be hidden if the
                // failure came after the success-path hideProgress.
                if (failed) {
                    dialogs.hideProgress()
                    val dialogController = viewModel.dialogs
                    val messageArgs = arrayOfNulls<Any>(0)
                    val message = (resources as ResourceProviderImpl)
                        .getString(com.belroro.R.string.settings_help_support_dialog_something_wrong_message, messageArgs)
                    val okArgs = arrayOfNulls<Any>(0)
                    val okText = (resources as ResourceProviderImpl).getString(com.belroro.R.string.dialog_default_ok, okArgs)
                    // The dialog's flow is collected in viewModelScope, so it lives with the view
                    // model rather than with this coroutine.
                    CoroutineCalls.collectIn(
                        DialogController.showMessage(
                            dialogController, message, DialogButton(okText, null, 6), null, null, null, null, true, 505,
                        ),
                        viewModel.viewModelScope,
                        ViewModelActions(viewModel, null, 24),
                    )
                }
                return Unit
            }
        }
    }

    /**
     * Variant-1 constructor; it differs from the first only in parameter order, which is what
     * selects the variant.
     */
    constructor(
        viewModel: CodeTimerViewModel,
        contactType: DpType,
        contact: String,
        continuation: Continuation<*>?,
    ) : super(2, continuation) {
        this.variant = 1
        this.viewModel = viewModel
        this.contactType = contactType
        this.contact = contact
    }
}
