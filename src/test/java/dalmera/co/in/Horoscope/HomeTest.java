/*
 * Tests Home's sign grid. It checks the English prompt, and that there are twelve cells whose
 * labels and images follow arrZodiacNames_eng and Home.imageIDs. It checks the label size on a
 * tall portrait mdpi display, and that tapping a sign while offline shows the no-internet alert
 * instead of opening a screen.
 */
package dalmera.co.in.Horoscope;

import static dalmera.co.in.Horoscope.Screens.imageOf;
import static dalmera.co.in.Horoscope.Screens.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a freshly built Home.
     */
    private final Home home = Robolectric.buildActivity(Home.class).setup().get();
    private final GridView grid = (GridView) home.findViewById(R.id.gridview);

    private void tapSign(int position) {
        // Uses the position as the row id as well.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void gridShowsTheTwelveSignsUnderThePrompt() {
        assertEquals(home.getString(R.string.pick_sign_eng), textOf(home.findViewById(R.id.txtViewSign)));
        String[] names = home.getResources().getStringArray(R.array.arrZodiacNames_eng);
        ListAdapter cells = grid.getAdapter();
        assertEquals(12, cells.getCount());
        for (int i = 0; i < 12; i++) {
            View cell = cells.getView(i, null, grid);
            assertEquals(names[i], textOf(cell.findViewById(R.id.icon_text)));
            // The cast picks the int overload of assertEquals instead of comparing an Integer to
            // an int as objects.
            assertEquals((int) home.imageIDs[i], imageOf(cell.findViewById(R.id.icon_image)));
        }
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp-port-mdpi")
    public void tallPortraitDisplayGetsTheLargestLabels() {
        TextView label = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.icon_text);
        // getTextSize is in pixels; at mdpi one pixel is one density unit, so 18 px means an
        // 18-unit label.
        assertEquals(18f, label.getTextSize(), 0f);
    }

    @Test
    public void tapOfflineShowsTheNoInternetAlert() {
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network Home sees the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        tapSign(4);
        // No screen may be started, only the alert shown.
        assertNull(shadowOf(home).getNextStartedActivity());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.warning_eng), shadowOf(alert).getTitle().toString());
        assertEquals(home.getString(R.string.no_internet_eng), shadowOf(alert).getMessage().toString());
    }
}
