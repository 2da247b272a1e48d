/*
 * Checks that the About Us screen shows the logo and the English app-name image.
 */
package dalmera.co.in.Horoscope;

import static dalmera.co.in.Horoscope.Screens.imageOf;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void showsLogoAndAppName() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        assertEquals(R.drawable.logo, imageOf(about.findViewById(R.id.imgViewLogo)));
        assertEquals(R.drawable.horoscopes, imageOf(about.findViewById(R.id.imgViewHoroscope)));
    }
}
