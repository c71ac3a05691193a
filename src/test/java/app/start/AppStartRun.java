package app.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The command that starts the app (README, "Running the app"): StartCommand starts the stand-ins and
 * the manifest's launcher activity, and the system property start.args acts as the user's hand, step
 * by step. At each screen it prints the activity, its visible fragments and the texts of its windows
 * and saves a picture to target/, drawn in Robolectric's native graphics mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {

    @Test
    public void run() throws Exception {
        StartCommand app = new StartCommand();
        app.print = true;
        try {
            app.start().steps(System.getProperty("start.args", ""));
        } finally {
            app.after();
        }
    }
}
