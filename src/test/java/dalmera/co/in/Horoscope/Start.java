/*
 * Runs the app's start and prints its screens as text. It saves the language and sign from system
 * properties, starts the HoroscopeFeed server and launches the manifest's launcher activity, then
 * prints its visible texts and images. It then taps Continue, builds the screen that opens and
 * waits for its fetch if it is the horoscope screen. Last it prints that screen and stops the
 * server.
 */
package dalmera.co.in.Horoscope;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import feed.HoroscopeFeed;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host, not part of the test run: mvn test -Dtest=Start (see README.md).
 * Launches the manifest's launcher activity under Robolectric with the feed stand-in running,
 * prints what it shows, taps Continue and prints the screen that opens. -Dlanguage=PORTUGUESE and
 * -Dsign=Leo (with the remember status on) stand for settings saved before.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Defaults to English with no saved sign; the remember status is on only when -Dsign is
        // given.
        Screens.prefs().edit().putString("Language", System.getProperty("language", "ENGLISH"))
                .putString("ZodiacName", System.getProperty("sign", ""))
                .putBoolean("ZodiacStatus", System.getProperty("sign") != null).commit();
        // Started before launching so a horoscope screen opened later can reach it.
        HttpServer feed = HoroscopeFeed.start(HoroscopeFeed.PORT);
        try {
            Activity splash = Screens.launch();
            print(splash);
            System.out.println("-- tap Continue");
            splash.findViewById(R.id.btnClickToContinue).performClick();
            Activity next = Screens.open(splash);
            // Only the horoscope screen fetches anything, so only it is waited for.
            if (next instanceof AllHoroscopeDetails) {
                Screens.awaitFetch(next);
            }
            // Runs any work still posted to the main looper before printing.
            shadowOf(Looper.getMainLooper()).idle();
            print(next);
        } finally {
            // Stopped even if launching or printing fails, so the port is freed.
            feed.stop(0);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /** Each visible text, and each image by its resource name. */
    private static void print(View view) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are printed as text too; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text:  " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int image = Screens.imageOf(view);
            // A drawable that came from no resource id prints as "?".
            System.out.println("image: " + (image == 0 ? "?" : view.getResources().getResourceEntryName(image)));
        }
        // Depth first, so lines follow the order of the layout tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
