package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding for the root, icon and label views; getRoot returns root as given.
 */
public final class VTranslateItemBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView label;

    public VTranslateItemBinding(@NonNull View root, @NonNull AppCompatImageView icon, @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
