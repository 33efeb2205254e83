/*
 * Screen for notification settings. It covers the ongoing notification switch, which starts or
 * stops WeatherService, the warning alarm switch with its hour and repeat interval, and the
 * vibrate and sound flags. Values are read from AppPreferences when the view is built, and each
 * change is written back at once. Changing the warning hour or interval cancels the registered
 * alarm, stores the new value, then schedules again when warnings are enabled. repeatIndex ties
 * together the shown label, the dialog's checked item and the stored hours.
 */
package com.dallavan.weather.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.core.adv2.AdHelper;
import com.dallavan.weather.MyApplication;
import com.dallavan.weather.receiver.AlarmReceiver;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.utils.AnalyticsTracker;
import com.dallavan.weather.utils.AppPreferences;
import com.weather.forecast.accurate.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class NotificationSettingFragment extends BaseWallpaperFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.switch_notification)
    SwitchCompat switchNotification;
    @BindView(R.id.switch_warning)
    SwitchCompat switchWarning;
    @BindView(R.id.switch_vibrate)
    SwitchCompat switchVibrate;
    @BindView(R.id.switch_sound)
    SwitchCompat switchSound;
    @BindView(R.id.time_notification)
    TextView timeNotification;
    @BindView(R.id.time_repeat)
    TextView textTimeRepeat;

    private AppPreferences settings;
    private Calendar calendar;
    private SimpleDateFormat timeFormat;
    private String[] repeatOptions;
    /**
     * Starts at 3, the 24-hour entry, which matches the default of 24 read for
     * warning_time_repeat.
     */
    private int repeatIndex = 3;

    public static NotificationSettingFragment newInstance() {
        return new NotificationSettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_setting, container, false);
        ButterKnife.bind(this, view);
        settings = AppPreferences.getInstance();

        // Only HOUR_OF_DAY is ever set on this calendar. The format prints minutes as a literal
        // ":00", so the current minute never shows.
        calendar = Calendar.getInstance();
        // The pattern has a leading space and a quoted ":00". Hour 7 prints as " 7:00" followed by
        // the locale's AM marker, and hour 19 gives " 7:00" with PM.
        timeFormat = new SimpleDateFormat(" h':00' a", Locale.getDefault());
        repeatOptions = getResources().getStringArray(R.array.time_repeats);

        setupViews(view);
        AnalyticsTracker.logSettingsScreen();
        return view;
    }

    private void setupViews(View view) {
        if (!MyApplication.isPremium()) {
            new AdHelper.AdBannerBuilder(getContext())
                    .setContainer(view.findViewById(R.id.fl_ad_banner))
                    .setAdUnitId(getString(R.string.admob_banner_id))
                    .setAdSize(AdHelper.getAdSize(getActivity()))
                    .build()
                    .load();
        }

        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // Each switch is set checked before its listener is attached. Restoring the saved state
        // therefore does not start the service or schedule alarms again.
        switchNotification.setChecked(settings.getBoolean("enable_notification", false));
        switchNotification.setOnCheckedChangeListener(this::onNotificationToggled);

        switchWarning.setChecked(settings.getBoolean("enable_warning_notification", true));
        switchWarning.setOnCheckedChangeListener(this::onWarningToggled);

        switchVibrate.setChecked(settings.getBoolean("enable_notification_vibrate", true));
        switchVibrate.setOnCheckedChangeListener(this::onVibrateToggled);

        switchSound.setChecked(settings.getBoolean("enable_notification_ringtone", true));
        switchSound.setOnCheckedChangeListener(this::onRingtoneToggled);

        // With no stored hour the label shows 7 in the morning.
        calendar.set(Calendar.HOUR_OF_DAY, settings.getInt("warning_time_of_day", 7));
        timeNotification.setText(timeFormat.format(calendar.getTime()));

        // Map the stored repeat interval to its index in the options list
        int repeatTime = settings.getInt("warning_time_repeat", 24);
        // Values other than 4, 8, 12 and 24 leave repeatIndex unchanged. This order must match
        // R.array.time_repeats and repeatIndexToHours, and repeatOptions needs at least four
        // items.
        switch (repeatTime) {
            case 4:
                repeatIndex = 0;
                break;
            case 8:
                repeatIndex = 1;
                break;
            case 12:
                repeatIndex = 2;
                break;
            case 24:
                repeatIndex = 3;
                break;
        }

        textTimeRepeat.setText(repeatOptions[repeatIndex]);
    }

    private void onNavigationClick(View v) {
        goBack();
    }

    /**
     * Sends a start or stop action to WeatherService, then stores the new state.
     */
    private void onNotificationToggled(CompoundButton button, boolean isChecked) {
        Intent intent = new Intent(requireContext(), WeatherService.class);
        if (isChecked) {
            intent.setAction("action_start_notification");
        } else {
            intent.setAction("action_stop_notification");
        }
        requireContext().startService(intent);

        settings.putBoolean("enable_notification", isChecked);
    }

    /**
     * Enabling schedules at the stored warning hour. Disabling cancels using the hour stored under
     * alarm_time_of_day.
     */
    private void onWarningToggled(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            int time = settings.getInt("warning_time_of_day", 7);
            AlarmReceiver.scheduleAlarm(this.getContext(), time);
        } else {
            int alarmTime = settings.getInt("alarm_time_of_day", 7);
            AlarmReceiver.cancelAlarm(requireContext(), alarmTime);
        }
        settings.putBoolean("enable_warning_notification", isChecked);
    }

    /**
     * Vibrate and sound are only stored here; nothing is rescheduled.
     */
    private void onVibrateToggled(CompoundButton button, boolean isChecked) {
        settings.putBoolean("enable_notification_vibrate", isChecked);
    }

    private void onRingtoneToggled(CompoundButton button, boolean isChecked) {
        settings.putBoolean("enable_notification_ringtone", isChecked);
    }

    @Override
    public void goBack() {
        // Does not call super.goBack().
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @OnClick(R.id.select_time_notification)
    void onSelectTimeNotification() {
        // The picker passes back an hour of day only, which feeds onWarningTimeChanged.
        TimePickerDialog
                .newInstance(hour -> onWarningTimeChanged(hour))
                .show(requireActivity().getSupportFragmentManager(), "DialogSelectTime");
    }

    /**
     * Example: alarm_time_of_day is 7 and the user picks 9. The alarm for 7 is cancelled, 9 is
     * stored and shown, and an alarm for 9 is scheduled. The cancel and reschedule happen only
     * while warnings are enabled. Picking the hour stored under alarm_time_of_day changes nothing.
     */
    private void onWarningTimeChanged(int hour) {
        int alarmTime = settings.getInt("alarm_time_of_day", 7);
        if (hour != alarmTime) {
            if (settings.getBoolean("enable_warning_notification", true)) {
                AlarmReceiver.cancelAlarm(requireContext(), alarmTime);
            }
            settings.putInt("warning_time_of_day", hour);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            timeNotification.setText(timeFormat.format(calendar.getTime()));
            if (settings.getBoolean("enable_warning_notification", true)) {
                AlarmReceiver.scheduleAlarm(getContext(), hour);
            }
        }
    }

    @OnClick(R.id.select_time_repeat)
    void onSelectTimeRepeat() {
        // The current repeatIndex is preselected. Tapping an option closes the dialog through
        // onRepeatSelected, and cancel just dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialog2);
        builder.setTitle(R.string.time_to_notify_again)
                .setSingleChoiceItems(repeatOptions, repeatIndex, (dialog, which) -> onRepeatSelected(dialog, which));
        builder.setNegativeButton(android.R.string.cancel, null);

        Dialog dialog = builder.create();
        // getWindow can be null, so the animation style is set only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        dialog.show();
    }

    /**
     * Example: choosing item 1 stores 8 hours, updates the label, and reschedules at the current
     * warning hour after cancelling the old alarm. Choosing the already selected item only
     * dismisses.
     */
    private void onRepeatSelected(DialogInterface dialog, int which) {
        if (repeatIndex != which) {
            if (settings.getBoolean("enable_warning_notification", true)) {
                AlarmReceiver.cancelAlarm(requireContext(), settings.getInt("alarm_time_of_day", 7));
            }
            repeatIndex = which;
            textTimeRepeat.setText(repeatOptions[repeatIndex]);
            int hours = repeatIndexToHours(repeatIndex);
            settings.putInt("warning_time_repeat", hours);
            if (settings.getBoolean("enable_warning_notification", true)) {
                int warningTimeOfDay = settings.getInt("warning_time_of_day", 7);
                AlarmReceiver.scheduleAlarm(getContext(), warningTimeOfDay);
            }
        }
        dialog.dismiss();
    }

    /**
     * Inverse of the mapping in setupViews. Indexes 0, 1 and 2 give 4, 8 and 12, and any other
     * index gives 24.
     */
    private int repeatIndexToHours(int index) {
        switch (index) {
            case 0:
                return 4;
            case 1:
                return 8;
            case 2:
                return 12;
            default:
                return 24;
        }
    }

}
