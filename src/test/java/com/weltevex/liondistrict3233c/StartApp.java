package com.weltevex.liondistrict3233c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import districtserver.DistrictServer;

/**
 * The start (README): the host's part. It starts the server stand-in with the data file named by
 * -Ddata, points the app at it, launches the manifest's launcher activity, saves the screen as
 * target/start.png and prints the texts on it. Run only on request (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -Ddata the example data file is read; what the server would send goes to
        // target/outbox.txt.
        DistrictServer server = new DistrictServer(new File(System.getProperty("data", "stubs/server/example-data.json")),
                0, new File("target/outbox.txt"));
        // Runs before any app class is touched, because those classes read the server address when
        // they first load.
        ServerTest.prepareHost(server);
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is taken from the manifest and its class loaded by name, so the test names
        // no activity itself.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the size that setup laid the decor view out at; native graphics mode
        // makes the drawing real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " saved as target/start.png; its texts:");
        printTexts(screen);
        server.stop();
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with all its children; the rest are visited depth
        // first in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
