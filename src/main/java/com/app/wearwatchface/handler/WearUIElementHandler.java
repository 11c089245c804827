/*
 * Loads a watch face model's PNG art and TTF fonts from assets, under a folder named after the
 * model. initWearUIElementHandler must run first, because both loaders use the context and model
 * name it stores. resizeImage sizes bitmaps through WearUIHandler's mapping of design units.
 * getCirclularBitmap crops a bitmap to a circle.
 */
package com.app.wearwatchface.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.gc.module.uibuilder.UIBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a watch face model's art and fonts from its asset folder (assets/&lt;model&gt;/).
 */
public class WearUIElementHandler {

    private Context context;
    private String model_name;

    public void initWearUIElementHandler(Context context, String model_name) {
        this.context = context;
        this.model_name = model_name;
    }

    public Bitmap getImageBitmapByName(String name) {
        // The path is "<model>/<name>.png". For example, model "m1" and name "dial" open
        // m1/dial.png. try-with-resources closes the stream after decoding.
        try (InputStream stream = context.getAssets().open(model_name + "/" + name + ".png")) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked. Callers get an exception, never
            // a null from this path.
            throw new IllegalStateException("missing art " + model_name + "/" + name, e);
        }
    }

    public Typeface getFontTypeFaceById(int id) {
        // Fonts follow the pattern "<model>/font_<id>.ttf". For example, id 2 gives m1/font_2.ttf.
        return Typeface.createFromAsset(context.getAssets(), model_name + "/font_" + id + ".ttf");
    }

    /**
     * Scales the bitmap to a size given in the watch face's design units.
     */
    public Bitmap resizeImage(Context context, Bitmap bitmap, int width, int height) {
        // The mapping comes from the context passed here, not from the stored field.
        UIBuilder.UIMappingInfo mapping = WearUIHandler.getUIBuilderInstance(context)._uiUiMappingInfo;
        // Width and height are converted separately and rounded to whole pixels. The true flag
        // filters the bitmap while scaling.
        return Bitmap.createScaledBitmap(bitmap, Math.round(mapping.getPX(width)), Math.round(mapping.getPY(height)), true);
    }

    /**
     * The bitmap cut to the largest circle in its centre; outside it is transparent.
     */
    public static Bitmap getCirclularBitmap(Bitmap bitmap) {
        // ARGB_8888 gives the output an alpha channel, so pixels outside the circle stay
        // transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The radius is half the shorter side. For example, a 200 x 100 bitmap gets a circle
        // centred at (100, 50) with radius 50, and the left and right ends are cut away.
        new Canvas(output).drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f, paint);
        return output;
    }
}
