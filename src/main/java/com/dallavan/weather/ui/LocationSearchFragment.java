/*
 * Searches for locations by name and hands the chosen one to a listener supplied through
 * newInstance. Submitting the search field calls performSearch, which clears old results and
 * starts LocationSearch. Results come back through onLocationsFound, which this fragment receives
 * by registering with WeatherCallbacks in onViewCreated. Those results replace the shared
 * locations list, and the handler then refreshes the list and the empty-state text on the main
 * looper. Tapping a row closes the screen and passes the stamped location to the listener.
 */
package com.dallavan.weather.ui;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.weather.MyApplication;
import com.dallavan.weather.ui.adapters.LocationAdapter;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.WeatherHelper;
import com.bstech.weatherlib.models.LocationModel;
import com.btbapps.core.utils.AnalyticsHelper;
import com.weather.forecast.accurate.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.FragmentSearchLocationBinding;

import weather.callbacks.WeatherCallbacks;

import weather.loaders.LocationSearch;

public class LocationSearchFragment extends BaseWallpaperFragment implements LocationSearch.SearchListener,
        LocationAdapter.LocationActionListener {

    /**
     * This is the only message code the handler acts on. Any other message just falls through to
     * the default handling.
     */
    private static final int SEARCH_MESSAGE = 21;
    private FragmentSearchLocationBinding binding;
    private OnLocationSelectedListener listener;
    /**
     * The adapter is built over the same locations list object, so clearing or refilling that list
     * and then calling notifyDataSetChanged is all it takes to update the rows.
     */
    private LocationAdapter adapter;
    private final List<LocationModel> locations = new ArrayList<>();
    // Refreshes the result list on the main thread once search results arrive
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == SEARCH_MESSAGE) {
                binding.loadingIndicatorView.hide();
                binding.rvLocation.scrollToPosition(0);
                adapter.notifyDataSetChanged();
                if (locations.isEmpty()) {
                    binding.textNoItem.setVisibility(View.VISIBLE);
                } else {
                    binding.textNoItem.setVisibility(View.GONE);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Old results are cleared before anything else, so a new search never shows the previous
     * query's rows. An empty query hides the spinner and makes no request. With no network, the
     * spinner is hidden again and a toast is shown instead of searching.
     */
    private void performSearch(final String query) {
        binding.textNoItem.setVisibility(View.GONE);
        if (locations.size() > 0) {
            locations.clear();
            adapter.notifyDataSetChanged();
        }
        if (query.isEmpty()) {
            binding.loadingIndicatorView.setVisibility(View.GONE);
        } else {
            binding.loadingIndicatorView.setVisibility(View.VISIBLE);
            if (WeatherHelper.isNetworkConnected(requireContext())) {
                LocationSearch.searchLocations(getContext(), MyApplication.language, query);
            } else {
                binding.loadingIndicatorView.setVisibility(View.GONE);
                Toast.makeText(getContext(), R.string.network_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onLocationsFound(List<LocationModel> locations, final String query, boolean detailed) {
        // Ignore results for a query that no longer matches the search field
        if (query.equals(binding.searchView.getQuery().toString().trim())) {
            // An empty first result triggers one detailed search for the same query. An empty
            // detailed result is shown as "no items".
            if (!detailed && locations.isEmpty()) {
                // The detailed search reports back through this same method with detailed set to
                // true. Because the next branch takes every detailed result, this retry happens at
                // most once per query.
                LocationSearch.searchLocationsDetailed(getContext(), MyApplication.language, query);
            } else {
                this.locations.clear();
                this.locations.addAll(locations);
                // onDestroy sets handler to null, so results that arrive after destruction fill
                // the list but post no UI refresh.
                if (handler != null) {
                    handler.sendEmptyMessage(SEARCH_MESSAGE);
                }
            }
        }
    }

    @Override
    public void onLocationClick(int position) {
        // Out-of-range positions are ignored. This protects against a tap that lands while the
        // list is being cleared by a new search.
        if (position >= 0 && position < locations.size()) {
            LocationModel item = locations.get(position);
            // The screen is popped before the listener runs. The listener therefore acts after
            // this search view has been collapsed.
            goBack();
            if (listener != null) {
                // The timestamp is stored as the current epoch milliseconds in decimal text, for
                // example "1700000000000".
                item.setTimestamp(System.currentTimeMillis() + "");
                listener.onLocationSelected(item);
            }
        }
    }

    @Override
    public void onDelete(int position) {

    }

    @Override
    public void onSetDefault(int position) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // This unregisters the location listener and drops the handler, so later search callbacks
        // neither reach this fragment nor post messages to it.
        WeatherCallbacks.getInstance().clearLocationListener();
        handler = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens before any search can be submitted, so the first results already
        // have a receiver.
        WeatherCallbacks.getInstance().setLocationListener(this);
        // prefs and backgroundView must be set before applyWallpaper runs, because it draws the
        // wallpaper into that view.
        prefs = AppPreferences.getInstance();
        backgroundView = view.findViewById(R.id.iv_wallpaper);
        applyWallpaper();
        binding.toolbar.setNavigationOnClickListener(LocationSearchFragment.this::onNavigationClick);

        binding.loadingIndicatorView.hide();
        // The search field opens already expanded, so the user can type right away.
        binding.searchView.onActionViewExpanded();
        SearchManager searchManager = (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);
        binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().getComponentName()));
        binding.searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> onQueryFocusChanged(view, v, hasFocus));
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                performSearch(query.trim());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does not trigger a search. Only submitting does, so each request matches
                // a completed query.
                return true;
            }
        });
        adapter = new LocationAdapter(getContext(), locations, this, true);
        binding.rvLocation.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvLocation.setAdapter(adapter);
        binding.rvLocation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Dragging the list takes focus away from the search field.
                    binding.searchView.clearFocus();
                }
            }
        });
        AnalyticsHelper.logEvent("screen_search_location");
    }

    private void onQueryFocusChanged(View view, View v, boolean hasFocus) {
        // The keyboard is requested only when focus is gained while the fragment is still attached
        // to an activity.
        if (hasFocus && getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view.findFocus(), 0);
        }
    }

    @Override
    public void goBack() {
        // The search view is collapsed before the pop so it does not stay expanded during the exit
        // transition.
        binding.searchView.onActionViewCollapsed();
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    private void onNavigationClick(View view) {
        goBack();
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(LocationModel location);
    }

    /**
     * The listener is stored directly on the instance rather than in the arguments bundle.
     */
    public static LocationSearchFragment newInstance(OnLocationSelectedListener listener) {
        LocationSearchFragment fragment = new LocationSearchFragment();
        fragment.listener = listener;
        return fragment;
    }
}
