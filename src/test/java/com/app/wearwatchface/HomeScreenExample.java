/*
 * Renders the launched home screen to a PNG file. HomeActivity is built and resumed under
 * Robolectric with native graphics, pending main-thread work is run, and the window's decor view
 * is drawn into a bitmap of its size.
 */
package com.app.wearwatchface;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.app.wearwatchface.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: launches HomeActivity on a 20:9 phone screen, hosted by Robolectric, and saves
 * what the screen shows to target/home_screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class HomeScreenExample {

    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs work that startup queued on the main looper, so the drawn frame includes it.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // The qualifiers describe a 360 x 800 dp screen at xxhdpi, 3 px per dp, which is 1080 x
        // 2400 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home_screen.png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect; try-with-resources closes
            // the stream even if writing throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Home screen saved to " + png.getAbsolutePath());
    }
}
