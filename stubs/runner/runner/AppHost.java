// Start runner (not a test): the host's part of starting the app under Robolectric, shared by the
// README's start command (StartApp) and the start test.
package runner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import tech.prirelix.global.MainActivity;

/** Starts MainActivity, lets the main looper run, and reads what the window shows. */
public final class AppHost {

    /** The activities that start() made, ended when the next test starts. */
    private static final List<ActivityController<MainActivity>> STARTED = new ArrayList<>();

    private AppHost() {
    }

    /** Creates, starts, resumes and shows MainActivity (the application is made first), then lets it run. */
    public static MainActivity start() {
        return start(null);
    }

    /** As start(), with the intent that launches MainActivity (a link the app is opened with). */
    public static MainActivity start(Intent intent) {
        SoftwareKeyStore.install();
        // An activity of an earlier test in this sandbox would still be alive (and recreated by a
        // night-mode or locale change): it is ended first.
        for (ActivityController<MainActivity> earlier : STARTED) {
            try {
                earlier.pause().stop().destroy();
            } catch (RuntimeException alreadyEnded) {
                // ended by the earlier test itself, or its onDestroy threw part way (a fragment
                // unregistering a receiver that the sandbox's reset between tests has dropped) before
                // AppCompat took the activity off the list that a night-mode change recreates
                earlier.get().getDelegate().onDestroy();
            }
        }
        STARTED.clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        STARTED.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        settle(activity);
        return activity;
    }

    /**
     * Runs the main looper (its clock moving on in steps, so delayed work and animations run) while
     * background work such as requests to the backend stand-in goes on, until the shown destination
     * has stayed the same for a while and nothing is due, or 20 seconds have passed.
     */
    public static void settle(MainActivity activity) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20_000;
        Integer last = null;
        int unchanged = 0;
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100));
            NavDestination destination = currentDestination(activity);
            Integer id = destination == null ? null : destination.getId();
            if (id != null && id.equals(last) && looper.isIdle()) {
                unchanged++;
            } else {
                unchanged = 0;
            }
            last = id;
            if (unchanged >= 30) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        looper.idle();
    }

    public static NavDestination currentDestination(MainActivity activity) {
        NavController navController = activity.getNavController();
        return navController.getCurrentDestination();
    }

    /** The destination's id name, with its class and label where it has them. */
    public static String describeDestination(MainActivity activity) {
        NavDestination destination = currentDestination(activity);
        if (destination == null) {
            return "(none)";
        }
        StringBuilder text = new StringBuilder(idName(activity, destination.getId()));
        if (destination instanceof FragmentNavigator.Destination) {
            text.append(" (").append(((FragmentNavigator.Destination) destination).getClassName()).append(')');
        }
        if (destination.getLabel() != null) {
            text.append(" label \"").append(destination.getLabel()).append('"');
        }
        return text.toString();
    }

    public static String destinationName(MainActivity activity) {
        NavDestination destination = currentDestination(activity);
        return destination == null ? null : idName(activity, destination.getId());
    }

    private static String idName(Activity activity, int id) {
        try {
            return activity.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }

    /** The texts of the shown text views, top to bottom (an empty field gives its hint). */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if ((text == null || text.length() == 0) && view instanceof EditText) {
                text = textView.getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the window into a bitmap and saves it as PNG (needs Robolectric's native graphics). */
    public static void savePicture(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth();
        int height = root.getHeight();
        if (width == 0 || height == 0) {
            width = activity.getResources().getDisplayMetrics().widthPixels;
            height = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
