/*
 * Adds pull-to-refresh to a fragment whose layout contains swipe_refresh_layout. The spinner turns
 * on as soon as the view exists, and a pull turns it on again and asks the host MainActivity to
 * re-detect the location. stopRefreshing is the only call shown here that turns the spinner off.
 */
package com.dallavan.weather.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weather.forecast.accurate.R;

public abstract class BaseRefreshFragment extends Fragment {
    SwipeRefreshLayout swipeRefresh;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull to refresh
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeColors(Color.parseColor("#327EC6"));
        swipeRefresh.setOnRefreshListener(this::refreshData);
        // The spinner shows before any data arrives and stays on until stopRefreshing runs.
        swipeRefresh.setRefreshing(true);
    }

    void stopRefreshing() {
        this.swipeRefresh.setRefreshing(false);
    }

    private void refreshData() {
        this.swipeRefresh.setRefreshing(true);
        // The cast assumes the host is MainActivity; a detached fragment skips the request, but
        // the spinner set just above stays on.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).reDetectLocation();
        }
    }

    public abstract void loadData();
    public abstract void showData();
}
