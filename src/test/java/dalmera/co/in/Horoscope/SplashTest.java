/*
 * Tests the launcher screen. It checks the logo and the English app-name image, then where
 * Continue leads. With the remember status on and a saved sign, Continue opens that sign's daily
 * horoscope. Otherwise it opens Home. In both cases Splash finishes.
 */
package dalmera.co.in.Horoscope;

import static dalmera.co.in.Horoscope.Screens.imageOf;
import static dalmera.co.in.Horoscope.Screens.open;
import static dalmera.co.in.Horoscope.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Fails unless the manifest's launcher activity is Splash.
     */
    private static Splash launch() {
        Activity launched = Screens.launch();
        assertTrue(launched instanceof Splash);
        return (Splash) launched;
    }

    @Test
    public void launchShowsLogoAndAppName() {
        Splash splash = launch();
        assertEquals(R.drawable.logo, imageOf(splash.findViewById(R.id.FLLogo)));
        assertEquals(R.drawable.horoscopes, imageOf(splash.findViewById(R.id.FLHoroscope)));
    }

    @Test
    public void continueWithSavedSignOpensItsHoroscope() {
        // A Portuguese name still leads to the taurus image, as ZodiacInfo maps names of either
        // language.
        prefs().edit().putBoolean("ZodiacStatus", true).putString("ZodiacName", "Touro").commit();
        Splash splash = launch();
        splash.findViewById(R.id.btnClickToContinue).performClick();

        // peekNextStartedActivity leaves the intent in place.
        Intent next = shadowOf(splash).peekNextStartedActivity();
        assertEquals(AllHoroscopeDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(R.drawable.taurus, next.getExtras().getInt("ZodiacResourceID"));
        assertEquals(0, next.getExtras().getInt("DailyHoroscopeMode"));
        // Splash finishes, so Back from the next screen does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void continueWithoutSavedSignOpensHome() {
        // The status is off in the first round and on with an empty name in the second; both must
        // open Home.
        for (boolean status : new boolean[] {false, true}) {
            // A saved sign with the status off, or the status on with no saved sign.
            prefs().edit().putBoolean("ZodiacStatus", status).putString("ZodiacName", status ? "" : "Leo").commit();
            Splash splash = launch();
            splash.findViewById(R.id.btnClickToContinue).performClick();
            // Builds the started screen to check it really is Home.
            Activity home = open(splash);
            assertTrue(home instanceof Home);
            assertTrue(splash.isFinishing());
        }
    }
}
