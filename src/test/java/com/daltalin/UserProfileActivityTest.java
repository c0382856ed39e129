/*
 * Tests the profile screen against the test server. signedIn prepares the stored user, and open
 * starts the screen and settles so the profile and state list are loaded. The helpers type into
 * fields, pick spinner items by their label and press the update button. Each test then checks the
 * toast, the next started activity, field errors or the error panel, and, for refused updates,
 * that the user object is unchanged. A successful save is confirmed by opening a second screen and
 * reading the values back.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.daltalin.Home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import webapi.User;

public class UserProfileActivityTest extends AppTest {
    /**
     * Set by signedIn, which every test calls first; the tests for refused updates read it
     * afterwards to show that nothing was written.
     */
    private User user;

    /** A user as sign-up leaves it, signed in (sign-in keeps the id and token). */
    private void signedIn() {
        user = signedInUser();
        user.firstName = "Maria";
        user.lastName = "Lopez";
        // Stored without a space after the area code; the screen shows it as (555) 123-4567.
        user.phoneNumber = "(555)123-4567";
    }

    /** The screen as Home's drawer opens it, with the profile and its country's states loaded. */
    private UserProfileActivity open() throws InterruptedException {
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        settle();
        return profile;
    }

    private static String text(UserProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private static void type(UserProfileActivity profile, int id, String text) {
        ((EditText) profile.findViewById(id)).setText(text);
    }

    private static void choose(UserProfileActivity profile, int spinnerId, String item) throws InterruptedException {
        // Each item is compared with equals, so a label that is not present leaves the selection
        // as it was, and when several items match the last one wins. settle afterwards lets the
        // selection take effect, which is what refills the states when the country changes.
        Spinner spinner = profile.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++)
            if (item.equals(spinner.getItemAtPosition(i)))
                spinner.setSelection(i);
        settle();
    }

    /** Fills the address the sign-up did not ask for, in Texas. */
    private void fillAddress(UserProfileActivity profile, String zip) throws InterruptedException {
        // The country is chosen before the state, because the state spinner holds only one item
        // until a country is set.
        type(profile, R.id.address_line, "12 Main Street");
        choose(profile, R.id.country_spnr, "USA");
        choose(profile, R.id.state_spnr, "Texas");
        type(profile, R.id.city_edt, "Dallas");
        type(profile, R.id.zip_edt, zip);
    }

    private void update(UserProfileActivity profile) throws InterruptedException {
        // settle lets the update and its result finish before the test checks the screen.
        profile.findViewById(R.id.user_profile).performClick();
        settle();
    }

    @Test
    public void savedChangeIsThereWhenTheScreenOpensAgain() throws Exception {
        signedIn();
        UserProfileActivity profile = open();
        assertEquals("Maria", text(profile, R.id.first_name));
        assertEquals("owner@example.com", text(profile, R.id.email_edt));
        assertEquals("(555) 123-4567", text(profile, R.id.phone_number));
        fillAddress(profile, "75201");
        type(profile, R.id.last_name, "Lopez Garcia");
        update(profile);

        // A successful update shows this toast and starts Home.
        assertEquals("Profile Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // A fresh screen loads the profile again, so these values show the update was stored,
        // including the two spinners that were set by label.
        UserProfileActivity again = open();
        assertEquals("Lopez Garcia", text(again, R.id.last_name));
        assertEquals("12 Main Street", text(again, R.id.address_line));
        assertEquals("USA", ((Spinner) again.findViewById(R.id.country_spnr)).getSelectedItem());
        assertEquals("Texas", ((Spinner) again.findViewById(R.id.state_spnr)).getSelectedItem());
        assertEquals("Dallas", text(again, R.id.city_edt));
        assertEquals("75201", text(again, R.id.zip_edt));
    }

    @Test
    public void invalidZipCodeIsRefusedBeforeAnyCall() throws Exception {
        signedIn();
        UserProfileActivity profile = open();
        // 00000 is refused on the screen itself: there is an error on the zip field, no Home is
        // started and no zip is written.
        fillAddress(profile, "00000");
        update(profile);

        assertEquals("Please enter valid Zip code.", ((EditText) profile.findViewById(R.id.zip_edt)).getError().toString());
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertNull(user.zip);
    }

    @Test
    public void dateOfBirthTypedWithSlashesIsRefusedBeforeAnyCall() throws Exception {
        signedIn();
        // The stored date is year-month-day, while the field expects MM-dd-yyyy; the entry with
        // slashes is refused and the stored value stays as it was.
        user.dateOfBirth = "1985-03-07";
        UserProfileActivity profile = open();
        fillAddress(profile, "75201");
        type(profile, R.id.dob_edt, "03/07/1985");
        update(profile);

        assertEquals("Please enter a valid Date of Birth (MM-dd-yyyy).", ((EditText) profile.findViewById(R.id.dob_edt)).getError().toString());
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertEquals("1985-03-07", user.dateOfBirth);
    }

    @Test
    public void zipCodeThatIsNotAnUsOneShowsTheServerError() throws Exception {
        signedIn();
        UserProfileActivity profile = open();
        // 7520A is refused by the server, whose message appears in the error panel with a leading
        // newline and asterisk.
        fillAddress(profile, "7520A");
        update(profile);

        assertTrue(profile.findViewById(R.id.error_layout).isShown());
        assertEquals("\n* Enter a valid ZIP code.", text(profile, R.id.error_text));
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertNull(user.zip);
    }

    @Test
    public void statesFollowTheChosenCountry() throws Exception {
        signedIn();
        UserProfileActivity profile = open();
        Spinner states = profile.findViewById(R.id.state_spnr);
        // With no country chosen, the state spinner holds one item.
        assertEquals(1, states.getCount());
        choose(profile, R.id.country_spnr, "Canada");
        assertEquals("Select State", states.getItemAtPosition(0));
        // Canada gives the placeholder plus 13 entries, with Ontario at index 9.
        assertEquals(14, states.getCount());
        assertEquals("Ontario", states.getItemAtPosition(9));
        // Choosing the placeholder country again shrinks the list back to one item.
        choose(profile, R.id.country_spnr, "Select Country");
        assertEquals(1, states.getCount());
    }
}
