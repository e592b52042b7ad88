/*
 * Fills the suitable-purchase offer view from a SuitableProductViewModel. Four live-data values
 * (description, feature list, header text, subtitle) drive a description text, icon and label
 * rows, the positive button's text and a bottom label, and the two button clicks go back to the
 * model. Each value owns one dirty bit and one local observable slot, the model owns bit 0x10 and
 * a full invalidation owns 0x20. executeBindings takes the bits, reads only the values whose own
 * bit, the model bit or the full bit is set, and writes only the matching views, so a change to
 * one value leaves the other views alone.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.purchase.SuitableProductViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.binding.BindingAdapters;

import java.util.List;

import kotlin.Pair;

public class VSuitablePurchaseOfferBindingImpl extends VSuitablePurchaseOfferBinding implements OnClickListener.Listener {

    /**
     * The two guidelines are found by id into slots 12 and 13 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.secondGuideline, 12);
        sViewsWithIds.put(R.id.firstGuideline, 13);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView descriptionText;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public VSuitablePurchaseOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots hold indices 0 through 13: the root, descriptionText, the ten views kept
        // by the base class and the two guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private VSuitablePurchaseOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots: 0 description, 1 feature list, 2 header text, 3 subtitle,
        // as registered in executeBindings. Array slots do not follow field names; for example
        // sixthLabel is slot 1 and firstLabel is slot 7.
        super(bindingComponent, root, 4
            , (AdaptiveButtonsView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (Guideline) bindings[13]
            , (Guideline) bindings[12]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.buttons.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.fifthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        // The root and the description text are not fields of the base class, so this class keeps
        // them itself.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) bindings[10];
        this.descriptionText.setTag(null);
        // Stores this binding on the root view under a fixed key, so it can be recovered from the
        // view.
        root.setTag(2131362037, this);
        // In executeBindings source id 1 goes to the negative button and id 2 to the positive one;
        // _internalCallbackOnClick switches on these ids.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Leaves only bit 0x20 set. Every mask in executeBindings includes 0x20, so the first pass
        // reads all four values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable SuitableProductViewModel Model) {
        // Bit 0x10 is part of each value mask (0x31, 0x32, 0x34, 0x38). A new model therefore
        // rereads all four values and moves every live-data registration to it, while the
        // listeners, tied to 0x20, stay as they are.
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local slot to the handler that sets that value's dirty bit. Slot numbers
        // match the updateLiveDataRegistration calls, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onDescriptionChanged(fieldId);
            case 1 :
                return onPriceListChanged(fieldId);
            case 2 :
                return onTitleChanged(fieldId);
            case 3 :
                return onSubtitleChanged(fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(int fieldId) {
        // Only a BR._all change sets bit 0x4 and returns true, leading to a rebind that rewrites
        // the positive button text.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onPriceListChanged(int fieldId) {
        // Only a BR._all change sets bit 0x2, so the next pass reruns every icon and label update.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDescriptionChanged(int fieldId) {
        // Only a BR._all change sets bit 0x1, which rewrites descriptionText alone.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSubtitleChanged(int fieldId) {
        // Only a BR._all change sets bit 0x8, which rewrites sixthLabel alone.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during the view updates
        // sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuitableProductViewModel model = viewModel;
        MutableSafeLiveData<String> modelDescription = null;
        String modelDescriptionGetValue = null;
        MutableSafeLiveData<List<Pair<String, String>>> modelPriceList = null;
        List<Pair<String, String>> modelPriceListGetValue = null;
        Pair<String, String> modelPriceListGetValue0 = null;
        Pair<String, String> modelPriceListGetValue1 = null;
        Pair<String, String> modelPriceListGetValue2 = null;
        Pair<String, String> modelPriceListGetValue3 = null;
        String modelPriceListGetValue0GetFirst = null;
        String modelPriceListGetValue1GetFirst = null;
        String modelPriceListGetValue2GetFirst = null;
        String modelPriceListGetValue3GetFirst = null;
        String modelPriceListGetValue0GetSecond = null;
        String modelPriceListGetValue1GetSecond = null;
        String modelPriceListGetValue2GetSecond = null;
        String modelPriceListGetValue3GetSecond = null;
        boolean modelPriceListGetValue0HasFirst = false;
        boolean modelPriceListGetValue1HasFirst = false;
        boolean modelPriceListGetValue2HasFirst = false;
        boolean modelPriceListGetValue3HasFirst = false;
        MutableSafeLiveData<String> modelTitle = null;
        String modelTitleGetValue = null;
        MutableSafeLiveData<String> modelSubtitle = null;
        String modelSubtitleGetValue = null;

        // 0x3f is every bit. Each inner block then tests its own value bit together with 0x10 and
        // 0x20; for example 0x31 = 0x20 | 0x10 | 0x1 for the description.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescriptionText();
                    }
                // Runs even with a null model, replacing any earlier live data in slot 0 with
                // nothing so it stops signalling changes.
                updateLiveDataRegistration(0, modelDescription);

                if (modelDescription != null) {
                    // read model.description.getValue()
                    modelDescriptionGetValue = modelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // getFeatureList fills slot 1. Each pair's first string feeds an icon image
                    // and the visibility of its row, and its second string feeds label text.
                    if (model != null) {
                        // read model.priceList
                        modelPriceList = model.getFeatureList();
                    }
                updateLiveDataRegistration(1, modelPriceList);

                if (modelPriceList != null) {
                    // read model.priceList.getValue()
                    modelPriceListGetValue = modelPriceList.getValue();
                }

                // getFromList yields null for an index outside the list, so a list shorter than
                // four leaves the later pairs null and their views hidden.
                if (modelPriceListGetValue != null) {
                    // read model.priceList.getValue().get(2)
                    modelPriceListGetValue2 = ViewDataBinding.getFromList(modelPriceListGetValue, 2);
                    // read model.priceList.getValue().get(3)
                    modelPriceListGetValue3 = ViewDataBinding.getFromList(modelPriceListGetValue, 3);
                    // read model.priceList.getValue().get(0)
                    modelPriceListGetValue0 = ViewDataBinding.getFromList(modelPriceListGetValue, 0);
                    // read model.priceList.getValue().get(1)
                    modelPriceListGetValue1 = ViewDataBinding.getFromList(modelPriceListGetValue, 1);
                }
                if(modelPriceListGetValue2 != null) {
                    // read model.priceList.getValue().get(2).getFirst()
                    modelPriceListGetValue2GetFirst = modelPriceListGetValue2.getFirst();
                    // read model.priceList.getValue().get(2).getSecond()
                    modelPriceListGetValue2GetSecond = modelPriceListGetValue2.getSecond();
                }
                if(modelPriceListGetValue3 != null) {
                    // read model.priceList.getValue().get(3).getFirst()
                    modelPriceListGetValue3GetFirst = modelPriceListGetValue3.getFirst();
                    // read model.priceList.getValue().get(3).getSecond()
                    modelPriceListGetValue3GetSecond = modelPriceListGetValue3.getSecond();
                }
                if(modelPriceListGetValue0 != null) {
                    // read model.priceList.getValue().get(0).getSecond()
                    modelPriceListGetValue0GetSecond = modelPriceListGetValue0.getSecond();
                    // read model.priceList.getValue().get(0).getFirst()
                    modelPriceListGetValue0GetFirst = modelPriceListGetValue0.getFirst();
                }
                if(modelPriceListGetValue1 != null) {
                    // read model.priceList.getValue().get(1).getSecond()
                    modelPriceListGetValue1GetSecond = modelPriceListGetValue1.getSecond();
                    // read model.priceList.getValue().get(1).getFirst()
                    modelPriceListGetValue1GetFirst = modelPriceListGetValue1.getFirst();
                }

                // read (model.priceList.getValue().get(n).getFirst().length() > 0)
                modelPriceListGetValue2HasFirst = (modelPriceListGetValue2GetFirst != null ? modelPriceListGetValue2GetFirst.length() : 0) > 0;
                // A pair counts as shown only when its first string is non-null and non-empty; the
                // second string never affects visibility. Example: the list [("u","Fast"),
                // ("","Cheap")] gives true for element 0, false for element 1 (length 0), and
                // false for elements 2 and 3 because they are null.
                modelPriceListGetValue3HasFirst = (modelPriceListGetValue3GetFirst != null ? modelPriceListGetValue3GetFirst.length() : 0) > 0;
                modelPriceListGetValue1HasFirst = (modelPriceListGetValue1GetFirst != null ? modelPriceListGetValue1GetFirst.length() : 0) > 0;
                modelPriceListGetValue0HasFirst = (modelPriceListGetValue0GetFirst != null ? modelPriceListGetValue0GetFirst.length() : 0) > 0;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getHeaderText();
                    }
                // The header text in slot 2 feeds only the positive button's text.
                updateLiveDataRegistration(2, modelTitle);

                if (modelTitle != null) {
                    // read model.title.getValue()
                    modelTitleGetValue = modelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.subtitle
                        modelSubtitle = model.getSubtitleText();
                    }
                // The subtitle in slot 3 feeds sixthLabel.
                updateLiveDataRegistration(3, modelSubtitle);

                if (modelSubtitle != null) {
                    // read model.subtitle.getValue()
                    modelSubtitleGetValue = modelSubtitle.getValue();
                }
            }
        }
        // The listeners never change after construction, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttons.setOnNegativeClickListener(mCallback1);
            this.buttons.setOnPositiveClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.buttons.setPositiveText(modelTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Elements map to views as follows: 0 drives secondLabel and firstIcon, 1 drives
            // fifthLabel and secondIcon, 2 drives firstLabel and thirdIcon, 3 drives thirdLabel
            // and fourthIcon. With the example list, secondLabel shows "Fast" and firstIcon loads
            // "u". fifthLabel gets "Cheap" as text but stays hidden, as does secondIcon, because
            // their first string is empty.
            TextViewBindingAdapter.setText(this.firstLabel, modelPriceListGetValue2GetSecond);
            BindingAdapters.setVisible(this.firstLabel, modelPriceListGetValue2HasFirst);
            TextViewBindingAdapter.setText(this.secondLabel, modelPriceListGetValue0GetSecond);
            BindingAdapters.setVisible(this.secondLabel, modelPriceListGetValue0HasFirst);
            TextViewBindingAdapter.setText(this.thirdLabel, modelPriceListGetValue3GetSecond);
            BindingAdapters.setVisible(this.thirdLabel, modelPriceListGetValue3HasFirst);
            BindingAdapters.setVisible(this.firstIcon, modelPriceListGetValue0HasFirst);
            // Each icon loads its pair's first string; when the pair is missing, null is passed
            // and the icon is also hidden.
            BindingAdapters.loadImage(this.firstIcon, modelPriceListGetValue0GetFirst, 0f, null, null, false);
            BindingAdapters.setVisible(this.secondIcon, modelPriceListGetValue1HasFirst);
            BindingAdapters.loadImage(this.secondIcon, modelPriceListGetValue1GetFirst, 0f, null, null, false);
            BindingAdapters.setVisible(this.thirdIcon, modelPriceListGetValue2HasFirst);
            BindingAdapters.loadImage(this.thirdIcon, modelPriceListGetValue2GetFirst, 0f, null, null, false);
            BindingAdapters.setVisible(this.fourthIcon, modelPriceListGetValue3HasFirst);
            BindingAdapters.loadImage(this.fourthIcon, modelPriceListGetValue3GetFirst, 0f, null, null, false);
            TextViewBindingAdapter.setText(this.fifthLabel, modelPriceListGetValue1GetSecond);
            BindingAdapters.setVisible(this.fifthLabel, modelPriceListGetValue1HasFirst);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.sixthLabel, modelSubtitleGetValue);
        }
        // The description is written only when its own bit, the model bit or the full bit is set.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, modelDescriptionGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // model
        SuitableProductViewModel model = viewModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        switch(sourceId) {
            // Negative button: asks the model to resolve its page state; ignored when no model is
            // bound.
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.resolvePageState();
                }
                break;
            }
            // Positive button: forwards to onActionClick; ignored when no model is bound.
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.onActionClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.description
        flag 1 (0x2L): model.priceList
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model.subtitle
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
