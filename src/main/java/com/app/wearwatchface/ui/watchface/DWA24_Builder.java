/*
 * Builds and draws an analog watch face. At setup it loads and scales its bitmaps, creates its
 * paints, and reads its saved settings from the database: needle type, battery display, background
 * colour and ambient mode. The lookup key is a model name taken from the class name. Each onDraw
 * call stores the canvas and its size in fields that the private draw helpers share, then paints
 * either an ambient frame or the full interactive frame. Two broadcast receivers keep state
 * current: one re-reads this model's settings, the other refreshes the battery readings the gauges
 * draw from.
 */
package com.app.wearwatchface.ui.watchface;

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
 * Everything is laid out on a 640 by 640 grid. Bitmaps are resized to that size and drawn at the
 * origin, and positions go through getPX/getPY, so 320 is the middle of the face.
 */
public class DWA24_Builder extends WatchFaceBuilder {

    /**
     * Dial, needle and background bitmaps, each scaled to 640 by 640 in resizeArtAssets. The
     * needle bitmaps cover the whole face and are rotated about the canvas centre.
     */
    private Bitmap img_dial_round;
    private Bitmap img_dial_square;
    private Bitmap img_needle_hour;
    private Bitmap img_needle_minute;
    private Bitmap img_needle_second;
    private Bitmap img_background;
    private Bitmap img_background_with_material;

    /*Color Paints*/
    private Paint mSecondColorPaint;
    /**
     * mSecondColorPaint and mCircleColorPaint take the background setting colour;
     * mCircleBlackPaint fills the small dot on top of the second needle cap.
     */
    private Paint mCircleColorPaint;
    private Paint mCircleBlackPaint;
    private Paint cl_background_ambiant;

    /**
     * second_paint and batteryPaint share a grey 7-unit stroke. batteryPaintDrawing is the same
     * stroke in black, drawn over or under them to hide part of a gauge.
     */
    private Paint second_paint;
    private Paint batteryPaint;
    Paint batteryPaintDrawing;

    Paint secondBackgroundCirclePaint;

    /*Ambiant Arts*/
    private Bitmap img_dial_ambient;
    private Bitmap img_needle_hour_ambient;
    private Bitmap img_needle_minute_ambient;


    Context context;

    /**
     * Evaluated at construction: "DWA24_Builder".split("_")[0] gives "DWA24", which keys images,
     * database lookups and the setting broadcast check.
     */
    String model_name = this.getClass().getSimpleName().split("_")[ 0 ];

    /**
     * watchface_id keys the per-frame ambient status check in onDraw; watchface_setting_id keys
     * every settings lookup.
     */
    private int watchface_id;
    int watchface_setting_id;
    TimeAngleHandler _TimeAngleHandler;
    WearUIElementHandler _WearUIElementHandler;

    int device_canvas_width;
    int device_canvas_height;

    float center_device_canvas_x;
    float center_device_canvas_y;

    /**
     * Replaced by onDraw each frame; the draw helpers use it only during that call.
     */
    Canvas canvas;

    private BroadcastReceiver _watchfaceSettingUpdateReciever;
    private BroadcastReceiver _watchfaceDataUpdateReciever;

    WatchfaceImageColorSetting _background_color_setting;
    boolean battery_display;

    int KEY_WATCHFACESETTING_CONFIG_ID_NEEDLE_TYPE = 1;
    int KEY_WATCHFACESETTING_CONFIG_ID_BACKGROUND = 3;

    /**
     * Battery display is read from the first decision in the battery config's list.
     */
    int KEY_WATCHFACESETTING_CONFIG_ID_BATTERY_INDEX_0=0;
    int KEY_WATCHFACESETTING_CONFIG_ID_BATTERY = 2;
    /**
     * Config ids used to look up this face's settings; the shared ambient mode id selects the
     * ambient mode setting.
     */
    int KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE = KeysInteger.KEY_CONFIG_ID_AMBIANT_MODE;
    private Paint batteryPW_paint;
    private Typeface typeface_PW;
    private Paint battery_text_paint;

