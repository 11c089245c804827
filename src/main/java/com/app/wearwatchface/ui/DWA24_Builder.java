/*
 * Renders an analog watch face: a background, a dial, bitmap hour and minute hands, a painted
 * second hand, and, when the battery option is on, a seconds progress ring plus phone and watch
 * battery half-arcs. initBuilder runs init, which loads handlers, art, paints, typeface and stored
 * settings, then initSetting, which needs the time handler that init created. onDraw stores the
 * canvas and its size in fields that every draw helper reads. It then draws either an ambient
 * variant or the full interactive face. Two broadcast receivers re-read the stored settings or
 * refresh battery data while the face is running.
 */
package com.app.wearwatchface.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.app.wearwatchface.handler.AmbiantModeHandler;
import com.app.wearwatchface.handler.AntialiasHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.DatabaseHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.TimeAngleHandler;
import com.app.wearwatchface.handler.WatchFaceSettingHandler;
import com.app.wearwatchface.handler.WearUIElementHandler;
import com.app.wearwatchface.handler.WearUIHandler;
import com.app.wearwatchface.helper.BatteryManager;
import com.app.wearwatchface.helper.WatchFaceBuilder;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.CustomizationSettingDecisionInfo;
import com.app.wearwatchface.model.WatchfaceImageColorSetting;
import com.module.utilityfunctionlib.UtilsGeneral;

import java.util.ArrayList;

/**
 * Every position and size below is passed through getPX or getPY in the same 640-based units that
 * the art is resized to, so 320 is the middle of the art square.
 */
public class DWA24_Builder extends WatchFaceBuilder {
    /**
     * Takes the part of the class name before the first underscore, so DWA24_Builder gives
     * "DWA24". The database lookups, the image loader and the settings broadcast filter all use
     * this key.
     */
    String model_name = this.getClass().getSimpleName().split("_")[0];

    /**
     * Config IDs that select which stored customization setting is read: 1 for the needle type, 3
     * for the background color and 2 for the battery toggle.
     */
    int KEY_WATCHFACESETTING_CONFIG_ID_NEEDLE_TYPE = 1;

    int KEY_WATCHFACESETTING_CONFIG_ID_BACKGROUND = 3;

    /**
     * Index of the battery decision list entry whose status switches every battery and
     * seconds-ring element on or off.
     */
    int KEY_WATCHFACESETTING_CONFIG_ID_BATTERY_INDEX_0 = 0;
    int KEY_WATCHFACESETTING_CONFIG_ID_BATTERY = 2;

    int KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE = KeysInteger.KEY_CONFIG_ID_AMBIANT_MODE;

    /**
     * These four fields are rewritten on each onDraw call, so the draw helpers only see valid
     * values during a draw pass.
     */
    int device_canvas_width, device_canvas_height;
    float center_device_canvas_x, center_device_canvas_y;
    private Bitmap img_background, img_background_with_material, img_dial_round, img_dial_square, img_dial_ambient, img_needle_hour, img_needle_minute, img_needle_second;
    private Bitmap img_needle_hour_ambient, img_needle_minute_ambient;
    /**
     * Holds the canvas of the current onDraw call. Every helper draws onto it, so none of them may
     * run before onDraw has set it.
     */
    Canvas canvas;
    String clock_shape;
    int watchface_setting_id;
    private Paint mSecondColorPaint, mCircleColorPaint, mCircleBlackPaint, second_paint,batteryPaint;
    Paint batteryPaintDrawing;
    private Paint cl_background_ambiant;
    private int watchface_id;
    private Typeface typeface_PW;
    private Paint batteryPW_paint;
    private Paint battery_text_paint;
    Paint secondBackgroundCirclePaint;
    RectF ovalForSecond;
    RectF ovalForBattery;
    boolean battery_display;
    //ambiant mode
    int watchface_ambiant_type = KeysInteger.KEYS_AMBIANT_TYPE_CUSTOM;
    /**
     * Holds the preset number parsed from the ambient setting name. It is only assigned, and only
     * read in onDraw, when the ambient type is the default one.
     */
    int watchface_ambiant_key;
    /**
     * Starts as tick and is replaced by the stored needle type each time initWatchFaceSetting
     * runs.
     */
    int watchface_needle_type = KeysInteger.KEYS_FEATURE_NEEDLETYPE_TICK;
    private BroadcastReceiver _watchfaceDataUpdateReciever;
    private BroadcastReceiver _watchfaceSettingUpdateReciever;
    TimeAngleHandler _TimeAngleHandler;
    WearUIElementHandler _WearUIElementHandler;
    WatchfaceImageColorSetting _background_color_setting;
    WatchfaceImageColorSetting _watchfaceAmbiantModeSetting;
    Context context;

