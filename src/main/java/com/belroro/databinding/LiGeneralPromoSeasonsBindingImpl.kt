/*
 * Binds a promo seasons line, its click holder and a selected flag onto an item with a header,
 * poster, age mark, description and embedded logo binding. Setters store a value, set a dirty bit
 * (0x1 line, 0x2 holder, 0x4 selected, 0x8 full refresh) and request a rebind. executeBindings
 * snapshots and clears the bits, then writes only the view groups whose masks match. The line
 * drives text, images and visibility, while the selected flag sets the description's line limit
 * and vertical bias. The logo binding is invalidated, checked for pending work and executed
 * alongside this one.
 */
package com.belroro.databinding

import android.graphics.drawable.GradientDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belroro.lists.OnItemClickListenerBinding
import com.belroro.lists.general.lines.promo.seasons.GeneralPromoSeasonsHolder
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.GeneralLineContent
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.VideoAssets
import com.belroro.widget.PromoLineHeader
import com.belroro.widget.binding.BindingAdapters
import com.belroro.widget.binding.BindingGradient

/**
 * The views at slots 7, 9, 10, 1 and 2 go to the base constructor; slots 9 and 10 come from the id
 * lookup in viewIds.
 */
class LiGeneralPromoSeasonsBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : LiGeneralPromoSeasonsBinding(bindingComponent, root, bindings[7] as View, bindings[9] as ComposeView, bindings[10] as RecyclerView, bindings[1] as PromoLineHeader, bindings[2] as TextView) {
    @JvmField
    var clickListener: OnClickListenerImpl? = null
    /**
     * Pending-change bits under synchronized(this). invalidateAll in init replaces the -1 start
     * value with 0x8.
     */
    @JvmField
    var dirtyFlags: Long = -1
    @JvmField
    val posterImage: AppCompatImageView
    @JvmField
    val gradientView: View
    @JvmField
    val mboundView0: VPromoLogoBinding?
    @JvmField
    val ageMarkImage: AppCompatImageView

