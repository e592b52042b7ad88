/*
 * Binds a GeneralBannerEntity, a Boolean flag and an OnItemClickListenerBinding onto the banner
 * list item's views and its two included child bindings. Each setter stores its value, ORs one bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and recomputes only the groups whose inputs changed. The entity drives texts, colours,
 * visibility, the banner image and both children. The flag picks the drawable of iconView, and the
 * listener is wrapped in one reused OnClickListenerImpl shared by bannerImage, clickArea and
 * linkButton.
 */
package com.belroro.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.belroro.entity.GeneralBannerEntity;
import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.repositories.models.Badge;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.repositories.models.GeneralBanner;
import com.belroro.repositories.models.VideoType;
import com.belroro.widget.binding.BindingAdapters;

public class LiGeneralBannerStandardBindingImpl extends LiGeneralBannerStandardBinding  {

    /**
     * Describes 19 binding slots: the view in slot 0 includes the skeleton layout into slot 15,
     * and the view in slot 5 includes the logo layout into slot 16; mapBindings uses this to
     * create the child bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; they land in slots 17 and 18, which no field
     * here reads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"li_general_banner_skeleton"}, new int[] {15}, new int[] {R.layout.li_general_banner_skeleton});
        sIncludes.setIncludes(5, new String[] {"v_banner_logo"}, new int[] {16}, new int[] {R.layout.v_banner_logo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_title_item, 17);
        sViewsWithIds.put(R.id.constraint_badge_item, 18);
    }
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final AppCompatImageView thumbnailView;
    @NonNull
    public final AppCompatTextView titleView2;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView badgeIconView;
    @NonNull
    public final TextView badgeView;
    /**
     * Child binding for the included logo layout; it receives assets and logo URL on every entity
     * pass.
     */
    @Nullable
    public final VBannerLogoBinding logoBinding;
    /**
     * Child binding for the included skeleton layout; it receives the same entity this binding
     * holds.
     */
    @Nullable
    public final LiGeneralBannerSkeletonBinding skeletonBinding;
    /**
     * Created on the first pass that has a non-null listener, then reused; only its listener field
     * is replaced afterwards.
     */
    public OnClickListenerImpl clickListener;
    /**
     * Bits: 0x1 entity, 0x2 flag, 0x4 item-click listener, 0x8 full invalidation. Starting at -1
     * sets every bit, so hasPendingBindings reports work even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into a 19-slot array, creating the included child bindings, then
     * hands the array to the private constructor.
     */
    public LiGeneralBannerStandardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes,
                sViewsWithIds));
    }
    /**
     * Slot indices must agree with sIncludes; the base class receives null for two of its view
     * parameters and the views at slots 2, 5–9, 12 and 13 for the rest.
     */
    private LiGeneralBannerStandardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , null
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[7]
                , (View) bindings[13]
                , (FrameLayout) bindings[12]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (FrameLayout) bindings[5]
                , null
        );
        // Clears the binding tags mapBindings used to locate each view, now that every view is
        // held in a field.
        this.bannerImage.setTag(null);
        this.quoteAuthorView.setTag(null);
        this.clickArea.setTag(null);
        this.nonSeasonFrame.setTag(null);
        this.linkButton.setTag(null);
        this.quoteTextView.setTag(null);
        this.seasonTextView.setTag(null);
        this.logoContainer.setTag(null);
        this.skeletonBinding = (LiGeneralBannerSkeletonBinding) bindings[15];
        // Registering the include makes this binding its container, so the child's rebinds are
        // routed through this one.
        if (this.skeletonBinding != null) {
            setContainedBinding(this.skeletonBinding);
        }
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.constraintContainer = (ConstraintLayout) bindings[1];
        this.constraintContainer.setTag(null);
        this.thumbnailView = (AppCompatImageView) bindings[10];
        this.thumbnailView.setTag(null);
        this.titleView2 = (AppCompatTextView) bindings[11];
        this.titleView2.setTag(null);
        this.iconView = (AppCompatImageView) bindings[14];
        this.iconView.setTag(null);
        this.badgeIconView = (AppCompatImageView) bindings[3];
        this.badgeIconView.setTag(null);
        this.badgeView = (TextView) bindings[4];
        this.badgeView.setTag(null);
        this.logoBinding = (VBannerLogoBinding) bindings[16];
        if (this.logoBinding != null) {
            setContainedBinding(this.logoBinding);
        }
        // Stores this binding on the root view, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        skeletonBinding.invalidateAll();
        logoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }
        if (logoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object boundField, int mappedField) {
        return false;
    }

    @Override
    public final void setEntity(@Nullable GeneralBannerEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setItemClickListener(@Nullable OnItemClickListenerBinding itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setFlag(@Nullable Boolean flag) {
        this.mFlag = flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GeneralBannerEntity entity = this.mEntity;
        Boolean flag = this.mFlag;
        OnItemClickListenerBinding itemClickListener = this.mItemClickListener;
        // The entity group runs when the entity changed (0x1) or on full invalidation (0x8).
        long entityDirty = dirtyFlags & 0x9L;
        boolean notPremium;
        String entityLogoUrl;
        Drawable linkBackground;
        int badgeBackgroundColor;
        boolean linkHasBadge;
        boolean quoteHasAuthor;
        int badgeTextColor;
        String entityTitle;
        ContentAssets contentAssets;
        boolean noPremiumNoLink;
        String badgeText;
        GeneralBanner.Assets entityAssets;
        String entitySecondaryText;
        VideoType entityVideoType;
        String quoteAuthor;
        boolean isSeason;
        String quoteText;
        int titleColor;
        boolean showConstraint;
        boolean hasImage;
        boolean showBadgeIcon;
        if (entityDirty != 0) {
            boolean entityIsPremium;
            GeneralBanner.Link entityLink;
            boolean premiumOrLink;
            boolean premiumOrLink1;
            boolean entityHasImage;
            // With a null entity every derived value is false, null or 0, but notPremium still
            // becomes true and the video type null. That later makes showNonSeason true while the
            // quote, badge and thumbnail stay hidden.
            if (entity != null) {
                entitySecondaryText = entity.secondaryText;
                entityTitle = entity.getTitle();
                entityIsPremium = entity.isPremium();
                entityVideoType = entity.videoType;
                entityAssets = entity.getAssets();
                entityLink = entity.link;
                // premiumOrLink and premiumOrLink1 are computed identically and noPremiumNoLink is
                // their negation. Example: link present, not premium gives both true and
                // noPremiumNoLink false, so thumbnailView is hidden.
                if (!entity.hasLink() && !entity.isPremium()) {
                    premiumOrLink = false;
                } else {
                    premiumOrLink = true;
                }
                if (!entity.hasLink() && !entity.isPremium()) {
                    premiumOrLink1 = false;
                } else {
                    premiumOrLink1 = true;
                }
                if (!entity.isPremium() && !entity.hasLink()) {
                    noPremiumNoLink = true;
                } else {
                    noPremiumNoLink = false;
                }
                entityLogoUrl = entity.logoUrl;
                entityHasImage = entity.hasImage();
                hasImage = entity.hasImage();
            } else {
                entityLogoUrl = null;
                entityHasImage = false;
                entitySecondaryText = null;
                entityLink = null;
                entityVideoType = null;
                entityAssets = null;
                entityTitle = null;
                entityIsPremium = false;
                premiumOrLink = false;
                premiumOrLink1 = false;
                noPremiumNoLink = false;
                hasImage = false;
            }
            if (entityDirty != 0) {
                // Bits 0x40 to 0x800 only record the branch taken, in the local copy; of these
                // only 0x200 is read later.
                dirtyFlags |= premiumOrLink ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= premiumOrLink1 ? 0x80L : 0x40L;
            }
            notPremium = !entityIsPremium;
            if (entityVideoType == VideoType.SEASON) {
                isSeason = true;
            } else {
                isSeason = false;
            }
            // The title colour resource is chosen by premiumOrLink and resolved through the title
            // view.
            titleColor = ViewDataBinding.getColorFromResource(this.titleView2, premiumOrLink ? 2131100584 : 2131099702);
            if (premiumOrLink1) {
                linkBackground = AppCompatResources.getDrawable(this.linkButton.getContext(), 2131230944);
            } else {
                linkBackground = AppCompatResources.getDrawable(this.linkButton.getContext(), 2131230943);
            }
            // The constraint container and badgeIconView are both shown only when the entity
            // reports no image.
            showConstraint = !entityHasImage;
            showBadgeIcon = !hasImage;
            // Setting 0x200 (not premium) is what lets notSeason be computed below; a premium
            // entity sets 0x100 instead.
            if ((dirtyFlags & 0x9L) != 0) {
                if (notPremium) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Null-checked chain from assets to content assets and from link to quote and badge;
            // any missing step leaves its outputs null, false or 0.
            if (entityAssets != null) {
                contentAssets = entityAssets.getContentAssets();
            } else {
                contentAssets = null;
            }
            GeneralBanner.Quote entityLinkQuote;
            Badge entityLinkBadge;
            if (entityLink != null) {
                entityLinkQuote = entityLink.getQuote();
                linkHasBadge = entityLink.hasBadge();
                entityLinkBadge = entityLink.getBadge();
            } else {
                entityLinkBadge = null;
                entityLinkQuote = null;
                linkHasBadge = false;
            }
            if (entityLinkQuote != null) {
                quoteHasAuthor = entityLinkQuote.hasAuthor();
                quoteAuthor = entityLinkQuote.getAuthor();
                quoteText = entityLinkQuote.getText();
            } else {
                quoteText = null;
                quoteHasAuthor = false;
                quoteAuthor = null;
            }
            if (entityLinkBadge != null) {
                badgeTextColor = entityLinkBadge.getTextColorInt();
                badgeBackgroundColor = entityLinkBadge.getBackgroundColorInt();
                badgeText = entityLinkBadge.getText();
            } else {
                // Without a badge both colours are 0, so the tint becomes
                // ColorStateList.valueOf(0), while linkHasBadge false hides the badge view.
                badgeBackgroundColor = 0;
                badgeTextColor = 0;
                badgeText = null;
            }
        } else {
            // These placeholders never reach a view, because the write block below is guarded by
            // the same 0x9 mask.
            linkBackground = null;
            hasImage = false;
            showConstraint = false;
            quoteHasAuthor = false;
            quoteText = null;
            isSeason = false;
            entitySecondaryText = null;
            quoteAuthor = null;
            entityVideoType = null;
            contentAssets = null;
            notPremium = false;
            entityLogoUrl = null;
            entityAssets = null;
            badgeText = null;
            showBadgeIcon = false;
            titleColor = 0;
            entityTitle = null;
            noPremiumNoLink = false;
            badgeBackgroundColor = 0;
            linkHasBadge = false;
            badgeTextColor = 0;
        }
        // The flag group runs on bit 0x2 or on full invalidation.
        long flagDirty = dirtyFlags & 0xaL;
        Drawable iconDrawable;
        if (flagDirty != 0) {
            // safeUnbox turns null into false, so an unset flag selects the second drawable.
            boolean flagSelected = ViewDataBinding.safeUnbox(flag);
            if (flagDirty != 0) {
                dirtyFlags |= flagSelected ? 0x20L : 0x10L;
            }
            if (flagSelected) {
                iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), 2131231211);
            } else {
                iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), 2131231212);
            }
        } else {
            iconDrawable = null;
        }
        // The listener group runs on bit 0x4 or on full invalidation.
        long listenerDirty = dirtyFlags & 0xcL;
        OnClickListenerImpl listenerImpl;
        // With a null listener listenerImpl stays null, and the block below clears the three
        // views' click listeners.
        if (listenerDirty != 0 && itemClickListener != null) {
            listenerImpl = clickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListener = listenerImpl;
            }
            // The shared instance is updated in place, so views that already hold it forward
            // clicks to the new listener.
            listenerImpl.listener = itemClickListener;
        } else {
            listenerImpl = null;
        }
        // notSeason is only evaluated when 0x200 was set, that is, for a non-premium entity.
        // Example: non-premium with a type other than SEASON gives showNonSeason true; a premium
        // entity gives false for any type.
        boolean notSeason = (dirtyFlags & 0x200L) != 0 ? entityVideoType != VideoType.SEASON : false;
        long entityDirty1 = dirtyFlags & 0x9L;
        boolean showNonSeason = entityDirty1 != 0 ? notPremium ? notSeason : false : false;
        if (listenerDirty != 0) {
            this.bannerImage.setOnClickListener(listenerImpl);
            this.clickArea.setOnClickListener(listenerImpl);
            this.linkButton.setOnClickListener(listenerImpl);
        }
        if (entityDirty1 != 0) {
            AppCompatImageView imageView = this.bannerImage;
            // bannerImage gets the content assets, a drawable resource and hasImage; a null entity
            // passes null assets and false.
            BindingAdapters.setAssetImage(imageView, contentAssets, AppCompatResources.getDrawable(imageView.getContext(), 2131230876), hasImage);
            TextViewBindingAdapter.setText(this.quoteAuthorView, quoteAuthor);
            BindingAdapters.setVisible(this.quoteAuthorView, quoteHasAuthor);
            BindingAdapters.setVisible(this.nonSeasonFrame, showNonSeason);
            this.linkButton.setBackground(linkBackground);
            TextViewBindingAdapter.setText(this.quoteTextView, quoteText);
            TextViewBindingAdapter.setText(this.seasonTextView, entitySecondaryText);
            BindingAdapters.setVisible(this.seasonTextView, isSeason);
            // The skeleton child receives the entity here but applies it only when
            // executeBindingsOn runs at the end of this pass.
            this.skeletonBinding.setEntity(entity);
            BindingAdapters.setVisible(this.constraintContainer, showConstraint);
            BindingAdapters.setVisible(this.thumbnailView, noPremiumNoLink);
            TextViewBindingAdapter.setText(this.titleView2, entityTitle);
            this.titleView2.setTextColor(titleColor);
            BindingAdapters.setVisible(this.badgeIconView, showBadgeIcon);
            TextViewBindingAdapter.setText(this.badgeView, badgeText);
            this.badgeView.setTextColor(badgeTextColor);
            BindingAdapters.setVisible(this.badgeView, linkHasBadge);
            // Assets and logo URL reach the logo child the same way; both are null for a null
            // entity.
            this.logoBinding.setAssets(entityAssets);
            this.logoBinding.setLogoUrl(entityLogoUrl);
            // setBackgroundTintList exists only from API 21, so older devices keep the badge's own
            // background.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.badgeView.setBackgroundTintList(ColorStateList.valueOf(badgeBackgroundColor));
            }
        }
        // Uses the same 0xa mask as flagDirty, so iconDrawable is only written when it was
        // computed.
        if ((dirtyFlags & 0xaL) != 0) {
            this.iconView.setImageDrawable(iconDrawable);
        }
        // Children are flushed after their inputs were set above, so those values take effect in
        // this same pass.
        executeBindingsOn(this.skeletonBinding);
        executeBindingsOn(this.logoBinding);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Assigned in executeBindings before the instance is attached to any view; onClick passes
         * the clicked view to it unchanged.
         */
        public com.belroro.lists.OnItemClickListenerBinding listener;

        @Override
        public final void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }
}