    WatchfaceImageColorSetting _watchfaceAmbiantModeSetting;
    /**
     * Custom means this class draws its own ambient art; default hands ambient drawing to
     * AmbiantModeHandler with watchface_ambiant_key.
     */
    int watchface_ambiant_type=KeysInteger.KEYS_AMBIANT_TYPE_CUSTOM;
    /**
     * Set only on the default path of initAmbiantModeSetting, so while the type is custom it keeps
     * its previous value, 0 at first.
     */
    int watchface_ambiant_key;

    String clock_shape;

    /**
     * Both ovals are centred on (320, 455) in layout units: the seconds ring has radius 78, and
     * the battery gauges sit inside it with radius 60.
     */
    RectF ovalForSecond;
    RectF ovalForBattery;
    /**
     * Defaults to tick until the needle setting is read.
     */
    int watchface_needle_type=KeysInteger.KEYS_FEATURE_NEEDLETYPE_TICK;

    @Override
    public void initBuilder(Context mcontext) {
        // Context must be stored first, because every init step reads it.
        context = mcontext;
        // init must finish before initSetting, which uses the _TimeAngleHandler created there.
        init();
        initSetting();
    }

    private void init() {
        _TimeAngleHandler = new TimeAngleHandler();
        _WearUIElementHandler = new WearUIElementHandler();
        // The element handler must be set up with the model name before initArtAssets and
        // initTypeface load images and fonts through it.
        _WearUIElementHandler.initWearUIElementHandler(context, model_name);
        AmbiantModeHandler.initAmbientModeHandler(context);
        initArtAssets();
        // initColorAssets must run before initWatchFaceSetting, because renderWatchFaceSetting
        // colours mSecondColorPaint and mCircleColorPaint, which would still be null otherwise.
        initColorAssets();
        // The typeface must exist before initPaintAssets hands it to the battery label and text
        // paints.
        initTypeface();

        initWatchFaceSetting();
        initPaintAssets();

        // Loads battery info once at setup; later changes arrive through the data update receiver.
        BatteryManager.getInstance(context).initBatteryInfo();

    }

    private void initPaintAssets() {


        secondBackgroundCirclePaint=new Paint();
        secondBackgroundCirclePaint.setStyle(Paint.Style.STROKE);
        // Same 7-unit stroke as the grey seconds arc, so this black ring lies exactly under it.
        secondBackgroundCirclePaint.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(7));
        secondBackgroundCirclePaint.setColor(Color.BLACK);
        secondBackgroundCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        secondBackgroundCirclePaint.setAntiAlias(true);

