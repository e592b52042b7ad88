/*
 * Binds a Profile, a click listener and a visible flag to the settings profile row, and drives an
 * included skeleton layout that shows for stub profiles. Setters set dirty bits 0 to 2 under the
 * lock. executeBindings snapshots them, derives higher bits that record which branch each value
 * took, and updates only the view groups whose masks match. The profile group sets the avatar, the
 * name, the content and empty-icon visibility, and hands the same profile to the skeleton binding,
 * which then runs as a child. The name color depends on both the profile and the visible flag.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.Profile;
import com.belroro.widget.binding.BindingAdapters;

public class LiSettingsProfileBindingImpl extends LiSettingsProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public OnClickListenerImpl clickListener;
    // bit 0: profile, bit 1: listener, bit 2: visible, bit 3: rebind everything
    public long mDirtyFlags = -1L;
    @Nullable
    public final LiSettingsProfileSkeletonBinding skeletonBinding;
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final ConstraintLayout contentView2;
    @NonNull
    public final View indicatorView;
    @NonNull
    public final AppCompatImageView emptyIcon;

    static {
        String[] layouts = {"li_settings_profile_skeleton"};
        // The include sits inside the view in slot 0, and its binding is stored in slot 6.
        sIncludes.setIncludes(0, layouts, new int[]{6}, new int[]{2131558629});
        sViewsWithIds = new SparseIntArray();
        // One view found by id goes into slot 7.
        sViewsWithIds.put(2131362730, 7);
    }

    public LiSettingsProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LiSettingsProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the name text and slot 2 the avatar icon.
        super(root, (TextView) bindings[5], (AppCompatImageView) bindings[2], bindingComponent);
        this.avatarIcon.setTag(null);
        this.nameText.setTag(null);
        this.skeletonBinding = (LiSettingsProfileSkeletonBinding) bindings[6];
        if (this.skeletonBinding != null) {
            // registers this binding as the parent of the included skeleton
            setContainedBinding(this.skeletonBinding);
        }
        this.contentView = (FrameLayout) bindings[0];
        this.contentView.setTag(null);
        this.contentView2 = (ConstraintLayout) bindings[1];
        this.contentView2.setTag(null);
        this.indicatorView = (View) bindings[3];
        this.indicatorView.setTag(null);
        this.emptyIcon = (AppCompatImageView) bindings[4];
        this.emptyIcon.setTag(null);
        // Stores this binding on the root under a fixed tag key.
        root.setTag(2131362126, this);
        // This also invalidates the skeleton, so both bindings are filled on the first pass.
        invalidateAll();
    }

    @Override
    public final void setListener(@Nullable OnItemClickListenerBinding listener) {
        this.mlistener = listener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setProfile(@Nullable Profile profile) {
        this.mprofile = profile;
        synchronized (this) {
            // Bit 0 is in masks 9 and 0xd, so a new profile refreshes the profile group and
            // recomputes the name color.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean visible) {
        this.mvisible = visible;
        synchronized (this) {
            // Bit 2 is only in masks 0xd and 0xc, so the text color and the indicator's visibility
            // are updated, but the name and avatar are not.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The locked snapshot and reset keep bits from concurrent setters for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Profile profile = this.mprofile;
        OnItemClickListenerBinding listener = this.mlistener;
        Boolean visible1 = this.mvisible;
        String profileAvatarUrl;
        boolean profileIsEmpty;
        boolean profileNotEmpty;
        boolean profileNotStub;
        boolean profileIsEmptyForIcon;
        // Mask 9 is bit 0 or bit 3. A null profile yields no URL and all flags false, so the
        // content shows, the empty icon hides and the name is null.
        if ((dirtyFlags & 9L) != 0L) {
            boolean profileStub;
            if (profile != null) {
                profileAvatarUrl = profile.getAvatarUrl();
                profileIsEmpty = profile.isEmpty();
                profileStub = profile.isStub();
                profileIsEmptyForIcon = profile.isEmpty();
            } else {
                profileIsEmpty = false;
                profileStub = false;
                profileIsEmptyForIcon = false;
                profileAvatarUrl = null;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                if (profileIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            profileNotEmpty = !profileIsEmpty;
            profileNotStub = !profileStub;
            if ((dirtyFlags & 9L) != 0L) {
                if (profileNotEmpty) {
                    // Bit 0x20 means the real name is read later; bit 0x10 marks the empty-profile
                    // case.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            profileIsEmpty = false;
            profileNotEmpty = false;
            profileNotStub = false;
            profileIsEmptyForIcon = false;
            profileAvatarUrl = null;
        }
        OnClickListenerImpl listenerImpl;
        // Mask 0xa is bit 1 or bit 3; the listener object is reused and only its value changes.
        if ((dirtyFlags & 0xaL) != 0L && listener != null) {
            listenerImpl = clickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListener = listenerImpl;
            }
            listenerImpl.value = listener;
        } else {
            listenerImpl = null;
        }
        long visibleFlags = dirtyFlags & 0xdL;
        boolean visible;
        if (visibleFlags != 0L) {
            // safeUnbox turns a null flag into false. Bit 0x200 then records visible, and bit
            // 0x100 not visible.
            visible = ViewDataBinding.safeUnbox(visible1);
            if (visibleFlags != 0L) {
                if (visible) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            visible = false;
        }
        String profileName;
        int nameTextColor;
        // Mask 0x120 covers the not-visible case and the real-name case.
        if ((dirtyFlags & 0x120L) != 0L) {
            profileName = (0x20L & dirtyFlags) != 0L && profile != null ? profile.getName() : null;
            long emptyColorFlags = dirtyFlags & 0x100L;
            if (emptyColorFlags != 0L) {
                // When only the visible bit changed, the profile block above was skipped, so
                // emptiness is read again here to choose between two name colors.
                if (profile != null) {
                    profileIsEmpty = profile.isEmpty();
                }
                if (emptyColorFlags != 0L) {
                    if (profileIsEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                nameTextColor = ViewDataBinding.getColorFromResource(this.nameText, profileIsEmpty ? 2131099845 : 2131100555);
            } else {
                nameTextColor = 0;
            }
        } else {
            profileName = null;
            nameTextColor = 0;
        }
        long profileFlags = 9L & dirtyFlags;
        if (profileFlags != 0L) {
            if (!profileNotEmpty) {
                // An empty profile shows a string resource instead of its name.
                profileName = this.nameText.getResources().getString(2131952509);
            }
        } else {
            profileName = null;
        }
        long colorFlags = dirtyFlags & 0xdL;
        if (colorFlags != 0L) {
            // Example: after setVisible(true) alone, mask 9 misses and mask 0xd matches, so this
            // color is used; only the text color and the indicator are then updated.
            if (visible) {
                nameTextColor = ViewDataBinding.getColorFromResource(this.nameText, 2131100270);
            }
        } else {
            nameTextColor = 0;
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.avatarIcon.setOnClickListener(listenerImpl);
        }
        if (profileFlags != 0L) {
            AppCompatImageView avatarIcon = this.avatarIcon;
            BindingAdapters.loadImage(avatarIcon, profileAvatarUrl, avatarIcon.getResources().getDimension(2131166277), null, false);
            TextViewBindingAdapter.setText(this.nameText, profileName);
            // The skeleton gets the same profile, so its stub-only view stays in step with
            // contentView2, which shows for non-stub profiles.
            this.skeletonBinding.setProfile(profile);
            BindingAdapters.setVisible(this.contentView2, profileNotStub);
            BindingAdapters.setVisible(this.emptyIcon, profileIsEmptyForIcon);
        }
        if (colorFlags != 0L) {
            // The color is applied whenever a profile change, a visible change or a full rebind is
            // pending.
            this.nameText.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdapters.setVisible(this.indicatorView, visible);
        }
        // Runs any pending bindings of the included skeleton after this binding's own updates.
        executeBindingsOn(skeletonBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included skeleton also counts as pending here.
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 3 is in every mask used by executeBindings (9, 0xa, 0xd and 0xc), so every group
            // is rebound.
            mDirtyFlags = 8L;
        }
        skeletonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;

        @Override
        public final void onClick(View view) {
            // Forwards the click to the listener stored by the last pass.
            value.onClick(view);
        }
    }
}
