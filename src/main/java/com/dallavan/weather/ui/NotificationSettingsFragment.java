/*
 * Shows the notification settings screen and applies each change at once. Switch states, the
 * warning hour and the repeat interval are read from AppPreferences when the view is created, and
 * each change is written back. Turning notifications on or off sends a start or stop action to
 * WeatherService. Changing the warning switch, hour or repeat cancels and reschedules the
 * AlarmReceiver alarm, but only while warnings are enabled.
 */
package com.dallavan.weather.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.btbapps.core.AdHelper;
import com.btbapps.core.utils.AnalyticsHelper;
import com.dallavan.weather.MyApplication;
import com.dallavan.weather.receiver.AlarmReceiver;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.ServiceHelper;
import app.binding.NotificationSettingBinding;
import com.weather.forecast.accurate.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class NotificationSettingsFragment extends BaseWallpaperFragment {

    private NotificationSettingBinding binding;
    private AppPreferences prefs;
    /**
     * Holds the current date; only its hour is changed, and it is only used for formatting.
     */
    private Calendar calendar;
    private SimpleDateFormat timeFormat;
    /**
     * Labels for the repeat choices; indices 0 to 3 map to 4, 8, 12 and 24 hours in setupViews and
     * onRepeatSelected.
     */
    private String[] repeatOptions;
    private int repeatIndex = 3; // default: every 24 hours



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = NotificationSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prefs = AppPreferences.getInstance();
        calendar = Calendar.getInstance();
        // Prints the hour with a literal ":00", so hour 7 shows as " 7:00 AM" in an English
        // locale, and the calendar's minutes are ignored.
        timeFormat = new SimpleDateFormat(" h':00' a", Locale.getDefault());
        repeatOptions = getResources().getStringArray(R.array.time_repeats);

        setupViews(view);
        AnalyticsHelper.logEvent("screen_notification_setting");
    }


    private void setupViews(View view) {
        if (!MyApplication.isPremium()) {
            AdHelper.showBanner(getActivity(), binding.flAdBanner, false, true);
        }

        // Toolbar
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // Switches
        binding.switchNotification.setChecked(prefs.getBoolean("enable_notification", false));
        // Listeners are attached after setChecked, so restoring the saved state does not run the
        // toggle handlers.
        binding.switchNotification.setOnCheckedChangeListener(this::onNotificationToggled);

        binding.switchWarning.setChecked(prefs.getBoolean("enable_warning_notification", true));
        binding.switchWarning.setOnCheckedChangeListener(this::onWarningToggled);

        binding.switchVibrate.setChecked(prefs.getBoolean("enable_notification_vibrate", true));
        binding.switchVibrate.setOnCheckedChangeListener(this::onVibrateToggled);

        binding.switchSound.setChecked(prefs.getBoolean("enable_notification_ringtone", true));
        binding.switchSound.setOnCheckedChangeListener(this::onRingtoneToggled);

        // Time of day & repeat
        calendar.set(Calendar.HOUR_OF_DAY, prefs.getInt("warning_time_of_day", 7));
        binding.timeNotification.setText(timeFormat.format(calendar.getTime()));

        int repeat = prefs.getInt("warning_time_repeat", 24);
        // A stored value other than 4, 8, 12 or 24 leaves repeatIndex unchanged, which is 3 on a
        // new fragment.
        switch (repeat) {
            case 4: repeatIndex = 0; break;
            case 8: repeatIndex = 1; break;
            case 12: repeatIndex = 2; break;
            case 24: repeatIndex = 3; break;
        }
        binding.timeRepeat.setText(repeatOptions[repeatIndex]);

        binding.selectTimeNotification.setOnClickListener(this::onTimeClick);
        binding.selectTimeRepeat.setOnClickListener(this::onRepeatClick);
    }

    private void onNavigationClick(View view) {
        goBack();
    }

    /**
     * Tells WeatherService to start or stop through ServiceHelper, then saves the new state.
     */
    private void onNotificationToggled(CompoundButton button, boolean on) {
        Intent intent = new Intent(requireContext(), WeatherService.class);
        if (on) {
            intent.setAction("action_start_notification");
        } else {
            intent.setAction("action_stop_notification");
        }
        ServiceHelper.startService(getContext(), intent);
        prefs.putBoolean("enable_notification", on);
    }

    /**
     * Turning warnings on schedules at the stored warning hour; turning them off cancels the alarm
     * for the hour stored under alarm_time_of_day.
     */
    private void onWarningToggled(CompoundButton button, boolean on) {
        if (on) {
            int hour = prefs.getInt("warning_time_of_day", 7);
            AlarmReceiver.scheduleAlarm(getContext(), hour);
        } else {
            int hour = prefs.getInt("alarm_time_of_day", 7);
            AlarmReceiver.cancelAlarm(requireContext(), hour);
        }
        prefs.putBoolean("enable_warning_notification", on);
    }

    private void onVibrateToggled(CompoundButton button, boolean on) {
        prefs.putBoolean("enable_notification_vibrate", on);
    }

    private void onRingtoneToggled(CompoundButton button, boolean on) {
        prefs.putBoolean("enable_notification_ringtone", on);
    }

    private void onTimeClick(View view) {
        showTimePicker();
    }

    private void onRepeatClick(View view) {
        showRepeatDialog();
    }

    void showTimePicker() {
        TimePickerDialog dialog = TimePickerDialog.newInstance(this::onWarningTimeSelected);
        dialog.show(requireActivity().getSupportFragmentManager(), "DialogSelectTime");
    }

    /**
     * Does nothing if the chosen hour equals the stored one. For example, with 7 stored and 9
     * chosen: cancel the old alarm, store 9, show " 9:00 AM", then schedule for 9. The old alarm
     * is cancelled before the new hour is saved.
     */
    private void onWarningTimeSelected(int hourOfDay) {
        int previousAlarmHour = prefs.getInt("alarm_time_of_day", 7);
        if (hourOfDay != prefs.getInt("warning_time_of_day", 7)) {
            boolean warningEnabled = prefs.getBoolean("enable_warning_notification", true);

            if (warningEnabled) {
                AlarmReceiver.cancelAlarm(requireContext(), previousAlarmHour);
            }
            prefs.putInt("warning_time_of_day", hourOfDay);
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            binding.timeNotification.setText(timeFormat.format(calendar.getTime()));

            if (warningEnabled) {
                AlarmReceiver.scheduleAlarm(getContext(), hourOfDay);
            }
        }
    }

    void showRepeatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialog2);
        // The current repeatIndex is pre-checked, and a tap calls onRepeatSelected straight away,
        // with no confirm button.
        builder.setTitle(R.string.time_to_notify_again).setSingleChoiceItems(repeatOptions, repeatIndex, this::onRepeatSelected);
        builder.setNegativeButton(android.R.string.cancel, null);
        AlertDialog dialog = builder.create();
        // The window can be null, so the animation is only set when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        dialog.show();
    }

    /**
     * Choosing index 1 stores 8 hours. The alarm is cancelled before the new interval is stored
     * and rescheduled afterwards at the warning hour, so the new interval takes effect. The dialog
     * is dismissed even when the choice is unchanged.
     */
    private void onRepeatSelected(DialogInterface dialog, int index) {
        if (repeatIndex != index) {
            boolean warningEnabled = prefs.getBoolean("enable_warning_notification", true);
            if (warningEnabled) {
                int hour = prefs.getInt("alarm_time_of_day", 7);
                AlarmReceiver.cancelAlarm(requireContext(), hour);
            }

            repeatIndex = index;
            binding.timeRepeat.setText(repeatOptions[index]);

            int repeat;
            switch (index) {
                case 0: repeat = 4; break;
                case 1: repeat = 8; break;
                case 2: repeat = 12; break;
                default: repeat = 24; break;
            }

            prefs.putInt("warning_time_repeat", repeat);

            if (warningEnabled) {
                int hour = prefs.getInt("warning_time_of_day", 7);
                AlarmReceiver.scheduleAlarm(getContext(), hour);
            }
        }
        dialog.dismiss();
    }

    public static NotificationSettingsFragment newInstance() {
        return new NotificationSettingsFragment();
    }

    @Override
    public void goBack() {
        // Does nothing while the fragment is detached from an activity.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
