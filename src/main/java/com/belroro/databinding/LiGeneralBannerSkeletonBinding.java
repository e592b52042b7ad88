/*
 * Holds the four skeleton placeholder views and the @Bindable banner entity for the skeleton
 * layout. Subclasses implement setEntity, and both promo bindings call it to pass their banner on
 * before running the skeleton's bindings.
 */
package com.belroro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belroro.entity.GeneralBannerEntity;

public abstract class LiGeneralBannerSkeletonBinding extends ViewDataBinding {

    // variables
    @Bindable
    public GeneralBannerEntity mEntity;

    // views
    @NonNull
    public final View skeletonItem1;
    @NonNull
    public final View skeletonItem2;
    @NonNull
    public final View skeletonItem3;
    @NonNull
    public final View skeletonItem4;

    public LiGeneralBannerSkeletonBinding(Object bindingComponent, View root
        , View skeletonItem1
        , View skeletonItem2
        , View skeletonItem3
        , View skeletonItem4
        ) {
        // The zero means this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.skeletonItem1 = skeletonItem1;
        this.skeletonItem2 = skeletonItem2;
        this.skeletonItem3 = skeletonItem3;
        this.skeletonItem4 = skeletonItem4;
    }

    /**
     * Implementations store the entity, mark it dirty and request a rebind.
     */
    public abstract void setEntity(@Nullable GeneralBannerEntity Entity);

  @Nullable
  public GeneralBannerEntity getEntity() {
    return mEntity;
  }
}
