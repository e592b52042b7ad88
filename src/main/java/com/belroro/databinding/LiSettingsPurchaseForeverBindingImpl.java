/*
 * Binds a purchase to a larger row with an image, title, description, remaining period, badge and
 * clickable text, and embeds an included skeleton binding that receives the same purchase. When
 * the purchase reports isSkeleton, the content layout is hidden and the image loader gets its
 * placeholder flag. Dirty bits follow the same scheme as the simpler rows (1 purchase, 2 listener,
 * 4 everything). invalidateAll, hasPendingBindings and executeBindings also act on the skeleton
 * binding, which keeps the child in step with the parent. The image URL comes from the assets'
 * getVContent value.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.entity.PurchaseEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.widget.binding.BindingAdapters;

public class LiSettingsPurchaseForeverBindingImpl extends LiSettingsPurchaseForeverBinding {
    /**
     * Describes the single include: it sits under the view at index 0, and its binding goes into
     * slot 8.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 and 10 for views that mapBindings has to collect by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public OnClickListenerImpl clickListener;
    // Dirty bits: 1 = purchase, 2 = item click listener, 4 = rebind everything.
    public long mDirtyFlags = -1L;
    /**
     * Binding of the included skeleton layout. It is attached with setContainedBinding and driven
     * by this binding's invalidation and execution.
     */
    @Nullable
    public final LiSettingsPurchaseSkeletonBinding skeletonBinding;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView descriptionView;

    static {
        // 11 slots in all: 0 to 8 for the root, content, text and image views and the include,
        // plus 9 and 10 for the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"li_settings_purchase_skeleton"}, new int[]{8}, new int[]{R.layout.li_settings_purchase_skeleton});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362735, 9);
        sViewsWithIds.put(2131362736, 10);
    }

    public LiSettingsPurchaseForeverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both static tables are passed in, so the include's binding and the id-mapped views
        // appear in the returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LiSettingsPurchaseForeverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the base constructor: 7 clickable, 6 subtitle, 2 badge, 4 price.
        super(bindingComponent, root, (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4]);
        LinearLayout buttonLayout = (LinearLayout) bindings[9];
        TextView button = (TextView) bindings[10];

        this.clickableView.setTag(null);
        this.subtitleView.setTag(null);
        this.badgeView.setTag(null);
        this.priceView.setTag(null);
        // mapBindings creates this child binding from the sIncludes entry and places it in slot 8.
        skeletonBinding = (LiSettingsPurchaseSkeletonBinding) bindings[8];
        if (skeletonBinding != null) {
            setContainedBinding(skeletonBinding);
        }

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);

        imageView = (AppCompatImageView) bindings[3];
        imageView.setTag(null);

        descriptionView = (TextView) bindings[5];
        descriptionView.setTag(null);

        // Tags the root with this binding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty here and in the skeleton, so the first pass fills both.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied under the lock and tested after it is released.
            dirtyFlags = mDirtyFlags;
        }
        if (dirtyFlags != 0) {
            return true;
        }

        // Pending work in the included skeleton also counts, so this returns true even when the
        // parent's own flags are clear.
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // Invalidating the child here means the executeBindingsOn call at the end of
        // executeBindings rewrites it as well.
        skeletonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Only bit 2 is set, so the next pass changes the click handler and leaves the purchase
        // views as they are.
        this.notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setPurchase(@Nullable PurchaseEntity purchase) {
        this.purchase = purchase;
        synchronized (this) {
            // Bit 1 makes the next pass refresh the texts, image, visibility and the skeleton's
            // purchase.
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(22);
        requestRebind();
    }

    // Pushes the pending changes to the views and to the included skeleton layout.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PurchaseEntity purchase = this.purchase;
        OnItemClickListenerBinding itemClickListener = this.itemClickListener;

        // These defaults are what the views get for a null purchase: empty texts, hidden badge and
        // a null image URL. contentVisible turns true because placeholder stays false.
        boolean contentVisible = false;
        String imageUrl = null;
        String title = null;
        String description = null;
        boolean placeholder = false;
        String subtitle = null;
        boolean imagePlaceholder = false;
        boolean badgeVisible = false;

        if ((dirtyFlags & 5L) != 0L) {
            ContentAssets assets = null;
            if (purchase != null) {
                assets = purchase.getAssets();
                description = purchase.getDescription();
                title = purchase.getTitle();
                // isSkeleton is read twice: once for the image placeholder flag and once,
                // inverted, for the content layout's visibility.
                imagePlaceholder = purchase.isSkeleton();
                subtitle = purchase.getPeriodLeft();
                placeholder = purchase.isSkeleton();
                badgeVisible = purchase.isRoot();
            }

            if (assets != null) {
                // The URL stays null when the purchase has no assets, and that null is passed to
                // loadImage.
                imageUrl = assets.getVContent();
            }
            // For example, isSkeleton() true gives contentVisible false, which hides
            // contentLayout, while the purchase is still passed to the skeleton binding.
            contentVisible = !placeholder;
        }

        OnClickListenerImpl listenerImpl = null;

        // Mask 6 is listener bit 2 plus full-rebind bit 4. A null listener leaves listenerImpl
        // null.
        if ((dirtyFlags & 6L) != 0L) {
            if (itemClickListener != null) {
                listenerImpl = this.clickListener;
                if (listenerImpl == null) {
                    listenerImpl = new OnClickListenerImpl();
                    this.clickListener = listenerImpl;
                }
                listenerImpl.value = itemClickListener;
            }
        }

        // Runs for bit 2 or 4 even when the listener is null, which clears any earlier click
        // handler on clickableView.
        if ((dirtyFlags & 6L) != 0L) {
            this.clickableView.setOnClickListener(listenerImpl);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            BindingAdapters.setVisible(this.badgeView, badgeVisible);
            // The purchase title is written into priceView.
            TextViewBindingAdapter.setText(priceView, title);
            // The child gets the purchase, which may be null, in the same pass as the parent
            // views.
            this.skeletonBinding.setPurchaseEntity(purchase);
            BindingAdapters.setVisible(this.contentLayout, contentVisible);
            AppCompatImageView view = this.imageView;
            // After the URL, loadImage receives 0.0F, a drawable loaded from a fixed resource id
            // through the view's context, null, and the skeleton flag. How these are used is
            // decided inside BindingAdapters.loadImage.
            BindingAdapters.loadImage(view, imageUrl, 0.0F, AppCompatResources.getDrawable(view.getContext(), 2131230870), null, imagePlaceholder);
            TextViewBindingAdapter.setText(descriptionView, description);
        }

        // Runs the child's pending bindings in this same pass, after its purchase was set above,
        // so both layouts update together.
        executeBindingsOn(skeletonBinding);

    }


    public static class OnClickListenerImpl implements View.OnClickListener {

        public OnItemClickListenerBinding value;

        public OnClickListenerImpl() {
        }

        @Override
        public final void onClick(View view) {
            // Forwards to the listener that the latest executeBindings with bit 2 or 4 assigned.
            value.onClick(view);
        }
    }
}
