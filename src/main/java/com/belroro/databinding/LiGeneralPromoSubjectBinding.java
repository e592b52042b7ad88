/*
 * Declares the binding for the li_general_promo_subject layout: a required RecyclerView, an
 * optional image view and click area, and bindable holder and line variables. Concrete subclasses
 * supply the setters and pass the three views to the constructor. inflate() builds one through the
 * default DataBindingComponent.
 */
package com.belroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.lists.general.lines.promo.subject.GeneralPromoSubjectHolder;
import com.belroro.repositories.models.GeneralLines;

public abstract class LiGeneralPromoSubjectBinding extends ViewDataBinding {
    // Variables
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * This field is nullable, unlike recyclerView, so code that uses imageView or clickArea must
     * check them for null.
     */
    @androidx.annotation.Nullable
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @Bindable
    public GeneralPromoSubjectHolder holder;
    @Bindable
    public GeneralLines.Line line;
    @androidx.annotation.Nullable
    public final android.view.View clickArea;


    // Constructor
    public LiGeneralPromoSubjectBinding(DataBindingComponent component, View view, AppCompatImageView appCompatImageViewuint, View colorViewandroidx, RecyclerView recyclerViewandroidx) {
        // A local field count of 0 means nothing inside line or holder is observed, so the views
        // change only through the setters.
        super(component, view, 0);


        // The constructor's second view argument becomes clickArea and the first becomes
        // imageView, so callers must pass them in that order.
        clickArea = colorViewandroidx;

        imageView = appCompatImageViewuint;

        recyclerView = recyclerViewandroidx;
    }

    // Setter of Variables
    public abstract void setLine(@androidx.annotation.Nullable GeneralLines.Line mLine);

    public abstract void setHolder(@androidx.annotation.Nullable OnItemClickListenerBinding holder);

    /** Inflates li_general_promo_subject and binds it. */
    @NonNull
    public static LiGeneralPromoSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.belroro.R.layout.li_general_promo_subject, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
