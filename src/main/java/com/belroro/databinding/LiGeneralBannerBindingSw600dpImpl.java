/*
 * Binds a general banner item, in its wide-screen layout variant, to a GeneralBanner model, a
 * playing flag and an item click listener. Each setter stores its value, sets one bit in
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, works out
 * every view value it needs from the banner graph, and writes only the view groups whose inputs
 * changed. Two included layouts, a skeleton and a logo view, get the banner, title and assets
 * passed down to them. Those child bindings are invalidated, checked for pending work and executed
 * together with this one.
 */
package com.belroro.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.Badge;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.repositories.models.GeneralBanner;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralBannerBindingSw600dpImpl extends LiGeneralBannerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table has 17 slots, matching the count given to mapBindings. The skeleton layout is
        // included at the root (slot 0) and fills slot 13. The logo layout is included inside the
        // view at slot 5 and fills slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"li_general_banner_skeleton"}, new int[]{13}, new int[]{R.layout.li_general_banner_skeleton});
        sIncludes.setIncludes(5, new String[]{"v_banner_logo"}, new int[]{14}, new int[]{R.layout.v_banner_logo});
        // container1 and container2 are only looked up by id, in slots 15 and 16, and are passed
        // to the superclass without any binding logic.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container1, 15);
        sViewsWithIds.put(R.id.container2, 16);
    }
    /**
     * A single click adapter is created lazily and then reused, so changing the item listener only
     * swaps its target instead of allocating a new object.
     */
    public OnClickListenerImpl onClickListenerImpl;
    /**
     * Bit layout: 0x1 banner, 0x2 playing, 0x4 itemClickListener, 0x8 full invalidation. All bits
     * start set until the constructor's invalidateAll narrows them to 0x8.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    // views
    @Nullable
    public final LiGeneralBannerSkeletonBinding mboundView13;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView actionButtonText;
    @NonNull
    public final AppCompatImageView bannerImage;
    @Nullable
    public final VBannerLogoBinding mboundView14;
    @NonNull
    public final AppCompatImageView playIcon;

    public LiGeneralBannerBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array in which each index holds
        // the view or included binding for that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LiGeneralBannerBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , null
            , (TextView) bindings[7]
            , (AppCompatImageView) bindings[12]
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[15]
            , (FrameLayout) bindings[5]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[4]
            );
        // Clearing each tag removes the marker the layout used to locate the view, so the tag is
        // free for other uses after binding.
        this.overlayImage.setTag(null);
        this.authorText.setTag(null);
        this.playButton.setTag(null);
        this.internalContainer.setTag(null);
        this.actionButton.setTag(null);
        this.quoteText.setTag(null);
        this.logoContainer.setTag(null);
        this.mboundView13 = (LiGeneralBannerSkeletonBinding) bindings[13];
        // Registers the included binding as a child, so it shares this binding's component and
        // lifecycle handling.
        setContainedBinding(this.mboundView13);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.actionButtonText = (AppCompatTextView) bindings[10];
        this.actionButtonText.setTag(null);
        this.bannerImage = (AppCompatImageView) bindings[2];
        this.bannerImage.setTag(null);
        this.mboundView14 = (VBannerLogoBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.playIcon = (AppCompatImageView) bindings[9];
        this.playIcon.setTag(null);
        this.badgeText.setTag(null);
        // Storing this binding on the root lets the library find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // Without this call the first frame would show no data, because nothing else schedules the
        // initial executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is needed, because every group in executeBindings masks it in (0x9,
                // 0xa, 0xc).
                dirtyFlags = 0x8L;
        }
        // The included layouts are invalidated too, because their values come from this binding
        // and must be rebuilt with it.
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts here, and in each included binding. A child can be dirty even when
        // this binding's own flags are 0.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field change callbacks
        // never mark anything dirty.
        return false;
    }

    @Override
    public void setItemClickListener(@Nullable OnItemClickListenerBinding ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // The numeric property ids are shared across these bindings: itemClickListener is 7 here
        // and in the search items, banner and video are 14.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPlaying(@Nullable Boolean Playing) {
        this.playing = Playing;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setBanner(@Nullable GeneralBanner Banner) {
        this.banner = Banner;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeneralBanner banner = this.banner;
        Boolean playing = this.playing;
        OnItemClickListenerBinding itemClickListener = this.itemClickListener;
        // Example: if setBanner and setPlaying both ran before a rebind, the flags are 0x3. Then
        // bannerDirty = 0x1, playingDirty = 0x3 & 0xa = 0x2, listenerDirty = 0x3 & 0xc = 0, and
        // the click listeners are left untouched.
        long bannerDirty = dirtyFlags & 0x9L;
        String buttonTitle;
        Drawable buttonBackground;
        int badgeBackgroundColor;
        boolean internalVisible;
        int buttonTextColor;
        boolean contentVisible;
        GeneralBanner.Assets assets;
        int badgeTextColor;
        boolean playVisible;
        String title;
        boolean overlayVisible;
        boolean empty;
        ContentAssets contentAssets;
        String quoteTextValue;
        boolean hasBadge;
        boolean hasAuthor;
        String author;
        String badgeTitle;
        if (bannerDirty != 0L) {
            boolean external;
            GeneralBanner.Link bannerLink;
            boolean buttonTextColorWhite;
            boolean buttonBackgroundSecondary;
            boolean bannerEmpty;
            if (banner != null) {
                buttonTitle = banner.getButtonTitle();
                external = banner.isExternal();
                assets = banner.getAssets();
                bannerLink = banner.getBannerLink();
                buttonTextColorWhite = banner.isButtonTextColorWhite();
                buttonBackgroundSecondary = banner.isButtonBackgroundSecondary();
                playVisible = banner.isPlayVisible();
                title = banner.getTitle();
                bannerEmpty = banner.isEmpty();
                empty = banner.isEmpty();
            } else {
                buttonTitle = null;
                external = false;
                assets = null;
                bannerLink = null;
                buttonTextColorWhite = false;
                buttonBackgroundSecondary = false;
                playVisible = false;
                title = null;
                bannerEmpty = false;
                empty = false;
            }
            if (bannerDirty != 0L) {
                // These bits only mark, in the local copy, which branch was taken. Later tests
                // mask only bits 0x1 through 0x8, so they do not change which views update.
                dirtyFlags |= buttonTextColorWhite ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= buttonBackgroundSecondary ? 0x20L : 0x10L;
            }
            internalVisible = !external;
            if (buttonTextColorWhite) {
                buttonTextColor = ViewDataBinding.getColorFromResource(this.actionButtonText, 2131099986);
            } else {
                buttonTextColor = ViewDataBinding.getColorFromResource(this.actionButtonText, 2131099695);
            }
            // The button background is picked between two drawables by the secondary flag and
            // resolved through AppCompatResources, which also handles vector drawables on older
            // platforms.
            buttonBackground = buttonBackgroundSecondary
                    ? AppCompatResources.getDrawable(this.actionButton.getContext(), 2131230901)
                    : AppCompatResources.getDrawable(this.actionButton.getContext(), 2131230900);
            contentVisible = !bannerEmpty;
            // contentVisible and overlayVisible both come from isEmpty(), so the content layout
            // and the overlay image are always shown or hidden together.
            overlayVisible = !empty;
            if (assets != null) {
                contentAssets = assets.getContentAssets();
            } else {
                contentAssets = null;
            }
            GeneralBanner.Quote quote;
            Badge badge;
            // Quote and badge both live under the banner link. A null link leaves the badge hidden
            // and the quote and author text null.
            if (bannerLink != null) {
                quote = bannerLink.getQuote();
                hasBadge = bannerLink.hasBadge();
                badge = bannerLink.getBadge();
            } else {
                badge = null;
                quote = null;
                hasBadge = false;
            }
            if (quote != null) {
                hasAuthor = quote.hasAuthor();
                author = quote.getAuthor();
                quoteTextValue = quote.getText();
            } else {
                quoteTextValue = null;
                hasAuthor = false;
                author = null;
            }
            if (badge != null) {
                badgeBackgroundColor = badge.getBackgroundColorInt();
                badgeTitle = badge.getText();
                badgeTextColor = badge.getTextColorInt();
            } else {
                // A missing badge gives color 0, which is transparent, for both the text color and
                // the background tint.
                badgeBackgroundColor = 0;
                badgeTextColor = 0;
                badgeTitle = null;
            }
        } else {
            // When the banner is not dirty these defaults are never written, because the view
            // block below is guarded by the same 0x9 mask.
            buttonTitle = null;
            buttonTextColor = 0;
            contentAssets = null;
            buttonBackground = null;
            overlayVisible = false;
            hasAuthor = false;
            empty = false;
            badgeBackgroundColor = 0;
            internalVisible = false;
            hasBadge = false;
            playVisible = false;
            badgeTextColor = 0;
            contentVisible = false;
            assets = null;
            title = null;
            quoteTextValue = null;
            author = null;
            badgeTitle = null;
        }
        long playingDirty = dirtyFlags & 0xaL;
        Drawable playingDrawable;
        if (playingDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset playing flag shows the
            // not-playing icon.
            boolean isPlaying = ViewDataBinding.safeUnbox(playing);
            if (playingDirty != 0L) {
                dirtyFlags |= isPlaying ? 0x200L : 0x100L;
            }
            Context context;
            int drawableId;
            if (isPlaying) {
                context = this.playButton.getContext();
                drawableId = 2131231114;
            } else {
                context = this.playButton.getContext();
                drawableId = 2131231115;
            }
            playingDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            playingDrawable = null;
        }
        long listenerDirty = 0xcL & dirtyFlags;
        OnClickListenerImpl listenerImpl;
        // When the listener is null, listenerImpl stays null and the three setOnClickListener
        // calls below remove any earlier click handling.
        if (listenerDirty != 0L && itemClickListener != null) {
            listenerImpl = this.onClickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                this.onClickListenerImpl = listenerImpl;
            }
            listenerImpl.listener = itemClickListener;
        } else {
            listenerImpl = null;
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            BindingAdapters.setVisible(this.overlayImage, overlayVisible);
            TextViewBindingAdapter.setText(this.authorText, author);
            BindingAdapters.setVisible(this.authorText, hasAuthor);
            BindingAdapters.setVisible(this.internalContainer, internalVisible);
            this.actionButton.setBackground(buttonBackground);
            TextViewBindingAdapter.setText(this.quoteText, quoteTextValue);
            // The skeleton include takes the whole banner, while the logo include gets only the
            // title and assets.
            this.mboundView13.setBanner(banner);
            BindingAdapters.setVisible(this.contentLayout, contentVisible);
            TextViewBindingAdapter.setText(this.actionButtonText, buttonTitle);
            this.actionButtonText.setTextColor(buttonTextColor);
            ImageView imageView = this.bannerImage;
            // The placeholder drawable and the empty flag are handed to the shared image loader
            // together with the content assets.
            BindingAdapters.loadContentAssets(imageView, contentAssets, 0.0F,
                    AppCompatResources.getDrawable(imageView.getContext(), 2131230835), null, empty);
            this.mboundView14.setTitle(title);
            this.mboundView14.setAssets(assets);
            BindingAdapters.setVisible(this.playIcon, playVisible);
            TextViewBindingAdapter.setText(this.badgeText, badgeTitle);
            this.badgeText.setTextColor(badgeTextColor);
            BindingAdapters.setVisible(this.badgeText, hasBadge);
            // setBackgroundTintList only exists from API 21, so older devices keep the badge's
            // untinted background.
            if (getBuildSdkInt() >= 21) {
                this.badgeText.setBackgroundTintList(ColorStateList.valueOf(badgeBackgroundColor));
            }
        }
        if (listenerDirty != 0L) {
            // The play button, action button and banner image all report clicks to the same item
            // listener.
            this.playButton.setOnClickListener(listenerImpl);
            this.actionButton.setOnClickListener(listenerImpl);
            this.bannerImage.setOnClickListener(listenerImpl);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.playButton.setImageDrawable(playingDrawable);
        }
        // Children run last, after they received their new values above in the same pass.
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        public OnItemClickListenerBinding listener;
        @Override
        public void onClick(View arg0) {
            // If no item listener was ever set, this adapter is never attached, because
            // listenerImpl stays null.
            this.listener.onClick(arg0);
        }
    }
}
