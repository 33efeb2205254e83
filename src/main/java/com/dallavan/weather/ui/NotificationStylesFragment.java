/*
 * Shows the notification styles in a two-column grid fed by NotificationAdapter, with this
 * fragment as its selection listener. Tapping a premium-only style opens the premium dialog.
 * Tapping any other style remembers its position and opens a bottom sheet with the style's image.
 * The sheet's apply button stores the choice in preferences, starts the notification through
 * WeatherService and marks the item as selected. onResume compares the premium state with the one
 * last seen and refreshes the grid when premium turns on.
 */
package com.dallavan.weather.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.weather.MyApplication;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.ui.adapters.NotificationAdapter;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.ServiceHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weather.forecast.accurate.R;

import models.NotificationItem;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Grid of notification styles. VIP items open an upgrade prompt, and the others open an apply
 * sheet.
 */
public class NotificationStylesFragment extends Fragment implements NotificationAdapter.NotificationListener {

    private NotificationAdapter adapter;
    /**
     * Written on every tap of a non-VIP style and read by onApplyClick, so a later tap replaces
     * the earlier choice.
     */
    private int selectedPosition;
    /**
     * Premium state is captured when the fragment is created, so onResume can spot a change.
     */
    protected final AtomicBoolean vipState = new AtomicBoolean(MyApplication.isPremium());

    @Override
    public void onResume() {
        super.onResume();
        // The list is redrawn only on becoming premium. Losing premium just updates the flag.
        if (vipState.get() != MyApplication.isPremium()) {
            vipState.set(MyApplication.isPremium());
            if (MyApplication.isPremium()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the widgets list layout, whose RecyclerView is rv_widgets.
        return inflater.inflate(R.layout.fragment_widgets, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here, and onViewCreated always runs before onResume, so onResume always finds the
        // adapter.
        adapter = new NotificationAdapter(this, this);
        RecyclerView widgetsRv = view.findViewById(R.id.rv_widgets);
        widgetsRv.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        widgetsRv.setAdapter(adapter);
    }

    @Override
    public void onNotificationSelected(int position) {
        // position indexes the adapter's current list.
        NotificationItem item = adapter.getItems().get(position);
        if (item.isVip()) {
            PremiumDialogFragment vipDialog = new PremiumDialogFragment();
            vipDialog.show(getActivity().getSupportFragmentManager(), "AskGoVipDialog");
        } else {
            // Kept for onApplyClick, which runs later from the bottom sheet.
            selectedPosition = position;
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity());
            // Inflated with a null parent, so the sheet gets its layout params when setContentView
            // adds it to the dialog.
            View sheetView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_apply_notification, null);
            ImageView imageView = sheetView.findViewById(R.id.image_view);
            // Glide is tied to this fragment, so the load follows the fragment's lifecycle.
            Glide.with(this).load(item.imageRes).into(imageView);
            sheetView.findViewById(R.id.btn_apply).setOnClickListener(v -> onApplyClick(bottomSheetDialog, v));
            bottomSheetDialog.setContentView(sheetView);
            bottomSheetDialog.show();
        }
    }

    private void onApplyClick(BottomSheetDialog bottomSheetDialog, View view) {
        // Preferences are written even when detached. Starting the service and highlighting the
        // item happen only while added.
        AppPreferences.getInstance().putBoolean("enable_notification", true);
        AppPreferences.getInstance().putInt("notification_position", selectedPosition);
        if (isAdded()) {
            Intent intent = new Intent(getContext(), WeatherService.class);
            intent.setAction("action_start_notification");
            ServiceHelper.startService(getContext(), intent);
            // The grid highlights the applied style only after the service has been asked to
            // start.
            adapter.setSelectedPosition(selectedPosition);
        }
        // Dismissed in every case, even when the fragment is no longer added.
        bottomSheetDialog.dismiss();
    }
}
