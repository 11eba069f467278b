// Start runner (not a test): the part of the start command that runs inside Robolectric's sandbox.
// StartApp runs it through JUnit, which gives the sandbox; its name keeps surefire from taking it.
package runner;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import tech.prirelix.global.MainActivity;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartAppRun {

    /** Where StartApp asks for the picture. */
    static final String PICTURE_PROPERTY = "prirelix.start.picture";

    @Test
    public void run() throws Exception {
        MainActivity activity = AppHost.start();
        System.out.println("destination: " + AppHost.describeDestination(activity));
        System.out.println("visible texts:");
        for (String text : AppHost.visibleTexts(activity)) {
            System.out.println("  " + text);
        }
        File picture = new File(System.getProperty(PICTURE_PROPERTY, "target/start-screen.png"));
        AppHost.savePicture(activity, picture);
        System.out.println("picture: " + picture.getAbsolutePath());
    }
}