    /**
     * mapBindings fills 11 slots, which the private constructor then casts.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds))

    init {
        // spacerView is nullable, so its tag is cleared only when the view is present.
        spacerView?.tag = null
        headerView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        posterImage = bindings[3] as AppCompatImageView
        posterImage.tag = null
        gradientView = bindings[4] as View
        gradientView.tag = null
        (bindings[5] as FrameLayout).tag = null
        // The logo binding comes from slot 8 and is registered as contained below.
        mboundView0 = bindings[8] as VPromoLogoBinding?
        if (mboundView0 != null) {
            setContainedBinding(mboundView0)
        }
        ageMarkImage = bindings[6] as AppCompatImageView
        ageMarkImage.tag = null
        descriptionView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun invalidateAll() {
        // 0x8 is inside every mask checked in executeBindings (0x9, 0xA, 0xC and 0x8), so
        // overwriting the pending bits still refreshes every group.
        synchronized(this) { dirtyFlags = 0x8L }
        mboundView0!!.invalidateAll()
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        // Also pending when the logo binding has unexecuted changes.
        if (mboundView0!!.hasPendingBindings()) return true
        return false
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun setItemClickListener(ItemClickListener: OnItemClickListenerBinding?) {
        // The cast accepts only a GeneralPromoSeasonsHolder or null; other listener types throw
        // ClassCastException.
        this.holder = ItemClickListener as GeneralPromoSeasonsHolder?
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        notifyPropertyChanged(6)
        requestRebind()
    }

    public override fun setSelected(Selected: Boolean?) {
        // A null value is stored as is and is read as false through safeUnbox during binding.
        this.selected = Selected
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        notifyPropertyChanged(9)
        requestRebind()
    }

    public override fun setLine(Line: GeneralLines.Line?) {
        this.line = Line
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(14)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass are picked up by
            // the next one.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val line: GeneralLines.Line? = this.line
        val holder: GeneralPromoSeasonsHolder? = this.holder
        val selected: Boolean? = this.selected
        val lineDescription: String?
        val lineTitle: String?
        val lineContentAssets: VideoAssets?
        val ageMarkStyle: Int
        val lineEmpty: Boolean
        val lineLayeredAssetsProductCoverPoster: String?
        val ageMarkVisible: Boolean
        val descriptionVisible: Boolean
        val headerVisible: Boolean
        val posterVisible: Boolean
        // Runs for the line bit or a full refresh. Example: flags of 0x4 after setSelected alone
        // skip this block, and only the description's limits change.
        if ((dirtyFlags and 0x9L) != 0L) {
            val lineLayeredAssets: LayeredAssets?
            val lineContent: GeneralLineContent?
            val lineEmpty1: Boolean
            // A null line gives null text and assets and counts as not empty.
            if (line != null) {
                lineDescription = line.description
                lineLayeredAssets = line.layeredAssets
                lineContent = line.content
                lineTitle = line.title
                lineEmpty1 = line.isEmpty()
                lineEmpty = line.isEmpty()
            } else {
                lineEmpty = false
                lineDescription = null
                lineLayeredAssets = null
                lineContent = null
                lineTitle = null
                lineEmpty1 = false
            }
            // A null description counts as not empty, so the description view stays visible with
            // no text; only empty text hides it.
            val descriptionEmpty = if (lineDescription != null) lineDescription.isEmpty() else false
            val lineLayeredAssetsProductCover: LayeredAssets.LayeredAsset?
            if (lineLayeredAssets != null) {
                lineLayeredAssetsProductCover = lineLayeredAssets.productCover
            } else {
                lineLayeredAssetsProductCover = null
            }
            val lineContentAgeRestrictions: AgeMarkData?
            if (lineContent != null) {
                lineContentAgeRestrictions = lineContent.ageRestrictions
                lineContentAssets = lineContent.assets
            } else {
                lineContentAgeRestrictions = null
                lineContentAssets = null
            }
            // The title follows the same rule: a null title keeps the header visible with empty
            // header text, while an empty title hides it.
            val titleEmpty = if (lineTitle != null) lineTitle.isEmpty() else false
            // Both flags come from line.isEmpty(), so the age mark and the poster show or hide
            // together.
            ageMarkVisible = !lineEmpty1
            posterVisible = !lineEmpty
            descriptionVisible = !descriptionEmpty
            headerVisible = !titleEmpty
            if (lineLayeredAssetsProductCover != null) {
                lineLayeredAssetsProductCoverPoster = lineLayeredAssetsProductCover.getPoster()
            } else {
                lineLayeredAssetsProductCoverPoster = null
            }
            if (lineContentAgeRestrictions != null) {
                ageMarkStyle = lineContentAgeRestrictions.getStyle(AgeMarkStyle.Medium)
            } else {
                // Without age restrictions the style is 0.
                ageMarkStyle = 0
            }
        } else {
            // These defaults never reach a view, because all their uses sit inside the 0x9 block
            // below.
            ageMarkVisible = false
            lineDescription = null
            ageMarkStyle = 0
            descriptionVisible = false
            headerVisible = false
            lineContentAssets = null
            lineTitle = null
            lineLayeredAssetsProductCoverPoster = null
            lineEmpty = false
            posterVisible = false
        }
        var listener: OnClickListenerImpl?
        if ((dirtyFlags and 0xAL) != 0L && holder != null) {
            // A single listener is created lazily and reused, pointed at the current holder.
            listener = clickListener
            if (listener == null) {
                listener = OnClickListenerImpl()
                clickListener = listener
            }
            listener.value = holder
        } else {
            // A null holder leaves the listener null, so the spacer's click handler is cleared
            // below.
            listener = null
        }
        val selectedDirtyFlags = dirtyFlags and 0xCL
        val descriptionMaxLines: Int
        val descriptionBias: Float
        if (selectedDirtyFlags != 0L) {
            // safeUnbox turns a null selected value into false.
            val isSelected = ViewDataBinding.safeUnbox(selected)
            if (selectedDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (isSelected) 0xA0L else 0x50L)
            }
            // Example: selected true gives 3 lines and bias 1.0, which pins the description to the
            // bottom of its vertical constraints. Unselected gives 2 lines and bias 0.7.
            descriptionMaxLines = if (isSelected) 3 else 2
            descriptionBias = if (isSelected) 1.0f else 0.7f
        } else {
            // These zero defaults are never applied, because the block that writes them checks the
            // same 0xC bits.
            descriptionBias = 0.0f
            descriptionMaxLines = 0
        }
        if ((dirtyFlags and 0xAL) != 0L) {
            // Only the spacer view carries the holder's click handler; when spacerView is null, no
            // click is wired.
            spacerView?.setOnClickListener(listener)
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            // orEmpty turns a null title into empty header text.
            headerView.setHeaderText(lineTitle.orEmpty())
            BindingAdapters.setVisible(headerView, headerVisible)
            BindingAdapters.setVisible(posterImage, posterVisible)
            // The poster load gets a fallback drawable resource and the line's empty state.
            BindingAdapters.loadImage(posterImage, lineLayeredAssetsProductCoverPoster, 0.0f, AppCompatResources.getDrawable(posterImage.context, 2131230873), null, lineEmpty)
            // Assets are handed to the logo binding here; its views update in executeBindingsOn at
            // the end.
            mboundView0!!.setVideoAssets(lineContentAssets)
            BindingAdapters.setImageResource(ageMarkImage, ageMarkStyle)
            BindingAdapters.setVisible(ageMarkImage, ageMarkVisible)
            TextViewBindingAdapter.setText(descriptionView, lineDescription)
            BindingAdapters.setVisible(descriptionView, descriptionVisible)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // Depends on no variable, so it is written only on a full refresh.
            BindingGradient.setBackgroundGradient(gradientView, 1.0f, GradientDrawable.Orientation.BOTTOM_TOP, ViewDataBinding.getColorFromResource(gradientView, 2131099679))
        }
        if ((dirtyFlags and 0xCL) != 0L) {
            // maxLines is set directly on the TextView, while the bias needs ConstraintLayout
            // params.
            this.descriptionView.setMaxLines(descriptionMaxLines)
            val view: View = this.descriptionView
            // Only constraint layout params carry the bias value
            if (view.layoutParams is ConstraintLayout.LayoutParams) {
                val layoutParams = view.layoutParams
                (layoutParams as ConstraintLayout.LayoutParams).verticalBias = descriptionBias
            }
        }
        // Executes the logo binding's pending changes after this pass has updated its assets.
        executeBindingsOn(mboundView0)
    }

    companion object {
        @JvmField
        val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(11)
        @JvmField
        val viewIds: SparseIntArray

        init {
            // The logo layout is included inside the FrameLayout in slot 5, and its binding is
            // placed in slot 8.
            includedLayouts.setIncludes(5, arrayOf("v_promo_logo"), intArrayOf(8), intArrayOf(2131558747))
            viewIds = SparseIntArray()
            // Slots 9 and 10 are found by id and become the base class's ComposeView and
            // RecyclerView.
            viewIds.put(2131362375, 9)
            viewIds.put(2131362377, 10)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: GeneralPromoSeasonsHolder? = null

        override fun onClick(view: View) {
            // value is set in executeBindings before the listener is attached to the spacer, so
            // clicks reach the latest holder.
            value!!.onClick(view)
        }
    }
}
