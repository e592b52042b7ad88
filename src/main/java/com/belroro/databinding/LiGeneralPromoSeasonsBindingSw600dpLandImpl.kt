/*
 * Binds the line's title and description onto the header and description views of a promo seasons
 * item, and applies a fixed description bias on a full refresh. setLine sets bit 0x1 and
 * invalidateAll sets 0x8, and each requests a rebind. executeBindings snapshots and clears these
 * bits, then writes text and visibility when either bit is set. The flags start at zero and the
 * constructor never invalidates, so nothing is bound until one of those two calls.
 */
package com.belroro.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belroro.lists.OnItemClickListenerBinding
import com.belroro.lists.general.lines.promo.seasons.GeneralPromoSeasonsHolder
import com.belroro.repositories.models.GeneralLines
import com.belroro.widget.PromoLineHeader
import com.belroro.widget.binding.BindingAdapters

/**
 * Receives its views directly instead of from mapBindings; the constructor neither clears tags nor
 * calls invalidateAll.
 */
class LiGeneralPromoSeasonsBindingSw600dpLandImpl(bindingComponent: DataBindingComponent?, root: View?, spacerView: View?, composeView: ComposeView?, recyclerView: RecyclerView?, headerView: PromoLineHeader?, descriptionView: TextView?) : LiGeneralPromoSeasonsBinding(bindingComponent, root, spacerView, composeView, recyclerView, headerView, descriptionView) {
    /**
     * Starts at 0, so no binding happens until setLine or invalidateAll sets a bit.
     */
    @JvmField
    var dirtyFlags: Long = 0

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val line: GeneralLines.Line? = this.line
        // 0x9 covers both setLine (0x1) and invalidateAll (0x8).
        val lineDirtyFlags = 0x9L and dirtyFlags
        var lineTitle: String? = null
        var descriptionEmpty = false
        var headerVisible = false
        val lineDescription: String?
        val descriptionVisible: Boolean
        if (lineDirtyFlags != 0L) {
            if (line != null) {
                lineTitle = line.title
                lineDescription = line.description
            } else {
                lineDescription = null
            }
            // A null title or description keeps its view visible; only empty text hides it.
            val titleEmpty = if (lineTitle != null) lineTitle.isEmpty() else false
            if (lineDescription != null) {
                descriptionEmpty = lineDescription.isEmpty()
            }
            descriptionVisible = !descriptionEmpty
            headerVisible = !titleEmpty
        } else {
            lineDescription = null
            descriptionVisible = false
        }
        if (lineDirtyFlags != 0L) {
            // orEmpty turns a null title into empty header text.
            headerView.setHeaderText(lineTitle.orEmpty())
            BindingAdapters.setVisible(headerView, headerVisible)
            TextViewBindingAdapter.setText(descriptionView, lineDescription)
            BindingAdapters.setVisible(descriptionView, descriptionVisible)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // The bias is fixed at 0.6 and set only on a full refresh; maxLines is not changed in
            // this class.
            val view: View = this.descriptionView
            // Only constraint layout params carry the bias value
            if (view.layoutParams is ConstraintLayout.LayoutParams) {
                val layoutParams = view.layoutParams
                (layoutParams as ConstraintLayout.LayoutParams).verticalBias = 0.6f
            }
        }
    }

    public override fun invalidateAll() {
        // Overwrites the pending bits; 0x8 is inside the 0x9 mask, so a full refresh also rewrites
        // the text.
        synchronized(this) { dirtyFlags = 0x8L }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        // There is no included binding, so only this binding's own bits count.
        synchronized(this) { if (dirtyFlags == 0L) return false }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false
    }

    public override fun setItemClickListener(ItemClickListener: OnItemClickListenerBinding?) {
        // Only stores the holder; no dirty bit is set and no rebind is requested.
        this.holder = ItemClickListener as GeneralPromoSeasonsHolder?
    }

    public override fun setSelected(Selected: Boolean?) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.selected = Selected
    }

    public override fun setLine(Line: GeneralLines.Line?) {
        this.line = Line
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(14)
        requestRebind()
    }

    companion object {
        @JvmField
        val viewIds: SparseIntArray = SparseIntArray()

        init {
            // Maps one view id to binding slot 3.
            viewIds.put(2131362377, 3)
        }
    }
}
