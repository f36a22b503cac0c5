/*
 * Smoke run with no assertions: it passes if the launcher activity starts, runs and draws without
 * throwing, and it leaves a PNG for a person to inspect.
 */
package com.zenroro.frame.loveframe.loveframegrid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part. Builds the launcher activity from the manifest's launcher
 * intent, lets it run a moment, and draws its screen to target/app-start.png.
 * Run: mvn test -Dtest=AppStart (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The activity class is taken from the package manager's launch intent. The test therefore
    // follows whichever activity the manifest marks as launcher, without naming it.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
    // Thirty rounds of 100 ms real sleep plus 300 ms of main-looper time give background threads
    // about 3 s of wall time. Posted UI work gets about 9 s of simulated time.
    for (int i = 0; i < 30; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }
    View root = activity.getWindow().getDecorView();
    // The bitmap is sized from the decor view after setup() and visible() have laid it out.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path is relative to the working directory, so the target folder must already exist there
    // or the stream fails to open.
    try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
