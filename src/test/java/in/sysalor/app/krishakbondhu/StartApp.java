/*
 * Launches the app the way the launcher would and records the first screen it reaches. It reads
 * the launcher activity from the manifest, waits for the intent it starts, builds that activity
 * and draws its window into a PNG.
 */
package in.sysalor.app.krishakbondhu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the server stand-in, points base_url at it, launches the
 * manifest's launcher activity with the permissions granted, lets it run to the first screen
 * that follows it, and writes that screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        // The launch intent comes from the package manager, so whatever activity the manifest
        // marks as launcher is the one started.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The one-element array lets the lambda keep the intent. getNextStartedActivity removes
        // the intent from Robolectric's queue, so a second call would not return it.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        // Robolectric does not start the next activity by itself. Building it from the same intent
        // passes on its extras.
        Activity screen = Robolectric.buildActivity(
                Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]).setup().get();

        View root = screen.getWindow().getDecorView();
        // The decor view has its size after setup. A zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // With the NATIVE graphics mode, draw puts real pixels into the bitmap. PNG ignores the
        // quality value of 100.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target folder must exist, or
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + screen.getClass().getSimpleName() + " against " + server.baseUrl()
                + "; screen written to " + png.getAbsolutePath());
    }
}
