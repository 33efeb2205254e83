/*
 * Lets the user pick a whole hour of the day, starting from the stored "warning_time_of_day"
 * preference, which defaults to 7. The up and down buttons shift a shared Calendar one hour at a
 * time and redisplay it. Confirm passes the calendar's 0–23 hour to the listener and closes the
 * dialog, while Cancel only closes it.
 */
package com.dallavan.weather.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dallavan.weather.utils.AppPreferences;
import com.weather.forecast.accurate.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimePickerDialog extends DialogFragment {

    interface OnTimeSelectedListener {
        void onTimeSelected(int hour);
    }

    private OnTimeSelectedListener listener;

    private static void increaseHour(Calendar calendar, TextView textView, SimpleDateFormat dateFormat, View v) {
        // Adding to HOUR moves the whole time forward and rolls over at midnight. For example, 11
        // PM plus one hour becomes 12 AM, which later reads as HOUR_OF_DAY 0.
        calendar.add(Calendar.HOUR, 1);
        textView.setText(dateFormat.format(calendar.getTime()));
    }

    private static void decreaseHour(Calendar calendar, TextView textView, SimpleDateFormat dateFormat, View v) {
        calendar.add(Calendar.HOUR, -1);
        textView.setText(dateFormat.format(calendar.getTime()));
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_time, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        builder.setView(content);
        final TextView textView = content.findViewById(R.id.txt_time);
        final Calendar calendar = Calendar.getInstance();
        // Only the hour is replaced. The minutes keep the current time, but the display format
        // ignores them.
        calendar.set(Calendar.HOUR_OF_DAY, AppPreferences.getInstance().getInt("warning_time_of_day", 7));
        // The pattern prints the 12-hour value, a literal ":00" and the AM/PM marker. For example,
        // hour 7 shows as "7:00 AM" and hour 19 as "7:00 PM".
        SimpleDateFormat dateFormat = new SimpleDateFormat("h':00' a", Locale.getDefault());
        textView.setText(dateFormat.format(calendar.getTime()));
        content.findViewById(R.id.btn_up).setOnClickListener(v -> increaseHour(calendar, textView, dateFormat, v));
        content.findViewById(R.id.btn_down).setOnClickListener(v -> decreaseHour(calendar, textView, dateFormat, v));
        content.findViewById(R.id.btn_yes).setOnClickListener(v -> onConfirm(calendar, v));
        content.findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancel(v));
        final Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // The custom animation applies only when the dialog has a window to set it on.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        return dialog;
    }

    private void onCancel(View v) {
        dismiss();
    }

    private void onConfirm(Calendar calendar, View v) {
        // Without a listener, Confirm just closes the dialog and the chosen hour is discarded.
        if (listener != null) {
            listener.onTimeSelected(calendar.get(Calendar.HOUR_OF_DAY));
        }
        dismiss();
    }

    public static TimePickerDialog newInstance(OnTimeSelectedListener listener) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        return dialog;
    }
}
