/*
 * Checks that AboutAppActivity, once Robolectric has built and set it up, shows its title and the
 * version text. It also checks that pressing back starts HomeActivity rather than only closing the
 * screen.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.daltalin.Home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutAppActivityTest extends AppTest {

    @Test
    public void showsThePageWithTheInstalledVersionAndGoesBackHome() {
        AboutAppActivity screen = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        assertNotNull(findText(screen.getWindow().getDecorView(), "About the app"));
        assertNotNull(findText(screen.getWindow().getDecorView(), "Version 1.0"));

        // Back is expected to start Home explicitly, and the shadow records that start as the next
        // started activity.
        screen.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
