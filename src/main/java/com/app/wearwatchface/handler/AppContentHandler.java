/*
 * Reads the Celsius value and the temperature unit from AppPreferenceManagerHandler and writes the
 * formatted result into the weather overlay. AlertDialogHandler calls it when the overlay opens
 * and after each unit change.
 */
package com.app.wearwatchface.handler;

import android.app.Activity;

import com.app.wearwatchface.R;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.resources.DialogResources;

import java.util.Locale;

public class AppContentHandler {

    /**
     * Shows the stored weather in the chosen temperature unit, or that none is stored yet.
     */
    public static void updateWeatherData(Activity activity, DialogResources.WeatherSettingResources weather_setting_resources) {
        String celcius = AppPreferenceManagerHandler.getWeatherTemperatureCelcius(activity);
        if (celcius == null) {
            weather_setting_resources.txt_dialog_message.setText(R.string.weather_none);
            return;
        }
        // A stored string that is not a number makes parseFloat throw NumberFormatException.
        float temperature = Float.parseFloat(celcius);
        String unit = "°C";
        // An unknown formula key falls through to the Celsius defaults. Example: a stored 25 with
        // Fahrenheit gives 25 * 9 / 5 + 32 = 77, shown as "77.0 °F".
        switch (AppPreferenceManagerHandler.getTemperatureFormula(activity)) {
            case KeysInteger.KEY_TEMPRATURE_FORMULA_FARHENHEIT:
                temperature = temperature * 9 / 5 + 32;
                unit = "°F";
                break;
            case KeysInteger.KEY_TEMPRATURE_FORMULA_KELVIN:
                temperature = temperature + 273.15f;
                unit = "K";
                break;
        }
        weather_setting_resources.txt_dialog_message.setText(String.format(Locale.US, "%.1f %s", temperature, unit));
    }
}
