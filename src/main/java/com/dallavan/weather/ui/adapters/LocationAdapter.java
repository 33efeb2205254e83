/*
 * Lists saved locations, each row showing a name and an icon, with a more button that opens a
 * popup to set the default or delete. The default location is the position stored in
 * AppPreferences under "default_location_position". onBindViewHolder marks that row with a home
 * icon, and showPopupMenu hides the set-default item for it. Row taps, set-default and delete are
 * all passed to the LocationActionListener by position. When hideActions is true, the more button
 * is hidden and no row gets the home icon.
 */
package com.dallavan.weather.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.weather.utils.AppPreferences;
import com.bstech.weatherlib.models.LocationModel;
import com.weather.forecast.accurate.R;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {

    private final List<LocationModel> locations;
    private final boolean hideActions;
    private final LocationActionListener listener;
    private final Context context;

    public LocationAdapter(Context context, List<LocationModel> locations, LocationActionListener listener, boolean hideActions) {
        this.context = context;
        this.locations = locations;
        this.listener = listener;
        this.hideActions = hideActions;
    }

    @Override
    @NonNull
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        return new LocationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        // Out-of-range positions and null entries return early and leave the recycled row's old
        // content.
        if (position < 0 || position >= locations.size()) return;

        LocationModel location = locations.get(position);
        if (location == null) return;

        // Read on each bind; the fallback of -1 matches no row, so no home icon is shown.
        int defaultPosition = AppPreferences.getInstance().getInt("default_location_position", -1);

        if (defaultPosition == position && !hideActions) {
            holder.iconView.setImageResource(R.drawable.ic_home);
        } else {
            holder.iconView.setImageResource(R.drawable.ic_location_item);
        }

        String locationName = location.name;
        // A null name shows as empty text, so a recycled row does not keep another location's
        // name.
        if (locationName != null) {
            holder.nameView.setText(locationName);
        } else {
            holder.nameView.setText("");
        }

        // The flag is fixed for the adapter, so every row gets the same choice.
        if (hideActions) {
            holder.moreButton.setVisibility(View.GONE);
        }

        // The lambdas read getAdapterPosition at tap time instead of capturing position, so rows
        // moved since binding still report where they are now.
        holder.moreButton.setOnClickListener(view -> onMoreClick(holder, view));
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
    }

    private void onMoreClick(LocationViewHolder holder, View view) {
        showPopupMenu(view, holder.getAdapterPosition());
    }

    private void onItemClick(LocationViewHolder holder, View view) {
        listener.onLocationClick(holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    private void showPopupMenu(View view, int position) {
        // Read again when the menu opens, so a default changed since binding is taken into
        // account.
        int defaultPosition = AppPreferences.getInstance().getInt("default_location_position", -1);

        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.menu_location_more);

        if (defaultPosition == position) {
            popupMenu.getMenu().findItem(R.id.action_set_default).setVisible(false);
        }

        // The position is fixed when the menu opens, and the listener gets that value even if the
        // list changes while the menu is shown.
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemClick(position, item));
        popupMenu.show();
    }

    private boolean onMenuItemClick(int position, MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_set_default) {
            listener.onSetDefault(position);
        } else if (itemId == R.id.action_delete) {
            listener.onDelete(position);
        }
        // Returns false for every item, reporting the click as not consumed; the listener has
        // already been called by then.
        return false;
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View moreButton;
        ImageView iconView;

        LocationViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_location);
            moreButton = itemView.findViewById(R.id.btn_more);
            iconView = itemView.findViewById(R.id.iv_location);
        }
    }

    public interface LocationActionListener {

        void onLocationClick(int position);

        void onSetDefault(int position);

        void onDelete(int position);
    }
}
