/*
 * Manages the saved list of locations and which one is the home (default) location, and reports
 * each choice to a listener supplied at creation. The list is read once in setupViews and handed
 * to a LocationAdapter. Each add or delete changes that same list, tells the adapter, and rewrites
 * location_list.json through saveLocationList. The home choice lives in shared preferences as
 * default_location_position and default_location_model, where -1 and null mean the current
 * location is used. Whenever the home location changes, the home_current/hourly/daily cache files
 * are deleted so stale weather is not shown for it.
 */
package com.dallavan.weather.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallavan.weather.MyApplication;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.ui.adapters.LocationAdapter;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.ServiceHelper;
import com.dallavan.weather.utils.WeatherHelper;
import com.bstech.weatherlib.models.LocationModel;
import com.btbapps.core.AdHelper;
import com.btbapps.core.utils.AnalyticsHelper;
import com.weather.forecast.accurate.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import app.binding.ManagerLocationBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import weather.utils.WeatherRepository;

/**
 * Receives row actions from the adapter (click, delete, set default) and the location chosen in
 * LocationSearchFragment.
 */
public class LocationListFragment extends BaseWallpaperFragment implements LocationAdapter.LocationActionListener,
        LocationSearchFragment.OnLocationSelectedListener {

    /**
     * Each change made through this list is followed by the matching adapter notify call, so rows
     * and data stay aligned.
     */
    private LocationAdapter adapter;
    private List<LocationModel> locations;
    /**
     * Every use is null-checked, because the listener is only set by newInstance and is not kept
     * when the system recreates the fragment.
     */
    private LocationListListener listener;
    private ManagerLocationBinding binding;

    /**
     * The listener is stored in a field rather than in arguments, so it is lost if the fragment is
     * recreated.
     */
    public static LocationListFragment newInstance(LocationListListener listener) {
        LocationListFragment fragment = new LocationListFragment();
        fragment.listener = listener;
        return fragment;
    }

    private void setupViews(View root) {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // The header icon shows whether the current location is the home one.
        if (WeatherHelper.isDefaultLocation()) {
            binding.ivLocation.setImageResource(R.drawable.ic_home);
        } else {
            binding.ivLocation.setImageResource(R.drawable.ic_location_item);
        }
        if (!MyApplication.isPremium()) {
            AdHelper.showBanner(getActivity(), binding.flAdBanner, false, true);
        }
        // The list must be loaded before the adapter is built, because the adapter and every later
        // edit share it.
        locations = WeatherHelper.loadLocations(getContext());
        adapter = new LocationAdapter(getContext(), locations, this, false);
        binding.rvLocation.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvLocation.setAdapter(adapter);

        binding.textCurLocation.setOnClickListener(this::onAddClick);
        binding.llAddLocation.setOnClickListener(this::onPickerClick);
        binding.btnMore.setOnClickListener(this::showMoreMenu);
    }

    /**
     * Adds the search screen on top of layout_main with a back-stack entry, so Back returns here;
     * this fragment receives the pick in onLocationSelected.
     */
    void showLocationPicker() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        LocationSearchFragment fragment = LocationSearchFragment.newInstance(this);
        fm.beginTransaction()
                .add(R.id.layout_main, fragment)
                .addToBackStack(null)
                .commit();
    }

    void showMoreMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        popupMenu.inflate(R.menu.menu_location_more);
        // Delete is hidden, so set-default is the only item that onSetDefaultMenuItem acts on.
        popupMenu.getMenu().findItem(R.id.action_delete).setVisible(false);
        popupMenu.setOnMenuItemClickListener(this::onSetDefaultMenuItem);
        popupMenu.show();
    }

    /**
     * Switches the screen back to the current location. The home cache files are deleted only when
     * the current location is not already the home one. Auto-detect is turned on only if it is.
     * The listener gets null as the chosen location before this screen is popped.
     */
    void resetToDefault() {
        if (!WeatherHelper.isDefaultLocation()) {
            deleteCacheFile("home_current.json");
            deleteCacheFile("home_hourly.json");
            deleteCacheFile("home_daily.json");
        }
        MainActivity.autoDetectEnabled = WeatherHelper.isDefaultLocation();
        if (listener != null) {
            listener.onLocationChosen(null);
        }
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDelete(int position) {
        new AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialog)
                .setTitle(R.string.delete_location)
                .setMessage(R.string.msg_delete_location)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    // Deletion happens only after the user confirms.
                    removeLocation(position, dialog, which);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void removeLocation(int deletedPosition, DialogInterface dialog, int which) {
        // Guards against a position that went stale, for example after a second tap on a row that
        // was already removed.
        if (deletedPosition < 0 || deletedPosition >= locations.size()) {
            return;
        }
        LocationModel removed = locations.remove(deletedPosition);
        adapter.notifyItemRemoved(deletedPosition);
        deleteCacheFile(removed.getLocationKey() + "_current.json");
        deleteCacheFile(removed.getLocationKey() + "_hourly.json");
        deleteCacheFile(removed.getLocationKey() + "_daily.json");
        // The list file is rewritten before the default index is moved, so the stored index
        // matches the saved order. Example: default at 3, delete 1, and the stored index becomes
        // 2.
        saveLocationList();
        // A default further down the list moves up a row with it.
        int defaultPosition = prefs.getInt("default_location_position", -1);
        if (defaultPosition > deletedPosition) {
            prefs.putInt("default_location_position", defaultPosition - 1);
        }
        if (listener != null) {
            // Deleting the home location itself resets home to the current location: caches and
            // prefs are cleared, auto-detect is turned off and the notification service is told to
            // reload. This runs only when a listener is present.
            if (defaultPosition == deletedPosition) {
                deleteCacheFile("home_current.json");
                deleteCacheFile("home_hourly.json");
                deleteCacheFile("home_daily.json");
                prefs.putInt("default_location_position", -1); // chưa set location mặc định
                prefs.putString("default_location_model", null);
                binding.ivLocation.setImageResource(R.drawable.ic_home);
                MainActivity.autoDetectEnabled = false;
                Intent intent = new Intent(requireContext(), WeatherService.class);
                intent.setAction("action_reload_notification");
                ServiceHelper.startService(getContext(), intent);
            }
            listener.onLocationRemoved(removed);
        }
    }

    /**
     * Does nothing when the fragment is detached or the file is missing, and the result of delete
     * is ignored.
     */
    private void deleteCacheFile(String fileName) {
        if (getContext() == null) {
            return;
        }
        File file = new File(WeatherRepository.getCacheDir(getContext()), fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Makes the given row the home location; without a listener only the screen is closed. The
     * list index is stored, not the model's own position.
     */
    @Override
    public void onSetDefault(int position) {
        if (listener != null) {
            // delete old home_weather
            deleteCacheFile("home_current.json");
            deleteCacheFile("home_hourly.json");
            deleteCacheFile("home_daily.json");
            LocationModel location = locations.get(position);
            // Position 0 marks the default. Added locations are numbered from 1 (see
            // onLocationSelected). As the home location, its weather fills the home files.
            location.setPosition(0);
            location.type = 0;
            listener.onDefaultLocationChanged(location);
            String cityName = location.address;
            // Example: "Hanoi, Vietnam" stores "Hanoi" as the city name.
            int index = cityName.indexOf(",");
            // an address without a comma is used whole
            String city = index >= 0 ? cityName.substring(0, index) : cityName;
            prefs.putString("cur_city_name", city);
            // save pos
            prefs.putInt("default_location_position", position);
            try {
                String json = WeatherHelper.toJson(location);
                prefs.putString("default_location_model", json);
            } catch (JSONException e) {
                // If serialising fails, the position saved above stays, next to the previous model
                // JSON.
                e.printStackTrace();
            }
        }
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Resets home to the current location (-1 and null), first deleting the home caches if a
     * custom home was set. It returns false whatever item was picked.
     */
    private boolean onSetDefaultMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.action_set_default) {
            if (!WeatherHelper.isDefaultLocation()) {
                deleteCacheFile("home_current.json");
                deleteCacheFile("home_hourly.json");
                deleteCacheFile("home_daily.json");
            }
            prefs.putInt("default_location_position", -1);  // dùng vị trí hiện tại mặc định
            prefs.putString("default_location_model", null);
            if (listener != null) {
                listener.onDefaultLocationChanged(null);
            }
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
        return false;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ManagerLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prefs must be set before setupViews and before any row callback that reads it.
        prefs = AppPreferences.getInstance();
        // -2 is the value WallpaperFragment stores when the wallpaper is removed; the toolbar then
        // gets a plain color.
        boolean wallpaperRemoved = prefs.getInt("wallpaper_number", 0) == -2;
        if (wallpaperRemoved) {
            binding.toolbar.setBackgroundResource(com.ironsource.sdk.mediation.R.color.colorPrimary);
        }
        // The background view is assigned before applyWallpaper, which draws into it.
        backgroundView = view.findViewById(R.id.iv_wallpaper);
        applyWallpaper();
        setupViews(view);
        AnalyticsHelper.logScreenView("screen_location");
    }

    private void onNavigationClick(View view) {
        goBack();
    }

    private void onAddClick(View view) {
        resetToDefault();
    }

    private void onPickerClick(View view) {
        showLocationPicker();
    }

    @Override
    public void goBack() {
        // The listener hears onClosed before the base class performs the back navigation.
        if (listener != null) {
            listener.onClosed();
        }
        super.goBack();
    }

    @Override
    public void onLocationClick(int position) {
        int savedPos = prefs.getInt("default_location_position", -1);
        // Auto-detect stays on only when the tapped row is the saved home. Example: saved 2, tap 2
        // gives true; tap 0 gives false.
        MainActivity.autoDetectEnabled = (savedPos == position);
        if (listener != null) {
            listener.onLocationChosen(locations.get(position));
        }
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onLocationSelected(LocationModel model) {
        if (listener != null) {
            // don't add same city
            for (LocationModel location : locations) {
                // A repeated location key ends the call with nothing added and nothing saved.
                if (model.getLocationKey().equals(location.getLocationKey())) {
                    return;
                }
            }
            // add new location
            model.setPosition(locations.size() + 1);
            locations.add(model);
            adapter.notifyItemInserted(locations.size() - 1);
        }
        // This runs even without a listener, and then it rewrites the unchanged list.
        saveLocationList();
    }

    /**
     * Only key, address and listener key are written per location; an entry whose put throws is
     * left out. The whole file is overwritten, and requireContext throws if the fragment is
     * detached.
     */
    private void saveLocationList() {
        JSONArray jsonArray = new JSONArray();
        for (LocationModel location : locations) {
            try {
                JSONObject json = new JSONObject();
                json.put("location_key", location.getLocationKey());
                json.put("location_address", location.address);
                json.put("location_listener_key", location.getListenerKey());
                jsonArray.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // save to internal storage
        File file = new File(requireContext().getFilesDir(), "location_list.json");
        try (FileWriter writer = new FileWriter(file)) {
            BufferedWriter bufferedWriter = new BufferedWriter(writer);
            bufferedWriter.write(jsonArray.toString());
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks to the host; chosen and default-changed take null to mean the current location.
     */
    interface LocationListListener {
        void onLocationChosen(LocationModel location);

        void onDefaultLocationChanged(LocationModel location);

        void onLocationRemoved(LocationModel location);

        void onClosed();
    }

}
