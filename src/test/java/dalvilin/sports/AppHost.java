package dalvilin.sports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of a run (README's start command, not part of `mvn test`): starts the sports-data stand-in
 * with the data file named by -Dsports.data and the Play Store's billing stand-in (TestServer.newProcess), launches
 * the manifest's launcher activity in the manifest's Application, follows the activities it starts while the main
 * looper runs, prints the activity reached and writes a PNG of its screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppHost {

    @Test
    public void run() throws Exception {
        TestServer.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // The component's class is loaded by name, and asSubclass throws ClassCastException if
            // the app's intent names a class that is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("started " + type.getName());
            // The settle deadline defaults to 5000 ms and can be set with -Dsports.settleMillis.
            // The wait ends early as soon as the app starts another activity, and it never runs
            // past 60000 ms.
            long settle = System.currentTimeMillis() + Long.getLong("sports.settleMillis", 5000);
            TestServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null || System.currentTimeMillis() > settle, 60000);
            // getNextStartedActivity takes the intent off the queue. When it returns null the loop
            // ends, so the activity reported is the last one started.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("reached " + activity.getClass().getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets the pending frames lay the screen out
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so it follows the qualifiers. At
        // w411dp-h891dp and xxhdpi (3x) that is 1233 by 2673 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }
}
