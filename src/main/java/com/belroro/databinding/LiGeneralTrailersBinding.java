/*
 * Declares the views and bindable variables for a trailers row: a clickable text view, a
 * ComposeView and a title. The line and the holder are stored in mLine and mHolder, and the
 * subclass supplies the setters that mark them dirty. inflate builds li_general_trailers with the
 * default binding component.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.trailers.GeneralTrailersHolder;
import com.belroro.repositories.models.GeneralLines;

public abstract class LiGeneralTrailersBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView clickableView;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final TextView titleView;
    // variables
    @Bindable
    public GeneralLines.Line mLine;
    /**
     * Held as the concrete trailers holder, while the setter and getter expose the wider
     * OnItemClickListenerBinding type.
     */
    @Bindable
    public GeneralTrailersHolder mHolder;
    
    // constructor
    public LiGeneralTrailersBinding(DataBindingComponent bindingComponent, View root, TextView clickableView, ComposeView composeView, TextView titleView) {
        // Zero observed local fields, so changes inside the line object never trigger a rebind on
        // their own.
        super(bindingComponent, root, 0);
        this.clickableView = clickableView;
        this.composeView = composeView;
        this.titleView = titleView;
    }
    // variable setters
    public abstract void setLine(@Nullable GeneralLines.Line Line);
    /**
     * Implementations cast the argument to GeneralTrailersHolder.
     */
    public abstract void setHolder(@Nullable OnItemClickListenerBinding Holder);

  @Nullable
  public GeneralLines.Line getLine() {
    return mLine;
  }

  @Nullable
  public OnItemClickListenerBinding getHolder() {
    return mHolder;
  }

    /** Inflates li_general_trailers and binds it. */
    @NonNull
    public static LiGeneralTrailersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding with views attached but variables unset until setLine and setHolder
        // are called.
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_trailers, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