        second_paint = new Paint();
        second_paint.setAntiAlias(true);
        second_paint.setColor(UtilsGeneral.convertStringToIntegerColor("#8c918f"));
        second_paint.setStyle(Paint.Style.STROKE);
        second_paint.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(7));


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

        batteryPW_paint=new Paint();
        batteryPW_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        batteryPW_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(25));
        batteryPW_paint.setTypeface(typeface_PW);
        batteryPW_paint.setTextAlign(Paint.Align.CENTER);
        batteryPW_paint.setAntiAlias(true);
        batteryPW_paint.setColor(Color.WHITE);

        ovalForSecond = new RectF();

        // Radius 78 matches the black ring that drawSecondCircle draws under the arc.
        float radiusForSecond= WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(78);

        battery_text_paint=new Paint();
        battery_text_paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        battery_text_paint.setAntiAlias(true);
        battery_text_paint.setTextSize(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(30));
        battery_text_paint.setColor(UtilsGeneral.convertStringToIntegerColor("#9ea4a2"));
        battery_text_paint.setTextAlign(Paint.Align.CENTER);
        battery_text_paint.setTypeface(typeface_PW);


        // Square bounds around (320, 455). With radius 78 this gives left 242, top 377, right 398
        // and bottom 533 in layout units, before mapping.
        ovalForSecond.set(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320) - radiusForSecond, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(455) - radiusForSecond, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320) + radiusForSecond, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(455) + radiusForSecond);


        ovalForBattery=new RectF();
        // Radius 60 gives bounds of 260, 395, 380 and 515 in layout units, so both gauges sit
        // inside the seconds ring.
        float radiusForBattery= WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(60);

        ovalForBattery.set(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320) - radiusForBattery, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(455) - radiusForBattery,  WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320) +radiusForBattery,  WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(455) + radiusForBattery);
    }

    private void initSetting() {
        // Turns on bitmap filtering for the shared antialias paint used to draw the scaled and
        // rotated bitmaps.
        AntialiasHandler.getAntialiasInstance().setFilterBitmap(true);
        _TimeAngleHandler.initAnalogClock();
    }

    private void initWatchFaceSetting() {
        // The model name gives the face id, and that id gives the setting id used by every lookup
        // below.
        watchface_id=DatabaseHandler.getDatabaseInstance(context).getWatchFaceIdByModel(model_name);
        watchface_setting_id=DatabaseHandler.getDatabaseInstance(context).getWatchFaceSettingIDByWatchfaceID(DatabaseHandler.getDatabaseInstance(context).getWatchFaceIdByModel(model_name));


        // "Smooth" (any case) maps to the smooth needle; every other choice maps to tick.
        watchface_needle_type=WatchFaceSettingHandler.getWatchfaceCustomizationSettingChoiceByConfigID(context, watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_NEEDLE_TYPE).equalsIgnoreCase("Smooth")?KeysInteger.KEYS_FEATURE_NEEDLETYPE_SMOOTH:KeysInteger.KEYS_FEATURE_NEEDLETYPE_TICK;

        // The list must hold at least one entry; if it is empty, get(0) throws
        // IndexOutOfBoundsException.
        ArrayList<CustomizationSettingDecisionInfo> list_battery_decision = WatchFaceSettingHandler.getWatchfaceCustomizationSettingDecisionListByConfigID(context, watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_BATTERY);
        battery_display=list_battery_decision.get(KEY_WATCHFACESETTING_CONFIG_ID_BATTERY_INDEX_0).status;

        _background_color_setting = WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context, watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_BACKGROUND);

        // The setting receiver also calls this method, so changed settings show on the next frame
        // without rebuilding bitmaps.
        renderWatchFaceSetting();
        initAmbiantModeSetting();
    }

    private void initTypeface() {
        // Font id 1 is used for the "P" and "W" labels and for the battery fallback text.
        typeface_PW=_WearUIElementHandler.getFontTypeFaceById(1);
    }

    private void renderWatchFaceSetting() {
        // Only the colour type applies a colour. For other types the paints keep whatever colour
        // they last had, or the Paint default of black if never set.
        if (_background_color_setting.type == KeysInteger.KEY_DB_THEME_INFO_TYPE_COLOR) {
            mSecondColorPaint.setColor(UtilsGeneral.convertStringToIntegerColor(_background_color_setting.value));
            mCircleColorPaint.setColor(UtilsGeneral.convertStringToIntegerColor(_background_color_setting.value));
        }
    }

    private void initAmbiantModeSetting() {
        _watchfaceAmbiantModeSetting = WatchFaceSettingHandler.getWatchfaceImageColorSettingByConfigID(context, watchface_setting_id, KEY_WATCHFACESETTING_CONFIG_ID_AMBIANTMODE);
        // Any name that contains the custom key, after lowercasing, selects this class's own
        // ambient art.
        if (_watchfaceAmbiantModeSetting.name.toLowerCase().contains(KeysStringHandler.getInstance().KEY_AMBIANT_MODE_CUSTOM)) {
            watchface_ambiant_type = KeysInteger.KEYS_AMBIANT_TYPE_CUSTOM;

        } else {
            watchface_ambiant_type = KeysInteger.KEYS_AMBIANT_TYPE_DEFAULT;
            // A default name carries its key as the leading number, so "3_dark" gives 3. A prefix
            // that is not a number throws NumberFormatException.
            watchface_ambiant_key = Integer.parseInt(_watchfaceAmbiantModeSetting.name.split("_")[0]);
        }
    }

    private void initArtAssets() {

        // Only the rect shape gives "rect"; any other value is treated as round.
        clock_shape = AppPreferenceManagerHandler.getClockShape(context)==KeysInteger.KEY_CLOCK_SHAPE_RECT?"rect":"round";

        img_background = _WearUIElementHandler.getImageBitmapByName("img_background");
        img_background_with_material = _WearUIElementHandler.getImageBitmapByName("img_background_with_material");

        img_dial_ambient=_WearUIElementHandler.getImageBitmapByName("img_dial_ambient");
        img_dial_round=_WearUIElementHandler.getImageBitmapByName("img_dial_round");
        img_dial_square=_WearUIElementHandler.getImageBitmapByName("img_dial_square");
        img_needle_hour=_WearUIElementHandler.getImageBitmapByName("img_needle_hour");
        img_needle_hour_ambient=_WearUIElementHandler.getImageBitmapByName("img_needle_hour_ambient");
        img_needle_minute=_WearUIElementHandler.getImageBitmapByName("img_needle_minute");
        img_needle_minute_ambient=_WearUIElementHandler.getImageBitmapByName("img_needle_minute_ambient");
        img_needle_second=_WearUIElementHandler.getImageBitmapByName("img_needle_second");

        /*Init Paint Objects*/

        cl_background_ambiant = new Paint();
        // Solid black fill for the ambient backdrop.
        cl_background_ambiant.setColor(UtilsGeneral.convertStringToIntegerColor("#000000"));


        // Resizing must come after loading, because it replaces each field with its scaled copy.
        resizeArtAssets();
    }

    private void resizeArtAssets() {

        // Every image becomes 640 by 640, so each can be drawn at (0, 0) and line up with the
        // others.
        img_background=_WearUIElementHandler.resizeImage(context,img_background,640,640);
        img_background_with_material=_WearUIElementHandler.resizeImage(context,img_background_with_material,640,640);

        img_dial_ambient=_WearUIElementHandler.resizeImage(context,img_dial_ambient,640,640);
        img_dial_round=_WearUIElementHandler.resizeImage(context,img_dial_round,640,640);
        img_dial_square=_WearUIElementHandler.resizeImage(context,img_dial_square,640,640);
        img_needle_hour=_WearUIElementHandler.resizeImage(context,img_needle_hour,640,640);
        img_needle_hour_ambient=_WearUIElementHandler.resizeImage(context,img_needle_hour_ambient,640,640);
        img_needle_minute=_WearUIElementHandler.resizeImage(context,img_needle_minute,640,640);
        img_needle_minute_ambient=_WearUIElementHandler.resizeImage(context,img_needle_minute_ambient,640,640);
        img_needle_second=_WearUIElementHandler.resizeImage(context,img_needle_second,640,640);


        // Only the round shape gets circular-cropped backgrounds; rect keeps them square.
        if (AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_ROUND) {
            // Cropping happens after resizing, so the circle matches the 640 face.
            img_background = WearUIElementHandler.getCirclularBitmap(img_background);
            img_background_with_material = WearUIElementHandler.getCirclularBitmap(img_background_with_material);
        }

    }


    @Override
    public void onDraw(Canvas canvas, int device_canvas_width, int device_canvas_height) {
        // Stored in fields so the helpers need no parameters; the centre is recomputed each frame
        // from these sizes.
        this.device_canvas_width = device_canvas_width;
        this.device_canvas_height = device_canvas_height;
        this.canvas = canvas;


        calculateWearDimention();//Calculate Dimention of Device Canvas


        // Ambient status is read on every frame by watchface_id, so a change applies at the next
        // draw.
        if (AppPreferenceManagerHandler.getAmbiantModeStatus(context, watchface_id)) {
            if (watchface_ambiant_type == KeysInteger.KEYS_AMBIANT_TYPE_DEFAULT) {
                AmbiantModeHandler.drawDefaultAmbiant(canvas, center_device_canvas_x, center_device_canvas_y, watchface_ambiant_key,watchface_needle_type);
            } else {
                drawCustomAmbiantMode();
            }
        } else {
            canvasDrawing();
        }

    }

    private void drawCustomAmbiantMode() {
        // Layers go back to front: backdrop, dial, hour needle, then minute needle. Ambient mode
        // has no second needle and no battery gauges.
        drawAmbiantBackground();
        drawAmbiantDial();
        drawAmbiantHourNeedle();
        drawAmbiantMinutNeedle();

    }
    private void drawAmbiantBackground() {


        if (AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT) {
            // Rect fills the full 640 by 640 area. Round fills a circle of radius 320 at the
            // canvas centre and leaves the corners untouched.
            canvas.drawRect(0, 0, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(640), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(640), cl_background_ambiant);
        } else {
            canvas.drawCircle(center_device_canvas_x, center_device_canvas_y, WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), cl_background_ambiant);
        }

    }
    private void drawAmbiantDial() {
        canvas.drawBitmap(img_dial_ambient, 0, 0, AntialiasHandler.getAntialiasInstanceAmbiant(context));

    }

    private void drawAmbiantHourNeedle() {
        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        // Translating to the centre, rotating and translating back turns the canvas about its
        // centre. save/restore undoes this so later layers are not rotated. The hour angle is
        // given both hour and minute.
        canvas.rotate(_TimeAngleHandler.getHourAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().hour, _TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_hour_ambient, 0, 0, AntialiasHandler.getAntialiasInstanceAmbiant(context));
        canvas.restore();
    }
    private void drawAmbiantMinutNeedle() {
        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        // The minute angle is given the minute alone.
        canvas.rotate(_TimeAngleHandler.getMinutAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().minute));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);
        canvas.drawBitmap(img_needle_minute_ambient, 0, 0, AntialiasHandler.getAntialiasInstanceAmbiant(context));
        canvas.restore();

    }

    private void calculateWearDimention() {

        // Dividing by 2f keeps the fraction: a canvas 455 wide gives 227.5, not 227.
        center_device_canvas_x = device_canvas_width / 2f;
        center_device_canvas_y = device_canvas_height / 2f;

    }

    private void canvasDrawing() {
        // Order is back to front, so moving a step changes what covers what. The needles come last
        // so they lie over the gauges.
        drawBackground();//Draw Background
        drawDial();//Draw Dial
        drawSecondCircle();//Draw Circular Second
        drawMobileBatteryHalfCircle();
        drawWearBatteryHalfCircle();
        drawHourNeedle();//Draw Hour Needle
        drawMinutNeedle();//Draw Minute Needle
        drawSecondNeedleWithPaint();//Draw Second Needle
    }

    private void drawBackground() {
        canvas.drawBitmap(img_background, 0, 0, AntialiasHandler.getAntialiasInstance());
    }

    private void drawSecondCircle() {

        if(battery_display) {

            // Black ring under the grey seconds arc, with the same centre, radius 78 and stroke,
            // so the arc always shows against black.
            canvas.drawCircle(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(455), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(78) ,secondBackgroundCirclePaint);
            // -90 starts the sweep at 12 o'clock, since canvas angles run clockwise from 3
            // o'clock. This arc always sweeps smoothly, whatever needle type is set.
            canvas.drawArc(ovalForSecond, -90,_TimeAngleHandler.getSecondAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().second,KeysInteger.KEYS_FEATURE_NEEDLETYPE_SMOOTH), false, second_paint);

        }


    }

    private void drawMobileBatteryHalfCircle() {

        if(battery_display) {



            canvas.drawText("P", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(337), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(505), batteryPW_paint);
            // Text of "x" or "?" is shown as text in place of a gauge; any other text must parse
            // as an integer or Integer.parseInt throws.
            if (!BatteryManager.getInstance(context).getDeviceBatteryPercentageForText().equalsIgnoreCase("x")&& !BatteryManager.getInstance(context).getDeviceBatteryPercentageForText().equalsIgnoreCase("?")) {
                int batteryActual = Integer.parseInt(BatteryManager.getInstance(context).getDeviceBatteryPercentageForText());

                // Full grey track from 280 to 440 degrees: clockwise from just past 12 o'clock to
                // just before 6 o'clock on the right side.
                canvas.drawArc(ovalForBattery,280,160, false, batteryPaint);


                // Black arc hides the drained part of the 160 degree gauge
                int batterycalculation=100-batteryActual;

                // At 75 percent, 100 - 75 = 25 and 25 * 1.6 = 40 degrees of black from 280 to 320.
                // That leaves grey from 320 to 440, so charge is shown from the bottom upward.
                canvas.drawArc(ovalForBattery,280,(float)(batterycalculation*1.6), false, batteryPaintDrawing);

            } else {
                // Fallback text goes right of centre at (363, 466), beside the phone gauge.
                canvas.drawText(BatteryManager.getInstance(context).getDeviceBatteryPercentageForText(), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(363), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(466), battery_text_paint);

            }

        }


    }

    private void drawWearBatteryHalfCircle() {

        if(battery_display) {

            canvas.drawText("W", WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(304), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(424), batteryPW_paint);
            if (!BatteryManager.getInstance(context).getWearBatteryPercentageForText().equalsIgnoreCase("x") && !BatteryManager.getInstance(context).getWearBatteryPercentageForText().equalsIgnoreCase("?")) {
                int batteryActual = Integer.parseInt(BatteryManager.getInstance(context).getWearBatteryPercentageForText());
                // Black covers the left track from 100 to 258 degrees, then grey shows the charge
                // from the bottom. At 50 percent, 50 * 1.58 = 79 degrees, so the grey runs from
                // 100 to 179, filling upward like the phone gauge.
                canvas.drawArc(ovalForBattery,100,158,false, batteryPaintDrawing);
                canvas.drawArc(ovalForBattery, 100,(float)(batteryActual*1.58), false, batteryPaint);

            } else {
                // Fallback text goes left of centre at (286, 466), beside the watch gauge.
                canvas.drawText(BatteryManager.getInstance(context).getWearBatteryPercentageForText(), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(286), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(466), battery_text_paint);

            }

        }
    }

    private void drawDial() {
        // The rect shape uses the square dial; anything else the round one.
        if (AppPreferenceManagerHandler.getClockShape(context) == KeysInteger.KEY_CLOCK_SHAPE_RECT) {
            canvas.drawBitmap(img_dial_square, 0, 0, AntialiasHandler.getAntialiasInstance());
        } else {
            canvas.drawBitmap(img_dial_round, 0, 0, AntialiasHandler.getAntialiasInstance());
        }

        if(battery_display){

            // The material overlay covers the dial only when battery display is on, behind the
            // gauges drawn next.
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
        canvas.drawBitmap(img_needle_minute, 0, 0, AntialiasHandler.getAntialiasInstance());
        canvas.restore();
    }

    private void drawSecondNeedleWithPaint() {


        canvas.save();
        canvas.translate(center_device_canvas_x, center_device_canvas_y);
        // The needle type chosen in settings (smooth for "Smooth", otherwise tick) only affects this
        // needle, not the second arc.
        canvas.rotate(_TimeAngleHandler.getSecondAngleByTimeInterval(_TimeAngleHandler.getTimeInstance().second,watchface_needle_type));
        canvas.translate(-center_device_canvas_x, -center_device_canvas_y);

        // In layout units the line runs from (320, 81) to (320, 368): 239 above the centre and a
        // 48-unit tail past it, all rotated with the canvas. drawLine uses the 13-unit stroke
        // width even though the paint style is FILL.
        canvas.drawLine(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(81), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(368), mSecondColorPaint);

        // Cap drawn as a radius-14 disc in the setting colour, then a radius-7 black disc on top;
        // reversing the two would hide the black dot.
        canvas.drawCircle(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(14) ,mCircleColorPaint);
        canvas.drawCircle(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(320), WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPX(7) ,mCircleBlackPaint);

        canvas.restore();




    }

    private void initColorAssets() {

        mCircleBlackPaint = new Paint();
        mCircleBlackPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mCircleBlackPaint.setAntiAlias(true);
        mCircleBlackPaint.setStyle(Paint.Style.FILL);
        mCircleBlackPaint.setColor(Color.BLACK);


        mSecondColorPaint=new Paint();
        mSecondColorPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mSecondColorPaint.setAntiAlias(true);
        mSecondColorPaint.setStyle(Paint.Style.FILL);
        // This stroke width gives the second needle line its thickness in
        // drawSecondNeedleWithPaint.
        mSecondColorPaint.setStrokeWidth(WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo.getPY(13));


        mCircleColorPaint = new Paint();
        mCircleColorPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mCircleColorPaint.setAntiAlias(true);
        // No colour is set here; renderWatchFaceSetting sets it when the background setting is a
        // colour.
        mCircleColorPaint.setStyle(Paint.Style.FILL);

    }





    @Override
    public void unregisterWatchfaceSettingUpdateReciever() {
        // Unregisters the receiver stored by registerWatchfaceSettingUpdateReciever, so that
        // method must have run first.
        context.unregisterReceiver(_watchfaceSettingUpdateReciever);
    }

    @Override
    public void registerWatchfaceSettingUpdateReciever() {
        IntentFilter intentFilter = new IntentFilter(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_WATCHFACE_SETTING);

        _watchfaceSettingUpdateReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The model-name extra is compared case-insensitively with model_name, and only a
                // match reloads settings.
                String watchface_model = intent.getExtras().getString(KeysStringHandler.getInstance().KEY_BROADCAST_UPDATE_WATCHFACE_SETTING_MODELNAME);

                if (watchface_model.equalsIgnoreCase(model_name)) {
                    // Re-reads needle type, battery display, background colour and ambient mode,
                    // and reapplies the colour; bitmaps and paint geometry are kept.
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
                // Device battery updates refresh the phone battery, wear battery updates the watch
                // battery. Any other value, including the 0 that getInt returns when the extra is
                // missing, is ignored.
                int action_type = intent.getExtras().getInt(KeysStringHandler.getInstance().KEY_BROADCAST_ACTION_DATA_UPDATE_TYPE);
                switch (action_type) {
                    case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_DEVICE_BATTERY:
                        // Refreshes the phone battery reading behind the "P" gauge; the new value
                        // shows on the next frame.
                        BatteryManager.getInstance(context).initBatteryInfo_Device();
                        break;
                    case KeysInteger.KEY_BROADCAST_DATA_UPDATE_TYPE_WEAR_BATTERY:
                        // Refreshes the watch battery reading behind the "W" gauge.
                        BatteryManager.getInstance(context).initBatteryInfo_Wear();
                }
            }
        };
        context.registerReceiver(_watchfaceDataUpdateReciever, intentFilter);

    }

    @Override
    public void unregisterDataUpdateReciever() {
        // Unregisters the receiver stored by registerDataUpdateReciever, so that method must have
        // run first.
        context.unregisterReceiver(_watchfaceDataUpdateReciever);
    }
}
