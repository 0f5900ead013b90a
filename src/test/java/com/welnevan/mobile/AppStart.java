/*
 * Runs one start of the app under Robolectric. It starts the StandInServer through AppTestSupport
 * and builds the activity named by the package's launch intent. It then waits for the next
 * activity that one starts and builds it visible. Finally it prints that activity's class and
 * writes its window to a PNG. The server is stopped in the finally block even if a step throws.
 */
package com.welnevan.mobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welnevan.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run: mvn test -Dtest=AppStart). Robolectric is the
 * host: the stand-in server starts, the manifest's launcher runs, the screen it opens is followed,
 * its class printed and what it shows saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = AppTestSupport.startServer();
        try {
            Intent launch = AppTestSupport.launchIntent();
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            // Waits up to 15 seconds, passing over started intents that carry no component.
            Intent next = AppTestSupport.nextStartedActivity(splash);
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches and lays out the window, so the decor view has a nonzero size for
            // createBitmap.
            Activity shown = Robolectric.buildActivity(screen, next).setup().visible().get();
            // The condition holds at once, so this runs the main looper for one 20 ms step,
            // letting posted work finish before drawing.
            AppTestSupport.waitUntil("the screen to settle", () -> true);
            System.out.println("Started: " + shown.getClass().getName());

            View root = shown.getWindow().getDecorView();
            // With w411dp-h891dp at xxhdpi (3x), the screen is 1233 by 2673 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
