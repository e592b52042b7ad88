package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Has no bindable variables.
 */
public abstract class VTextSwitchViewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView label;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final TextView description;

    static {
        DEFAULT_VALUE = 0;
    }

    public VTextSwitchViewBinding(DataBindingComponent bindingComponent, View root, TextView label, SwitchCompat toggle, TextView description) {
        // Zero local fields, so no observable is ever registered.
        super(bindingComponent, root, 0);
        this.label = label;
        this.toggle = toggle;
        this.description = description;
    }
}
