package host;

import android.app.Activity;

import com.drarerix.server.AppServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start: the stand-in of the app's servers starts, Robolectric hosts the app, the
 * launcher activity starts, the app routes itself to its home screen, and what that screen shows
 * is printed and saved as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppServer server = AppHost.startServer();
        AppHost host = new AppHost();
        host.launch();
        Activity home = host.settle();
        AppHost.describe(home, System.out);
        File png = new File("target/home.png");
        AppHost.savePng(home, png);
        System.out.println("saved " + png.getAbsolutePath());
        server.stop();
    }
}
