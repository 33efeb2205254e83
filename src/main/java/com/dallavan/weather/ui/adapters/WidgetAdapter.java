/*
 * Shows a fixed set of widget preview images and marks VIP ones with a badge. Taps go to the
 * WidgetListener together with the tapped item's VIP flag. Seven widget images are always listed,
 * and an eighth entry is added only when the user is not premium when the adapter is built.
 */
package com.dallavan.weather.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.weather.MyApplication;
import com.weather.forecast.accurate.R;

import java.util.ArrayList;
import java.util.List;

import models.WidgetItem;

public class WidgetAdapter extends RecyclerView.Adapter<WidgetAdapter.WidgetViewHolder> {

    private final List<WidgetItem> widgets;
    private final WidgetListener listener;
    private final Context context;

    public WidgetAdapter(Context context, WidgetListener listener) {
        this.context = context;
        this.listener = listener;
        this.widgets = new ArrayList<>();

        widgets.add(new WidgetItem(R.drawable.widget_1));
        widgets.add(new WidgetItem(R.drawable.widget_2));
        widgets.add(new WidgetItem(R.drawable.widget_3));
        widgets.add(new WidgetItem(R.drawable.widget_4));
        widgets.add(new WidgetItem(R.drawable.widget_5));
        widgets.add(new WidgetItem(R.drawable.widget_6));
        widgets.add(new WidgetItem(R.drawable.widget_7));
        // Premium status is checked only here, so a later change does not add or remove this entry
        // until a new adapter is made.
        if(!MyApplication.isPremium())
           widgets.add(new WidgetItem(R.drawable.ad_prank_screen));
    }

    @Override
    @NonNull
    public WidgetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_widget, parent, false);
        return new WidgetViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WidgetViewHolder holder, int position) {
        WidgetItem widget = widgets.get(position);
        holder.imageView.setImageResource(widget.imageRes);

        // Both branches set visibility, so a recycled row never keeps another item's badge.
        if (widget.isVip()) {
            holder.vipView.setVisibility(View.VISIBLE);
        }
        else {
            holder.vipView.setVisibility(View.GONE);
        }

        // The captured item supplies the VIP flag; the list never changes after construction, so
        // it matches the tapped position.
        holder.itemView.setOnClickListener(view -> onItemClick(holder, widget, view));
    }

    private void onItemClick(WidgetViewHolder holder, WidgetItem widget, View view) {
        // A row that is being removed has no position; the tap is ignored.
        if (holder.getAdapterPosition() < 0) return;
        listener.onWidgetClick(holder.getAdapterPosition(), widget.isVip());
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    static class WidgetViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        private final View vipView;

        WidgetViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.applovin.mediation.R.id.image_view);
            vipView = itemView.findViewById(R.id.iv_vip);
        }
    }

    public interface WidgetListener {
        void onWidgetClick(int position, boolean isVip);
    }
}
