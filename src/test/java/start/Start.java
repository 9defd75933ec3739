/*
 * Runs the app by hand rather than as a check: it serves replies from a data folder through
 * StubBackend and builds one launcher activity under Robolectric with native graphics. The texts
 * of the first screen are printed before any reply has been handled. After a two-second pause, at
 * most one screen that it starts is built and printed in turn. The backend's request log is then
 * listed, and whichever screen came last is drawn to a PNG.
 */
package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import backend.StubBackend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the backend stand-in (data folder: -Dstart.data, default
 * start-data/), boots the Application and the launcher activity under Robolectric pointed at it,
 * (-Dstart.launcher, default the new half's HomeActivity), prints the texts the first screen shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StubBackend backend = StubBackend.start(new File(System.getProperty("start.data", "start-data")));
        // The server.host property is pointed at the backend before any screen is built.
        System.setProperty("server.host", backend.url());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context, System.getProperty("start.launcher",
                        "com.raltevia.weixue_rn.vp.user.homepage.HomeActivity"));
        // resolveActivity returns null when the manifest declares no activity for this component,
        // so a wrong class name stops the run with a clear message.
        if (context.getPackageManager().resolveActivity(launch, 0) == null) {
            throw new IllegalArgumentException("not a launcher: " + launch.getComponent());
        }
        // asSubclass throws ClassCastException when the named class exists but is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("first screen: " + launcher.getName());
        print(activity.getWindow().getDecorView());
        // Real time passes for replies on other threads, and the main looper then handles what
        // they posted. Without this, the screen the first one leads to would not yet be started.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        // Only this first started screen is followed; any later starts are not read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            // The first screen opens another on top (the login screen when nobody is logged in).
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("it opens: " + next.getComponent().getClassName());
            print(activity.getWindow().getDecorView());
        }
        for (StubBackend.Request request : backend.requests()) {
            System.out.println("request: " + request);
        }
        // Measured and laid out at exactly 1080 by 1920, so the drawing fills the bitmap of the
        // same size whatever the emulated display is.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: target/start.png");
        backend.stop();
    }

    /**
     * Depth-first. A view that is not visible is skipped along with all of its children, and only
     * TextViews with non-empty text are printed, each indented by two spaces.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
