/*
 * Shows the saved locations and lets the user show one, make one the default, delete one, or add
 * one found through SearchLocationFragment. setupViews loads the list from WeatherHelper once.
 * Adds and deletes then change this fragment's list and write the whole list back as a JSON array
 * to location_list.json in the app files directory. Each choice is reported to the
 * LocationChangeListener given to newInstance, and most choices then pop the back stack. The
 * default is kept in two preferences, default_location_position and default_location_model. The
 * cached home_current, home_hourly and home_daily files are deleted on the paths that change which
 * place is home.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.core.adv2.AdHelper;
import com.dallavan.weather.MyApplication;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.ui.adapters.LocationAdapter;
import com.dallavan.weather.utils.AnalyticsTracker;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.WeatherHelper;
import com.bstech.weatherlib.models.LocationModel;
import com.weather.forecast.accurate.R;
import weather.utils.WeatherRepository;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both listener interfaces: adapter rows call onLocationClick, onDelete and
 * onSetDefault, and the search screen calls onLocationSelected.
 */
public class ManagerLocationFragment extends BaseWallpaperFragment implements LocationAdapter.LocationActionListener, SearchLocationFragment.OnLocationSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;
    @BindView(R.id.text_cur_location)
    TextView textCurLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;

    private LocationAdapter locationAdapter;
    /**
     * Positions from the adapter callbacks are used as indexes into this list. It is changed only
     * together with a matching notifyItem call on the adapter.
     */
    private List<LocationModel> locationList;
    /**
     * Set only through newInstance and not kept in the fragment arguments, so a fragment recreated
     * by the system has it null. Every use checks for null first.
     */
    private LocationChangeListener listener;

    public static ManagerLocationFragment newInstance(LocationChangeListener listener) {
        ManagerLocationFragment fragment = new ManagerLocationFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager_location, container, false);
        ButterKnife.bind(this, view);
        // prefs is assigned before applyWallpaper and setupViews run, and the click handlers read
        // it later. A stored wallpaper_number of -2 gives the toolbar the solid primary colour.
        prefs = AppPreferences.getInstance();
        if(prefs.getInt("wallpaper_number", 0) == -2){
            toolbar.setBackgroundResource(R.color.colorPrimary);
        }
        backgroundView = view.findViewById(R.id.iv_wallpaper);
        applyWallpaper();
        setupViews(view);
        AnalyticsTracker.logLocationScreen();
        return view;
    }

    private void setupViews(View view) {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // The header row shows the home icon when WeatherHelper reports the default location;
        // otherwise it shows the normal location icon.
        if (WeatherHelper.isDefaultLocation()) {
            ivLocation.setImageResource(R.drawable.ic_home);
        } else {
            ivLocation.setImageResource(R.drawable.ic_location_item);
        }

        // The banner is loaded into fl_ad_banner only for users who are not premium.
        if (!MyApplication.isPremium()) {
            new AdHelper.AdBannerBuilder(getContext())
                    .setContainer(view.findViewById(R.id.fl_ad_banner))
                    .setAdUnitId(getString(R.string.admob_banner_id))
                    .setAdSize(AdHelper.getAdSize(getActivity()))
                    .build()
                    .load();
        }

        // The adapter is built over this same list, so later edits to locationList are what the
        // rows show once notified.
        locationList = WeatherHelper.loadLocations(getContext());
        locationAdapter = new LocationAdapter(getContext(), locationList, this, false);
        rvLocation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLocation.setAdapter(locationAdapter);
    }

    private void onNavigationClick(View v) {
        goBack();
    }

    /**
     * Each entry becomes an object with location_key, location_address and location_listener_key,
     * in list order. An entry whose put throws is left out of the array rather than stopping the
     * save.
     */
    private void saveLocationList() {
        JSONArray jsonArray = new JSONArray();
        for (LocationModel model : locationList) {
            try {
                JSONObject jo = new JSONObject();
                jo.put("location_key", model.getKey());
                jo.put("location_address", model.address);
                jo.put("location_listener_key", model.getListenerKey());
                jsonArray.put(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The list goes to getFilesDir, while deleteCacheFile works in WeatherRepository's cache
        // directory. FileWriter truncates, so the file always holds the whole list. An IOException
        // is only printed, and the file can then differ from the list in memory.
        File cacheFile = new File(requireContext().getFilesDir(), "location_list.json");
        try {
            Writer output = new BufferedWriter(new FileWriter(cacheFile));
            output.write(jsonArray.toString());
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ll_add_location)
    void onAddLocation() {
        // The search screen is added on top of this one rather than replacing it, so this view and
        // locationList stay alive to receive onLocationSelected. commitAllowingStateLoss lets the
        // commit go through after state is saved, though the transaction is then not restored.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_main, SearchLocationFragment.newInstance(this))
                .addToBackStack(null).commitAllowingStateLoss();
    }

    @OnClick(R.id.text_cur_location)
    void onCurrentLocationClick() {
        // The home cache is cleared only when the current location is not already the default.
        // autoDetectEnabled follows whether it is, and the listener gets null instead of a saved
        // model.
        if (!WeatherHelper.isDefaultLocation()) {
            deleteCacheFile("home_current.json");
            deleteCacheFile("home_hourly.json");
            deleteCacheFile("home_daily.json");
        }
        MainActivity.autoDetectEnabled = WeatherHelper.isDefaultLocation();
        if (listener != null) {
            listener.setCurrentLocation(null);
        }
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @OnClick(R.id.btn_more)
    void onCurLocationMoreClick(View v) {
        // Popup for the header row. The delete item is hidden, so only the set-default action can
        // reach onMoreMenuItemClick.
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.inflate(R.menu.menu_location_more);
        popupMenu.getMenu().findItem(R.id.action_delete).setVisible(false);
        popupMenu.setOnMenuItemClickListener(this::onMoreMenuItemClick);
        popupMenu.show();
    }

    /**
     * Returns false for every item, including the one it handles.
     */
    private boolean onMoreMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_set_default) {
            if (!WeatherHelper.isDefaultLocation()) {
                deleteCacheFile("home_current.json");
                deleteCacheFile("home_hourly.json");
                deleteCacheFile("home_daily.json");
            }
            // -1 with a null model means no saved entry is the default. These two prefs are
            // written as a pair.
            prefs.putInt("default_location_position", -1);
            prefs.putString("default_location_model", null);
            if (listener != null) {
                listener.setDefaultLocation(null);
            }
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
        return false;
    }

    /**
     * Resolves the name inside WeatherRepository's cache directory. A missing file is skipped, and
     * the boolean from delete is ignored.
     */
    private void deleteCacheFile(String fileName) {
        File cacheFile = new File(WeatherRepository.getCacheDir(requireContext()), fileName);
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
    }

    /**
     * onClose reaches the listener before the base class handles going back.
     */
    @Override
    public void goBack() {
        if (listener != null) {
            listener.onClose();
        }
        super.goBack();
    }

    @Override
    public void onLocationClick(int position) {
        // Auto-detect is switched on only when the tapped row is the stored default. With default
        // 2, tapping row 2 gives true and row 0 gives false. With no default (-1), no row index
        // matches.
        MainActivity.autoDetectEnabled = prefs.getInt("default_location_position", -1) == position;
        if (listener != null) {
            listener.setCurrentLocation(locationList.get(position));
        }
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDelete(int position) {
        // The negative button has no listener, so cancelling only dismisses and the list stays as
        // it is.
        new AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialog)
                .setTitle(R.string.delete_location)
                .setMessage(R.string.msg_delete_location)
                .setPositiveButton(R.string.delete, (dialog, which) -> onDeleteConfirmed(position, dialog, which))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void onDeleteConfirmed(int position, DialogInterface dialog, int which) {
        // The position is checked again here because the list can change while the dialog is open.
        if (position >= 0 && position < locationList.size()) {
            // The row is removed and the adapter notified before any file work, then the three
            // per-key cache files are deleted. For key K they are K_current.json, K_hourly.json
            // and K_daily.json. The list is saved after the removal.
            LocationModel locationModel = locationList.remove(position);
            locationAdapter.notifyItemRemoved(position);
            deleteCacheFile(locationModel.getKey() + "_current.json");
            deleteCacheFile(locationModel.getKey() + "_hourly.json");
            deleteCacheFile(locationModel.getKey() + "_daily.json");
            saveLocationList();
            // A default further down the list moves up a row with it.
            int defaultPosition = prefs.getInt("default_location_position", -1);
            // Example: the default is at 3 and row 1 is deleted, so the stored position becomes 2.
            // A default above the deleted row keeps its position.
            if (defaultPosition > position) {
                prefs.putInt("default_location_position", defaultPosition - 1);
            }
            // Clearing a deleted default and notifying onLocationDeleted both happen only while a
            // listener is attached; the position shift above happens either way.
            if (listener != null) {
                // The removed location was the default one: fall back to the current location
                if (defaultPosition == position) {
                    deleteCacheFile("home_current.json");
                    deleteCacheFile("home_hourly.json");
                    deleteCacheFile("home_daily.json");
                    prefs.putInt("default_location_position", -1);
                    prefs.putString("default_location_model", null);
                    ivLocation.setImageResource(R.drawable.ic_home);
                    MainActivity.autoDetectEnabled = false;
                    // The notification service is asked to reload only after the default
                    // prefs have been cleared.
                    Intent intent = new Intent(requireContext(), WeatherService.class);
                    intent.setAction("action_reload_notification");
                    requireContext().startService(intent);
                }
                listener.onLocationDeleted(locationModel);
            }
        }
    }

    @Override
    public void onSetDefault(int position) {
        if (listener != null) {
            deleteCacheFile("home_current.json");
            deleteCacheFile("home_hourly.json");
            deleteCacheFile("home_daily.json");
            LocationModel locationModel = locationList.get(position);
            locationModel.setIndex(0);
            listener.setDefaultLocation(locationModel);

            String curCityName = locationModel.address;
            // The city name is the text before the first comma: "Paris, France" gives "Paris". An
            // address without a comma is used whole.
            int index = curCityName.indexOf(",");
            curCityName = index >= 0 ? curCityName.substring(0, index) : curCityName;
            prefs.putString("cur_city_name", curCityName);

            // The position is stored before the model JSON. If toJson throws, only the position is
            // written.
            prefs.putInt("default_location_position", position);
            String locationModelJson;
            try {
                locationModelJson = WeatherHelper.toJson(locationModel);
                prefs.putString("default_location_model", locationModelJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The back stack is popped even when no listener is attached.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onLocationSelected(LocationModel locationModel) {
        if (listener != null) {
            for (LocationModel loc : locationList) {
                if (locationModel.getKey().equals(loc.getKey())) {
                    return;
                }
            }
            locationModel.setIndex(locationList.size() + 1);
            locationList.add(locationModel);
            locationAdapter.notifyItemInserted(locationList.size() - 1);
        }
        // Reached with no listener too; the list is then saved unchanged.
        saveLocationList();
    }

    /**
     * Package-private callback set implemented by whoever opens this screen; setCurrentLocation
     * and setDefaultLocation both may receive null from this fragment.
     */
    interface LocationChangeListener {
        void setCurrentLocation(LocationModel locationModel);

        void onLocationDeleted(LocationModel locationModel);

        void onClose();

        void setDefaultLocation(LocationModel locationModel);
    }
}
