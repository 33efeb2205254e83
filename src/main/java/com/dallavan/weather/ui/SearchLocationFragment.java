/*
 * Runs the location search screen. A submitted query is trimmed and passed to doSearch, which
 * starts a network search or shows a toast. Results reach onLocationsFound and are dropped when
 * they no longer match the trimmed search box text. Otherwise they replace the contents of the
 * shared locations list, and a main-looper message refreshes the RecyclerView. onCreateView must
 * run before any search: it binds the views, registers this fragment with WeatherCallbacks and
 * creates the adapter that doSearch and the handler use. onDestroy unregisters the fragment and
 * nulls the handler.
 */
package com.dallavan.weather.ui;

import android.annotation.SuppressLint;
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.weather.MyApplication;
import weather.callbacks.WeatherCallbacks;
import weather.loaders.LocationSearch;

import com.dallavan.weather.ui.adapters.LocationAdapter;
import com.dallavan.weather.ui.views.AVLoadingIndicatorView;
import com.dallavan.weather.utils.AnalyticsTracker;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.WeatherHelper;
import com.bstech.weatherlib.models.LocationModel;
import com.weather.forecast.accurate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen. A submitted query goes to LocationSearch, results come back through
 * LocationSearchListener, and the picked location goes to the listener given to newInstance.
 * Delete and set-default actions from the shared adapter are ignored here.
 */
public class SearchLocationFragment extends BaseWallpaperFragment implements LocationSearch.SearchListener, LocationAdapter.LocationActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.loading_indicator_view)
    AVLoadingIndicatorView loadingIndicatorView;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;

    /**
     * Set only by newInstance, not saved in arguments, so a fragment the system recreates has a
     * null listener and a row tap then only goes back.
     */
    private OnLocationSelectedListener listener;

    /**
     * The adapter is built over this same list object, so the list is changed in place (clear,
     * then add) and never reassigned; final keeps the adapter's reference valid.
     */
    private final List<LocationModel> locations = new ArrayList<>();
    private LocationAdapter adapter;
    /**
     * The only message code the handler reacts to; other codes pass straight to the superclass.
     */
    private static final int MSG_UPDATE_LIST = 21;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_UPDATE_LIST) {
                loadingIndicatorView.hide();
                // Scrolls to the top before notifying, so a new result set starts at its first
                // row.
                rvLocation.scrollToPosition(0);
                adapter.notifyDataSetChanged();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * view is the fragment root; findFocus returns the focused child inside it, and the keyboard
     * is requested for that child. Nothing happens on focus loss or once the fragment has no
     * activity.
     */
    private void onSearchFocusChanged(View view, View v, boolean hasFocus) {
        if(hasFocus && getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view.findFocus(), 0);
        }
    }

    @Override
    public void onDelete(int position) {
        // do nothing
    }

    @Override
    public void onSetDefault(int position) {
        // do nothing
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops WeatherCallbacks from delivering results here; the null
        // handler makes a late onLocationsFound skip the refresh through the check below.
        WeatherCallbacks.getInstance().clearLocationListener();
        handler = null;
        super.onDestroy();
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(LocationModel location);
    }

    public static SearchLocationFragment newInstance(OnLocationSelectedListener listener) {
        SearchLocationFragment fragment = new SearchLocationFragment();
        fragment.listener = listener;
        return fragment;
    }

    /**
     * The query arrives trimmed. An empty query empties the list at once and starts no search.
     * Without a network the loader goes and a toast is shown.
     */
    private void doSearch(String query) {
        // A query of only spaces arrives here as "" because onQueryTextSubmit trims it.
        if (query.isEmpty()) {
            loadingIndicatorView.hide();
            locations.clear();
            adapter.notifyDataSetChanged();
        } else {
            loadingIndicatorView.show();
            if(WeatherHelper.isNetworkConnected(requireContext())) {
                // The result comes back later through onLocationsFound; the spinner stays visible
                // until the handler message hides it.
                LocationSearch.searchLocations(getContext(), MyApplication.language, query);
            } else {
                loadingIndicatorView.hide();
                Toast.makeText(getContext(), R.string.network_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onLocationsFound(List<LocationModel> list, String query, boolean detailed) {
        // Example: after searching "par" the user edits the box to "paris". A late "par" result no
        // longer equals the box text and is dropped.
        if (!query.equals(searchView.getQuery().toString().trim())) {
            return;
        }
        // An empty first result starts the detailed search instead of showing an empty list. An
        // empty detailed result is shown as empty.
        if(!detailed && list.isEmpty()) {
            LocationSearch.searchLocationsDetailed(getContext(), MyApplication.language, query);
        } else {
            // Replaces the contents rather than the list object, because the adapter holds this
            // list.
            locations.clear();
            locations.addAll(list);
            // The handler is null once onDestroy has run, so results arriving after that change
            // the list but trigger no view update.
            if(handler != null) {
                handler.sendEmptyMessage(MSG_UPDATE_LIST);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_location, container, false);
        ButterKnife.bind(this, view);
        // Registered before any search can be submitted, so the first result has a receiver.
        WeatherCallbacks.getInstance().setLocationListener(this);

        prefs = AppPreferences.getInstance();

        backgroundView = view.findViewById(R.id.iv_wallpaper);
        applyWallpaper();

        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        loadingIndicatorView.hide();
        // Opens the SearchView already expanded, so the field shows without tapping an icon.
        searchView.onActionViewExpanded();
        SearchManager searchManager =
                (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(requireActivity().getComponentName()));
        searchView.setOnQueryTextFocusChangeListener(((v, hasFocus)
                -> onSearchFocusChanged(view, v, hasFocus)));
        // onQueryTextChange returns true without searching, so a search runs only on submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                doSearch(query.trim());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return true;
            }
        });

        // Gets the same locations list the search callbacks fill, and this fragment as its action
        // listener.
        adapter = new LocationAdapter(getContext(), locations, this, true);
        rvLocation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLocation.setAdapter(adapter);
        rvLocation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag on the list takes focus away from the search field.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    searchView.clearFocus();
                }
            }
        });

        AnalyticsTracker.trackSearchScreen();

        return view;
    }

    @Override
    public void onLocationClick(int position) {
        // Reads the row before goBack pops this fragment.
        LocationModel location = locations.get(position);
        goBack();
        if (listener != null) {
            // Stamps the pick with the current epoch milliseconds as a decimal string, only when a
            // listener will receive it.
            location.setLastUsed("" + System.currentTimeMillis());
            listener.onLocationSelected(location);
        }
    }

    @Override
    public void goBack() {
        // Collapses the SearchView before the fragment is popped from the activity's back stack.
        searchView.onActionViewCollapsed();
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    private void onNavigationClick(View view) {
        goBack();
    }
}
