/*
 * Renders a list of FeatureItem rows, each an icon and a title, through ListAdapter. ListAdapter
 * diffs each submitted list using FeatureDiffCallback. onCreateViewHolder inflates one
 * VipFeatureItemBinding per holder, and onBindViewHolder copies iconRes and title from the item at
 * that position into it.
 */
package com.dallavan.weather.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.VipFeatureItemBinding
import models.FeatureItem

class FeaturesAdapter : ListAdapter<FeatureItem, FeaturesAdapter.FeatureViewHolder>(FeatureDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val binding =
            VipFeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeatureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.ivIcon.setImageResource(item.iconRes)
        holder.binding.tvName.text = item.title
    }

    class FeatureViewHolder(val binding: VipFeatureItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Item identity uses full equality of FeatureItem, while content sameness compares only the
     * title. DiffUtil asks about contents only for pairs it has already judged to be the same
     * item.
     */
    class FeatureDiffCallback : DiffUtil.ItemCallback<FeatureItem>() {
        override fun areItemsTheSame(oldItem: FeatureItem, newItem: FeatureItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: FeatureItem, newItem: FeatureItem): Boolean {
            return oldItem.title == newItem.title
        }
    }

}
