/*
 * Binds a PinCodeDialogViewModel to a PIN entry layout. Six LiveData values of the model drive an
 * OtpTextView, two text views and an AdaptiveButtonsView, and text typed in the OTP view is
 * written back through onOtpCodeChanged. Button taps return through three OnClickListener
 * callbacks into onCallbackClick, which calls the model according to the source id. Dirty bits 0x1
 * to 0x20 belong to the six LiveData slots, 0x40 to setViewModel and 0x80 to invalidateAll.
 * onFieldChange sets the per-slot bit, and executeBindings clears all bits and redoes only the
 * affected parts.
 */
package com.belroro.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.belroro.dialogs.pincode.PinCodeDialogViewModel
import com.belroro.generated.callback.OnClickListener
import com.belroro.utils.MutableSafeLiveData
import com.belroro.widget.AdaptiveButtonsView
import com.belroro.widget.binding.BindingAdapters
import com.belroro.widget.otpview.OtpTextView

import com.belroro.dialogs.pincode.PinDialogDismiss
import androidx.lifecycle.LiveData

/**
 * Seven slots. Four base-class parameters are passed as null, and slots 1 to 5 are passed up.
 */
open class VPinCodeDialogAccountValidateBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : VPinCodeDialogAccountValidateBinding(
    component,
    view,
    null,
    null,
    null,
    null,
    bindings[4] as View?,
    bindings[2] as OtpTextView?,
    bindings[1] as TextView?,
    bindings[5] as TextView?,
    bindings[3] as TextView?
), OnClickListener.Listener {

    /**
     * Two views located by id land in slots 5 and 6; init reads slot 6 as a LinearLayout.
     */
    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray()

        init {
            viewsWithIds.put(2131362833, 5)
            viewsWithIds.put(2131362595, 6)
        }
    }

    // Writes the entered code back into the view model
    val otpAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Runs when the OTP view reports a change. The entered code reaches the model only if both
        // the model and its otpCode LiveData exist; otherwise the input is dropped.
        override fun onChange() {
            val binding: VPinCodeDialogAccountValidateBinding = this@VPinCodeDialogAccountValidateBindingImpl
            val otpView = binding.otpInputView!!
            val otp = otpView.otp
            val model = binding.mViewModel
            if (model != null) {
                val otpCode = model.otpCode
                if (otpCode != null) {
                    model.onOtpCodeChanged(otp)
                }
            }
        }
    }
    /**
     * Bits 0x1 to 0x20 are LiveData slots 0 to 5, 0x40 is the view model, and 0x80 is
     * invalidateAll. Every value mask also contains 0x40 and 0x80; for example, 0xc1 is 0x80 or
     * 0x40 or 0x1.
     */
    var dirtyFlags = -1L
    /**
     * Each callback carries a source id: positive 3, negative 1, neutral 2. These match the
     * dispatch in onCallbackClick.
     */
    val positiveCallback: OnClickListener?
    val negativeCallback: OnClickListener?
    val neutralCallback: OnClickListener?

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 7, null, viewsWithIds)
    )

    init {
        val layout = bindings[6] as LinearLayout?
        (bindings[0] as ConstraintLayout).tag = null
        dividerView.tag = null
        otpInputView!!.tag = null
        resendTextView.tag = null
        cancelTextView.tag = null
        setRootTag(view)
        positiveCallback = OnClickListener(this, 3)
        negativeCallback = OnClickListener(this, 1)
        neutralCallback = OnClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Id 1 calls onNegativeClick, id 2 sets dialogDismiss to DISMISS_NEUTRAL directly, and id 3
     * calls onPositiveClick. Any other id, or a null model, does nothing.
     */
    final override fun onCallbackClick(view: View?, sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    val model = mViewModel
                    if (model != null) {
                        model.onPositiveClick()
                    }
                }
            } else {
                val model = mViewModel
                if (model != null) {
                    model.dialogDismiss.value = PinDialogDismiss.DISMISS_NEUTRAL
                }
            }
        } else {
            val model = mViewModel
            if (model != null) {
                model.onNegativeClick()
            }
        }
    }

    final override fun executeBindings() {
        // The dirty bits are read and cleared under the lock, so a change arriving during this
        // pass sets its bit for the next pass.
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val model = mViewModel
        val nullValue: Boolean? = null
        val errorText: String?
        val otpCode: String?
        val titleText: String?
        val negativeEnabled: Boolean
        val negativeText: String?
        val positiveEnabled: Boolean
        val errorVisible: Boolean
        // 0xff covers every bit, so with no dirty bit set, all values stay at their null or false
        // defaults.
        if ((0xffL and flags) != 0L) {
            if ((flags and 0xc1L) != 0L) {
                val errorData: LiveData<String>?
                if (model != null) {
                    errorData = model.errorText
                } else {
                    errorData = null
                }
                // Points slot 0 at the current model's LiveData, so later changes arrive in
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, errorData)
                if (errorData != null) {
                    errorText = errorData.value
                } else {
                    errorText = null
                }
                // An empty string hides the error view, and any non-empty string shows it.
                errorVisible = !(if (errorText != null) errorText.isEmpty() else false)
            } else {
                errorVisible = false
                errorText = null
            }
            if ((flags and 0xc2L) != 0L) {
                val otpData: LiveData<String>?
                if (model != null) {
                    otpData = model.otpCode
                } else {
                    otpData = null
                }
                updateLiveDataRegistration(1, otpData)
                if (otpData != null) {
                    otpCode = otpData.value
                } else {
                    otpCode = null
                }
            } else {
                otpCode = null
            }
            if ((flags and 0xc4L) != 0L) {
                val titleData: LiveData<String>?
                if (model != null) {
                    titleData = model.titleText
                } else {
                    titleData = null
                }
                updateLiveDataRegistration(2, titleData)
                if (titleData != null) {
                    titleText = titleData.value
                } else {
                    titleText = null
                }
            } else {
                titleText = null
            }
            if ((flags and 0xc8L) != 0L) {
                val negativeEnabledData: LiveData<Boolean>?
                if (model != null) {
                    negativeEnabledData = model.negativeEnabled
                } else {
                    negativeEnabledData = null
                }
                updateLiveDataRegistration(3, negativeEnabledData)
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // disables the button.
                negativeEnabled = ViewDataBinding.safeUnbox(if (negativeEnabledData != null) negativeEnabledData.value else null)
            } else {
                negativeEnabled = false
            }
            if ((flags and 0xd0L) != 0L) {
                val negativeTextData: LiveData<String>?
                if (model != null) {
                    negativeTextData = model.negativeText
                } else {
                    negativeTextData = null
                }
                updateLiveDataRegistration(4, negativeTextData)
                if (negativeTextData != null) {
                    negativeText = negativeTextData.value
                } else {
                    negativeText = null
                }
            } else {
                negativeText = null
            }
            if ((flags and 0xe0L) != 0L) {
                val positiveEnabledData: LiveData<Boolean>?
                if (model != null) {
                    positiveEnabledData = model.positiveEnabled
                } else {
                    positiveEnabledData = null
                }
                updateLiveDataRegistration(5, positiveEnabledData)
                positiveEnabled = ViewDataBinding.safeUnbox(if (positiveEnabledData != null) positiveEnabledData.value else nullValue)
            } else {
                positiveEnabled = false
            }
        } else {
            errorText = null
            titleText = null
            otpCode = null
            positiveEnabled = false
            errorVisible = false
            negativeText = null
            negativeEnabled = false
        }
        // Example: setViewModel alone gives flags 0x40. Every value mask matches, so all six
        // values are re-read and applied, but the 0x80 block below is skipped.
        if ((flags and 0xc8L) != 0L) {
            (dividerView as AdaptiveButtonsView).setNegativeEnabled(negativeEnabled)
        }
        if ((flags and 0xd0L) != 0L) {
            (dividerView as AdaptiveButtonsView).setNegativeText(negativeText.orEmpty())
        }
        // Only a full invalidation, as from init, attaches the button callbacks, applies the
        // insets and registers the OTP change listener.
        if ((0x80L and flags) != 0L) {
            (dividerView as AdaptiveButtonsView).setOnNegativeClickListener(negativeCallback)
            (dividerView as AdaptiveButtonsView).setOnNeutralClickListener(neutralCallback)
            (dividerView as AdaptiveButtonsView).setOnPositiveClickListener(positiveCallback)
            BindingAdapters.applySystemBarInsets(dividerView as AdaptiveButtonsView, false, true)
            OtpTextView.setOtpChangedListener(this.otpInputView!!, otpAttrChanged)
        }
        if ((0xe0L and flags) != 0L) {
            (dividerView as AdaptiveButtonsView).setPositiveEnabled(positiveEnabled)
        }
        // The error goes to the OTP view and also, as both text and visibility, to cancelTextView.
        if ((flags and 0xc1L) != 0L) {
            OtpTextView.setError(this.otpInputView!!, errorText)
            TextViewBindingAdapter.setText(cancelTextView, errorText)
            BindingAdapters.setVisible(cancelTextView, errorVisible)
        }
        if ((flags and 0xc2L) != 0L) {
            // Pushes the model's code into the view; the reverse direction runs through
            // otpAttrChanged.
            OtpTextView.setOtp(this.otpInputView!!, otpCode)
        }
        if ((flags and 0xc4L) != 0L) {
            // The title LiveData feeds resendTextView.
            TextViewBindingAdapter.setText(resendTextView, titleText)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        // There is no included binding here, so pending only means some dirty bit is set.
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // 0x80 is in every mask, so the next pass rebinds all values and also attaches the
            // listeners.
            dirtyFlags = 128L
        }
        requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 error, 1 OTP, 2 title, 3
        // negative enabled, 4 negative text, 5 positive enabled. A fieldId of 0 sets bit 1 shl
        // localFieldId and returns true. Example: errorText emits, slot 0 sets 0x1, and the next
        // pass re-runs the 0xc1 blocks.
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                // Slots above 5 are not registered by this binding, and any
                                // fieldId other than 0 reports no change.
                                return false
                            }
                            val data = value as LiveData<*>?
                            if (fieldId == 0) {
                                synchronized(this) {
                                    dirtyFlags = dirtyFlags or 0x20L
                                    changed = true
                                }
                            }
                            return changed
                        }
                        val data = value as LiveData<*>?
                        if (fieldId == 0) {
                            synchronized(this) {
                                dirtyFlags = dirtyFlags or 0x10L
                                changed = true
                            }
                        }
                        return changed
                    }
                    val data = value as LiveData<*>?
                    if (fieldId == 0) {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 8L
                            changed = true
                        }
                    }
                    return changed
                }
                val data = value as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                        changed = true
                    }
                }
                return changed
            }
            val data = value as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                    changed = true
                }
            }
            return changed
        }
        val data = value as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    final override fun setViewModel(model: PinCodeDialogViewModel?) {
        // Marks 0x40, so the next pass re-reads every LiveData and registers observers on the new
        // model's values.
        mViewModel = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }
}
