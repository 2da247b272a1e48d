/*
 * Helpers shared by the tests and Start for acting on the screens as a user would. They give
 * access to the app's default preferences and build launched or started activities from their
 * intents. They also build a screen's options menu, read back images and texts, and wait for the
 * horoscope screen's fetch by running the main looper until its result shows.
 */
package dalmera.co.in.Horoscope;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the tests and the start do to the screens as a user would. */
final class Screens {
    private Screens() {
    }

    static SharedPreferences prefs() {
        // The same default store the screens read, so values saved here are seen by screens built
        // afterwards.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Builds the screen that an intent names, as the system would start it. */
    private static Activity build(Intent intent) {
        try {
            // Works only for intents with an explicit component, as those the screens start.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turned into an AssertionError so a bad intent fails the test.
            throw new AssertionError(e);
        }
    }

    /** Starts the manifest's launcher activity. */
    static Activity launch() {
        // Asks the package manager for the manifest's launcher intent, so the test starts whatever
        // the manifest marks as launcher.
        return build(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("dalmera.co.in.Horoscope"));
    }

    /** Builds the screen that the activity started last, with the intent it started it with. */
    static Activity open(Activity from) {
        // Removes the intent it reads, so a second call sees the next started activity or none.
        return build(shadowOf(from).getNextStartedActivity());
    }

    /** The options menu as the screen builds it each time it opens. */
    static RoboMenu menu(Activity screen) {
        RoboMenu menu = new RoboMenu(screen);
        // Goes through onPrepareOptionsMenu because the screens build their menu there, in the
        // current language.
        screen.onPrepareOptionsMenu(menu);
        return menu;
    }

    /** The drawable resource that an ImageView shows. */
    static int imageOf(View image) {
        // Yields 0 when the drawable did not come from a resource id; Start prints such images as
        // "?".
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    static String textOf(View text) {
        return ((TextView) text).getText().toString();
    }

    /** Waits until the horoscope screen has shown the feed's answer or its alert. */
    static void awaitFetch(Activity details) throws InterruptedException {
        // Both languages' collecting texts, since either may be showing while the fetch runs.
        List<String> collecting = Arrays.asList(details.getString(R.string.collecting_data_eng),
                details.getString(R.string.collecting_data_portu));
        // Polls every 10 ms for up to 10 s, then fails.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            // The fetch's result is posted to the main looper, so it must be run here before
            // onPostExecute can change the view.
            shadowOf(Looper.getMainLooper()).idle();
            // Ends on a changed description or on any alert, as the failure path shows an alert
            // and leaves the description alone.
            if (!collecting.contains(textOf(details.findViewById(R.id.txtDesc)))
                    || ShadowAlertDialog.getLatestAlertDialog() != null) {
                return;
            }
        }
        throw new AssertionError("the horoscope fetch did not end");
    }
}
