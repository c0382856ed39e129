/*
 * Checks that AboutUsActivity shows its title and that its home button starts HomeActivity.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.daltalin.Home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutUsActivityTest extends AppTest {

    @Test
    public void showsThePageAndGoesBackHome() {
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertNotNull(findText(screen.getWindow().getDecorView(), "About us"));

        // The click is synchronous, so the start is already recorded when the shadow is read on
        // the next line.
        screen.findViewById(R.id.home_btn).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
