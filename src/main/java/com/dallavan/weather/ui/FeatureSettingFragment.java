/*
 * Screen that lets the user switch four weather alerts on or off and set a threshold for each,
 * stored in AppPreferences. onCreateView inflates the layout, binds views, fetches the preferences
 * and then runs setupViews. That order matters because setupViews reads both the bound fields and
 * prefs. Each seek bar maps its progress to a stored value through a fixed offset. The label
 * follows the bar live while dragging, but the preference is written only when the drag ends.
 * Clicks on the radio buttons flip stored booleans. The toolbar menu stacks the notification
 * settings screen, and going back notifies the optional close listener first.
 */
package com.dallavan.weather.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.core.adv2.AdHelper;
import com.dallavan.weather.MyApplication;
import com.dallavan.weather.utils.AnalyticsTracker;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.UnitFormatter;
import com.weather.forecast.accurate.R;

public class FeatureSettingFragment extends BaseWallpaperFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.enable_umbrella)
    RadioButton radioUmbrella;
    @BindView(R.id.enable_coat)
    RadioButton radioCoat;
    @BindView(R.id.enable_high_temp)
    RadioButton radioHighTemp;
    @BindView(R.id.enable_low_temp)
    RadioButton radioLowTemp;
    @BindView(R.id.sb_coat)
    SeekBar sbCoat;
    @BindView(R.id.sb_umbrella)
    SeekBar sbUmbrella;
    @BindView(R.id.sb_high_temp)
    SeekBar sbHighTemp;
    @BindView(R.id.sb_low_temp)
    SeekBar sbLowTemp;
    @BindView(R.id.value_umbrella)
    TextView valueUmbrella;
    @BindView(R.id.value_coat_temp)
    TextView valueCoatTemp;
    @BindView(R.id.value_high_temp)
    TextView valueHighTemp;
    @BindView(R.id.value_low_temp)
    TextView valueLowTemp;

    /**
     * Assigned in onCreateView just before setupViews; null until the view is created.
     */
    private AppPreferences prefs;
    /**
     * Set only through newInstance; an instance made any other way has null here, which goBack
     * checks for.
     */
    private OnCloseListener closeListener;

    public static FeatureSettingFragment newInstance(OnCloseListener closeListener) {
        FeatureSettingFragment fragment = new FeatureSettingFragment();
        fragment.closeListener = closeListener;
        return fragment;
    }

    /**
     * Needs ButterKnife binding and prefs to be in place; reads every stored setting into the
     * widgets and then attaches the seek bar listeners.
     */
    @SuppressLint("SetTextI18n")
    private void setupViews(View v) {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        toolbar.inflateMenu(R.menu.menu_feature_setting);
        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);
        // Premium users get no banner; otherwise a banner ad is built into the fl_ad_banner
        // container of this view.
        if (!MyApplication.isPremium()) {
            new AdHelper.AdBannerBuilder(getContext())
                    .setContainer(v.findViewById(R.id.fl_ad_banner))
                    .setAdUnitId(getString(R.string.admob_banner_id))
                    .setAdSize(AdHelper.getAdSize(getActivity()))
                    .build()
                    .load();
        }

        // Missing keys default to true, so every alert starts enabled on a fresh install.
        radioUmbrella.setChecked(prefs.getBoolean("enable_umbrella", true));
        radioCoat.setChecked(prefs.getBoolean("enable_coat", true));
        radioHighTemp.setChecked(prefs.getBoolean("enable_high_temp", true));
        radioLowTemp.setChecked(prefs.getBoolean("enable_low_temp", true));

        // Seek bar progress is offset from the stored temperature value
        sbUmbrella.setProgress(prefs.getInt("value_umbrella", 50));
        // Progress = stored + 1, so progress 0 stands for −1, the value the min label shows; the
        // default 16 becomes progress 17.
        sbCoat.setProgress(prefs.getInt("value_coat_temp", 16) + 1);
        // Progress = stored − 30, so the default 35 becomes progress 5 and progress 0 stands for
        // 30, the min label value. Android clamps negative progress to 0, so a stored value below
        // 30 shows as 30.
        sbHighTemp.setProgress(prefs.getInt("value_high_temp", 35) - 30);
        // Progress = stored + 20, so the default 0 becomes progress 20 and progress 0 stands for
        // −20.
        sbLowTemp.setProgress(prefs.getInt("value_low_temp", 0) + 20);

        // Labels are computed from the bar's progress, not the stored value, so they show whatever
        // the bar actually holds after any clamping.
        valueUmbrella.setText(sbUmbrella.getProgress() + "%");
        valueCoatTemp.setText(UnitFormatter.toDisplayTemperature(sbCoat.getProgress() - 1) + "°");
        valueHighTemp.setText(UnitFormatter.toDisplayTemperature(sbHighTemp.getProgress() + 30) + "°");
        valueLowTemp.setText(UnitFormatter.toDisplayTemperature(sbLowTemp.getProgress() - 20) + "°");

        TextView textMin, textMax;
        // Quần áo ấm
        textMin = v.findViewById(R.id.min_coat_temp);
        // These end labels are fixed and must agree with the offsets used for sbCoat above and in
        // its listener.
        textMin.setText(UnitFormatter.toDisplayTemperature(-1.0) + "°");
        textMax = v.findViewById(R.id.max_coat_temp);
        textMax.setText(UnitFormatter.toDisplayTemperature(32.0) + "°");

        // Nhiệt độ cao
        textMin = v.findViewById(R.id.min_high_temp);
        textMin.setText(UnitFormatter.toDisplayTemperature(30.0) + "°");
        textMax = v.findViewById(R.id.max_high_temp);
        textMax.setText(UnitFormatter.toDisplayTemperature(50.0) + "°");

        // Nhiệt độ thấp
        textMin = v.findViewById(R.id.min_low_temp);
        textMin.setText(UnitFormatter.toDisplayTemperature(-20.0) + "°");
        textMax = v.findViewById(R.id.max_low_temp);
        textMax.setText(UnitFormatter.toDisplayTemperature(20.0) + "°");

        // Listeners are attached only after the initial setProgress calls, so loading the saved
        // values does not fire them or write preferences back.
        sbUmbrella.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The umbrella bar uses no offset: progress is the percentage itself.
                valueUmbrella.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Persisted once per drag, when the touch ends, rather than on every progress
                // step.
                prefs.putInt("value_umbrella", seekBar.getProgress());
            }
        });

        sbCoat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueCoatTemp.setText(UnitFormatter.toDisplayTemperature(progress - 1) + "°");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Inverse of the +1 offset: progress 17 is stored as 16.
                prefs.putInt("value_coat_temp", seekBar.getProgress() - 1);
            }
        });

        sbHighTemp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueHighTemp.setText(UnitFormatter.toDisplayTemperature(progress + 30) + "°");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Inverse of the −30 offset: progress 5 is stored as 35.
                prefs.putInt("value_high_temp", seekBar.getProgress() + 30);
            }
        });

        sbLowTemp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueLowTemp.setText(UnitFormatter.toDisplayTemperature(progress - 20) + "°");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Inverse of the +20 offset: progress 20 is stored as 0.
                prefs.putInt("value_low_temp", seekBar.getProgress() - 20);
            }
        });
    }

    /**
     * Adds the notification settings screen over layout_main with slide animations. It is pushed
     * onto the back stack so Back removes it and returns here; other menu ids do nothing.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notification) {
            FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.ac_open_enter, R.anim.ac_open_exit,
                    R.anim.ac_close_enter, R.anim.ac_close_exit);
            ft.add(R.id.layout_main, NotificationSettingFragment.newInstance())
                    .addToBackStack(null).commit();
        }
        // Returns false for every item, including the one handled above.
        return false;
    }

    @OnClick(R.id.enable_umbrella)
    void enableUmbrella() {
        // The new state comes from the stored value, not from the radio button, so repeated clicks
        // alternate true/false.
        boolean isEnable = !prefs.getBoolean("enable_umbrella", true);
        prefs.putBoolean("enable_umbrella", isEnable);
        // Setting the state explicitly is what lets the button show unchecked, since a RadioButton
        // click on its own can only check it.
        radioUmbrella.setChecked(isEnable);
    }

    @OnClick(R.id.enable_coat)
    void enableCoat() {
        boolean isEnable = !prefs.getBoolean("enable_coat", true);
        prefs.putBoolean("enable_coat", isEnable);
        radioCoat.setChecked(isEnable);
    }

    @OnClick(R.id.enable_high_temp)
    void enableHighTemp() {
        boolean isEnable = !prefs.getBoolean("enable_high_temp", true);
        prefs.putBoolean("enable_high_temp", isEnable);
        radioHighTemp.setChecked(isEnable);
    }

    @OnClick(R.id.enable_low_temp)
    void enableLowTemp() {
        boolean isEnable = !prefs.getBoolean("enable_low_temp", true);
        prefs.putBoolean("enable_low_temp", isEnable);
        radioLowTemp.setChecked(isEnable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment transaction attaches the returned view to the container.
        View v = inflater.inflate(R.layout.fragment_feature_setting, container, false);
        // Must precede setupViews, which dereferences the bound fields.
        ButterKnife.bind(this, v);
        prefs = AppPreferences.getInstance();
        setupViews(v);
        // Logs an analytics event each time this view is created, including on recreation.
        AnalyticsTracker.logPrepareDayScreen();
        return v;
    }

    @Override
    public void goBack() {
        // The listener runs before the base class's back handling, while this fragment is still in
        // place.
        if (closeListener != null) {
            closeListener.onClose();
        }
        super.goBack();
    }

    private void onBackClick(View v) {
        goBack();
    }

    /**
     * Callback supplied to newInstance and invoked from goBack.
     */
    interface OnCloseListener {

        void onClose();
    }
}
