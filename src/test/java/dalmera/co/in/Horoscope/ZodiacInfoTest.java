/*
 * Checks that ZodiacInfo agrees with the resources for all twelve signs. It walks the
 * Home.imageIDs order and checks each sign's English and Portuguese names before the comma. It
 * also checks that either name leads back to the same image and the same colour drawable.
 */
package dalmera.co.in.Horoscope;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZodiacInfoTest {

    private final ZodiacInfo info = new ZodiacInfo();

    @Test
    public void everyNameLeadsToItsSign() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String[] english = res.getStringArray(R.array.arrZodiacNames_eng);
        String[] portuguese = res.getStringArray(R.array.arrZodiacNames_portu);
        // Colours in the same Aries-to-Pisces order as the name arrays and imageIDs.
        int[] colours = {R.drawable.color_aries, R.drawable.color_taurus, R.drawable.color_gemini,
                R.drawable.color_cancer, R.drawable.color_leo, R.drawable.color_virgo, R.drawable.color_libra,
                R.drawable.color_scorpio, R.drawable.color_sagittarius, R.drawable.color_capricorn,
                R.drawable.color_aquarius, R.drawable.color_pisces};
        // The activity is constructed directly and never started, only to read its imageIDs field.
        Integer[] signs = new Home().imageIDs;
        for (int i = 0; i < 12; i++) {
            int sign = signs[i];
            // Only the part before the first comma is the name; the rest is the date range.
            assertEquals(english[i], info.GetZodiacSignNameByID(sign).split(",")[0]);
            assertEquals(portuguese[i], info.GetZodiacSignNamePortugeseByID(sign).split(",")[0]);
            for (String name : new String[] {english[i], portuguese[i]}) {
                // The name is passed as the assertion message, so a failure shows which name
                // failed.
                assertEquals(name, sign, info.GetImageIDByZodiacSignName(name));
                assertEquals(name, colours[i], info.GetColorCodeByZodiacSignName(name));
            }
        }
    }
}
