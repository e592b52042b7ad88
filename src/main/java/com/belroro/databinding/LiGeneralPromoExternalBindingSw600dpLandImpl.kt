/*
 * Binds a promo line model and its click holder onto the views of a promo item, including an
 * embedded logo binding. Setters store the line or holder, set a dirty bit and request a rebind.
 * Later, executeBindings snapshots and clears the bits, derives display values from the line, and
 * writes only the view groups whose bits were set. Bit 0x1 tracks the line, 0x2 the holder and 0x4
 * a full refresh from invalidateAll; the constructor calls invalidateAll once, so the first pass
 * writes everything. The embedded logo binding is invalidated, checked for pending work and
 * executed together with this one.
 */
package com.belroro.databinding

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.belroro.lists.OnItemClickListenerBinding
import com.belroro.lists.general.lines.promo.external.GeneralPromoExternalHolder
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.GeneralLineContent
import com.belroro.repositories.models.GeneralLineProps
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LayeredAssets
import com.belroro.repositories.models.VideoAssets
import com.belroro.widget.TopClippedConstraintLayout
import com.belroro.widget.binding.BindingAdapters
import com.belroro.widget.binding.BindingGradient

/**
 * Takes its views from the slot array built by mapBindings. The base constructor receives the
 * views at fixed slots and null for the positions where no slot is passed.
 */
class LiGeneralPromoExternalBindingSw600dpLandImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : LiGeneralPromoExternalBinding(bindingComponent, root, bindings[4] as AppCompatImageView, bindings[6] as View, bindings[13] as LinearLayout, bindings[18] as ComposeView, null, null, bindings[1] as TopClippedConstraintLayout, bindings[2] as AppCompatImageView, null, bindings[7] as TopClippedConstraintLayout, bindings[8] as AppCompatImageView, bindings[12] as TextView, bindings[11] as TextView, bindings[17] as View, null) {
    @JvmField
    var clickListener: OnClickListenerImpl? = null
    /**
     * Pending-change bits, read and written under synchronized(this): 0x1 line, 0x2 holder, 0x4
     * full refresh. The -1 start value is replaced with 0x4 when init calls invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -1
    @JvmField
    val gradientView: View
    @JvmField
    val playContextText: AppCompatTextView
    @JvmField
    val bottomGradientView: View
    /**
     * Binding of the included logo layout, placed in slot 15 by includedLayouts. It receives video
     * assets and a fixed alpha from this binding's executeBindings.
     */
    @JvmField
    val mboundView0: VPromoLogoBinding?
    @JvmField
    val secondGradientView: View

