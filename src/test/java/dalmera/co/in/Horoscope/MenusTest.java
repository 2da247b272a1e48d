/*
 * Checks every screen's options menu. For each screen it builds the menu as it opens, and checks
 * the number of items, each item's English title in order, and that selecting it starts the
 * matching screen. The horoscope screen lists all three other screens; Home, Settings and About Us
 * each list the two others.
 */
package dalmera.co.in.Horoscope;

import static dalmera.co.in.Horoscope.Screens.menu;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /** Each item, in order, is titled for its screen and opens it. */
    private static void assertMenuOpens(Activity screen, Class<?>... screens) {
        Menu menu = menu(screen);
        assertEquals(screens.length, menu.size());
        for (int i = 0; i < screens.length; i++) {
            // The title is worked out from the expected screen, e.g. Settings.class gives
            // settings_eng.
            int title = screens[i] == Home.class ? R.string.home_eng
                    : screens[i] == Settings.class ? R.string.settings_eng : R.string.about_us__eng;
            assertEquals(screen.getString(title), menu.getItem(i).getTitle().toString());
            // Calls the handler directly, as a tap on the item would.
            screen.onOptionsItemSelected(menu.getItem(i));
            // getNextStartedActivity also removes the intent, so each check sees only the intent
            // this item started.
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachScreenMenuOpensTheOtherScreens() {
        assertMenuOpens(Robolectric.buildActivity(Home.class).setup().get(), Settings.class, AboutUs.class);
        assertMenuOpens(Robolectric.buildActivity(Settings.class).setup().get(), Home.class, AboutUs.class);
        assertMenuOpens(Robolectric.buildActivity(AboutUs.class).setup().get(), Home.class, Settings.class);
        // The horoscope screen needs these extras before it can be built.
        Intent leo = new Intent().putExtra("ZodiacResourceID", R.drawable.leo).putExtra("DailyHoroscopeMode", 0);
        assertMenuOpens(Robolectric.buildActivity(AllHoroscopeDetails.class, leo).setup().get(),
                Home.class, Settings.class, AboutUs.class);
    }
}