    @Override
    public void initBuilder(Context context) {
        this.context = context;
        // init must finish first, because initSetting uses the time handler that init creates.
        init();
        initSetting();
    }

    private void init() {
        _TimeAngleHandler = new TimeAngleHandler();
        _WearUIElementHandler = new WearUIElementHandler();
        _WearUIElementHandler.initWearUIElementHandler(context, model_name);
        AmbiantModeHandler.initAmbientModeHandler(context);
        // Order matters here. initColorAssets must run before initWatchFaceSetting, because
        // renderWatchFaceSetting colors mSecondColorPaint and mCircleColorPaint and would hit null
        // paints otherwise. initTypeface must run before initPaintAssets, because the battery
        // label paints take typeface_PW.
        initArtAssets();
        initColorAssets();
        initTypeface();
        initWatchFaceSetting();
        initPaintAssets();
        // Loads the first battery readings so that the battery arcs have values before any update
        // broadcast arrives.
        BatteryManager.getInstance(context).initBatteryInfo();
    }

    private void initPaintAssets() {
        // A black ring drawn under the grey seconds arc, so the arc's unswept part shows as a dark
        // track. It shares the seconds arc's stroke width and radius.
        secondBackgroundCirclePaint = new Paint();
        secondBackgroundCirclePaint.setStyle(Paint.Style.STROKE);
        secondBackgroundCirclePaint.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(7));
        secondBackgroundCirclePaint.setColor(Color.BLACK);
        secondBackgroundCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        secondBackgroundCirclePaint.setAntiAlias(true);