    /**
     * Public entry point: mapBindings walks root and fills a 22-slot array using the include and
     * id tables in the companion object. The private constructor then casts those slots to views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIds))

    init {
        // mapBindings located these views through their binding tags. Clearing the tags afterwards
        // leaves each view's tag free.
        ageBadgeImage!!.tag = null
        shadowView!!.tag = null
        contentLayout.tag = null
        topLayout!!.tag = null
        ageMarkIcon!!.tag = null
        secondaryLayout!!.tag = null
        badgeImage!!.tag = null
        subtitleView!!.tag = null
        titleView.tag = null
        (bindings[0] as LinearLayoutCompat).tag = null
        gradientView = bindings[10] as View
        gradientView.tag = null
        playContextText = bindings[14] as AppCompatTextView
        playContextText.tag = null
        bottomGradientView = bindings[3] as View
        bottomGradientView.tag = null
        (bindings[5] as FrameLayout).tag = null
        mboundView0 = bindings[15] as VPromoLogoBinding?
        if (mboundView0 != null) {
            // Registers the logo binding as contained in this binding.
            setContainedBinding(mboundView0)
        }
        secondGradientView = bindings[9] as View
        secondGradientView.tag = null
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root)
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll()
    }

    public override fun invalidateAll() {
        // Overwrites rather than ORs the pending bits. Any pending line or holder bits are covered
        // anyway, because 0x4 is part of every mask checked in executeBindings (0x5, 0x6 and 0x4).
        synchronized(this) { dirtyFlags = 0x4L }
        mboundView0!!.invalidateAll()
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        // Pending if this binding has any bit set or the logo binding has work of its own.
        synchronized(this) { if (dirtyFlags != 0L) return true }
        if (mboundView0!!.hasPendingBindings()) return true
        return false
    }

    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false
    }

    public override fun setHolder(Holder: OnItemClickListenerBinding?) {
        // The cast accepts only a GeneralPromoExternalHolder or null; any other
        // OnItemClickListenerBinding throws ClassCastException.
        this.holder = Holder as GeneralPromoExternalHolder?
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        // Notifies property observers. requestRebind then schedules executeBindings instead of
        // running it here.
        notifyPropertyChanged(6)
        requestRebind()
    }

    public override fun setLine(Line: GeneralLines.Line?) {
        this.line = Line
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(14)
        requestRebind()
    }

    public override fun executeBindings() {
        // The snapshot and clear happen under the lock, so setter calls made during this pass set
        // fresh bits that the next pass handles.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val line: GeneralLines.Line? = this.line
        val holder: GeneralPromoExternalHolder? = this.holder
        // Example: after only setLine the flags are 0x1, so this mask gives 0x1. The line-derived
        // values are recomputed, while the holder section (0x6) and the static section (0x4) below
        // are skipped.
        val lineDirtyFlags = dirtyFlags and 0x5L
        val secondaryLayoutColor: Int
        val ageBadgeVisible: Boolean
        val lineLayeredAssetsProductCoverPoster: String?
        val lineEmpty: Boolean
        val lineLayeredAssetsProductCoverSecondaryHasPoster: Boolean
        val lineDescription: String?
        val linePropsPlayContext: String?
        val lineTitle: String?
        val topLayoutColor: Int
        val ageMarkStyle: Int
        val linePropsPromoGradientStartColorInt: Int
        val linePropsPromoGradientEndColorInt: Int
        val gradientVisible: Boolean
        val lineLayeredAssetsProductCoverSecondaryPoster: String?
        val lineContentAssets: VideoAssets?
        if (lineDirtyFlags != 0L) {
            val lineContent: GeneralLineContent?
            val lineProps: GeneralLineProps?
            val lineLayeredAssets: LayeredAssets?
            val lineEmpty1: Boolean
            // A null line yields null text and assets and counts as not empty.
            if (line != null) {
                lineContent = line.content
                lineDescription = line.description
                lineProps = line.props
                lineLayeredAssets = line.layeredAssets
                lineTitle = line.title
                lineEmpty1 = line.isEmpty()
                lineEmpty = line.isEmpty()
            } else {
                lineEmpty = false
                lineContent = null
                lineDescription = null
                lineProps = null
                lineLayeredAssets = null
                lineTitle = null
                lineEmpty1 = false
            }
            if (lineDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (lineEmpty1) 0x50L else 0x28L)
            }
            val lineContentAgeRestrictions: AgeMarkData?
            if (lineContent != null) {
                lineContentAgeRestrictions = lineContent.ageRestrictions
                lineContentAssets = lineContent.assets
            } else {
                lineContentAgeRestrictions = null
                lineContentAssets = null
            }
            if (lineProps != null) {
                linePropsPromoGradientStartColorInt = lineProps.promoGradientStartColorInt
                linePropsPromoGradientEndColorInt = lineProps.promoGradientEndColorInt
                linePropsPlayContext = lineProps.playContext
            } else {
                linePropsPlayContext = null
                linePropsPromoGradientStartColorInt = 0
                linePropsPromoGradientEndColorInt = 0
            }
            val layeredAssetsProductCoverSecondary: LayeredAssets.LayeredAsset?
            val layeredAssetsProductCover: LayeredAssets.LayeredAsset?
            if (lineLayeredAssets != null) {
                layeredAssetsProductCoverSecondary = lineLayeredAssets.productCoverSecondary
                layeredAssetsProductCover = lineLayeredAssets.productCover
            } else {
                layeredAssetsProductCover = null
                layeredAssetsProductCoverSecondary = null
            }
            // Both backgrounds pick one color resource for an empty line and another otherwise,
            // resolved through the view's context.
            topLayoutColor = if (lineEmpty1) ViewDataBinding.getColorFromResource(topLayout, 2131099682) else ViewDataBinding.getColorFromResource(topLayout, 2131100620)
            secondaryLayoutColor = if (lineEmpty1) ViewDataBinding.getColorFromResource(secondaryLayout, 2131099682) else ViewDataBinding.getColorFromResource(secondaryLayout, 2131100620)
            // Example: a null line gives lineEmpty false, so the age badge stays visible.
            ageBadgeVisible = !lineEmpty
            // Without age restrictions, the style falls back to 0.
            ageMarkStyle = if (lineContentAgeRestrictions != null) lineContentAgeRestrictions.getStyle(AgeMarkStyle.Medium) else 0
            if (layeredAssetsProductCoverSecondary != null) {
                lineLayeredAssetsProductCoverSecondaryHasPoster = layeredAssetsProductCoverSecondary.hasPoster()
                lineLayeredAssetsProductCoverSecondaryPoster = layeredAssetsProductCoverSecondary.getPoster()
            } else {
                lineLayeredAssetsProductCoverSecondaryHasPoster = false
                lineLayeredAssetsProductCoverSecondaryPoster = null
            }
            lineLayeredAssetsProductCoverPoster = if (layeredAssetsProductCover != null) layeredAssetsProductCover.getPoster() else null
            // This gradient and secondGradientView are complementary. A secondary poster shows
            // secondGradientView and badgeImage and hides this gradient.
            gradientVisible = !lineLayeredAssetsProductCoverSecondaryHasPoster
        } else {
            // These defaults are never written to views, because every use sits inside the 0x5
            // block below.
            lineDescription = null
            lineLayeredAssetsProductCoverSecondaryHasPoster = false
            linePropsPromoGradientStartColorInt = 0
            secondaryLayoutColor = 0
            gradientVisible = false
            ageBadgeVisible = false
            topLayoutColor = 0
            linePropsPromoGradientEndColorInt = 0
            ageMarkStyle = 0
            lineContentAssets = null
            lineLayeredAssetsProductCoverPoster = null
            lineLayeredAssetsProductCoverSecondaryPoster = null
            lineEmpty = false
            linePropsPlayContext = null
            lineTitle = null
        }
        // The holder bit or a full refresh rebuilds the click wiring; a line change alone leaves
        // it untouched.
        val holderDirtyFlags = dirtyFlags and 0x6L
        var listener: OnClickListenerImpl?
        if (holderDirtyFlags != 0L && holder != null) {
            // A single OnClickListenerImpl is created lazily and reused, with its target swapped
            // to the current holder.
            listener = clickListener
            if (listener == null) {
                listener = OnClickListenerImpl()
                clickListener = listener
            }
            listener.value = holder
        } else {
            // With a null holder the listener stays null, so the setOnClickListener calls below
            // clear any existing click handlers.
            listener = null
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            BindingAdapters.setImageResource(ageBadgeImage!!, ageMarkStyle)
            BindingAdapters.setVisible(ageBadgeImage!!, ageBadgeVisible)
            // A fresh ColorDrawable is built each pass because the color follows the line's empty
            // state.
            topLayout!!.background = ColorDrawable(topLayoutColor)
            // Both image loads get the same fallback drawable resource and the line's empty state.
            BindingAdapters.loadImage(ageMarkIcon!!, lineLayeredAssetsProductCoverPoster, 0.0f, AppCompatResources.getDrawable(ageMarkIcon!!.context, 2131230873), null, lineEmpty)
            secondaryLayout!!.background = ColorDrawable(secondaryLayoutColor)
            BindingAdapters.setVisible(badgeImage!!, lineLayeredAssetsProductCoverSecondaryHasPoster)
            BindingAdapters.loadImage(badgeImage!!, lineLayeredAssetsProductCoverSecondaryPoster, 0.0f, AppCompatResources.getDrawable(badgeImage!!.context, 2131230873), null, lineEmpty)
            TextViewBindingAdapter.setText(subtitleView, lineDescription)
            TextViewBindingAdapter.setText(titleView, lineTitle)
            BindingAdapters.setVisible(gradientView, gradientVisible)
            // The radial gradient's radius depends on the view size, so it is applied once the view is laid out
            gradientView.doOnLayout { view ->
                val radius = Math.hypot(view.width.toFloat().toDouble(), view.height.toFloat().toDouble()).toFloat() * 0.5f
                // The colors are captured from this pass, and each run of the block replaces the
                // background with a new drawable.
                val drawable = GradientDrawable(null, intArrayOf(linePropsPromoGradientStartColorInt, linePropsPromoGradientEndColorInt))
                drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT)
                // The radius is half the view's diagonal, measured from the top-left center set on
                // the next line. Example: a 600 by 800 view gives hypot 1000 and a radius of 500.
                drawable.setGradientRadius(radius)
                drawable.setGradientCenter(0.0f, 0.0f)
                view.background = drawable
            }
            TextViewBindingAdapter.setText(playContextText, linePropsPlayContext)
            // The assets are only handed over here; the logo views update in executeBindingsOn at
            // the end.
            mboundView0!!.setVideoAssets(lineContentAssets)
            BindingAdapters.setVisible(secondGradientView, lineLayeredAssetsProductCoverSecondaryHasPoster)
        }
        if (holderDirtyFlags != 0L) {
            // Only these three views forward clicks to the holder.
            this.shadowView!!.setOnClickListener(listener)
            this.contentLayout.setOnClickListener(listener)
            this.ageMarkIcon!!.setOnClickListener(listener)
        }
        // Runs only on a full refresh: these values depend on no variable, so writing them once
        // per invalidation is enough.
        if ((dirtyFlags and 0x4L) != 0L) {
            BindingGradient.setBackgroundGradient(bottomGradientView, 1.0f, GradientDrawable.Orientation.BOTTOM_TOP, ViewDataBinding.getColorFromResource(bottomGradientView, 2131099679))
            mboundView0!!.setLogoAlpha(0.5f)
            BindingGradient.setBackgroundGradient(secondGradientView, 1.0f, GradientDrawable.Orientation.BOTTOM_TOP, ViewDataBinding.getColorFromResource(secondGradientView, 2131099679))
        }
        // Runs the logo binding's pending work after this pass has given it new assets and alpha.
        executeBindingsOn(mboundView0)
    }

    companion object {
        @JvmField
        val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(22)
        @JvmField
        val viewIds: SparseIntArray

        init {
            // The logo layout is included inside the view in slot 5, and its binding fills slot
            // 15.
            includedLayouts.setIncludes(5, arrayOf("v_promo_logo"), intArrayOf(15), intArrayOf(2131558747))
            viewIds = SparseIntArray()
            // Views found by id rather than by binding tag take slots 16 to 21. Slots 17 and 18
            // are passed to the base constructor.
            viewIds.put(2131362039, 16)
            viewIds.put(2131362363, 17)
            viewIds.put(2131362351, 18)
            viewIds.put(2131362359, 19)
            viewIds.put(2131362038, 20)
            viewIds.put(2131362350, 21)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: GeneralPromoExternalHolder? = null

        override fun onClick(view: View) {
            // value is assigned in executeBindings before the listener is attached, so a click
            // reaches the holder set at the last holder rebind.
            value!!.onClick(view)
        }
    }
}
