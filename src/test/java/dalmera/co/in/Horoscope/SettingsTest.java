/*
 * Tests the Settings screen. It checks that saved values show on opening, and that Update saves
 * the chosen sign, remember status and language. After an update to Portuguese the screen is
 * rebuilt in that language and shows the update alert. A sign picked by its Portuguese name also
 * stays chosen over repeated updates.
 */
package dalmera.co.in.Horoscope;

import static dalmera.co.in.Horoscope.Screens.prefs;
import static dalmera.co.in.Horoscope.Screens.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Spinner;
import android.widget.ToggleButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static Spinner spinner(Settings settings, int id) {
        return (Spinner) settings.findViewById(id);
    }

    @Test
    public void showsTheSavedSettingsAndUpdateSavesThem() {
        // Saved before building, since the screen loads them when created.
        prefs().edit().putString("ZodiacName", "Leo").putBoolean("ZodiacStatus", true).commit();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals("Leo", spinner(settings, R.id.spinnerZodiacSign).getSelectedItem().toString());
        assertTrue(((ToggleButton) settings.findViewById(R.id.btnStatus)).isChecked());
        assertEquals("ENGLISH", spinner(settings, R.id.spinnerLanguageOption).getSelectedItem().toString());

        // Index 9 is Capricorn in the sign order.
        spinner(settings, R.id.spinnerZodiacSign).setSelection(9);
        ((ToggleButton) settings.findViewById(R.id.btnStatus)).setChecked(false);
        // Index 1 selects PORTUGUESE.
        spinner(settings, R.id.spinnerLanguageOption).setSelection(1);
        settings.findViewById(R.id.btnUpdate).performClick();

        assertEquals("Capricorn", prefs().getString("ZodiacName", null));
        assertFalse(prefs().getBoolean("ZodiacStatus", true));
        assertEquals("PORTUGUESE", prefs().getString("Language", null));
        // Rebuilt in Portuguese, still showing the sign saved in English.
        assertEquals("Atualizar", textOf(settings.findViewById(R.id.btnUpdate)));
        // The sign saved as "Capricorn" is still selected, now listed by its Portuguese name.
        assertEquals("Capricórnio", spinner(settings, R.id.spinnerZodiacSign).getSelectedItem().toString());
        assertEquals("PORTUGUESE", spinner(settings, R.id.spinnerLanguageOption).getSelectedItem().toString());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The alert is titled with the app name and uses the new language's message.
        assertEquals(settings.getString(R.string.app_name), shadowOf(alert).getTitle().toString());
        assertEquals(settings.getString(R.string.settings_updation_msg_portu), shadowOf(alert).getMessage().toString());
    }

    @Test
    public void portugueseSignStaysChosenAcrossUpdates() {
        prefs().edit().putString("Language", "PORTUGUESE").commit();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Index 1 is Touro, i.e. Taurus.
        spinner(settings, R.id.spinnerZodiacSign).setSelection(1);
        settings.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Touro", spinner(settings, R.id.spinnerZodiacSign).getSelectedItem().toString());

        settings.findViewById(R.id.btnUpdate).performClick();
        // With Portuguese in effect the saved name is the Portuguese one, unlike the English
        // "Capricorn" in the test above.
        assertEquals("Touro", prefs().getString("ZodiacName", null));
    }
}
