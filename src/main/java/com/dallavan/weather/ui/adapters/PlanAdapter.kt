/*
 * Shows a selectable list of subscription plans and reports the user's pick through
 * onPlanSelected. The adapter keeps the caller's ArrayList, which updatePlans clears and refills
 * in place. It also keeps a single selectedPlan that starts as YEARLY and is read through
 * getSelectedPlan. onBindViewHolder fills the price views by plan type and sale state, then marks
 * the row whose type equals selectedPlan. A tap stores the new type, calls back and redraws every
 * row.
 */
package com.dallavan.weather.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.VipPlanItemBinding
import com.weather.forecast.accurate.R
import models.Plan
import models.Plan.PlanType
import java.util.Locale

class PlanAdapter(
    private val context: Context,
    private val items: ArrayList<Plan>,
    private val onPlanSelected: (PlanType) -> Unit
) : RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    /**
     * Selection is kept by PlanType, not position, so it survives updatePlans; if no row has this
     * type, no row is drawn as selected.
     */
    private var selectedPlan: PlanType = PlanType.YEARLY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = VipPlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanViewHolder(binding)
    }

    /**
     * Works on the list given to the constructor, so the caller's list changes too. If that same
     * list object is passed here, clear() empties it first and addAll then adds nothing.
     */
    fun updatePlans(items: ArrayList<Plan>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getSelectedPlan(): PlanType {
        return selectedPlan
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvPlanName.text = item.type.displayName

        when (item.type) {
            // Lifetime rows never show the per-period line. With a sale they show the sale price
            // beside the struck-through full price; otherwise the full price alone appears in the
            // discount badge, in white, with no shake.
            PlanType.LIFETIME -> {
                holder.binding.tvPlanPrice.visibility = View.GONE
                if (item.hasSale) {
                    holder.binding.tvPriceSale.text = item.salePrice
                    holder.binding.tvPrice.apply {
                        text = item.price
                        // Combines the strike flag with or, keeping the paint's other flags such
                        // as anti-aliasing.
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                } else {
                    holder.binding.tvPrice.visibility = View.GONE
                    holder.binding.tvPriceSale.visibility = View.GONE
                    holder.binding.tvPlanDiscount.apply {
                        clearAnimation()
                        text = item.price
                        setTextColor(Color.WHITE)
                        visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                if (item.hasSale) {
                    holder.binding.tvPriceSale.text = item.salePrice
                    holder.binding.tvPrice.apply {
                        text = item.price
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    holder.binding.tvPlanPrice.visibility = View.GONE
                } else {
                    holder.binding.tvPrice.visibility = View.GONE
                    holder.binding.tvPriceSale.visibility = View.GONE
                    // For a YEARLY plan priced $9.99 this reads "then $9.99/year"; every other
                    // non-lifetime type gets the month string instead.
                    holder.binding.tvPlanPrice.text = "${context.getString(R.string.then)} ${item.price}"+"/${if(item.type==PlanType.YEARLY) context.getString(R.string.year) else context.getString(R.string.month)}"
                    holder.binding.tvPlanPrice.visibility = View.VISIBLE
                    holder.binding.tvPlanDiscount.apply {
                        // A discountPercent of 30 renders as -30%, since %% yields a literal
                        // percent sign. The badge is shown and shaken only when the percent is
                        // above zero.
                        text = String.format(Locale.getDefault(), "-%d%%", item.discountPercent)
                        setTextColor(ContextCompat.getColor(context, R.color.colorSale))
                        visibility = if (item.discountPercent > 0) View.VISIBLE else View.GONE
                        if (item.discountPercent > 0) {
                            // Clears any animation still running on a reused view before starting
                            // a fresh shake.
                            clearAnimation()
                            startAnimation(
                                AnimationUtils.loadAnimation(
                                    context, R.anim.animation_shake
                                )
                            )
                        } else {
                            clearAnimation()
                        }
                    }
                }

            }
        }

        if (item.type == selectedPlan) {
            holder.binding.ivSelect.setImageResource(R.drawable.ic_plan_select)
            holder.itemView.setBackgroundResource(R.drawable.bg_vip_plan_selected)
        } else {
            holder.binding.ivSelect.setImageResource(R.drawable.ic_plan_unselect)
            holder.itemView.setBackgroundResource(R.drawable.bg_vip_plan)
        }

        // The listener captures this row's item, so a tap sets selectedPlan to its type.
        // notifyDataSetChanged then rebinds all rows, so the previously selected row gets the
        // unselected icon and background.
        holder.binding.root.setOnClickListener {
            selectedPlan = item.type
            onPlanSelected.invoke(selectedPlan)
            notifyDataSetChanged()
        }
    }

    class PlanViewHolder(val binding: VipPlanItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
