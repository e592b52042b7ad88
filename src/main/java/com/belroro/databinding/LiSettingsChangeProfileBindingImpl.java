/*
 * Binds a Profile and a click listener to a settings row: the avatar image, the name text, a
 * divider and two icons. Each setter stores its value, sets a dirty bit under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The constructor maps the inflated views into slots, clears their tags,
 * tags the root with this binding and calls invalidateAll, so the first pass fills every view. An
 * empty profile replaces the real name with a string resource and changes which icons are shown.
 */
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.Profile;
import com.belroro.widget.binding.BindingAdapters;

public class LiSettingsChangeProfileBindingImpl extends LiSettingsChangeProfileBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first pass that has a non-null listener, then reused; later passes only
     * replace its value.
     */
    public OnClickListenerImpl clickListener;
    // bit 0: profile, bit 1: listener, bit 2: rebind everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView secondIcon;

    static {
        // Lets mapBindings find a view by its id and place it in slot 6 of the bindings array.
        sViewsWithIds.put(2131362730, 6);
    }

    public LiSettingsChangeProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a seven-slot array, one entry per bound
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LiSettingsChangeProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (TextView) bindings[5], (AppCompatImageView) bindings[2], bindingComponent);
        // Clears the tags that mapBindings used to find these views.
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dividerView = (View) bindings[1];
        this.dividerView.setTag(null);
        this.firstIcon = (AppCompatImageView) bindings[3];
        this.firstIcon.setTag(null);
        this.secondIcon = (AppCompatImageView) bindings[4];
        this.secondIcon.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so it can be fetched from
        // the view later.
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void setListener(@Nullable OnItemClickListenerBinding listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 1 is only in mask 6, so the next pass reapplies just the avatar click listener.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setProfile(@Nullable Profile profile) {
        this.mProfile = profile;
        synchronized (this) {
            // Bit 0 is only in mask 5, so the next pass refreshes the avatar, name and
            // visibilities but leaves the click listener alone.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during the
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Profile profile = this.mProfile;
        OnItemClickListenerBinding listener = this.mListener;
        // Mask 5 is bit 0 or bit 2: the profile changed, or everything is being rebound.
        long profileFlags = dirtyFlags & 5L;
        String avatarUrl;
        boolean empty;
        boolean emptyForName;
        boolean notEmpty;
        if (profileFlags != 0L) {
            if (profile != null) {
                avatarUrl = profile.getAvatarUrl();
                empty = profile.isEmpty();
                emptyForName = profile.isEmpty();
            } else {
                // A null profile counts as not empty. The name ends up null, the divider and first
                // icon show, and the second icon hides.
                avatarUrl = null;
                empty = false;
                emptyForName = false;
            }
            if (profileFlags != 0L) {
                // Bit 4 marks the string-resource case and bit 3 the real-name case; the profile
                // name is read below only when bit 3 is set.
                if (emptyForName) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            notEmpty = !empty;
        } else {
            avatarUrl = null;
            notEmpty = false;
            empty = false;
            emptyForName = false;
        }
        long listenerFlags = dirtyFlags & 6L;
        OnClickListenerImpl listenerImpl;
        // Mask 6 is bit 1 or bit 2. With a null listener, the avatar gets a null click listener.
        if (listenerFlags != 0L && listener != null) {
            listenerImpl = clickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListener = listenerImpl;
            }
            listenerImpl.value = listener;
        } else {
            listenerImpl = null;
        }
        String name = (8L & dirtyFlags) != 0L && profile != null ? profile.getName() : null;
        long textFlags = dirtyFlags & 5L;
        if (textFlags != 0L) {
            if (emptyForName) {
                // Example: an empty profile sets emptyForName, so the name view shows this string
                // resource instead of getName().
                name = this.nameView.getResources().getString(2131952410);
            }
        } else {
            name = null;
        }
        if (listenerFlags != 0L) {
            this.avatarView.setOnClickListener(listenerImpl);
        }
        if (textFlags != 0L) {
            AppCompatImageView avatarView = this.avatarView;
            // Loads avatarUrl into the avatar, passing a dimension resource value; with a null
            // profile the URL is null.
            BindingAdapters.loadImage(avatarView, avatarUrl, avatarView.getResources().getDimension(2131166277), null, false);
            TextViewBindingAdapter.setText(this.nameView, name);
            // The divider and first icon follow notEmpty and the second icon follows empty. For a
            // non-null profile, exactly one of the two groups is visible.
            BindingAdapters.setVisible(this.dividerView, notEmpty);
            BindingAdapters.setVisible(this.firstIcon, notEmpty);
            BindingAdapters.setVisible(this.secondIcon, empty);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing works because bit 2 is in both masks 5 and 6, so every
            // view group is rebound whatever else was pending.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind; only the
        // setters do.
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;

        @Override
        public final void onClick(View view) {
            // Forwards the click to whatever listener the last binding pass stored in value.
            value.onClick(view);
        }
    }
}
