/*
 * Binds the phone restore-password screen to a RestorePasswordViewModel in both directions. Nine
 * LiveData fields fill the heading, phone field, code view, hint, buttons, input error and
 * gradient, and text typed into the phone field or code view is written back into the model's
 * inputText and otpCode. Model changes reach onFieldChange, which sets one dirty bit per LiveData;
 * setViewModel sets 0x200 and invalidateAll sets 0x400. requestRebind later runs executeBindings,
 * which takes and clears the bits under the lock, re-reads and re-registers only the LiveData
 * whose bits are set, then pushes those values to views. onClick routes three callback ids to the
 * model.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.auth.restore.RestorePasswordViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.OvalGradientView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingAdaptersTextInputLayout;
import com.belroro.widget.binding.BindingGradient;
import com.belroro.widget.otpview.OtpTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public class VRestorePasswordPhoneSuccessBindingImpl
  extends VRestorePasswordPhoneSuccessBinding
  implements OnClickListener.Listener
{
  /**
   * Maps one layout id to slot 10 of the 11-slot array that mapBindings fills; the constructor
   * reads slots 0 to 9.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Inverse listener for two-way binding on phoneInput: on each text change it copies the text
   * into the model's inputText, and does nothing while the model or that LiveData is null. Once
   * inputText is registered at index 3, setting it fires onFieldChange case 3, so executeBindings
   * writes the same text back to phoneInput.
   */
  public final InverseBindingListener phoneInputAttrChanged = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      VRestorePasswordPhoneSuccessBinding binding = VRestorePasswordPhoneSuccessBindingImpl.this;
      String text = TextViewBindingAdapter.getTextString(binding.phoneInput);
      RestorePasswordViewModel model = binding.viewModel;
      if (model != null)
      {
        MutableSafeLiveData<String> inputText = model.inputText;
        if (inputText != null) {
          inputText.setValue(text);
        }
      }
    }
  };
  /**
   * Same pattern for the code view: the code text goes into otpCode, which is registered at index
   * 2, so the change comes back through bit 0x4.
   */
  public final InverseBindingListener otpViewAttrChanged = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      VRestorePasswordPhoneSuccessBinding binding = VRestorePasswordPhoneSuccessBindingImpl.this;
      String text = OtpTextView.getOtpText(binding.otpView);
      RestorePasswordViewModel model = binding.viewModel;
      if (model != null)
      {
        MutableSafeLiveData<String> otpCode = model.otpCode;
        if (otpCode != null) {
          otpCode.setValue(text);
        }
      }
    }
  };
  /**
   * Bits 0x1 to 0x100 stand for LiveData indices 0 to 8 (bit 1 << index), 0x200 for a new view
   * model and 0x400 for a full rebind; every read and write happens under synchronized (this).
   */
  public long mDirtyFlags;
  @NonNull
  public final AdaptiveButtonsView buttonsView;
  /**
   * onClick receives these ids as sourceId: executeBindings gives id 1 to rootFrame, id 2 to the
   * negative button and id 3 to the positive button.
   */
  @Nullable
  public final OnClickListener mcallback1;
  @Nullable
  public final OnClickListener mcallback2;
  @Nullable
  public final OnClickListener mcallback3;
  
  static
  {
    sViewsWithIds.put(2131363448, 10);
  }
  
  public VRestorePasswordPhoneSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // mapBindings scans root once and returns 11 slots, which go to the private constructor so the
    // super call can take its views from the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  
  // Receives the views found once by the layout scan.
  private VRestorePasswordPhoneSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Array slots map to base-class views in this order: 1 rootFrame, 4 headingText, 8 phoneInput,
    // 5 otpView, 6 hintText, 2 secondaryText, 7 inputLayout, 3 gradientView; slot 0 is the
    // ConstraintLayout and slot 9 the buttons.
    super(bindingComponent, root, (FrameLayout)bindings[1], (TextView)bindings[4], (TextInputEditText)bindings[8], (OtpTextView)bindings[5], (TextView)bindings[6], (TextView)bindings[2], (TextInputLayout)bindings[7], (OvalGradientView)bindings[3]);
    // invalidateAll() below replaces this with the initial-bind bit 0x400.
    this.mDirtyFlags = -1L;
    this.rootFrame.setTag(null);
    this.headingText.setTag(null);
    this.phoneInput.setTag(null);
    this.otpView.setTag(null);
    this.hintText.setTag(null);
    this.secondaryText.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.buttonsView = (AdaptiveButtonsView)bindings[9];
    this.buttonsView.setTag(null);
    this.inputLayout.setTag(null);
    this.gradientView.setTag(null);
    root.setTag(2131362126, this);
    // The callbacks are created before invalidateAll, so they exist when the first executeBindings
    // hands them to rootFrame and the buttons.
    this.mcallback2 = new OnClickListener(this, 2);
    this.mcallback3 = new OnClickListener(this, 3);
    this.mcallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void setViewModel(@Nullable RestorePasswordViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      // Bit 0x200 marks a new model. Every field mask in executeBindings() includes it, so all values are
      // re-read.
      this.mDirtyFlags |= 0x200L;
    }
    // Tells listeners of bindable property id 22 that viewModel changed, then schedules
    // executeBindings.
    notifyPropertyChanged(22);
    requestRebind();
  }
  
  // Each observed LiveData owns one dirty bit; only whole-value changes (field id 0) count.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Starts true, and each known case turns it false when fieldId is not 0, so a change is
    // reported only for a whole-value update.
    boolean changed = true;
    // Case n sets bit 1 << n; for example, case 4 sets 0x10. n is the index executeBindings() passes to z for
    // that LiveData, and unknown ids return false.
    switch (localFieldId)
    {
    // Index 0 is otpError.
    case 0: 
      if (fieldId == 0)
      {
        synchronized (this)
        {
          this.mDirtyFlags |= 1L;
        }
      }
      else
      {
        changed = false;
      }
      return changed;
    // Index 1 is positiveEnabled.
    case 1: 
      if (fieldId == 0)
      {
        synchronized (this)
        {
          this.mDirtyFlags |= 2L;
        }
      }
      else
      {
        changed = false;
      }
      return changed;
    // Index 2 is otpCode.
    case 2: 
      if (fieldId == 0)
      {
        synchronized (this)
        {
          this.mDirtyFlags |= 4L;
        }
      }
      else
      {
        changed = false;
      }
      return changed;
    // Index 3 is inputText.
    case 3: 
      if (fieldId == 0)
      {
        synchronized (this)
        {
          this.mDirtyFlags |= 8L;
        }
      }
      else
      {
        changed = false;
      }
      return changed;
    // Index 4 is highlightGradient.
    case 4: 
      if (fieldId == 0)
      {
        synchronized (this)
        {
          this.mDirtyFlags |= 0x10L;
        }
      }
      else
      {
        changed = false;
      }
      return changed;
    // Index 5 is login.
    case 5: 
      if (fieldId == 0)
      {
        synchronized (this)
        {
          this.mDirtyFlags |= 0x20L;
        }
      }
      else
      {
        changed = false;
      }
      return changed;
    // Index 6 is negativeText.
    case 6: 
      if (fieldId == 0)
      {
        synchronized (this)
        {
          this.mDirtyFlags |= 0x40L;
        }
      }
      else
      {
        changed = false;
      }
      return changed;
    // Index 7 is inputError.
    case 7: 
      if (fieldId == 0)
      {
        synchronized (this)
        {
          this.mDirtyFlags |= 0x80L;
        }
      }
      else
      {
        changed = false;
      }
      return changed;
    // Index 8 is negativeDisabled.
    case 8: 
      if (fieldId == 0)
      {
        synchronized (this)
        {
          this.mDirtyFlags |= 0x100L;
        }
      }
      else
      {
        changed = false;
      }
      return changed;
    default: 
      return false;
    }
  }
  
  @Override
  public final void onClick(View view, int sourceId)
  {
    // sourceId 1 (rootFrame) closes through the model's router, 2 (negative button) calls
    // onRestoreClick and 3 (positive button) calls onLoginClick; any other id does nothing, and so
    // does a null model.
    if (sourceId != 1)
    {
      if (sourceId != 2)
      {
        if (sourceId == 3)
        {
          RestorePasswordViewModel model = this.viewModel;
          if (model != null) {
            model.onLoginClick();
          }
        }
      }
      else
      {
        RestorePasswordViewModel model = this.viewModel;
        if (model != null) {
          model.onRestoreClick();
        }
      }
    }
    else
    {
      RestorePasswordViewModel model = this.viewModel;
      if (model != null) {
        model.getRouter().close();
      }
    }
  }
  
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    // Snapshots and clears the bits under the lock, so a change that arrives while views are being
    // updated sets a fresh bit for the next pass instead of being lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Read once for the whole pass; with a null model every LiveData below is null, which drops
    // the earlier registration at that index and sends null or false to the views.
    RestorePasswordViewModel model = this.viewModel;
    String otpErrorValue;
    boolean otpErrorVisible;
    boolean positiveEnabled;
    String otpCodeValue;
    String inputTextValue;
    String heading;
    String negativeTextValue;
    String inputErrorValue;
    boolean negativeEnabled;
    boolean highlight;
    // 0x7ff covers all 11 bits; with none set, every value keeps its null or false default, and
    // the same masks further down skip every view update.
    if ((dirtyFlags & 0x7ffL) != 0L)
    {
      // Each mask is 0x600 plus one LiveData's bit, so a new model or a full rebind re-reads
      // everything, while a single change re-reads one value; for example, an otpCode change sets
      // 0x4, and only the 0x604 block runs.
      if ((dirtyFlags & 0x601L) != 0L)
      {
        LiveData<String> otpError;
        if (model != null) {
          otpError = model.otpError;
        } else {
          otpError = null;
        }
        // Registering at index 0 routes later otpError changes to onFieldChange case 0.
        updateLiveDataRegistration(0, otpError);
        if (otpError != null) {
          otpErrorValue = otpError.getValue();
        } else {
          otpErrorValue = null;
        }
        // The hint is visible unless the error is an empty string: "" gives false and any other
        // text gives true. A null value also gives true, because the ternary yields false and the
        // negation turns it into true.
        otpErrorVisible = !(otpErrorValue != null ? otpErrorValue.isEmpty() : false);
      }
      else
      {
        otpErrorVisible = false;
        otpErrorValue = null;
      }
      if ((dirtyFlags & 0x602L) != 0L)
      {
        MutableSafeLiveData<Boolean> positiveEnabledData;
        if (model != null) {
          positiveEnabledData = model.positiveEnabled;
        } else {
          positiveEnabledData = null;
        }
        updateLiveDataRegistration(1, positiveEnabledData);
        // safeUnbox turns a null Boolean into false, so a null model, LiveData or value disables
        // the positive button.
        positiveEnabled = ViewDataBinding.safeUnbox(positiveEnabledData != null ? positiveEnabledData.getValue() : null);
      }
      else
      {
        positiveEnabled = false;
      }
      if ((dirtyFlags & 0x604L) != 0L)
      {
        MutableSafeLiveData<String> otpCode;
        if (model != null) {
          otpCode = model.otpCode;
        } else {
          otpCode = null;
        }
        updateLiveDataRegistration(2, otpCode);
        if (otpCode != null) {
          otpCodeValue = otpCode.getValue();
        } else {
          otpCodeValue = null;
        }
      }
      else
      {
        otpCodeValue = null;
      }
      if ((dirtyFlags & 0x608L) != 0L)
      {
        MutableSafeLiveData<String> inputText;
        if (model != null) {
          inputText = model.inputText;
        } else {
          inputText = null;
        }
        updateLiveDataRegistration(3, inputText);
        if (inputText != null) {
          inputTextValue = inputText.getValue();
        } else {
          inputTextValue = null;
        }
      }
      else
      {
        inputTextValue = null;
      }
      if ((dirtyFlags & 0x610L) != 0L)
      {
        MutableSafeLiveData<Boolean> highlightGradient;
        if (model != null) {
          highlightGradient = model.highlightGradient;
        } else {
          highlightGradient = null;
        }
        updateLiveDataRegistration(4, highlightGradient);
        // A null model, LiveData or value becomes false here, and that false is what
        // setGradientColors receives.
        highlight = ViewDataBinding.safeUnbox(highlightGradient != null ? highlightGradient.getValue() : null);
      }
      else
      {
        highlight = false;
      }
      if ((dirtyFlags & 0x620L) != 0L)
      {
        MutableSafeLiveData<String> login;
        if (model != null) {
          login = model.getLogin();
        } else {
          login = null;
        }
        updateLiveDataRegistration(5, login);
        String loginValue = login != null ? login.getValue() : null;
        // The login value fills a format string resource, so the heading is rebuilt whenever login
        // changes; index 5 routes those changes to bit 0x20.
        heading = this.headingText.getResources().getString(2131951678, loginValue);
      }
      else
      {
        heading = null;
      }
      if ((dirtyFlags & 0x640L) != 0L)
      {
        MutableSafeLiveData<String> negativeText;
        if (model != null) {
          negativeText = model.negativeText;
        } else {
          negativeText = null;
        }
        updateLiveDataRegistration(6, negativeText);
        if (negativeText != null) {
          negativeTextValue = negativeText.getValue();
        } else {
          negativeTextValue = null;
        }
      }
      else
      {
        negativeTextValue = null;
      }
      if ((dirtyFlags & 0x680L) != 0L)
      {
        // The LiveData is raw, so the value is cast to String; the cast requires the value to be a
        // String or null.
        LiveData inputError;
        if (model != null) {
          inputError = model.inputError;
        } else {
          inputError = null;
        }
        updateLiveDataRegistration(7, inputError);
        if (inputError != null) {
          inputErrorValue = (String)inputError.getValue();
        } else {
          inputErrorValue = null;
        }
      }
      else
      {
        inputErrorValue = null;
      }
      if ((dirtyFlags & 0x700L) != 0L)
      {
        MutableSafeLiveData<Boolean> negativeDisabled;
        if (model != null) {
          negativeDisabled = model.negativeDisabled;
        } else {
          negativeDisabled = null;
        }
        updateLiveDataRegistration(8, negativeDisabled);
        // Inverts negativeDisabled: true disables the button, while false or a null value leaves
        // it enabled, because safeUnbox(null) is false and its negation is true.
        negativeEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(negativeDisabled != null ? negativeDisabled.getValue() : null));
      }
      else
      {
        negativeEnabled = false;
      }
    }
    else
    {
      negativeEnabled = false;
      otpErrorValue = null;
      positiveEnabled = false;
      otpErrorVisible = false;
      heading = null;
      inputTextValue = null;
      otpCodeValue = null;
      negativeTextValue = null;
      inputErrorValue = null;
      highlight = false;
    }
    // Only invalidateAll() sets bit 0x400, so click wiring, text-change listeners and insets are installed
    // once per full rebind.
    if ((dirtyFlags & 0x400L) != 0L)
    {
      // rootFrame clicks go to callback 1 and the two buttons to callbacks 2 and 3, and the two
      // inverse listeners start pushing user edits into the model.
      this.rootFrame.setOnClickListener(this.mcallback1);
      TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneInputAttrChanged);
      OtpTextView.setOtpTextListener(this.otpView, this.otpViewAttrChanged);
      BindingAdapters.applySystemBarInsets(this.secondaryText, false, true, false);
      this.buttonsView.setOnNegativeClickListener(this.mcallback2);
      this.buttonsView.setOnPositiveClickListener(this.mcallback3);
      BindingAdapters.applySystemBarInsets(this.buttonsView, false, false, true);
      BindingAdapters.applySystemBarInsets(this.inputLayout, false, false, true);
    }
    // Each view update uses the same mask that computed its value, so the null or false defaults
    // from skipped blocks are never written to a view.
    if ((dirtyFlags & 0x620L) != 0L) {
      BindingAdapters.setFormattedText(this.headingText, heading, null);
    }
    if ((dirtyFlags & 0x608L) != 0L) {
      TextViewBindingAdapter.setText(this.phoneInput, inputTextValue);
    }
    // One otpError value drives three things: the code view's error, hintText's text and
    // hintText's visibility.
    if ((dirtyFlags & 0x601L) != 0L)
    {
      OtpTextView.setOtpError(this.otpView, otpErrorValue);
      TextViewBindingAdapter.setText(this.hintText, otpErrorValue);
      BindingAdapters.setVisible(this.hintText, otpErrorVisible);
    }
    if ((dirtyFlags & 0x604L) != 0L) {
      OtpTextView.setOtpText(this.otpView, otpCodeValue);
    }
    if ((dirtyFlags & 0x700L) != 0L) {
      this.buttonsView.setNegativeEnabled(negativeEnabled);
    }
    if ((dirtyFlags & 0x640L) != 0L) {
      this.buttonsView.setNegativeText(negativeTextValue);
    }
    if ((dirtyFlags & 0x602L) != 0L) {
      this.buttonsView.setPositiveEnabled(positiveEnabled);
    }
    if ((dirtyFlags & 0x680L) != 0L) {
      BindingAdaptersTextInputLayout.setErrorText(this.inputLayout, inputErrorValue);
    }
    if ((dirtyFlags & 0x610L) != 0L)
    {
      OvalGradientView gradient = this.gradientView;
      // Passes four color resources plus the highlight flag; only a highlightGradient change or a
      // model or full rebind reaches this call, and the colors are read from resources each time.
      BindingGradient.setGradientColors(gradient, ViewDataBinding.getColorFromResource(gradient, 2131099753), ViewDataBinding.getColorFromResource(this.gradientView, 2131099752), ViewDataBinding.getColorFromResource(this.gradientView, 2131100520), ViewDataBinding.getColorFromResource(this.gradientView, 2131099752), highlight);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit counts as pending, including 0x400 from invalidateAll.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // 1024 is 0x400, the full-rebind bit. It overwrites the flags rather than ORing into them,
      // and every field mask contains it, so no pending change is lost.
      this.mDirtyFlags = 1024L;
    }
    requestRebind();
  }
}
