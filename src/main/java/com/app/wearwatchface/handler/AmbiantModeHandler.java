/*
 * Draws a preset ambient watch face onto a canvas in white on black. initAmbientModeHandler must
 * run first, since drawing uses the time handler and the paint it creates. drawDefaultAmbiant then
 * reads the current time from TimeAngleHandler and chooses an analogue or digital drawing by key.
 * Both paths share one paint, whose style, stroke width and text size are set again before each
 * use.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.app.wearwatchface.keys.KeysInteger;

import java.util.Locale;

/**
 * Draws the preset ambient faces (KeysInteger.KEY_DEFAULT_AMBIANT_*) in white on black: a full or
 * half size analogue clock, filled or as outlines, or the digital time in 12 or 24 hours.
 */
public class AmbiantModeHandler {

    /**
     * Shared by every caller and set only by initAmbientModeHandler.
     */
    private static TimeAngleHandler _TimeAngleHandler;
    private static Paint ambiant_paint;

    public static void initAmbientModeHandler(Context context) {
        _TimeAngleHandler = new TimeAngleHandler();
        _TimeAngleHandler.initAnalogClock();
        ambiant_paint = new Paint();
        ambiant_paint.setColor(Color.WHITE);
        ambiant_paint.setTextAlign(Paint.Align.CENTER);
    }

    public static void drawDefaultAmbiant(Canvas canvas, float center_x, float center_y, int ambiant_key, int needle_type) {
        canvas.drawColor(Color.BLACK);
        TimeAngleHandler.TimeInstance time = _TimeAngleHandler.getTimeInstance();
        // Example: a centre of 160,160 gives a radius of 144, and the half-size faces use 72. A
        // key matching no case leaves only the black fill.
        float radius = Math.min(center_x, center_y) * 0.9f;
        switch (ambiant_key) {
            case KeysInteger.KEY_DEFAULT_AMBIANT_FULL_ANALOG_FILLED:
                drawAnalog(canvas, center_x, center_y, radius, Paint.Style.FILL, time);
                break;
            case KeysInteger.KEY_DEFAULT_AMBIANT_FULL_ANALOG_HOLO:
                drawAnalog(canvas, center_x, center_y, radius, Paint.Style.STROKE, time);
                break;
            case KeysInteger.KEY_DEFAULT_AMBIANT_HALF_ANALOG_FILLED:
                drawAnalog(canvas, center_x, center_y, radius / 2, Paint.Style.FILL, time);
                break;
            case KeysInteger.KEY_DEFAULT_AMBIANT_HALF_ANALOG_HOLO:
                drawAnalog(canvas, center_x, center_y, radius / 2, Paint.Style.STROKE, time);
                break;
            case KeysInteger.KEY_DEFAULT_AMBIANT_DIGITAL_12H:
                // Hour 0 shows as 12 and hour 13 as 1, with no leading zero: 13:05 becomes "1:05".
                drawDigital(canvas, center_x, center_y, radius, String.format(Locale.US, "%d:%02d", time.hour % 12 == 0 ? 12 : time.hour % 12, time.minute));
                break;
            case KeysInteger.KEY_DEFAULT_AMBIANT_DIGITAL_24H:
                drawDigital(canvas, center_x, center_y, radius, String.format(Locale.US, "%02d:%02d", time.hour, time.minute));
                break;
        }
    }

    private static void drawAnalog(Canvas canvas, float center_x, float center_y, float radius, Paint.Style style, TimeAngleHandler.TimeInstance time) {
        ambiant_paint.setStyle(style);
        // Example: radius 144 gives a stroke of 3.6, hands reaching 7.2 to each side of their
        // centre line, and hour dots of radius 9.
        ambiant_paint.setStrokeWidth(radius / 40);
        float hand_width = radius / 20;
        for (int hour = 0; hour < 12; hour++) {
            canvas.save();
            // Each of the 12 dots is drawn at the top of the circle, rotated 30 degrees per hour.
            // save and restore undo the rotation before the next dot.
            canvas.rotate(hour * 30f, center_x, center_y);
            canvas.drawCircle(center_x, center_y - radius, radius / 16, ambiant_paint);
            canvas.restore();
        }
        drawHand(canvas, center_x, center_y, _TimeAngleHandler.getHourAngleByTimeInterval(time.hour, time.minute), radius * 0.5f, hand_width);
        drawHand(canvas, center_x, center_y, _TimeAngleHandler.getMinutAngleByTimeInterval(time.minute), radius * 0.8f, hand_width);
    }

    private static void drawHand(Canvas canvas, float center_x, float center_y, float angle, float length, float width) {
        canvas.save();
        // The hand is drawn pointing up from the centre and then rotated, so an angle of 0 points
        // to 12. With STROKE style the hands are drawn as outlines too.
        canvas.rotate(angle, center_x, center_y);
        canvas.drawRect(center_x - width, center_y - length, center_x + width, center_y, ambiant_paint);
        canvas.restore();
    }

    private static void drawDigital(Canvas canvas, float center_x, float center_y, float radius, String text) {
        ambiant_paint.setStyle(Paint.Style.FILL);
        ambiant_paint.setTextSize(radius / 2);
        // Moves the baseline down by a sixth of the radius. Example: radius 144 gives text size
        // 72, drawn 24 below the centre.
        canvas.drawText(text, center_x, center_y + radius / 6, ambiant_paint);
    }
}
