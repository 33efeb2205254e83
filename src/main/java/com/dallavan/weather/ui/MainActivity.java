package com.dallavan.weather.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.binding.MainBinding;

/**
 * Hosts the home screen and the settings screens in layout_main; layout_loading covers it while
 * the first weather data loads.
 */
public class MainActivity extends AppCompatActivity {

    /** WeatherService asks for a reload (122, 123 with the warning) or reports a failed lookup (124). */
    public static Handler messageHandler;

    /** Whether the home location follows the device; WeatherService then leaves reloads to this activity. */
    public static boolean autoDetectEnabled;

    private MainBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
