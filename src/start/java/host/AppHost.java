package host;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.server.AppServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric as the app's host: it launches the manifest's launcher activity in the real
 * Application, and starts each activity that the app asks for, as Android would. Intents for
 * other apps are kept in {@link #outsideIntents}.
 */
public final class AppHost {
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    public final List<Intent> outsideIntents = new ArrayList<>();

    public AppHost() {
        // Each test is a new process, but the classes stay loaded: what the lifecycle library
        // keeps for the process (its view model factory holds the Application of an earlier
        // test) and the app's last tap time (on the clock of an earlier test) start afresh.
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            Field lastTap = ClickGuard.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the stand-in of the app's own servers and points the app's server host setting
     * (DialogUtil.getServerHost) at it; call it before launch().
     */
    public static AppServer startServer() throws IOException {
        AppServer server = AppServer.start();
        app().getSharedPreferences("server_config", Context.MODE_PRIVATE).edit().putString("server_host", server.url()).commit();
        return server;
    }

    /** Launches the activity that the manifest marks MAIN/LAUNCHER, then lets the app route. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo launcher = app().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity splash = start(main);
        // The splash routes once its background work has answered, which takes real time.
        try {
            await(() -> top() != splash, Duration.ofSeconds(10));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return top();
    }

    /**
     * Starts the activity that the manifest resolves the intent to, as the host does for a link,
     * a photo handed over by another app or another app's explicit intent; then lets the app route.
     */
    public Activity open(Intent intent) {
        ResolveInfo target = app().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (target == null) {
            throw new IllegalStateException("the manifest takes no " + intent);
        }
        return start(new Intent(intent).setClassName(target.activityInfo.packageName, target.activityInfo.name));
    }

    /** Starts the activity that an explicit intent names, then lets the app route. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> below = running.isEmpty() ? null : running.get(running.size() - 1);
            if (below != null) {
                below.pause();
            }
            running.add(Robolectric.buildActivity(type, intent).setup());
            if (below != null) {
                below.stop();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
        return settle();
    }

    /**
     * Runs the main looper for the given time in steps, starting what the app asked for and
     * destroying what it finished; returns the activity on top.
     */
    public Activity settle(Duration time) {
        ShadowApplication shadowApp = shadowOf(app());
        for (long waited = 0; waited <= time.toMillis(); waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowApp.getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())) {
                    start(next);
                } else {
                    outsideIntents.add(next);
                }
            }
            for (int i = running.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = running.get(i);
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    boolean wasTop = i == running.size() - 1;
                    running.remove(i);
                    if (wasTop) {
                        c.pause().stop();
                    }
                    c.destroy();
                    if (wasTop && !running.isEmpty()) {
                        returnTo(running.get(running.size() - 1), c.get());
                    }
                }
            }
        }
        return top();
    }

    public Activity settle() {
        return settle(Duration.ofSeconds(5));
    }

    /**
     * Runs the main looper until the condition holds, for at most the given real time: the app's
     * background threads are real, so their results take real time to arrive.
     */
    public boolean await(BooleanSupplier condition, Duration time) throws InterruptedException {
        long end = System.currentTimeMillis() + time.toMillis();
        while (true) {
            settle(Duration.ZERO);
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(50);
        }
    }

    /** Brings the activity below a finished one back, with the result it asked that one for. */
    private static void returnTo(ActivityController<? extends Activity> below, Activity finished) {
        try {
            shadowOf(below.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started with startActivity: no result goes back
        }
        if (!below.get().isFinishing()) {
            below.restart().resume();
        }
    }

    /** The activity on top, or null when none runs. */
    public Activity top() {
        return running.isEmpty() ? null : running.get(running.size() - 1).get();
    }

    /** Prints each visible view of the activity: class, id name and text. */
    public static void describe(Activity activity, PrintStream out) {
        out.println(activity.getClass().getName());
        describe(activity.getWindow().getDecorView(), out, "  ");
    }

    private static void describe(View view, PrintStream out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, indent + "  ");
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
