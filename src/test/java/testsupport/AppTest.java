package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StubBackend;

import butterknife.internal.DebouncingOnClickListener;

import com.raltevia.common.base.BaseApplication;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.weixue.dao.DaoThread;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.User;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** Base of the app's tests: the backend stand-in on loopback, and the host setting pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = StubBackend.start(null);
        System.setProperty("server.host", backend.url());
    }

    /** Each test starts logged out of the new half, as after a fresh install (Config keeps statics), on a server that has seen nothing. */
    @Before
    public void loggedOut() throws ReflectiveOperationException {
        backend.clear();
        // Config caches the session in statics, which outlive the app Robolectric makes per test.
        for (Field field : Config.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                Class<?> type = field.getType();
                field.set(null, type == boolean.class ? false : type == int.class ? 0 : type == long.class ? 0L
                        : type == HashMap.class ? new HashMap<>() : null);
            }
        }
        // So does the app context BaseApplication keeps; screens start the next one through it.
        Field context = BaseApplication.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
    }

    /**
     * Screens built by a test are never destroyed, so they stay on the event buses (EventBus and the
     * app's LiveDataBus) and would answer the next test's events; and the tap guards (rearmTaps) would refuse the next test's first
     * taps. Each test starts and ends with both cleared.
     */
    @Before
    @After
    public void clearScreensLeftOver() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field liveBus = LiveDataBus.class.getDeclaredField("bus");
        liveBus.setAccessible(true);
        ((Map<?, ?>) liveBus.get(LiveDataBus.get())).clear();
        rearmTaps();
    }

    /**
     * Re-arms the app's time-based tap guards, as a user's pause would, so the next tap is taken:
     * ButterKnife's (re-armed by a main-looper message, which a looper reset drops), Pub's shared
     * double-tap and login-redirect times, and the given screens' own last-tap time (clickTime), where
     * they keep one (the old login and service info screens).
     */
    protected static void rearmTaps(Activity... screens) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            for (String name : new String[] {"lastClickTime", "loginTime"}) {
                Field time = Pub.class.getDeclaredField(name);
                time.setAccessible(true);
                time.setLong(null, 0);
            }
            for (Activity screen : screens) {
                for (Field time : screen.getClass().getDeclaredFields()) {
                    if (time.getName().equals("clickTime")) {
                        time.setAccessible(true);
                        time.setLong(screen, 0);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The value of a field the object holds and no screen shows (a reply's state that a wait looks at). */
    protected static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A test ends once the app has no request to the backend under way: a reply handled after the
     * test would run on the main looper while Robolectric sets the next test up, before it has an app.
     */
    @After
    public void settleRequests() {
        waitForReplies();
    }

    /**
     * Waits until every request the app has sent to the backend, and every database task of the old
     * half (its reply reaches the main thread too), has its reply handled on the main thread.
     */
    protected static void waitForReplies() {
        do {
            waitFor(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(AppTest::requesting));
            // A call that ended between the last idle and the check has posted its reply: handle it too. That
            // reply may send the next request of a chain, which is waited for in turn.
            shadowOf(Looper.getMainLooper()).idle();
        } while (Thread.getAllStackTraces().entrySet().stream().anyMatch(AppTest::requesting));
    }

    /**
     * An OkHttp call (its thread is named for the URL until the callback returns), a Retrofit call on an
     * Rx io thread, or a database task (DaoThread) under way.
     */
    private static boolean requesting(Map.Entry<Thread, StackTraceElement[]> running) {
        Thread thread = running.getKey();
        return thread.getName().startsWith("OkHttp http://127.0.0.1")
                || thread.getName().startsWith("RxCachedThreadScheduler") && thread.getState() == Thread.State.RUNNABLE
                || Arrays.stream(running.getValue()).anyMatch(frame -> frame.getClassName().equals(DaoThread.class.getName()));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The new half logged in as user 7, 小明, with a token, as the login screen leaves it. */
    protected static void logInAsUser7() {
        Config.setToken("t1");
        User user = new User();
        user.setCustomer_id("7");
        user.setNickname("小明");
        Config.setUser(user);
    }

    /** Builds the screen an intent opens and takes it to resumed, as the system does. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next screen the activity starts. */
    protected static Intent waitForStart(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until the given screen is started (starts are kept app-wide, newest first). */
    protected static Intent waitForStart(Class<? extends Activity> screen) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), at most 60 s (a busy machine is slow). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first view under the given one (itself first, then depth-first) that matches, or null. */
    protected static View findView(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findView(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static <T extends View> T findView(View view, Class<T> type) {
        return type.cast(findView(view, type::isInstance));
    }

    /** The text the TextView with this id under the view shows. */
    protected static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The view showing exactly this text, or null. */
    protected static TextView findView(View view, String text) {
        return (TextView) findView(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }
}
