/*
 * Binds one favorites list item: a FavoriteEntity drives the poster, age mark icon, badge
 * visibility, selection marker, enabled state and episode count text, while a FavoritesHolder
 * receives clicks and long clicks. setFavorite and setClickListener store their value, set bit 1
 * or bit 2 in mDirtyFlags and request a rebind, and invalidateAll sets bit 4. executeBindings
 * consumes these bits and refreshes the entity views (mask 5) and the listeners (mask 6)
 * separately. Nothing inside the entity is observed, so a change to it shows only after another
 * setFavorite call.
 */
package com.belroro.databinding

import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.belroro.entity.FavoriteEntity
import com.belroro.lists.OnItemClickListenerBinding
import com.belroro.lists.watching.favorites.FavoritesHolder
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.repositories.models.Badge
import com.belroro.widget.binding.BindingAdapters

/**
 * os holds the seven views from mapBindings: 0 is the root ConstraintLayout, 1 the action image, 2
 * the icon image and 3 the ComposeView, then 4 to 6 are the marker view, the item view and the
 * text.
 */
class LiFavoritesBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    LiFavoritesBinding(bindingComponent, root, os[2] as AppCompatImageView, os[3] as ComposeView, os[1] as AppCompatImageView) {

    /**
     * Each listener wrapper is created the first time it is needed and then reused, with only its
     * holder swapped on each rebind.
     */
    var mOnClickListener: OnClickListenerImpl? = null
    var mOnLongClickListener: OnLongClickListenerImpl? = null
    var mDirtyFlags: Long = -1L

    val mFavoriteView: View
    val mItemView: View
    val mTextView: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null))

    init {
        iconView.setTag(null)
        composeView.setTag(null)
        actionView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        mFavoriteView = os[4] as View
        mFavoriteView.setTag(null)
        mItemView = os[5] as View
        mItemView.setTag(null)
        mTextView = os[6] as TextView
        mTextView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val favorite = mFavorite
        val holder = mHolder
        // Mask 5 is bit 1 (favorite) plus bit 4 (full refresh), so a change made only through
        // setClickListener (bit 2) skips this whole block.
        val dirtyFlagsAndLong31 = dirtyFlags and 5
        var favoriteViewVisible = false
        var itemViewEnabled = false
        var favoriteProgramNameText: String? = null
        var isPlaceholder = false
        var favoriteImageUrl: String? = null
        var agemarkEntityGetStyleSmall = 0
        var badgeVisible = false
        var iconViewVisible = false

        // With a null favorite the defaults apply: the text is "0", the item is enabled, the icon
        // is shown with resource 0, the badge is shown and the marker is hidden.
        if (dirtyFlagsAndLong31 != 0L) {
            var favoriteCount = 0
            var ageMarkEntity: AgeMarkData? = null
            var badgeEntity: Badge? = null
            var itemIsPlaceholder = false
            var favoriteIsMarked = false
            if (favorite != null) {
                favoriteCount = favorite.newEpisodesCount
                ageMarkEntity = favorite.ageRestriction
                badgeEntity = favorite.badge
                // An entity equal to FavoriteEntity.EMPTY is a placeholder: its item is disabled,
                // its age icon is hidden and loadImage receives the placeholder flag.
                val placeholderEntity = FavoriteEntity.EMPTY
                itemIsPlaceholder = placeholderEntity == favorite
                favoriteImageUrl = favorite.poster
                isPlaceholder = placeholderEntity == favorite
                favoriteIsMarked = favorite.selected
            }
            // The text shows the new episode count, e.g. 3 becomes "3".
            favoriteProgramNameText = favoriteCount.toString()
            itemViewEnabled = !itemIsPlaceholder
            iconViewVisible = !isPlaceholder
            agemarkEntityGetStyleSmall = ageMarkEntity?.getStyle(AgeMarkStyle.Small) ?: 0
            // A missing badge counts as not empty, so the badge view is shown; only a badge whose
            // isEmpty returns true hides it.
            val badgeIsEmpty = badgeEntity?.isEmpty() ?: false
            badgeVisible = !badgeIsEmpty
            favoriteViewVisible = favoriteIsMarked
        }

        val dirtyFlagsAndLong62 = dirtyFlags and 6
        var onClickListenerImplSetHolder: OnClickListenerImpl? = null
        var onLongClickListenerImplSetHolder: OnLongClickListenerImpl? = null
        // With a null holder both listeners stay null, so the calls at the end clear the item's
        // click and long-click handlers.
        if (dirtyFlagsAndLong62 != 0L && holder != null) {
            onClickListenerImplSetHolder = mOnClickListener
            if (onClickListenerImplSetHolder == null) {
                onClickListenerImplSetHolder = OnClickListenerImpl()
                mOnClickListener = onClickListenerImplSetHolder
            }
            onClickListenerImplSetHolder.value = holder

            onLongClickListenerImplSetHolder = mOnLongClickListener
            if (onLongClickListenerImplSetHolder == null) {
                onLongClickListenerImplSetHolder = OnLongClickListenerImpl()
                mOnLongClickListener = onLongClickListenerImplSetHolder
            }
            onLongClickListenerImplSetHolder.value = holder
        }
        if (dirtyFlagsAndLong31 != 0L) {
            BindingAdapters.setImageResource(this.iconView, agemarkEntityGetStyleSmall)
            BindingAdapters.setVisible(this.iconView, iconViewVisible)
            BindingAdapters.setVisible(this.composeView, badgeVisible)
            val actionView = this.actionView
            BindingAdapters.loadImage(actionView, favoriteImageUrl, actionView.resources.getDimension(2131165341),
                AppCompatResources.getDrawable(this.actionView.context, 2131230876), null, isPlaceholder)
            BindingAdapters.setVisible(this.mFavoriteView, favoriteViewVisible)
            this.mItemView.setEnabled(itemViewEnabled)
            TextViewBindingAdapter.setText(this.mTextView, favoriteProgramNameText)
        }
        if (dirtyFlagsAndLong62 != 0L) {
            this.mItemView.setOnClickListener(onClickListenerImplSetHolder)
            this.mItemView.setOnLongClickListener(onLongClickListenerImplSetHolder)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 is in both masks, so a full refresh rebinds the entity views and the
            // listeners.
            this.mDirtyFlags = 4
        }
        this.requestRebind()
    }

    protected override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false
    }

    override fun setFavorite(favorite: FavoriteEntity?) {
        this.mFavorite = favorite
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        this.notifyPropertyChanged(14)
        this.requestRebind()
    }

    override fun setClickListener(clickListener: OnItemClickListenerBinding?) {
        // The listener must be a FavoritesHolder or null, because any other type throws
        // ClassCastException at this cast.
        this.mHolder = clickListener as FavoritesHolder?
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        // Notifies property id 6, while setFavorite notifies 14.
        this.notifyPropertyChanged(6)
        this.requestRebind()
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: FavoritesHolder? = null

        override fun onClick(arg0: View) {
            // This listener is installed only with a non-null holder, so the !! relies on
            // executeBindings having set value first.
            this.value!!.onClick(arg0)
        }
    }

    class OnLongClickListenerImpl : View.OnLongClickListener {
        var value: FavoritesHolder? = null

        override fun onLongClick(arg0: View): Boolean {
            this.value!!.onLongClick(arg0)
            // Always returns true, which consumes the long click so the plain click does not also
            // fire.
            return true
        }
    }
}
