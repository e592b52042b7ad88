/*
 * Binds a welcome screen's views to a UnitedAuthViewModel: four live data fields feed a loading
 * gradient, an email field, its error text and its invalid state, three clickable texts call into
 * the view model, and edits to the email field flow back into the view model. A change in observed
 * data sets a bit in dirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits, reads only the values whose bits are set, and pushes them into the views. Clicks arrive
 * through OnClickListener instances whose ids _internalCallbackOnClick switches on.
 */
package com.belroro.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.belroro.generated.callback.OnClickListener
import com.belroro.mvvm.auth.united.Event
import com.belroro.mvvm.auth.united.UnitedAuthViewModel
import com.belroro.utils.MutableSafeLiveData
import com.belroro.widget.OvalGradientView
import com.belroro.widget.binding.BindingAdaptersTextInputLayout
import com.belroro.widget.binding.BindingGradient
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.belroro.widget.binding.BindingAdapters

class VUnitedAuthWelcomeBindingImpl :
    VUnitedAuthWelcomeBinding,
    OnClickListener.Listener {

    /**
     * Pending-update bits: 0x1 isLoading, 0x2 emailInvalid, 0x4 emailError, 0x8 email, 0x10 a new
     * view model, 0x20 full refresh. Every read and write of this field happens inside
     * synchronized(this).
     */
    var dirtyFlags: Long = 0

    /**
     * Each listener carries the id that _internalCallbackOnClick switches on:
     * emailPositiveListener 1, phoneFocusListener 2, closeListener 3.
     */
    val emailPositiveListener: OnClickListener
    val closeListener: OnClickListener
    val phoneFocusListener: OnClickListener

    /**
     * Builds a 12-slot array from the inflated tree. The ids in sViewsWithIds go to slots 7 to 11,
     * and the super call reads slots 1 to 6 and 10.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds),
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>,
    ) : super(
        bindingComponent,
        root,
        bindings[4] as TextView,
        bindings[6] as TextView,
        bindings[5] as TextView,
        bindings[2] as TextInputLayout,
        bindings[3] as TextInputEditText,
        bindings[1] as OvalGradientView,
        bindings[10] as ComposeView,
    ) {
        // The -1 lasts only until invalidateAll at the end of this constructor replaces it with
        // 0x20.
        dirtyFlags = -1
        (bindings[0] as ConstraintLayout).run {
            // mapBindings needs these tags only to find the views, so they are cleared once the
            // views are held.
            tag = null
        }
        titleText.run {
            tag = null
        }
        subtitleText.run {
            tag = null
        }
        actionText.run {
            tag = null
        }
        inputLayout.run {
            tag = null
        }
        emailEditText.run {
            tag = null
        }
        ovalGradient.run {
            tag = null
        }
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root)
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them.
        closeListener = OnClickListener(this, 3)
        emailPositiveListener = OnClickListener(this, 1)
        phoneFocusListener = OnClickListener(this, 2)

        invalidateAll()
    }

    /**
     * This assigns 0x20 rather than ORing it in. Every mask in executeBindings includes 0x20, so
     * the next pass rereads all four fields and reattaches listeners and colours.
     */
    override fun invalidateAll() {
        synchronized(
            lock = this,
            block = { dirtyFlags = 32 },
        )
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0
     * isLoading, 1 emailInvalid, 2 emailError, 3 email). Returning true tells the base class to
     * schedule a rebind; an unknown slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoading(`object` as MutableSafeLiveData<Boolean>?, fieldId)
            }

            1 -> {
                return onChangeViewModelEmailInvalid(`object` as MutableSafeLiveData<Boolean>?, fieldId)
            }

            2 -> {
                return onChangeViewModelEmailError(`object` as MutableSafeLiveData<String>?, fieldId)
            }

            3 -> {
                return onChangeViewModelEmail(`object` as MutableSafeLiveData<String>?, fieldId)
            }

            else -> return false
        }
    }

    /**
     * A fieldId of 0 marks a whole-value change and sets 0x1; any other fieldId is ignored and
     * returns false.
     */
    private fun onChangeViewModelIsLoading(viewModelIsLoading: MutableSafeLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelEmailInvalid(viewModelEmailInvalid: MutableSafeLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelEmailError(viewModelEmailError: MutableSafeLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelEmail(viewModelEmail: MutableSafeLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * 0x10 is part of every per-field mask, so a swap rereads and re-registers all four fields
     * against the new view model. A null view model clears the registrations and falls back to
     * false or null.
     */
    override fun setViewModel(viewModel: UnitedAuthViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    /**
     * The bits are copied and cleared under the lock, so a change that arrives during this pass
     * sets a fresh bit for the next pass and is not lost.
     */
    override fun executeBindings() {
        var localDirtyFlags = 0L
        synchronized(this) {
            localDirtyFlags = dirtyFlags
            dirtyFlags = 0
        }
        var viewModelIsLoading: MutableSafeLiveData<Boolean>?
        var viewModelEmailInvalid: MutableSafeLiveData<Boolean>?
        var viewModelEmailError: MutableSafeLiveData<String>?
        var viewModelEmail: MutableSafeLiveData<String>?
        val viewModelEmailInvalidGetValue: Boolean
        val viewModelEmailErrorGetValue: String?
        val viewModelIsLoadingGetValue: Boolean
        var viewModelEmailGetValue: String? = null

        val viewModelValue = mViewModel
        // 0x3f covers all six bits; when none is set, no live data is read.
        if ((localDirtyFlags and 0x3fL) != 0L) {
            // Example: only isLoading changes, so the bits are 0x1. 0x1 and 0x31 is nonzero, but
            // 0x32, 0x34 and 0x38 give zero, so only the loading value is read and only setLoading
            // runs below.
            if ((localDirtyFlags and 0x31L) != 0L) {
                viewModelIsLoading = viewModelValue?.isLoading
                updateLiveDataRegistration(0, viewModelIsLoading)

                // A null view model, LiveData or value all fall back to false.
                viewModelIsLoadingGetValue = viewModelIsLoading?.value ?: false
            } else {
                viewModelIsLoadingGetValue = false
            }
            if ((localDirtyFlags and 0x32L) != 0L) {
                viewModelEmailInvalid = viewModelValue?.emailInvalid
                updateLiveDataRegistration(1, viewModelEmailInvalid)

                viewModelEmailInvalidGetValue = viewModelEmailInvalid?.value ?: false
            } else {
                viewModelEmailInvalidGetValue = false
            }
            if ((localDirtyFlags and 0x34L) != 0L) {
                viewModelEmailError = viewModelValue?.emailError
                updateLiveDataRegistration(2, viewModelEmailError)

                viewModelEmailErrorGetValue = viewModelEmailError?.value
            } else {
                viewModelEmailErrorGetValue = null
            }
            // There is no else branch here; viewModelEmailGetValue keeps its null start, and it is
            // used only under the same 0x38 check.
            if ((localDirtyFlags and 0x38L) != 0L) {
                viewModelEmail = viewModelValue?.email
                updateLiveDataRegistration(3, viewModelEmail)

                viewModelEmailGetValue = viewModelEmail?.value
            }
        } else {
            viewModelIsLoadingGetValue = false
            viewModelEmailInvalidGetValue = false
            viewModelEmailErrorGetValue = null
        }
        // One-time setup, run only on a full refresh: click listeners, insets, text watcher and
        // gradient colours. A view model swap alone (0x10) does not repeat it.
        if ((localDirtyFlags and 0x20L) != 0L) {
            titleText.setOnClickListener(emailPositiveListener)
            subtitleText.run {
                setOnClickListener(closeListener)
                BindingAdapters.applySystemBarInsets(subtitleText, false, false, true)
            }
            actionText.run {
                setOnClickListener(phoneFocusListener)
            }
            emailEditText.run {
                // After each edit the watcher calls emailInverseBindingListener, which copies the
                // text into the view model.
                TextViewBindingAdapter.setTextWatcher(emailEditText, null, null, null, emailInverseBindingListener)
            }
            ovalGradient.run {
                endColor = ViewDataBinding.getColorFromResource(ovalGradient, 2131099752)
            }
            ovalGradient.run {
                startColor = ViewDataBinding.getColorFromResource(ovalGradient, 2131099753)
            }
        }
        if ((localDirtyFlags and 0x34L) != 0L) {
            inputLayout.run {
                BindingAdaptersTextInputLayout.setErrorText(inputLayout, viewModelEmailErrorGetValue)
            }
        }
        if ((localDirtyFlags and 0x32L) != 0L) {
            inputLayout.run {
                BindingAdaptersTextInputLayout.setInvalid(inputLayout, viewModelEmailInvalidGetValue)
            }
        }
        if ((localDirtyFlags and 0x38L) != 0L) {
            emailEditText.run {
                // TextViewBindingAdapter.setText leaves the field alone when the text already
                // matches, so text typed by the user and echoed back through email does not reset
                // the field.
                TextViewBindingAdapter.setText(emailEditText, viewModelEmailGetValue)
            }
        }
        if ((localDirtyFlags and 0x31L) != 0L) {
            ovalGradient.run {
                BindingGradient.setLoading(ovalGradient, viewModelIsLoadingGetValue)
            }
        }
    }

    /**
     * sourceId is the id given to each OnClickListener in the constructor. When no view model is
     * set, the click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        when (sourceId) {
            1 -> {
                mViewModel?.run {
                    onEmailPositiveBtnClick()
                }
            }

            2 -> {
                mViewModel?.run {
                    stateMachine.transition(Event.OnPhoneFieldFocused)
                }
            }

            3 -> {
                mViewModel?.run {
                    handleCloseFlow()
                }
            }
        }
    }

    /**
     * Writes the current field text into the view model's email. That write comes back through
     * onFieldChange slot 3 as bit 0x8. If the view model or email is null, the text is dropped.
     */
    val emailInverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val emailText = emailEditText.run {
                TextViewBindingAdapter.getTextString(emailEditText)
            }

            mViewModel?.email?.run {
                value = emailText
            }
        }
    }

    companion object {
        // view ids mapped to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            // Slot 10 is the ComposeView handed to the super call; slots 7, 8, 9 and 11 are mapped
            // but not kept here.
            put(2131363142, 7)
            put(2131363141, 8)
            put(2131363137, 9)
            put(2131363145, 10)
            put(2131363033, 11)
        }
    }
}
