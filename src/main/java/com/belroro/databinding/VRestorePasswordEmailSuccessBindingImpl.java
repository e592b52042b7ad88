package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.auth.restore.RestorePasswordViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.OvalGradientView;
import com.belroro.widget.binding.BindingAdapters;


/**
 * Binds the restore-by-email success view. Its one click source, the positive button, goes to the
 * model's router.
 */
public class VRestorePasswordEmailSuccessBindingImpl
  extends VRestorePasswordEmailSuccessBinding
  implements OnClickListener.Listener
{
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  @NonNull
  public final TextView mboundView1;
  @Nullable
  public final OnClickListener mcallback1;
  
  /**
   * Slots 5 and 6 of the seven-slot view array are found by view id. Slots 0 to 4 hold the tagged
   * views read in the constructor.
   */
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(2131362351, 5);
    sViewsWithIds.put(2131362358, 6);
  }
  
  public VRestorePasswordEmailSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  
  // Receives the views found once by the layout scan.
  private VRestorePasswordEmailSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, (AdaptiveButtonsView)bindings[4], (AppCompatImageView)bindings[1], (OvalGradientView)bindings[2]);
    // invalidateAll() below replaces this with only the initial-bind bit 4.
    this.mDirtyFlags = -1L;
    this.buttons.setTag(null);
    this.icon.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.mboundView1 = (TextView)bindings[3];
    this.mboundView1.setTag(null);
    this.gradient.setTag(null);
    // Stores this binding on the root view under a tag key, so it can be found from the view.
    root.setTag(2131362126, this);
    this.mcallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void setViewModel(@Nullable RestorePasswordViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      // Bit 2 marks a new model. Mask 7 in executeBindings() includes it, so the login text is rebuilt.
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }
  
  // Marks the observed login value dirty when its whole value changes.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    // Local field 0 is the login LiveData, the index executeBindings() passes to z. Any other id is ignored.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
  
  @Override
  public final void onClick(View view, int sourceId)
  {
    // A click that arrives with no model does nothing.
    RestorePasswordViewModel model = this.viewModel;
    if (model != null) {
      model.getRouter().close();
    }
  }
  
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Flags are read and cleared under the lock, so a change during the pass sets fresh bits for
      // the next pass and is not lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    RestorePasswordViewModel model = this.viewModel;
    // Mask 7 is login bit 1, model bit 2 and initial bit 4 together, so the message is rebuilt
    // when any of them is set.
    long loginDirty = dirtyFlags & 7L;
    String message;
    if (loginDirty != 0L)
    {
      MutableSafeLiveData<String> login;
      if (model != null) {
        login = model.getLogin();
      } else {
        login = null;
      }
      updateLiveDataRegistration(0, login);
      String loginValue = login != null ? login.getValue() : null;
      message = this.mboundView1.getResources().getString(2131951673, loginValue);
    }
    else
    {
      message = null;
    }
    // Only invalidateAll() sets bit 4, so the click listener, insets and gradient colors are applied once per
    // full rebind.
    if ((dirtyFlags & 4L) != 0L)
    {
      this.buttons.setOnPositiveClickListener(this.mcallback1);
      BindingAdapters.applySystemBarInsets(this.icon, false, true, false);
      OvalGradientView endGradient = this.gradient;
      endGradient.setEndColor(ViewDataBinding.getColorFromResource(endGradient, 2131099752));
      OvalGradientView startGradient = this.gradient;
      startGradient.setStartColor(ViewDataBinding.getColorFromResource(startGradient, 2131099753));
    }
    if (loginDirty != 0L) {
      BindingAdapters.setFormattedText(this.mboundView1, message, null);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // True while any dirty bit is pending.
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
      // Drops other pending bits. Both masks in executeBindings() contain bit 4, so every value is still
      // recomputed.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
}
