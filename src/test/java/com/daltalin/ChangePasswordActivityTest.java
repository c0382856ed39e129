/*
 * Drives the password change screen through its three fields and its button, then checks the
 * result on the screen, in the server's store, and by signing in afresh. Each test follows the
 * path of open() and change(): sign in, open the screen, let the profile load, then fill in the
 * fields and press the button. signsIn() replays a login to show which password the server now
 * accepts. Each click is followed by settle() before anything is asserted, except where a test
 * holds the store to keep the server from answering.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daltalin.Home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webapi.User;

public class ChangePasswordActivityTest extends AppTest {
    /**
     * The signed-in user's record; tests read its password to see whether the server changed it.
     */
    private User user;

    /** The screen as Home's drawer opens it, for a signed-in user (sign-in keeps the id and token). */
    private ChangePasswordActivity open() throws InterruptedException {
        user = signedInUser();
        server.store().addBusiness(user.userId, "Road Freight LLC");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // settle() here lets the profile request the screen makes on creation be answered; the
        // last test instead presses the button before that answer can arrive.
        settle();
        return change;
    }

    private void change(ChangePasswordActivity change, String current, String password, String confirm) throws InterruptedException {
        ((EditText) change.findViewById(R.id.current_password)).setText(current);
        ((EditText) change.findViewById(R.id.new_password)).setText(password);
        ((EditText) change.findViewById(R.id.confirm_password)).setText(confirm);
        change.findViewById(R.id.change_password).performClick();
        settle();
    }

    /**
     * Success is judged by navigation: a login that starts a next activity counts as signed in,
     * while a refused one starts none and shows a dialog. The username must be that of the
     * signedInUser() account, since the first test expects it to sign in with the new password.
     */
    private boolean signsIn(String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        ((EditText) login.findViewById(R.id.login_usernm)).setText("fleetowner");
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_signin).performClick();
        settle();
        return shadowOf(login).getNextStartedActivity() != null;
    }

    @Test
    public void rightOldPasswordChangesItAndOnlyTheNewOneSignsIn() throws Exception {
        ChangePasswordActivity change = open();
        change(change, "secret1", "newsecret", "newsecret");

        assertEquals("Password Changed Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // The old password must now fail, and the login screen reports that in a MaterialDialog
        // rather than as a field error.
        assertFalse(signsIn("secret1"));
        assertEquals("Invalid Username or password.",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertTrue(signsIn("newsecret"));
    }

    @Test
    public void tooShortNewPasswordIsRefused() throws Exception {
        ChangePasswordActivity change = open();
        // "abc12" has five characters, one short of the six that the message asks for, so the
        // field error is set; user.password still being "secret1" shows the server's copy is
        // unchanged.
        change(change, "secret1", "abc12", "abc12");

        assertEquals("Enter a valid password.It can accept numbers, alphabets and special characters with at least 6 characters.",
                ((EditText) change.findViewById(R.id.new_password)).getError().toString());
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals("secret1", user.password);
    }

    @Test
    public void wrongOldPasswordShowsTheServerError() throws Exception {
        ChangePasswordActivity change = open();
        change(change, "guessed1", "newsecret", "newsecret");

        assertTrue(change.findViewById(R.id.error_layout).isShown());
        // The server's message appears in the error panel after a newline and a "* " marker, and
        // the stored password is left as it was.
        assertEquals("\n* The current password is incorrect.", ((TextView) change.findViewById(R.id.error_text)).getText().toString());
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals("secret1", user.password);
    }

    @Test
    public void updateBeforeTheProfileHasLoadedAsksToTryAgain() throws Exception {
        user = signedInUser();
        ChangePasswordActivity change;
        // While the test holds the store, the server cannot answer the profile request.
        synchronized (server.store()) {
            change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
            ((EditText) change.findViewById(R.id.current_password)).setText("secret1");
            ((EditText) change.findViewById(R.id.new_password)).setText("newsecret");
            ((EditText) change.findViewById(R.id.confirm_password)).setText("newsecret");
            change.findViewById(R.id.change_password).performClick();
            // The toast is read while the lock is still held, so the refusal happens on the click
            // itself, before the profile answer could arrive.
            assertEquals("Loading profile, please try again", ShadowToast.getTextOfLatestToast());
        }
        // Once the lock is released the profile answer can arrive, but the earlier click must not
        // have queued a change: no screen starts and the password stays "secret1".
        settle();
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals("secret1", user.password);
    }
}
