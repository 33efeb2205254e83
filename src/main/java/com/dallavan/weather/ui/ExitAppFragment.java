/*
 * Confirms whether the user wants to leave the app. It shows a native ad only for non-premium
 * users. Cancel returns through the base fragment's goBack, and Quit finishes the hosting
 * activity.
 */
package com.dallavan.weather.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.core.CoreUtils;
import com.dallavan.weather.MyApplication;
import com.btbapps.core.bads.AdHelper;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.weather.forecast.accurate.R;

public class ExitAppFragment extends BaseWallpaperFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exit_app, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Premium users skip the ad entirely, so the ad view stays as the layout defines it.
        if (!MyApplication.isPremium()) {
            NativeAdView adView = view.findViewById(R.id.ad_view);
            CoreUtils.showNativeAd(AdHelper.getNativeAd(getContext()), adView, true);
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.btn_quit).setOnClickListener(this::onQuitClick);
    }

    private void onQuitClick(View view) {
        // Finishing the whole activity, rather than popping this fragment, is what makes Quit
        // leave the app.
        getActivity().finish();
    }

    private void onCancelClick(View v) {
        goBack();
    }
}
