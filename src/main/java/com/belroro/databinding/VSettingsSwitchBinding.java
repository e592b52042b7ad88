package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with no variables; it only holds the inflated views.
 */
public final class VSettingsSwitchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SwitchCompat switchControl;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitle;

    /**
     * Parameter order differs from the field order: the switch comes first, then the root.
     */
    public VSettingsSwitchBinding(@NonNull SwitchCompat switchControl, @NonNull ConstraintLayout root, @NonNull TextView title, @NonNull View divider, @NonNull TextView subtitle) {
        this.root = root;
        this.switchControl = switchControl;
        this.title = title;
        this.divider = divider;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
