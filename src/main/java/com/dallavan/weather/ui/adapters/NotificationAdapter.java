/*
 * Shows four fixed notification styles as images, with a check mark on the selected one and a VIP
 * badge on those whose NotificationItem reports isVip. The selection starts from the value stored
 * under "notification_position" in AppPreferences. It changes only through setSelectedPosition,
 * which redraws every row. Taps go to the NotificationListener, which decides whether to select
 * that style.
 */
package com.dallavan.weather.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.weather.utils.AppPreferences;
import com.bumptech.glide.Glide;
import com.weather.forecast.accurate.R;

import java.util.ArrayList;
import java.util.List;

import models.NotificationItem;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private final List<NotificationItem> items;
    private final NotificationListener listener;
    private final Fragment fragment;
    private int selectedPosition;

    public NotificationAdapter(Fragment fragment, NotificationListener listener) {
        this.fragment = fragment;
        this.listener = listener;
        this.items = new ArrayList<>();

        items.add(new NotificationItem(R.drawable.notification_1));
        items.add(new NotificationItem(R.drawable.notification_2));
        items.add(new NotificationItem(R.drawable.notification_3));
        items.add(new NotificationItem(R.drawable.notification_4));

        // Falls back to 2, the third of the four items, when nothing is stored.
        selectedPosition = AppPreferences.getInstance().getInt("notification_position", 2);
    }

    @Override
    @NonNull
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        NotificationItem notificationItem = items.get(position);
        // Glide is tied to the fragment, so its loads follow that fragment's lifecycle.
        Glide.with(fragment).load(notificationItem.imageRes).into(holder.imageView);

        // Both branches set visibility, so a recycled row never keeps a stale check.
        if (selectedPosition == position) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }

        // The VIP badge is likewise set either way on each bind.
        if (notificationItem.isVip()) {
            holder.vipView.setVisibility(View.VISIBLE);
        }
        else {
            holder.vipView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
    }

    private void onItemClick(NotificationViewHolder holder, View view) {
        // Does not change the selection itself; the check moves only when setSelectedPosition is
        // called. A row that is being removed has no position; the tap is ignored.
        if (holder.getAdapterPosition() < 0) return;
        listener.onNotificationSelected(holder.getAdapterPosition());
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Redraws all rows, because both the old and the new checked rows need rebinding and the
        // old position is not kept.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<NotificationItem> getItems() {
        // Returns the adapter's own list, not a copy, so changes to it need a notify call before
        // they show.
        return items;
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        View checkView;

        private final View vipView;

        NotificationViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.applovin.mediation.R.id.image_view);
            checkView = itemView.findViewById(R.id.iv_check);
            vipView = itemView.findViewById(R.id.iv_vip);
        }
    }

    public interface NotificationListener {
        void onNotificationSelected(int position);
    }
}
