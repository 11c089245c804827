package com.app.wearwatchface.ui.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.app.wearwatchface.config.ConfigWatchFaceBuilder;
import com.app.wearwatchface.handler.AmbiantModeHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.TimeAngleHandler;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.helper.BatteryManager;
import com.app.wearwatchface.helper.WatchfacePager;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.service.DataHandlingService;
import com.stub.wearable.WearableStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.TimeZone;

/**
 * The watch face drawn by the pager as the app shows it. The handlers are instrumented so that
 * the watch face's clock is Robolectric's: it starts at 00:00:00.1 UTC.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h960dp-mdpi", instrumentedPackages = "com.app.wearwatchface.handler")
public class DWA24_BuilderTest {

    static final String PLATE = "#455a64", DIAL = "#263238", GAUGE = "#8c918f", BLACK = "#000000", RED = "#e53935";

    Application app;
    TimeZone zone;
    View page;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        zone = TimeZone.getDefault();
        // UTC makes the hour read straight off Robolectric's clock, so 13 h 25 min after the start
        // reads as 13:25.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Static state outlives a test, so it is reset here; disconnect leaves no watch and
        // battery NO_READING.
        ConfigWatchFaceBuilder.showcase_watch_builder_list = null;
        WearableStandIn.disconnect();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** The pager's page of DWA24, attached to a window; the preview is 640 pixels square. */
    void showPreview() {
        // A later call builds a fresh activity and pager, which the shape test uses to pick up a
        // preference written after the first build.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WatchfacePager pager = new WatchfacePager(activity, null);
        activity.setContentView(pager);
        // Runs the layout queued on the main looper before the page is read; a zero-sized page
        // would make createBitmap in draw throw.
        idle();
        page = pager.getChildAt(0);
    }

    static void idle() {
        // Broadcasts and posted tasks wait on the main looper until idled, so each helper that
        // broadcasts calls this before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Bitmap draw() {
        // A new bitmap starts fully transparent, so a pixel the page never paints reads alpha 0.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pixel at a point of the 640 x 640 design, on a circle of the given radius and angle. */
    static int at(Bitmap bitmap, double x, double y, double radius, double degrees) {
        return bitmap.getPixel((int) Math.round(x + radius * Math.cos(Math.toRadians(degrees))), (int) Math.round(y + radius * Math.sin(Math.toRadians(degrees))));
    }

    static int at(Bitmap bitmap, double x, double y) {
        return at(bitmap, x, y, 0, 0);
    }

    static void assertColor(String expected, int actual) {
        int color = Color.parseColor(expected);
        // Each of red, green and blue must be within 23 of the expected value and alpha above 230;
        // the expected alpha is ignored. For #e53935, that is (229, 57, 53), a pixel (240, 60, 50)
        // at full alpha passes, but not at alpha 200.
        boolean near = Math.abs(Color.red(color) - Color.red(actual)) < 24 && Math.abs(Color.green(color) - Color.green(actual)) < 24
                && Math.abs(Color.blue(color) - Color.blue(actual)) < 24 && Color.alpha(actual) > 230;
        assertTrue(expected + " != " + Integer.toHexString(actual), near);
    }

    void choose(int config_id, String name, int status) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHandler.COLUMN_STATUS, status);
        // The tests set 1 on the option picked and 0 on the one replaced; rows not matching both
        // the config id and the name are left alone.
        DatabaseHandler.getDatabaseInstance(app).getWritableDatabase().update(DatabaseHandler.TABLE_WATCHFACE_CUSTOMIZATION, values,
                DatabaseHandler.COLUMN_CONFIG_ID + " = ? AND " + DatabaseHandler.COLUMN_NAME + " = ?", new String[]{String.valueOf(config_id), name});
    }

    void sendSettingUpdate(String model) {
        Intent intent = new Intent(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_WATCHFACE_SETTING);
        intent.putExtra(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME, model);
        app.sendBroadcast(intent);
        idle();
    }

    void sendDataUpdate(int type) {
        AppUtilsFunc.sendDataUpdateBroadcast(app, type);
        idle();
    }

    @Test
    public void storedSettingsDrawTheFaceAndReloadOnlyForThisModel() {
        // From the clock's 0.1 s start this gives 00:00:30.5; at 6 degrees a second that is the
        // 183 below.
        ShadowSystemClock.advanceBy(Duration.ofMillis(30400));
        showPreview();
        Bitmap face = draw();
        // Background colour "Red" on the hub; "Smooth" puts the second needle at 183 degrees.
        assertColor(RED, at(face, 330.5, 320));
        assertColor(PLATE, at(face, 320, 500));

        choose(3, "Red", 0);
        choose(3, "Blue", 1);
        choose(1, "Smooth", 0);
        choose(1, "Tick", 1);
        // Another model's broadcast must not reload the face, so the hub stays red.
        sendSettingUpdate("DWA99");
        assertColor(RED, at(draw(), 330.5, 320));

        sendSettingUpdate("DWA24");
        face = draw();
        assertColor("#1e88e5", at(face, 330.5, 320));
        assertColor("#1e88e5", at(face, 320, 500));
        assertColor(DIAL, at(face, 320, 48));
    }

    @Test
    public void batteryGaugesShowThePhoneAndWatchLevelsOnlyWhileTheDecisionIsOn() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(30400));
        showPreview();
        // No battery data has arrived yet and no watch has been connected since setUp.
        assertEquals("?", BatteryManager.getInstance(app).getDeviceBatteryPercentageForText());
        assertEquals("x", BatteryManager.getInstance(app).getWearBatteryPercentageForText());
        Bitmap face = draw();
        assertColor(PLATE, at(face, 320, 455, 60, 0));
        assertColor(PLATE, at(face, 320, 455, 60, 140));
        // The seconds arc sweeps from 12 o'clock through 30.5 seconds.
        assertColor(GAUGE, at(face, 320, 455, 78, 0));
        // 30.5 s sweeps 183 degrees clockwise from 270, ending near 93, so 0 lies on the arc and
        // 180 does not.
        assertColor(BLACK, at(face, 320, 455, 78, 180));

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // 150 × 100 / 200 = 75, the "75" asserted below.
        battery.putExtra(android.os.BatteryManager.EXTRA_LEVEL, 150);
        battery.putExtra(android.os.BatteryManager.EXTRA_SCALE, 200);
        // Sticky, so receivers registered after the send still get the level.
        app.sendStickyBroadcast(battery);
        sendDataUpdate(KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_DEVICE_BATTERY);
        // Connected but without a reading, so the watch text turns from "x" to "?".
        WearableStandIn.connect(WearableStandIn.NO_READING);
        sendDataUpdate(KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_WEAR_BATTERY);
        assertEquals("75", BatteryManager.getInstance(app).getDeviceBatteryPercentageForText());
        assertEquals("?", BatteryManager.getInstance(app).getWearBatteryPercentageForText());

        WearableStandIn.connect(50);
        sendDataUpdate(KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_WEAR_BATTERY);
        face = draw();
        // Both sides of the radius-60 ring now show the gauge colour at one sampled point and
        // black at the other, with phone 75 and watch 50 known.
        assertColor(GAUGE, at(face, 320, 455, 60, 0));
        assertColor(BLACK, at(face, 320, 455, 60, 300));
        assertColor(GAUGE, at(face, 320, 455, 60, 140));
        assertColor(BLACK, at(face, 320, 455, 60, 220));

        // Clears the Battery option without choosing another; after the reload, the rings and the
        // centre show only the dial.
        choose(2, "Battery", 0);
        sendSettingUpdate("DWA24");
        face = draw();
        assertColor(DIAL, at(face, 320, 455, 60, 0));
        assertColor(DIAL, at(face, 320, 455, 78, 0));
        assertColor(DIAL, at(face, 320, 455));
    }

    @Test
    public void roundClipsTheBackgroundAndRectShowsTheSquareDial() {
        showPreview();
        // (45, 45) is 275 pixels from the centre on each axis, about 389 in all, so it lies
        // outside the 320-pixel round face and is left unpainted.
        assertEquals(0, Color.alpha(at(draw(), 45, 45)));
        app.getSharedPreferences(AppPreferenceManagerHandler.PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putInt(AppPreferenceManagerHandler.KEY_CLOCK_SHAPE, KeysInteger.KEY_CLOCK_SHAPE_RECT).commit();
        showPreview();
        assertColor(DIAL, at(draw(), 45, 45));
        assertColor("#1a237e", at(draw(), 20, 20));
    }

    @Test
    public void needleAnglesFollowTheTimeAndTheSecondMode() {
        TimeAngleHandler handler = new TimeAngleHandler();
        // 105 is 3 o'clock's 90 degrees plus half an hour's 15; minutes take 6 degrees each, so 45
        // × 6 = 270.
        assertEquals(105f, handler.getHourAngleByTimeInterval(15, 30), 0.001f);
        assertEquals(270f, handler.getMinutAngleByTimeInterval(45), 0.001f);
        // Smooth keeps the fraction, 12.7 × 6 = 76.2; tick drops it, 12 × 6 = 72.
        assertEquals(76.2f, handler.getSecondAngleByTimeInterval(12.7f, KeysInteger.KEYS_FEATURE_NEEDLETYPE_SMOOTH), 0.001f);
        assertEquals(72f, handler.getSecondAngleByTimeInterval(12.7f, KeysInteger.KEYS_FEATURE_NEEDLETYPE_TICK), 0.001f);

        handler.initAnalogClock();
        // Advanced after initAnalogClock, so the instance has to read the clock when asked.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(13 * 60 + 25));
        TimeAngleHandler.TimeInstance time = handler.getTimeInstance();
        assertEquals(13, time.hour);
        assertEquals(25, time.minute);
    }

    @Test
    public void ambientModeDrawsTheCustomArtOrTheStoredPreset() {
        // The key is the status key plus this face's id from the database, written before
        // showPreview so the first build is ambient.
        app.getSharedPreferences(AppPreferenceManagerHandler.PREFERENCE_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(AppPreferenceManagerHandler.KEY_AMBIANT_MODE_STATUS + DatabaseHandler.getDatabaseInstance(app).getWatchFaceIdByModel("DWA24"), true).commit();
        showPreview();
        assertColor("#311b92", at(draw(), 150, 150));

        choose(100, "custom_ambient", 0);
        choose(100, KeysInteger.KEY_DEFAULT_AMBIANT_FULL_ANALOG_HOLO + "_full_analog_holo", 1);
        sendSettingUpdate("DWA24");
        Bitmap preset = draw();
        assertColor(BLACK, at(preset, 150, 150));
        assertColor("#ffffff", at(preset, 320, 50));

        Bitmap[] presets = new Bitmap[6];
        // Presets 0 to 5 are drawn alike, and each is checked against every lower key, 15 pairs in
        // all, so the match below can name only one preset.
        for (int key = 0; key < presets.length; key++) {
            presets[key] = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888);
            AmbiantModeHandler.drawDefaultAmbiant(new Canvas(presets[key]), 320, 320, key, KeysInteger.KEYS_FEATURE_NEEDLETYPE_SMOOTH);
            for (int other = 0; other < key; other++) {
                assertFalse(key + " draws as " + other, presets[key].sameAs(presets[other]));
            }
        }
        // sameAs also needs equal size and config, and the clock is not advanced between these
        // draws.
        assertTrue(preset.sameAs(presets[KeysInteger.KEY_DEFAULT_AMBIANT_FULL_ANALOG_HOLO]));
    }

    @Test
    public void dataServiceSendsTheDeviceBatteryUpdateWhenTheBatteryChanges() {
        Robolectric.buildService(DataHandlingService.class).create().startCommand(0, 1);
        // Drops broadcasts from the service's start, so only those after the battery change count.
        shadowOf(app).clearBroadcastIntents();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        idle();
        boolean sent = false;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Passes if any one recorded broadcast carries the update action and the
            // device-battery type.
            sent |= KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER.equals(intent.getAction())
                    && intent.getIntExtra(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE, 0) == KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_DEVICE_BATTERY;
        }
        assertTrue(sent);
    }
}
