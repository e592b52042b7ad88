/*
 * Binds a GeneralBannerEntity, a Boolean flag and an OnItemClickListenerBinding onto the sw600dp
 * banner layout and its two included child bindings. The three setters store their value, OR one
 * bit into mDirtyFlags and request a rebind. executeBindings then clears the bits under the lock
 * and rebuilds only the changed groups. The entity's asset image goes into badgeIconView,
 * noImageIcon shows when there is no image, and the badge text is written to badgeTextView. One
 * reused OnClickListenerImpl serves clickArea, linkButton and badgeIconView.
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

public class LiGeneralBannerStandardBindingSw600dpImpl extends LiGeneralBannerStandardBinding {

/**
 * 19 binding slots: the slot-0 view includes the skeleton layout into slot 15, and the slot-5 view
 * includes the logo layout into slot 16.
 */
@Nullable
public static final ViewDataBinding.IncludedLayouts sIncludes;

/**
 * Views found by id land in slots 17 and 18, which no field here reads.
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
public final AppCompatTextView titleView3;
@NonNull
public final AppCompatImageView iconView;
@NonNull
public final AppCompatImageView badgeIconView;
/**
 * Logo child binding; it receives assets and logo URL on each entity pass.
 */
@Nullable
public final VBannerLogoBinding logoBinding;
@Nullable
public final LiGeneralBannerSkeletonBinding skeletonBinding;
/**
 * Created on the first pass with a non-null listener and reused afterwards, with only its listener
 * replaced.
 */
public OnClickListenerImpl clickListener;
/**
 * Bits: 0x1 entity, 0x2 flag, 0x4 listener, 0x8 full invalidation; the -1 start marks everything
 * pending.
 */
public long mDirtyFlags = -1L;

/**
 * Maps the root into 19 slots, creating the included child bindings, then delegates to the private
 * constructor.
 */
public LiGeneralBannerStandardBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes,
        sViewsWithIds));
}
/**
 * The base class receives noImageIcon (slot 3) and badgeTextView (slot 4), and null for its
 * banner-image parameter.
 */
private LiGeneralBannerStandardBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root
        , (AppCompatImageView) bindings[3]
        , null
        , (TextView) bindings[7]
        , (View) bindings[13]
        , (FrameLayout) bindings[12]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (FrameLayout) bindings[5]
        , (TextView) bindings[4]
);
this.noImageIcon.setTag(null);
this.quoteAuthorView.setTag(null);
this.clickArea.setTag(null);
this.nonSeasonFrame.setTag(null);
this.linkButton.setTag(null);
this.quoteTextView.setTag(null);
this.seasonTextView.setTag(null);
this.logoContainer.setTag(null);
this.skeletonBinding = (LiGeneralBannerSkeletonBinding) bindings[15];
if (this.skeletonBinding != null) {
    setContainedBinding(this.skeletonBinding);
}
this.frameContainer = (FrameLayout) bindings[0];
this.frameContainer.setTag(null);
this.constraintContainer = (ConstraintLayout) bindings[1];
this.constraintContainer.setTag(null);
this.thumbnailView = (AppCompatImageView) bindings[10];
this.thumbnailView.setTag(null);
this.titleView3 = (AppCompatTextView) bindings[11];
this.titleView3.setTag(null);
this.iconView = (AppCompatImageView) bindings[14];
this.iconView.setTag(null);
this.badgeIconView = (AppCompatImageView) bindings[2];
this.badgeIconView.setTag(null);
this.logoBinding = (VBannerLogoBinding) bindings[16];
if (this.logoBinding != null) {
    setContainedBinding(this.logoBinding);
}
// badgeTextView is a base-class field, cleared here like the other mapped views before the binding
// is attached to the root.
this.badgeTextView.setTag(null);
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
long entityDirty = dirtyFlags & 0x9L;
boolean notPremium;
Drawable linkBackground;
int badgeBackgroundColor;
boolean hasImage;
boolean linkHasBadge;
String quoteAuthor;
int badgeTextColor;
String entityTitle;
ContentAssets contentAssets;
boolean noPremiumNoLink;
GeneralBanner.Assets entityAssets;
String entityLogoUrl;
String badgeText;
VideoType entityVideoType;
boolean showNoImageIcon;
String entitySecondaryText;
boolean isSeason;
boolean quoteHasAuthor;
boolean showConstraint;
String quoteText;
int titleColor;
if (entityDirty != 0) {
    boolean entityIsPremium;
    GeneralBanner.Link entityLink;
    boolean premiumOrLink;
    boolean premiumOrLink1;
    boolean entityHasImage;
    // A null entity yields false, null or 0 everywhere, yet notPremium becomes true and the type
    // null, so showNonSeason ends up true.
    if (entity != null) {
        entitySecondaryText = entity.secondaryText;
        entityTitle = entity.getTitle();
        entityIsPremium = entity.isPremium();
        entityVideoType = entity.videoType;
        entityAssets = entity.getAssets();
        entityLink = entity.link;
        // Both premiumOrLink values match and noPremiumNoLink is their negation. Example: premium
        // without link gives true, true, false, and thumbnailView is hidden.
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
        // These bits only record the branch taken in the local copy; only 0x200 is read later.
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
    // The colour resource is picked by premiumOrLink and resolved through titleView3.
    titleColor = ViewDataBinding.getColorFromResource(this.titleView3, premiumOrLink ? 2131100584 : 2131099702);
    if (premiumOrLink1) {
        linkBackground = AppCompatResources.getDrawable(this.linkButton.getContext(), 2131230944);
    } else {
        linkBackground = AppCompatResources.getDrawable(this.linkButton.getContext(), 2131230943);
    }
    // constraintContainer and noImageIcon are shown only when the entity has no image.
    showConstraint = !entityHasImage;
    showNoImageIcon = !hasImage;
    // 0x200 (not premium) enables the notSeason check below; a premium entity sets 0x100.
    if ((dirtyFlags & 0x9L) != 0) {
        if (notPremium) {
            dirtyFlags |= 0x200L;
        } else {
            dirtyFlags |= 0x100L;
        }
    }
    if (entityAssets != null) {
        contentAssets = entityAssets.getContentAssets();
    } else {
        contentAssets = null;
    }
    // Each missing link, quote or badge leaves its outputs null, false or 0.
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
        // A missing badge gives colour 0 for text and tint, while linkHasBadge false hides
        // badgeTextView.
        badgeBackgroundColor = 0;
        badgeTextColor = 0;
        badgeText = null;
    }
} else {
    // Never written to views, because the write block uses the same 0x9 mask.
    linkBackground = null;
    quoteText = null;
    showConstraint = false;
    quoteAuthor = null;
    quoteHasAuthor = false;
    isSeason = false;
    entitySecondaryText = null;
    showNoImageIcon = false;
    entityVideoType = null;
    noPremiumNoLink = false;
    notPremium = false;
    badgeText = null;
    entityLogoUrl = null;
    entityAssets = null;
    contentAssets = null;
    titleColor = 0;
    entityTitle = null;
    badgeBackgroundColor = 0;
    hasImage = false;
    linkHasBadge = false;
    badgeTextColor = 0;
}
long flagDirty = dirtyFlags & 0xaL;
Drawable iconDrawable;
if (flagDirty != 0) {
    // safeUnbox maps null to false, selecting the second drawable.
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
long listenerDirty = dirtyFlags & 0xcL;
OnClickListenerImpl listenerImpl;
// A null listener leaves listenerImpl null, which clears the listeners below.
if (listenerDirty != 0 && itemClickListener != null) {
    listenerImpl = clickListener;
    if (listenerImpl == null) {
        listenerImpl = new OnClickListenerImpl();
        clickListener = listenerImpl;
    }
    // Updating the shared instance in place redirects clicks on views that already hold it.
    listenerImpl.listener = itemClickListener;
} else {
    listenerImpl = null;
}
// Only non-premium entities (bit 0x200) test the type. Example: non-premium with a type other than
// SEASON gives showNonSeason true; premium gives false.
boolean notSeason = (dirtyFlags & 0x200L) != 0 ? entityVideoType != VideoType.SEASON : false;
long entityDirty1 = dirtyFlags & 0x9L;
boolean showNonSeason = entityDirty1 != 0 ? notPremium ? notSeason : false : false;
if (entityDirty1 != 0) {
    BindingAdapters.setVisible(this.noImageIcon, showNoImageIcon);
    TextViewBindingAdapter.setText(this.quoteAuthorView, quoteAuthor);
    BindingAdapters.setVisible(this.quoteAuthorView, quoteHasAuthor);
    BindingAdapters.setVisible(this.nonSeasonFrame, showNonSeason);
    this.linkButton.setBackground(linkBackground);
    TextViewBindingAdapter.setText(this.quoteTextView, quoteText);
    TextViewBindingAdapter.setText(this.seasonTextView, entitySecondaryText);
    BindingAdapters.setVisible(this.seasonTextView, isSeason);
    this.skeletonBinding.setEntity(entity);
    BindingAdapters.setVisible(this.constraintContainer, showConstraint);
    BindingAdapters.setVisible(this.thumbnailView, noPremiumNoLink);
    TextViewBindingAdapter.setText(this.titleView3, entityTitle);
    this.titleView3.setTextColor(titleColor);
    AppCompatImageView imageView = this.badgeIconView;
    // The asset image is drawn into badgeIconView, which also receives the click listener below.
    BindingAdapters.setAssetImage(imageView, contentAssets, AppCompatResources.getDrawable(imageView.getContext(), 2131230875), hasImage);
    this.logoBinding.setAssets(entityAssets);
    this.logoBinding.setLogoUrl(entityLogoUrl);
    TextViewBindingAdapter.setText(this.badgeTextView, badgeText);
    this.badgeTextView.setTextColor(badgeTextColor);
    BindingAdapters.setVisible(this.badgeTextView, linkHasBadge);
    // setBackgroundTintList is available only from API 21.
    if (ViewDataBinding.SDK_INT >= 21) {
        this.badgeTextView.setBackgroundTintList(ColorStateList.valueOf(badgeBackgroundColor));
    }
}
// clickArea, linkButton and badgeIconView share one listener instance.
if (listenerDirty != 0) {
    this.clickArea.setOnClickListener(listenerImpl);
    this.linkButton.setOnClickListener(listenerImpl);
    this.badgeIconView.setOnClickListener(listenerImpl);
}
if ((dirtyFlags & 0xaL) != 0) {
    this.iconView.setImageDrawable(iconDrawable);
}
// Children are flushed last, so the entity, assets and URL set above apply in this pass.
executeBindingsOn(this.skeletonBinding);
executeBindingsOn(this.logoBinding);
}
// callback impls
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Set in executeBindings before the instance is attached; onClick passes the clicked view
     * straight to it.
     */
    public com.belroro.lists.OnItemClickListenerBinding listener;

    @Override
    public final void onClick(android.view.View view) {
        this.listener.onClick(view);
    }
}
}
