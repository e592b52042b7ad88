package com.belroro.lists.subscription

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belroro.databinding.LiMultiSubscriptionTariffItemBinding
import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.MutableSafeLiveData
import androidx.lifecycle.Observer

/**
 * The tariffs of a product, one card each; the card at [selectedPosition] is shown selected and a
 * tap reports the tariff to [listener]. The selection is watched for the current activity's
 * lifetime, so a position set later (the view posts it) redraws the cards.
 */
class MultiSubscriptionAdapter(
    private val listener: OnItemClickListener<SubsMultiTariffEntity>,
    private val selectedPosition: MutableSafeLiveData<Int>,
    private val currentActivityHelper: CurrentActivityHelper
) : RecyclerView.Adapter<MultiSubscriptionAdapter.TariffHolder>() {

    private var items: List<SubsMultiTariffEntity> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    private val selectionObserver = Observer<Int> { notifyDataSetChanged() }

    /**
     * MultiSubscriptionView never drops this adapter, so onDetachedFromRecyclerView does not run
     * when the view goes away; the selection is watched while the list is in a window instead,
     * and watched again when it comes back.
     */
    private val windowListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            currentActivityHelper.getCurrentActivity()?.let { owner ->
                selectedPosition.observe(owner, selectionObserver)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            selectedPosition.removeObserver(selectionObserver)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnAttachStateChangeListener(windowListener)
        if (recyclerView.isAttachedToWindow) windowListener.onViewAttachedToWindow(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnAttachStateChangeListener(windowListener)
        selectedPosition.removeObserver(selectionObserver)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<SubsMultiTariffEntity>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffHolder =
        TariffHolder(LiMultiSubscriptionTariffItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TariffHolder, position: Int) {
        val item = items[position]
        holder.binding.priceTextView.text = item.pricePerMonth
        holder.binding.root.isSelected = position == selectedPosition.value
        holder.binding.root.setOnClickListener {
            listener.onItemClick(holder.bindingAdapterPosition, it.id, item)
        }
    }

    class TariffHolder(val binding: LiMultiSubscriptionTariffItemBinding) : RecyclerView.ViewHolder(binding.root)
}
