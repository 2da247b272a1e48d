/*
 * Drives the horoscope screen against a local HTTP feed from HoroscopeFeed. It starts the feed
 * before each test and stops it after. The tests open the screen from Home's grid or straight from
 * an intent, wait with Screens.awaitFetch for the fetch to finish, and compare the header, date
 * and description with what the feed serves. They also cover the no-internet alert when the feed
 * is down, and the Portuguese labels.
 */
package dalmera.co.in.Horoscope;

import static dalmera.co.in.Horoscope.Screens.awaitFetch;
import static dalmera.co.in.Horoscope.Screens.imageOf;
import static dalmera.co.in.Horoscope.Screens.open;
import static dalmera.co.in.Horoscope.Screens.prefs;
import static dalmera.co.in.Horoscope.Screens.textOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;
import com.sun.net.httpserver.HttpServer;
import feed.HoroscopeFeed;
import java.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AllHoroscopeDetailsTest {

    /**
     * A new server for each test, so stopping it in one test leaves the others unaffected.
     */
    private HttpServer feed;

    @Before
    public void startFeed() throws Exception {
        feed = HoroscopeFeed.start(HoroscopeFeed.PORT);
    }

    @After
    public void stopFeed() {
        // A delay of 0 stops it at once, without waiting for open exchanges.
        feed.stop(0);
    }

    /**
     * Daily Leo screen built straight from the two extras onCreate reads, bypassing Home.
     */
    private static Activity leo() {
        Intent intent = new Intent().putExtra("ZodiacResourceID", R.drawable.leo).putExtra("DailyHoroscopeMode", 0);
        return Robolectric.buildActivity(AllHoroscopeDetails.class, intent).setup().get();
    }

    private static void assertHoroscope(Activity details, String sign, int mode) throws Exception {
        // The date line must equal the feed's period for that mode and today, and the text must be
        // the property keyed "<sign>.<mode>", e.g. "Leo.0".
        assertEquals(HoroscopeFeed.period(mode, LocalDate.now()), textOf(details.findViewById(R.id.txtCurrentDate)));
        assertEquals(HoroscopeFeed.texts().getProperty(sign + "." + mode), textOf(details.findViewById(R.id.txtDesc)));
    }

    @Test
    public void tapOnSignInHomeOpensItsDailyHoroscope() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        // Position 4 is Leo in the grid's order, the same order as Home.imageIDs; the id argument
        // is set to the position.
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        // Builds the screen Home started, with Home's intent and extras.
        Activity details = open(home);
        awaitFetch(details);

        assertEquals(R.drawable.leo, imageOf(details.findViewById(R.id.imgViewZodiacSign)));
        assertEquals("Leo", textOf(details.findViewById(R.id.txtZodiacName)));
        assertEquals("( July 23 - August 22 )", textOf(details.findViewById(R.id.txtDateRange)));
        assertEquals(R.drawable.color_leo,
                shadowOf(details.findViewById(R.id.RLZodiacSign).getBackground()).getCreatedFromResId());
        // The feed text is keyed by the English name even on this path.
        assertHoroscope(details, "Leo", 0);
    }

    @Test
    public void weeklyButtonOpensTheWeeklyHoroscope() throws Exception {
        Activity daily = leo();
        awaitFetch(daily);
        daily.findViewById(R.id.btnWeeklyHoroscope).performClick();
        Activity weekly = open(daily);
        awaitFetch(weekly);
        assertHoroscope(weekly, "Leo", 1);
    }

    @Test
    public void feedDownShowsTheNoInternetAlert() throws Exception {
        // Stopped before the screen is built, so its request fails and onPostExecute gets null.
        feed.stop(0);
        Activity details = leo();
        awaitFetch(details);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(details.getString(R.string.warning_eng), shadowOf(alert).getTitle().toString());
        assertEquals(details.getString(R.string.no_internet_eng), shadowOf(alert).getMessage().toString());
    }

    @Test
    public void portugueseShowsTheNameAndDatesInPortuguese() throws Exception {
        // Saved before building the screen because onCreate reads the language only once.
        prefs().edit().putString("Language", "PORTUGUESE").commit();
        Activity details = leo();
        assertEquals("Leão", textOf(details.findViewById(R.id.txtZodiacName)));
        assertEquals("( Julho 23 - Agosto 22 )", textOf(details.findViewById(R.id.txtDateRange)));
        assertEquals(details.getString(R.string.weekly_portu), textOf(details.findViewById(R.id.btnWeeklyHoroscope)));
        awaitFetch(details);
        // Still keyed "Leo" because the feed is always asked by the English name.
        assertHoroscope(details, "Leo", 0);
    }
}
