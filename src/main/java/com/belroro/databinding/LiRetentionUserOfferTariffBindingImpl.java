/*
 * Binds one retention offer tariff row to a RetentionUserTariffView, two Boolean flags for offered
 * and selected, and four LiveData values read from the tariff view. Setters and LiveData callbacks
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock and recomputes only the values whose bits are set. It then moves the
 * LiveData observers in slots 0 to 3 to the current sources and writes texts, visibilities and
 * colors to the views. A click on separatorView comes back through mCallback1 into
 * _internalCallbackOnClick, which checks the bound tariff.
 */
package com.belroro.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.generated.callback.OnClickListener;
import com.belroro.repositories.models.ProductTariff;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.retention.RetentionUserTariffView;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements OnClickListener.Listener so the shared mCallback1 can hand clicks back to this
 * binding together with its source id.
 */
public class LiRetentionUserOfferTariffBindingImpl extends LiRetentionUserOfferTariffBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Lists a view that has no binding expression but must still be found: its view id goes to
        // slot 15 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362797, 15);
    }
    // views
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final LinearLayoutCompat mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final FrameLayout mboundView7;
    @NonNull
    public final LinearLayout mboundView8;
    @NonNull
    public final TextView mboundView9;
    // variables
    @Nullable
    public final OnClickListener mCallback1;

    // 0x1-0x8: observed live data of the tariff view, 0x10: tariff, 0x20: offered, 0x40: selected, 0x80: full rebind
    public long mDirtyFlags = -1L;

    public LiRetentionUserOfferTariffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 16-slot array with the root, the tagged
        // views and the view listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private LiRetentionUserOfferTariffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 14, 2, 1, 6, 4, 5 and 13 go to the base class as its named view fields, so the
        // order of these casts must match its constructor.
        super(bindingComponent, root
            , (TextView) bindings[14]
            , (FrameLayout) bindings[2]
            , (MaterialCardView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[13]
            );
        LinearLayout mappedLayout = (LinearLayout) bindings[15];
        // Clearing each tag removes the binding markers mapBindings used to find the views,
        // leaving the tags free for other use.
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.cardView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayoutCompat) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.priceText.setTag(null);
        this.periodText.setTag(null);
        this.discountText.setTag(null);
        this.separatorView.setTag(null);
        // Stores this binding on the root view under a tag key, which is how the binding is later
        // looked up from its view.
        root.setTag(2131362126, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full pass so every view gets its initial value even before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x80 is part of every section mask in
                // executeBindings (0xdf, 0xd1, 0x91, 0x92, 0x94, 0x98, 0xa0, 0xc0), so this single
                // bit reruns all of them.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or LiveData change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTariff(@Nullable RetentionUserTariffView Tariff) {
        this.mTariff = Tariff;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setIsOffered(@Nullable Boolean Offered) {
        this.mIsOffered = Offered;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void setIsSelected(@Nullable Boolean Selected) {
        this.mIsSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTariffTariff((MutableSafeLiveData<ProductTariff>) object, fieldId);
            case 1 :
                return onChangeTariffTariffHumanDuration((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeTariffTrialText((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeTariffDiscountBadgeText((MutableSafeLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTariffTariff(MutableSafeLiveData<ProductTariff> TariffTariff, int fieldId) {
        // LiveData observers report with fieldId 0; any other id sets no bit and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTariffTariffHumanDuration(LiveData<String> TariffTariffHumanDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTariffTrialText(LiveData<String> TariffTrialText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTariffDiscountBadgeText(MutableSafeLiveData<String> TariffDiscountBadgeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RetentionUserTariffView tariff = mTariff;
        Boolean offered = mIsOffered;
        Boolean selected = mIsSelected;
        boolean tariffHasBadge;
        boolean tariffHasDiscountPercent;
        String tariffTrialText;
        boolean tariffHasDiscount;
        String tariffDiscountPercentMinus;
        String tariffPricePerMonth;
        String tariffBadgeText;
        String tariffOldPrice;
        String tariffNoTrialPrice;
        boolean tariffFreeTrialEnabled;
        boolean tariffFreeTrialDisabled;
        String tariffHumanDuration;
        String tariffDiscountBadgeText;

        // 0xdf is every bit except offered (0x20), so an offered-only change skips all tariff
        // reads and leaves these locals at their defaults.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Selected (0x40) is in this mask because the badge and discount percent visibility
            // below need the tariff values even when only selection changed.
            long tariffDirtyFlags = dirtyFlags & 0xd1L;
            if (tariffDirtyFlags != 0L) {
                MutableSafeLiveData<ProductTariff> tariffTariff;
                if (tariff != null) {
                    tariffTariff = tariff.getTariff();
                } else {
                    tariffTariff = null;
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when null, so a
                // replaced tariff view stops triggering rebinds.
                updateLiveDataRegistration(0, tariffTariff);
                ProductTariff tariffValue;
                if (tariffTariff != null) {
                    tariffValue = tariffTariff.getValue();
                } else {
                    tariffValue = null;
                }
                // Text values are needed only for 0x91. On a selected-only pass they stay null,
                // but the 0x91 write block is then skipped too, so the views keep their old text.
                if ((dirtyFlags & 0x91L) != 0) {
                    if (tariffValue != null) {
                        tariffHasDiscount = tariffValue.hasDiscount();
                        tariffDiscountPercentMinus = tariffValue.getDiscountPercentMinus();
                        tariffPricePerMonth = tariffValue.getPricePerMonth();
                        tariffBadgeText = tariffValue.getBadgeText();
                        tariffOldPrice = tariffValue.getOldPrice();
                        tariffNoTrialPrice = tariffValue.getNoTrialPrice();
                        tariffFreeTrialEnabled = tariffValue.isFreeTrialEnabled();
                    } else {
                        tariffHasDiscount = false;
                        tariffFreeTrialEnabled = false;
                        tariffDiscountPercentMinus = null;
                        tariffPricePerMonth = null;
                        tariffBadgeText = null;
                        tariffOldPrice = null;
                        tariffNoTrialPrice = null;
                    }
                    // With no tariff value, enabled is false and disabled is true, so the no-trial
                    // block mboundView8 is shown and the trial block is hidden.
                    tariffFreeTrialDisabled = !tariffFreeTrialEnabled;
                } else {
                    tariffHasDiscount = false;
                    tariffFreeTrialEnabled = false;
                    tariffFreeTrialDisabled = false;
                    tariffDiscountPercentMinus = null;
                    tariffPricePerMonth = null;
                    tariffBadgeText = null;
                    tariffOldPrice = null;
                    tariffNoTrialPrice = null;
                }
                if (tariffValue != null) {
                    tariffHasBadge = tariffValue.hasBadge();
                    tariffHasDiscountPercent = tariffValue.hasDiscountPercent();
                } else {
                    tariffHasDiscountPercent = false;
                    tariffHasBadge = false;
                }
                // Adds the derived bit 0x800 when there is a badge, else 0x400; 0x800 later makes
                // notSelected be computed even when the selected section did not run.
                if (tariffDirtyFlags != 0L) {
                    if (tariffHasBadge) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xd1L) != 0) {
                    // Adds 0x2000 when there is a discount percent, else 0x1000; 0x2000 later
                    // forces selectedValue to be read. Example: a ProductTariff update (0x1) for a
                    // tariff with a badge and a discount percent becomes 0x2801, so the selected
                    // section is skipped, yet selectedValue and notSelected are still taken from
                    // the current selected flag.
                    dirtyFlags |= tariffHasDiscountPercent ? 8192L : 4096L;
                }
            } else {
                tariffHasDiscountPercent = false;
                tariffHasDiscount = false;
                tariffFreeTrialEnabled = false;
                tariffFreeTrialDisabled = false;
                tariffHasBadge = false;
                tariffDiscountPercentMinus = null;
                tariffPricePerMonth = null;
                tariffBadgeText = null;
                tariffOldPrice = null;
                tariffNoTrialPrice = null;
            }
            if ((dirtyFlags & 0x92L) != 0) {
                LiveData<String> tariffTariffHumanDuration;
                if (tariff != null) {
                    tariffTariffHumanDuration = tariff.getTariffHumanDuration();
                } else {
                    tariffTariffHumanDuration = null;
                }
                // Slot 1 tracks the human duration text, which is written to priceText.
                updateLiveDataRegistration(1, tariffTariffHumanDuration);
                if (tariffTariffHumanDuration != null) {
                    tariffHumanDuration = tariffTariffHumanDuration.getValue();
                } else {
                    tariffHumanDuration = null;
                }
            } else {
                tariffHumanDuration = null;
            }
            if ((dirtyFlags & 0x94L) != 0) {
                LiveData<String> tariffTrialTextLiveData;
                if (tariff != null) {
                    tariffTrialTextLiveData = tariff.getTrialText();
                } else {
                    tariffTrialTextLiveData = null;
                }
                // Slot 2 tracks the trial text, which is written to mboundView12.
                updateLiveDataRegistration(2, tariffTrialTextLiveData);
                if (tariffTrialTextLiveData != null) {
                    tariffTrialText = tariffTrialTextLiveData.getValue();
                } else {
                    tariffTrialText = null;
                }
            } else {
                tariffTrialText = null;
            }
            if ((dirtyFlags & 0x98L) != 0) {
                MutableSafeLiveData<String> tariffDiscountBadgeTextLiveData;
                if (tariff != null) {
                    tariffDiscountBadgeTextLiveData = tariff.getDiscountBadgeText();
                } else {
                    tariffDiscountBadgeTextLiveData = null;
                }
                // Slot 3 tracks the discount badge text, which is written to mboundView9.
                updateLiveDataRegistration(3, tariffDiscountBadgeTextLiveData);
                if (tariffDiscountBadgeTextLiveData != null) {
                    tariffDiscountBadgeText = tariffDiscountBadgeTextLiveData.getValue();
                } else {
                    tariffDiscountBadgeText = null;
                }
            } else {
                tariffDiscountBadgeText = null;
            }
        } else {
            tariffDiscountBadgeText = null;
            tariffHumanDuration = null;
            tariffTrialText = null;
            tariffHasDiscountPercent = false;
            tariffHasDiscount = false;
            tariffDiscountPercentMinus = null;
            tariffHasBadge = false;
            tariffPricePerMonth = null;
            tariffBadgeText = null;
            tariffOldPrice = null;
            tariffNoTrialPrice = null;
            tariffFreeTrialEnabled = false;
            tariffFreeTrialDisabled = false;
        }

        // Only offered or a full rebind recomputes the colors and the drawable; a null offered
        // unboxes to false.
        long offeredDirtyFlags = dirtyFlags & 0xa0L;
        Drawable discountPercentBackground;
        int discountPercentTextColor;
        int cardStrokeColor;
        int cardBackgroundColor;
        if (offeredDirtyFlags != 0L) {
            boolean offeredValue = ViewDataBinding.safeUnbox(offered);
            if (offeredDirtyFlags != 0L) {
                long flagsWithOffered;
                long offeredExtraFlag;
                if (offeredValue) {
                    flagsWithOffered = dirtyFlags | 0x200L | 0x8000L | 0x20000L;
                    offeredExtraFlag = 524288L;
                } else {
                    flagsWithOffered = dirtyFlags | 0x100L | 0x4000L | 0x10000L;
                    offeredExtraFlag = 262144L;
                }
                dirtyFlags = flagsWithOffered | offeredExtraFlag;
            }
            // Each style value picks one of two resources by offered, and each color is resolved
            // against the view it is later applied to.
            discountPercentBackground = AppCompatResources.getDrawable(container.getContext(), offeredValue ? 2131230856 : 2131230855);
            discountPercentTextColor = ViewDataBinding.getColorFromResource(mboundView3, offeredValue ? 2131099689 : 2131100555);
            cardStrokeColor = ViewDataBinding.getColorFromResource(this.cardView, offeredValue ? 2131100270 : 2131099850);
            MaterialCardView card;
            int colorResId;
            if (offeredValue) {
                card = this.cardView;
                colorResId = 2131099838;
            } else {
                card = this.cardView;
                colorResId = 2131099849;
            }
            cardBackgroundColor = ViewDataBinding.getColorFromResource(card, colorResId);
        } else {
            cardStrokeColor = 0;
            cardBackgroundColor = 0;
            discountPercentBackground = null;
            discountPercentTextColor = 0;
        }

        long selectedDirtyFlags = 0xc0L & dirtyFlags;
        boolean notSelected;
        boolean notSelectedValue;
        boolean selectedValue;
        if (selectedDirtyFlags != 0L) {
            // A null selected counts as not selected, so notSelected is then true.
            selectedValue = ViewDataBinding.safeUnbox(selected);
            notSelected = !selectedValue;
            notSelectedValue = ViewDataBinding.safeUnbox(notSelected);
        } else {
            notSelectedValue = false;
            notSelected = false;
            selectedValue = false;
        }
        // Runs when a derived bit from the tariff section is set, so the visibility below never
        // pairs tariff values with a stale default for selection.
        if ((dirtyFlags & 0x2800L) != 0L) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x800L) != 0L) {
                notSelected = !selectedValue;
            }
        }
        long badgeDirtyFlags = dirtyFlags & 0xd1L;
        boolean badgeVisible;
        boolean discountPercentVisible;
        if (badgeDirtyFlags != 0L) {
            // The badge title shows only for a tariff with a badge that is not selected, and the
            // discount percent container only for one with a discount percent that is selected.
            // Example: hasBadge true and selected null give badgeVisible true; after
            // setIsSelected(true) it becomes false.
            badgeVisible = !tariffHasBadge ? false : notSelected;
            discountPercentVisible = tariffHasDiscountPercent ? selectedValue : false;
        } else {
            discountPercentVisible = false;
            badgeVisible = false;
        }

        // Trial-enabled tariffs show mboundView11 and hide mboundView8, and other tariffs do the
        // reverse; mboundView9 shows only when the tariff has a discount.
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, tariffBadgeText);
            TextViewBindingAdapter.setText(this.mboundView10, tariffPricePerMonth);
            BindingAdapters.setVisible(this.mboundView11, tariffFreeTrialEnabled);
            TextViewBindingAdapter.setText(this.mboundView3, tariffDiscountPercentMinus);
            BindingAdapters.setVisible(this.mboundView8, tariffFreeTrialDisabled);
            BindingAdapters.setVisible(this.mboundView9, tariffHasDiscount);
            TextViewBindingAdapter.setText(this.periodText, tariffNoTrialPrice);
            TextViewBindingAdapter.setText(this.discountText, tariffOldPrice);
        }
        if (badgeDirtyFlags != 0L) {
            BindingAdapters.setVisible(this.titleText, badgeVisible);
            BindingAdapters.setVisible(this.container, discountPercentVisible);
        }
        // Applied only on an offered change or a full rebind, so the zero and null defaults above
        // are never written to the views.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.container.setBackground(discountPercentBackground);
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
            this.cardView.setStrokeColor(cardStrokeColor);
            this.mboundView3.setTextColor(discountPercentTextColor);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, tariffTrialText);
        }
        // Not selected shows mboundView7 and selected shows discountText, so the two are never
        // visible together.
        if (selectedDirtyFlags != 0L) {
            BindingAdapters.setVisible(this.mboundView7, notSelectedValue);
            BindingAdapters.setVisible(this.discountText, selectedValue);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, tariffDiscountBadgeText);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, tariffHumanDuration);
        }
        // mCallback1 never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.separatorView.setOnClickListener(mCallback1);
        }
    }

    // checks an unchecked tariff, keeps a checked one checked
    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // sourceId is not checked because this binding creates only one callback; a click with no
        // tariff bound does nothing.
        RetentionUserTariffView tariff = mTariff;
        if (tariff != null) {
            boolean tariffChecked = tariff.isChecked();
            if (!tariffChecked) {
                tariff.toggle();
            }
            else {
                tariff.setChecked(tariffChecked);
            }
        }
    }
}
