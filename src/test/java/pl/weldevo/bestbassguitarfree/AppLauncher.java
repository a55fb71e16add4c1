/*
 * Starts the app from the launcher intent in Robolectric with native graphics, draws the window
 * that ends up on top into a bitmap, saves it as target/screenshot.png and prints which activity
 * it was.
 */
package pl.weldevo.bestbassguitarfree;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app as the launcher does, prints the activity on screen and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Activity activity = AppRun.start(AppRun.launcherIntent());
        View screen = activity.getWindow().getDecorView();
        // The decor view has its size from the layout done during setup; createBitmap rejects a
        // zero width or height.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On screen: " + activity.getClass().getSimpleName() + ", screenshot: target/screenshot.png");
    }
}
