/*
 * Checks that an Update in Settings switches every screen to the chosen language. It changes to
 * Portuguese and back to English. After each switch it builds Home, Splash and About Us afresh,
 * and checks their prompt, sign names, app-name image and menu titles against the resources for
 * that language.
 */
package dalmera.co.in.Horoscope;

import static dalmera.co.in.Horoscope.Screens.imageOf;
import static dalmera.co.in.Horoscope.Screens.menu;
import static dalmera.co.in.Horoscope.Screens.textOf;
import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private static void update(Settings settings, String language) {
        ((Spinner) settings.findViewById(R.id.spinnerLanguageOption)).setSelection(language.equals("ENGLISH") ? 0 : 1);
        settings.findViewById(R.id.btnUpdate).performClick();
    }

    /** Settings' menu, and the other screens and their menus opened after an Update, show the language. */
    private static void assertScreensIn(Settings settings, int pickSign, int names, int appName, int homeTitle, int settingsTitle) {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertEquals(home.getString(pickSign), textOf(home.findViewById(R.id.txtViewSign)));
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        // Index 11 is the last of the twelve signs, so the whole name array must follow the
        // language.
        assertEquals(home.getResources().getStringArray(names)[11],
                textOf(grid.getAdapter().getView(11, null, grid).findViewById(R.id.icon_text)));

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Splash and About Us show a different app-name image per language.
        assertEquals(appName, imageOf(splash.findViewById(R.id.FLHoroscope)));
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        assertEquals(appName, imageOf(about.findViewById(R.id.imgViewHoroscope)));

        // Home's menu starts with Settings, while the other two screens start with Home.
        assertEquals(home.getString(settingsTitle), menu(home).getItem(0).getTitle().toString());
        assertEquals(home.getString(homeTitle), menu(settings).getItem(0).getTitle().toString());
        assertEquals(home.getString(homeTitle), menu(about).getItem(0).getTitle().toString());
    }

    @Test
    public void updateSwitchesEveryScreenToTheChosenLanguage() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        update(settings, "PORTUGUESE");
        // The sign spinner is rebuilt with the chosen language's names right after the update.
        assertEquals("Áries", ((Spinner) settings.findViewById(R.id.spinnerZodiacSign)).getSelectedItem().toString());
        assertScreensIn(settings, R.string.pick_sign_portu, R.array.arrZodiacNames_portu, R.drawable.horoscope_portugese,
                R.string.home_portu, R.string.settings_portu);

        // Switching back checks that the update also works from Portuguese to English.
        update(settings, "ENGLISH");
        assertEquals("Aries", ((Spinner) settings.findViewById(R.id.spinnerZodiacSign)).getSelectedItem().toString());
        assertScreensIn(settings, R.string.pick_sign_eng, R.array.arrZodiacNames_eng, R.drawable.horoscopes,
                R.string.home_eng, R.string.settings_eng);
    }
}
