/*
 * Drives RegistrationActivity under Robolectric: open builds and settles it, fill types a valid
 * entry into every field, and createAccount presses the create button and settles. Each test then
 * reads either the field error text via error, the next started activity, or the user the in-test
 * server stored. On success the test also checks the session values copied into RegisterServerBean
 * and CommonDataBean. Tests that change one field call fill first and then overwrite that field,
 * so only one rule fails at a time.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.daltalin.CommonDatas.CommonDataBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import IxreTo.RegisterServerBean;
import webapi.User;

public class RegistrationActivityTest extends AppTest {

    /** The screen as the sign-in screen's register link opens it, with its choices loaded. */
    private RegistrationActivity open() throws InterruptedException {
        // setup() takes the activity through create, start and resume, and settle() then lets the
        // spinner choices load before any field is used.
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        settle();
        return registration;
    }

    private static void type(RegistrationActivity registration, int id, String text) {
        ((EditText) registration.findViewById(id)).setText(text);
    }

    /** Fills every field with a valid entry; "how did you find us" is the given position. */
    private void fill(RegistrationActivity registration, String userName, int howFound) throws InterruptedException {
        // The password and email are each typed twice, matching, because the form has confirm
        // fields for both.
        type(registration, R.id.register_usernm, userName);
        type(registration, R.id.register_passwd, "secret1");
        type(registration, R.id.register_confirmpass, "secret1");
        type(registration, R.id.register_mail, "owner@example.com");
        type(registration, R.id.register_confirmmail, "owner@example.com");
        type(registration, R.id.register_fname, "Maria");
        type(registration, R.id.register_lname, "Lopez");
        type(registration, R.id.register_phonenumber, "5551234567");
        ((Spinner) registration.findViewById(R.id.register_knownus)).setSelection(howFound);
        settle();
    }

    private void createAccount(RegistrationActivity registration) throws InterruptedException {
        registration.findViewById(R.id.register_createaccount).performClick();
        settle();
    }

    private static String error(RegistrationActivity registration, int id) {
        CharSequence error = ((EditText) registration.findViewById(id)).getError();
        // Returns null when the field has no error, so assertNull can show that a field was
        // accepted.
        return error == null ? null : error.toString();
    }

    @Test
    public void completeFormCreatesTheAccountAndOpensTheConfirmation() throws Exception {
        RegistrationActivity registration = open();
        Spinner howFound = registration.findViewById(R.id.register_knownus);
        // The "how did you find us" spinner has 14 entries, and the last one, position 13, is
        // "Other"; howFoundMustBeChosenAndOtherNeedsItsText relies on that position.
        assertEquals(14, howFound.getCount());
        assertEquals("Other", howFound.getItemAtPosition(13));
        fill(registration, "fleetowner", 1);
        createAccount(registration);

        Intent next = shadowOf(registration).getNextStartedActivity();
        assertEquals(RegistrationConfirmActivity.class.getName(), next.getComponent().getClassName());
        User user = server.store().findUser("fleetowner");
        assertEquals("secret1", user.password);
        assertEquals("Maria", user.firstName);
        // The ten digits typed at fill are stored formatted as "(555)123-4567".
        assertEquals("(555)123-4567", user.phoneNumber);
        assertEquals("S", user.userType);
        // hearUs is the spinner position chosen in fill, here 1.
        assertEquals(1, user.hearUs);
        // After a successful sign-up the new user's id and a token that the server maps back to
        // that user are kept in RegisterServerBean, and the login name becomes the profile name.
        assertEquals(user.userId, RegisterServerBean.getUserId());
        assertEquals(user, server.store().userByToken(RegisterServerBean.getToken()));
        assertEquals("fleetowner", CommonDataBean.getProfileName());
    }

    @Test
    public void anEmailWhoseDomainHasAHyphenCreatesTheAccount() throws Exception {
        RegistrationActivity registration = open();
        fill(registration, "fleetowner", 1);
        // fill has already typed a valid email, and these two lines replace both copies with one
        // whose domain contains a hyphen.
        type(registration, R.id.register_mail, "dana@fleet-co.com");
        type(registration, R.id.register_confirmmail, "dana@fleet-co.com");
        createAccount(registration);

        assertNull(error(registration, R.id.register_mail));
        Intent next = shadowOf(registration).getNextStartedActivity();
        assertEquals(RegistrationConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dana@fleet-co.com", server.store().findUser("fleetowner").email);
    }

    @Test
    public void takenUserNameIsRefused() throws Exception {
        // A user named "fleetowner" already exists before the screen opens.
        server.store().addUser("fleetowner", "other1", "first@example.com", "S");
        RegistrationActivity registration = open();
        // "FleetOwner" differs from the stored name only in letter case, yet it is refused, and
        // the existing user's email is left unchanged.
        fill(registration, "FleetOwner", 1);
        createAccount(registration);

        assertEquals("Username Is Already Exist.", error(registration, R.id.register_usernm));
        assertNull(shadowOf(registration).getNextStartedActivity());
        assertEquals("first@example.com", server.store().findUser("fleetowner").email);
    }

    @Test
    public void shortFirstNameIsRefusedBeforeAnyCall() throws Exception {
        RegistrationActivity registration = open();
        // The latest dialog is captured before submitting. If a request were sent, a new progress
        // dialog would replace it, so an unchanged latest dialog shows no call was made.
        Dialog loading = ShadowDialog.getLatestDialog();
        fill(registration, "fleetowner", 1);
        // "Al" has two letters, one short of the three that the error message requires.
        type(registration, R.id.register_fname, "Al");
        createAccount(registration);

        assertEquals("Please Enter a valid First Name.It can accept alphabets and dot with at least 3 characters.",
                error(registration, R.id.register_fname));
        assertEquals("no request, so no new progress dialog", loading, ShadowDialog.getLatestDialog());
        assertNull(server.store().findUser("fleetowner"));
    }

    @Test
    public void howFoundMustBeChosenAndOtherNeedsItsText() throws Exception {
        RegistrationActivity registration = open();
        // Position 0 counts as no choice. That refusal appears as a message found in the window,
        // not as a field error.
        fill(registration, "fleetowner", 0);
        createAccount(registration);
        assertNotNull(findText(registration.getWindow().getDecorView(), "Select any one of the Reasons from How you found us?"));
        assertNull(server.store().findUser("fleetowner"));

        fill(registration, "fleetowner", 13);
        assertTrue(registration.findViewById(R.id.register_other).isShown());
        createAccount(registration);
        assertEquals("You can't leave this empty.", error(registration, R.id.register_other));
        assertNull(server.store().findUser("fleetowner"));

        type(registration, R.id.register_other, "A trucker forum");
        createAccount(registration);
        // The text typed for "Other" is stored on the user as otherAwareness.
        assertEquals("A trucker forum", server.store().findUser("fleetowner").otherAwareness);
    }

    @Test
    public void loginHereGoesBackToTheSignInScreen() throws Exception {
        RegistrationActivity registration = open();
        // The sign-in link must start LoginActivity and finish this screen, so it does not stay on
        // the back stack.
        registration.findViewById(R.id.register_loginhere).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(registration).getNextStartedActivity().getComponent().getClassName());
        assertTrue(registration.isFinishing());
    }
}