        second_paint = new Paint();
        second_paint.setAntiAlias(true);
        second_paint.setColor(UtilsGeneral.convertStringToIntegerColor("#8c918f"));
        second_paint.setStyle(Paint.Style.STROKE);
        second_paint.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(7));

        // The phone and watch arcs reuse two colors in opposite roles. On the phone side, grey is
        // the full track and black is drawn over it. On the watch side, black is the track and
        // grey is the fill.
        batteryPaint = new Paint();
        batteryPaint.setAntiAlias(true);
        batteryPaint.setColor(UtilsGeneral.convertStringToIntegerColor("#8c918f"));
        batteryPaint.setStyle(Paint.Style.STROKE);
        batteryPaint.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(7));

        batteryPaintDrawing = new Paint();
        batteryPaintDrawing.setAntiAlias(true);
        batteryPaintDrawing.setColor(Color.BLACK);
        batteryPaintDrawing.setStyle(Paint.Style.STROKE);
        batteryPaintDrawing.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(7));


        batteryPW_paint = new Paint();
        batteryPW_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        batteryPW_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(25));
        batteryPW_paint.setTypeface(typeface_PW);
        batteryPW_paint.setTextAlign(Paint.Align.CENTER);
        batteryPW_paint.setAntiAlias(true);
        batteryPW_paint.setColor(Color.WHITE);

        ovalForSecond = new RectF();
        // The seconds ring radius of 78 matches the radius of the black ring drawn in
        // drawSecondCircle.
        float radiusForSecond = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(78);

        battery_text_paint = new Paint();
        battery_text_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        battery_text_paint.setAntiAlias(true);
        battery_text_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(30));
        battery_text_paint.setColor(UtilsGeneral.convertStringToIntegerColor("#9ea4a2"));
        battery_text_paint.setTextAlign(Paint.Align.CENTER);
        battery_text_paint.setTypeface(typeface_PW);

        // The seconds bounds are a square of side 2 × radius centered on (320, 455), below the
        // face center. With radius 78, that spans 242 to 398 horizontally and 377 to 533
        // vertically before mapping.
        ovalForSecond.set(
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320) - radiusForSecond,
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(455) - radiusForSecond,
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320) + radiusForSecond,
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(455) + radiusForSecond
        );

        ovalForBattery = new RectF();
        // The battery oval shares the seconds ring's center but uses a smaller radius of 60. This
        // puts the battery arcs inside the seconds ring.
        float radiusForBattery = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(60);

        ovalForBattery.set(
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320) - radiusForBattery,
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(455) - radiusForBattery,
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320) + radiusForBattery,
                WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(455) + radiusForBattery
        );
    }

    private void initSetting() {
        // Turns on bitmap filtering on the shared antialias paint that the interactive drawing
        // uses.
        AntialiasHandler.getAntialiasInstance().setFilterBitmap(true);
        _TimeAngleHandler.initAnalogClock();
    }

    private void initWatchFaceSetting() {
        // The model name must exist in the database. Both IDs read below, and the ambient status
        // check in onDraw, depend on this lookup.
        watchface_id = DatabaseHandler.getDatabaseInstance(context).getWatchFaceIdByModel(model_name);
        watchface_setting_id = DatabaseHandler.getDatabaseInstance(context).getWatchFaceSettingIDByWatchfaceID(
                DatabaseHandler.getDatabaseInstance(context).getWatchFaceIdByModel(model_name));

        // Choice "Smooth" (any case) maps to the smooth needle and anything else to tick. The value is
        // passed on as the second-needle mode and to the default ambient drawing.
        watchface_needle_type = WatchFaceSettingHandler.getWatchfaceCustomizationSettingChoiceByConfigID(context, watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_NEEDLE_TYPE).equalsIgnoreCase("Smooth") ? KeysInteger.KEYS_FEATURE_NEEDLETYPE_SMOOTH : KeysInteger.KEYS_FEATURE_NEEDLETYPE_TICK;

        // The decision list must have at least one entry. Otherwise get(0) below throws.
        ArrayList<CustomizationSettingDecisionInfo> list_battery_decision = WatchFaceSettingHandler.getWatchfaceCustomizationSettingDecisionListByConfigID(context,
                watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_BATTERY);

        battery_display = list_battery_decision.get(KEY_WATCHFACESETTING_CONFIG_ID_BATTERY_INDEX_0).status;
        _background_color_setting = WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context, watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_BACKGROUND);
        // Applies the color and ambient settings in place. A settings broadcast calls this method
        // again, so it only changes paint colors and plain fields and does not reload any art.
        renderWatchFaceSetting();
        initAmbiantModeSetting();
    }

    private void initTypeface() {
        typeface_PW = _WearUIElementHandler.getFontTypeFaceById(1);
    }

    private void renderWatchFaceSetting() {

        // Only the color type applies the setting's value as the second-hand and hub color. Any
        // other type keeps whatever color the paints already hold, which is the Paint default
        // until a color setting has been applied.
        if (_background_color_setting.type == KeysInteger.KEY_DB_THEME_INFO_TYPE_COLOR) {
            mSecondColorPaint.setColor(UtilsGeneral.convertStringToIntegerColor(_background_color_setting.value));
            mCircleColorPaint.setColor(UtilsGeneral.convertStringToIntegerColor(_background_color_setting.value));
        }
    }

    private void initAmbiantModeSetting() {
        _watchfaceAmbiantModeSetting = WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context, watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE);
        // The setting name is lowercased before the contains check, so the custom key matches in
        // any letter case.
        if (_watchfaceAmbiantModeSetting.name.toLowerCase().contains(KeysStringHandler.getInstance().KEY_AMBIANT_MODE_CUSTOM)) {
            watchface_ambiant_type = KeysInteger.KEYS_AMBIANT_TYPE_CUSTOM;
        } else {
            watchface_ambiant_type = KeysInteger.KEYS_AMBIANT_TYPE_DEFAULT;
            // Every non-custom name must start with digits followed by an underscore or the end of
            // the string. For example, a name like "3_preset" gives key 3. A name without a
            // leading number makes parseInt throw.
            watchface_ambiant_key = Integer.parseInt(_watchfaceAmbiantModeSetting.name.split("_")[0]);
        }
    }


    private void initArtAssets() {

        // A rect shape preference maps to "rect" and every other value maps to "round".
        clock_shape = AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT ? "rect" : "round";

        // Each image is loaded by its resource name through the element handler and then resized
        // to the 640 square in resizeArtAssets.
        img_background = _WearUIElementHandler.getImageBitmapByName("img_background");
        img_background_with_material = _WearUIElementHandler.getImageBitmapByName("img_background_with_material");
        img_dial_ambient = _WearUIElementHandler.getImageBitmapByName("img_dial_ambient");
        img_dial_round = _WearUIElementHandler.getImageBitmapByName("img_dial_round");
        img_dial_square = _WearUIElementHandler.getImageBitmapByName("img_dial_square");
        img_needle_hour = _WearUIElementHandler.getImageBitmapByName("img_needle_hour");
        img_needle_hour_ambient = _WearUIElementHandler.getImageBitmapByName("img_needle_hour_ambient");
        img_needle_minute = _WearUIElementHandler.getImageBitmapByName("img_needle_minute");
        img_needle_minute_ambient = _WearUIElementHandler.getImageBitmapByName("img_needle_minute_ambient");
        img_needle_second = _WearUIElementHandler.getImageBitmapByName("img_needle_second");
        cl_background_ambiant = new Paint();
        // The ambient background color is solid black.
        cl_background_ambiant.setColor(UtilsGeneral.convertStringToIntegerColor("#000000"));
        resizeArtAssets();
    }

    private void resizeArtAssets() {

        // Every image, the needles included, is a full 640 square. This lets the needle bitmaps be
        // drawn at (0, 0) and still turn around the face center in the rotate helpers.
        img_background = _WearUIElementHandler.resizeImage(context, img_background, 640, 640);
        img_background_with_material = _WearUIElementHandler.resizeImage(context, img_background_with_material, 640, 640);
        img_dial_ambient = _WearUIElementHandler.resizeImage(context, img_dial_ambient, 640, 640);
        img_dial_round = _WearUIElementHandler.resizeImage(context, img_dial_round, 640, 640);
        img_dial_square = _WearUIElementHandler.resizeImage(context, img_dial_square, 640, 640);
        img_needle_hour = _WearUIElementHandler.resizeImage(context, img_needle_hour, 640, 640);
        img_needle_hour_ambient = _WearUIElementHandler.resizeImage(context, img_needle_hour_ambient, 640, 640);
        img_needle_minute = _WearUIElementHandler.resizeImage(context, img_needle_minute, 640, 640);
        img_needle_minute_ambient = _WearUIElementHandler.resizeImage(context, img_needle_minute_ambient, 640, 640);
        img_needle_second = _WearUIElementHandler.resizeImage(context, img_needle_second, 640, 640);

        // The round shape clips both backgrounds to a circle. Other shapes keep the full square image.
        if (AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_ROUND) {
            img_background = WearUIElementHandler.getCirclularBitmap(img_background);
            img_background_with_material = WearUIElementHandler.getCirclularBitmap(img_background_with_material);
        }
    }

    @Override
    public void onDraw(Canvas canvas, int device_canvas_width, int device_canvas_height) {
        this.device_canvas_width = device_canvas_width;
        this.device_canvas_height = device_canvas_height;
        this.canvas = canvas;
        // The center is recomputed on every draw, so a change in canvas size takes effect on the
        // next frame.
        calculateWearDimention();
        // The default ambient type uses the shared preset renderer with the parsed key. The custom
        // type draws this face's own ambient images.
        if (AppPreferenceManagerHandler.getAmbiantModeStatus(context, watchface_id)) {
            if (watchface_ambiant_type == KeysInteger.KEYS_AMBIANT_TYPE_DEFAULT) {
                AmbiantModeHandler.drawDefaultAmbiant(canvas, center_device_canvas_x, center_device_canvas_y, watchface_ambiant_key, watchface_needle_type);
            } else {
                drawCustomAmbiantMode();
            }
        } else {
            canvasDrawing();
        }
    }


    private void drawCustomAmbiantMode() {
        // The ambient sequence has no seconds hand, seconds ring or battery elements. It draws
        // only a black base, the ambient dial and the two ambient hands.
        drawAmbiantBackground();
        drawAmbiantDial();
        drawAmbiantHourNeedle();
        drawAmbiantMinutNeedle();
    }

    private void drawAmbiantBackground() {
        // On rect screens, the black base fills the whole 640 square from the origin. On other
        // screens it is a circle of radius 320 around the device center.
        if (AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT) {
            canvas.drawRect(
                    0,
                    0,
                    WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640),
                    WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(640),
                    cl_background_ambiant);
        } else {
            canvas.drawCircle(center_device_canvas_x, center_device_canvas_y, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), cl_background_ambiant);
        }

    }

    private void drawAmbiantDial() {
        // Ambient bitmaps use the ambient paint variant, which is fetched with the context,
        // instead of the shared interactive paint.
        canvas.drawBitmap(img_dial_ambient, 0, 0, AntialiasHandler.getAntialiasInstanceAmbiant(context));
    }

    private void drawAmbiantHourNeedle() {
        // Translating to the center, rotating, then translating back turns the full-face bitmap
        // around the canvas center. save and restore keep the rotation from affecting the drawing
        // that follows.
        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        // The hour angle takes both hour and minute, so the hour hand moves between hour marks as
        // the minutes pass.
        canvas.rotate(_TimeAngleHandler.getHourAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().hour, _TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_hour_ambient, 0, 0, AntialiasHandler.getAntialiasInstanceAmbiant(context));
        canvas.restore();
    }

    private void drawAmbiantMinutNeedle() {
        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        canvas.rotate(_TimeAngleHandler.getMinutAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_minute_ambient, 0, 0, AntialiasHandler.getAntialiasInstanceAmbiant(context));
        canvas.restore();
    }


    private void calculateWearDimention() {
        // Uses float division so that odd sizes keep their half pixel. For example, a width of 455
        // gives a center x of 227.5.
        center_device_canvas_x = device_canvas_width / 2f;
        center_device_canvas_y = device_canvas_height / 2f;
    }

    private void canvasDrawing() {
        // Order sets the layering: background, dial, seconds ring, the two battery arcs, then the
        // hour, minute and second hands on top. The hands are drawn last so they cover the gauges.
        drawBackground();
        drawDial();
        drawSecondCircle();
        drawMobileBatteryHalfCircle();
        drawWearBatteryHalfCircle();
        drawHourNeedle();
        drawMinutNeedle();
        drawSecondNeedleWithPaint();
    }

    private void drawBackground() {
        canvas.drawBitmap(img_background, 0, 0, AntialiasHandler.getAntialiasInstance());
    }

    private void drawSecondCircle() {
        if(battery_display) {
            // The full black ring is drawn first so that the grey seconds arc drawn next sits on
            // top of it.
            canvas.drawCircle(
                    WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320),
                    WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(455),
                    WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(78),
                    secondBackgroundCirclePaint);

            // The sweep starts at -90°, which is 12 o'clock, and always sweeps smoothly whatever the
            // chosen needle type.
            canvas.drawArc(ovalForSecond,
                    -90f, _TimeAngleHandler.getSecondAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().second, KeysInteger.KEYS_FEATURE_NEEDLETYPE_SMOOTH),
                    false, second_paint);
        }
    }

    private void drawMobileBatteryHalfCircle() {
        if(battery_display) {
            canvas.drawText("P", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(337), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(505), batteryPW_paint);

            // The texts "x" and "?" (in either case) are shown as text in place of an arc. Every
            // other value must parse as an integer percentage, or parseInt throws.
            if( !BatteryManager.getInstance(context).getDeviceBatteryPercentageForText().equalsIgnoreCase("x") &&
                    !BatteryManager.getInstance(context).getDeviceBatteryPercentageForText().equalsIgnoreCase("?")
                    ) {
                int batteryActual = Integer.parseInt(BatteryManager.getInstance(context).getDeviceBatteryPercentageForText());
                // Draws the full grey track from 280° through 160° of sweep, which is the right
                // half just past 12 o'clock. The drained part is then drawn in black from the same
                // start, at 1.6° per missing percent. For example, 75% gives (100 − 75) × 1.6 =
                // 40° of black, which leaves 120° of grey.
                canvas.drawArc(ovalForBattery, 280f, 160, false, batteryPaint);
                int batterycalculation = 100-batteryActual;
                canvas.drawArc(ovalForBattery, 280f, (float) (batterycalculation * 1.6), false, batteryPaintDrawing);
            }else{
                canvas.drawText(BatteryManager.getInstance(context).getDeviceBatteryPercentageForText(), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(363), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(466), battery_text_paint);
            }
        }
    }

    private void drawWearBatteryHalfCircle() {
        if(battery_display) {
            // The watch gauge labels its half with "W", while the phone gauge uses "P".
            canvas.drawText("W", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(304), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(424), batteryPW_paint);
            if( !BatteryManager.getInstance(context).getWearBatteryPercentageForText().equalsIgnoreCase("x") &&
                    !BatteryManager.getInstance(context).getWearBatteryPercentageForText().equalsIgnoreCase("?")
                    ) {
                int batteryActual = Integer.parseInt(BatteryManager.getInstance(context).getWearBatteryPercentageForText());
                // The black track spans 158° from 100°, which is the left half starting just past
                // 6 o'clock. The grey fill grows at 1.58° per percent, so 50% gives 79° of grey.
                canvas.drawArc(ovalForBattery, 100f, 158, false, batteryPaintDrawing);
                canvas.drawArc(ovalForBattery, 100f, (float) (batteryActual*1.58), false, batteryPaint);
            }else{
                canvas.drawText(BatteryManager.getInstance(context).getWearBatteryPercentageForText(), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(286), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(466), battery_text_paint);

            }

        }
    }

    private void drawDial() {

        // The dial choice uses the same rect test as the ambient background. Any shape other than
        // rect gets the round dial.
        if (AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT) {
            canvas.drawBitmap(img_dial_square, 0, 0, AntialiasHandler.getAntialiasInstance());
        } else {
            canvas.drawBitmap(img_dial_round, 0, 0, AntialiasHandler.getAntialiasInstance());
        }

        if(battery_display) {
            // When the battery option is on, the material overlay is drawn on top of the dial so
            // that the gauge area sits behind the rings.
            canvas.drawBitmap(img_background_with_material, 0, 0, AntialiasHandler.getAntialiasInstance());
        }
    }

    private void drawHourNeedle() {
        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        canvas.rotate(_TimeAngleHandler.getHourAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().hour, _TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_hour, 0, 0, AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawMinutNeedle() {
        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        canvas.rotate(_TimeAngleHandler.getMinutAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_minute, 0, 0,  AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawSecondNeedleWithPaint() {

        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        canvas.rotate(
                _TimeAngleHandler.getSecondAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().second, watchface_needle_type)
        );
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        // In the unrotated frame, the hand runs straight up from y 368 to y 81 along x 320. This
        // leaves a 48-unit tail past the 320 center, and the whole line turns with the rotation.
        canvas.drawLine(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(81), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(368), mSecondColorPaint);

        // The colored hub of radius 14 is drawn first, then a black dot of radius 7 on top of it,
        // which leaves a colored ring around a black center.
        canvas.drawCircle(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(14), mCircleColorPaint);
        canvas.drawCircle(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(7), mCircleBlackPaint);
        canvas.restore();
    }


    private void initColorAssets() {

        mCircleBlackPaint = new Paint();
        mCircleBlackPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mCircleBlackPaint.setAntiAlias(true);
        mCircleBlackPaint.setStyle(Paint.Style.FILL);
        mCircleBlackPaint.setColor(Color.BLACK);

        mSecondColorPaint = new Paint();
        mSecondColorPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mSecondColorPaint.setAntiAlias(true);
        mSecondColorPaint.setStyle(Paint.Style.FILL);
        // The 13-unit stroke width sets the second hand's thickness, because drawLine uses the
        // stroke width whatever style the paint has.
        mSecondColorPaint.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(13));
        // No color is set here. The hub and second hand get their color only from
        // renderWatchFaceSetting, and only when the background setting is of color type.
        mCircleColorPaint = new Paint();
        mCircleColorPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mCircleColorPaint.setAntiAlias(true);
        mCircleColorPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void unregisterWatchfaceSettingUpdateReciever() {
        // Must follow registerWatchfaceSettingUpdateReciever on the same context. Unregistering a
        // receiver that was never registered makes Android throw IllegalArgumentException.
        context.unregisterReceiver(_watchfaceSettingUpdateReciever);
    }

    @Override
    public void registerWatchfaceSettingUpdateReciever() {

        // A new receiver object is created on each call. Calling register twice without
        // unregistering would leave the first receiver registered and no longer reachable.
        IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_WATCHFACE_SETTING);

        _watchfaceSettingUpdateReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast must carry extras that include the model name. A null model value
                // throws at equalsIgnoreCase below.
                String watchface_model = intent.getExtras().getString(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME);
                // Many faces can listen to the same action, so only broadcasts for this model,
                // compared case-insensitively, reload the settings.
                if (watchface_model.equalsIgnoreCase(model_name)) {
                    initWatchFaceSetting();
                }
            }
        };
        context.registerReceiver(_watchfaceSettingUpdateReciever, intentFilter);
    }

    @Override
    public void registerDataUpdateReciever() {

        IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_RECIEVER);

        _watchfaceDataUpdateReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The type is read as an int extra, so a broadcast that has extras but lacks this
                // key reads as 0.
                int action_type = intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE);
                // Device battery updates refresh the phone battery and wear battery updates the
                // watch battery. Other values are ignored.
                switch (action_type) {
                    case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_DEVICE_BATTERY:
                        // This uses the receiver's own context parameter, which shadows the
                        // builder's field, to reach the battery singleton.
                        BatteryManager.getInstance(context).initBatteryInfo_Device();
                        break;
                    case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_WEAR_BATTERY:
                        BatteryManager.getInstance(context).initBatteryInfo_Wear();
                        break;
                }
            }
        };
        context.registerReceiver(_watchfaceDataUpdateReciever, intentFilter);
    }

    @Override
    public void unregisterDataUpdateReciever() {
        // Like the settings receiver, this must only be called after registerDataUpdateReciever,
        // or Android throws on the unknown receiver.
        context.unregisterReceiver(_watchfaceDataUpdateReciever);
    }

}
