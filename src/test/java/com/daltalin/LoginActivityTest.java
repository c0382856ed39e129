/*
 * Drives the sign-in screen end to end under Robolectric against the test server: where a
 * successful sign-in leads, remember-me, forgotten user names and passwords, the store-version
 * prompt, the exit prompt and the offline snackbar. Each test seeds users or businesses through
 * server.store(), starts the screen with launch(), acts through view clicks and calls settle()
 * before reading any result. Results are read from three places: the intent of the next started
 * activity, the text of the latest dialog, and error text set on input fields. Helpers that read
 * ShadowDialog.getLatestDialog() rely on the dialog they want being the most recent one shown.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.Home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import customfonts.MyCheckBox;
import webapi.User;

/**
 * Extends AppTest, which supplies the server field and the settle() and findText helpers used
 * throughout.
 */
public class LoginActivityTest extends AppTest {

    /** Starts the app as Android does: the manifest's launcher entry. */
    private LoginActivity launch() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails the test if the manifest's launcher entry ever names another activity, so these
        // tests also pin down the first screen a user sees.
        assertEquals(LoginActivity.class.getName(), start.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and it is built from the
        // launch intent. Each call builds a new instance, which the remember-me test relies on to
        // read what the previous instance stored.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        settle();
        return login;
    }

    /**
     * Fills both fields and taps sign-in. The caller inspects dialogs or started activities only
     * after settle(), so it sees the outcome of the request.
     */
    private void signIn(LoginActivity login, String user, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.login_usernm)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_signin).performClick();
        settle();
    }

    private static String latestDialogText() {
        // Casts the newest dialog to MaterialDialog and reads its body, not its title. If the
        // latest dialog is an AlertDialog or there is none, the call throws instead of producing a
        // text mismatch.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    @Test
    public void appStartsAtTheSignInScreen() throws Exception {
        LoginActivity login = launch();
        assertTrue(login.findViewById(R.id.login_signin).isShown());
        assertTrue(login.findViewById(R.id.login_register).isShown());
        // On a plain start no dialog of any kind, whether a progress dialog or an update prompt,
        // has been shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newTaxpayerGoesToTheFirstBusinessProfileWithTheSession() throws Exception {
        // This user has no business yet, which decides where sign-in leads.
        User user = server.store().addUser("fleetowner", "secret1", "owner@example.com", "S");
        LoginActivity login = launch();
        signIn(login, "fleetowner", "secret1");

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BusinessProfileActivity.class.getName(), next.getComponent().getClassName());
        // new_user travels as the string "true", not as a boolean, so it has to be read with
        // getStringExtra.
        assertEquals("true", next.getStringExtra("new_user"));
        assertEquals(user.userId, CommonDataBean.getUserId());
        // The session is checked on both sides: the token held by CommonDataBean must resolve on
        // the server to the same login.
        assertEquals("fleetowner", server.store().userByToken(CommonDataBean.getToken()).loginId);
    }

    @Test
    public void taxpayerWithABusinessGoesHome() throws Exception {
        User user = server.store().addUser("fleetowner", "secret1", "owner@example.com", "S");
        // One business is enough to send the user to HomeActivity instead of the first business
        // profile.
        server.store().addBusiness(user.userId, "Road Freight LLC");
        LoginActivity login = launch();
        signIn(login, "fleetowner", "secret1");

        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        server.store().addUser("fleetowner", "secret1", "owner@example.com", "S");
        LoginActivity login = launch();
        signIn(login, "fleetowner", "wrong-one");

        assertEquals("Invalid Username or password.", latestDialogText());
        // A refused sign-in shows the server's message in a dialog and starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void shortUserNameIsRefusedBeforeAnyCall() throws Exception {
        LoginActivity login = launch();
        // The three-character name fails the check on the field, so the error lands on the
        // username input.
        signIn(login, "abc", "secret1");

        assertEquals("Please Enter Valid Username.", ((EditText) login.findViewById(R.id.login_usernm)).getError().toString());
        assertNull("no request, so no progress dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void rememberMeFillsTheNextLaunchOnlyWhenTicked() throws Exception {
        server.store().addUser("fleetowner", "secret1", "owner@example.com", "S");
        LoginActivity login = launch();
        ((MyCheckBox) login.findViewById(R.id.login_rememberme)).setChecked(true);
        signIn(login, "fleetowner", "secret1");
        // The first launch ticked remember-me before signing in, so this second instance must open
        // with both stored values filled in.
        LoginActivity again = launch();
        assertEquals("fleetowner", ((EditText) again.findViewById(R.id.login_usernm)).getText().toString());
        assertEquals("secret1", ((EditText) again.findViewById(R.id.login_password)).getText().toString());

        ((MyCheckBox) again.findViewById(R.id.login_rememberme)).setChecked(false);
        signIn(again, "fleetowner", "secret1");
        // After a sign-in with the box unticked, a third launch opens with an empty user field.
        assertEquals("", ((EditText) launch().findViewById(R.id.login_usernm)).getText().toString());
    }

    /**
     * Clicks the forgot-user-name link, types the email and submits. Each call clicks the link
     * again, so a second call works on a new sheet and returns that one. The sheet is returned
     * even when the outcome is another dialog.
     */
    private Dialog openForgotUserName(LoginActivity login, String email) throws InterruptedException {
        login.findViewById(R.id.login_forgotuser).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.forgotuser_mailid)).setText(email);
        sheet.findViewById(R.id.forgotuser_usernm).performClick();
        settle();
        return sheet;
    }

    @Test
    public void forgotUserNameListsTheNamesOfTheEmail() throws Exception {
        server.store().addUser("fleetowner", "secret1", "owner@example.com", "S");
        // Two accounts share one email address, so the result list must hold two rows.
        server.store().addUser("fleetowner2", "secret2", "owner@example.com", "S");
        LoginActivity login = launch();
        Dialog sheet = openForgotUserName(login, "owner@example.com");

        // The layout holding the results must be shown once the lookup succeeds.
        assertTrue(sheet.findViewById(R.id.forgot_username_hide_layout).isShown());
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.forgot_usernm_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void forgotUserNameOfAnUnknownOrMalformedEmailIsRefused() throws Exception {
        LoginActivity login = launch();
        // A well-formed but unknown address reaches the server, and the server's refusal appears
        // as a dialog.
        openForgotUserName(login, "nobody@example.com");
        assertEquals("No user found with the given email address", latestDialogText());

        // A malformed address is caught on the email field instead, on a new sheet.
        Dialog sheet = openForgotUserName(login, "not-an-email");
        assertEquals("Please Enter Valid E-Mail Id.", ((EditText) sheet.findViewById(R.id.forgotuser_mailid)).getError().toString());
    }

    @Test
    public void forgotUserNameWithoutTheServerShowsTheNetworkError() throws Exception {
        LoginActivity login = launch();
        // The server is stopped after launch, so only the lookup fails. The app then shows its
        // generic error_text string.
        server.stop();
        openForgotUserName(login, "owner@example.com");
        assertEquals(login.getString(R.string.error_text), latestDialogText());
    }

    /**
     * A forgotten password takes two dialogs. The user-name sheet must close after submit, and the
     * newest dialog must be the reset dialog, recognised by its new_password field. That dialog is
     * returned for the caller to fill.
     */
    private Dialog resetSheet(LoginActivity login, String user) throws InterruptedException {
        login.findViewById(R.id.login_forgotpassword).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.forgotpass_username)).setText(user);
        sheet.findViewById(R.id.forgotpass_usernm).performClick();
        settle();
        assertFalse(sheet.isShowing());
        Dialog reset = ShadowDialog.getLatestDialog();
        assertNotNull(reset.findViewById(R.id.new_password));
        return reset;
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneSignsIn() throws Exception {
        server.store().addUser("fleetowner", "secret1", "owner@example.com", "S");
        LoginActivity login = launch();
        Dialog reset = resetSheet(login, "fleetowner");
        ((EditText) reset.findViewById(R.id.new_password)).setText("newsecret");
        ((EditText) reset.findViewById(R.id.confirm_password)).setText("newsecret");
        reset.findViewById(R.id.reset_password).performClick();
        settle();
        assertEquals("You Have Successfully Changed Your Password.", latestDialogText());

        // Signing in with the new password proves the reset reached the server store. With no
        // business, the user goes to BusinessProfileActivity.
        signIn(login, "fleetowner", "newsecret");
        assertEquals(BusinessProfileActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetPasswordsThatDoNotMatchAreRefused() throws Exception {
        server.store().addUser("fleetowner", "secret1", "owner@example.com", "S");
        LoginActivity login = launch();
        Dialog reset = resetSheet(login, "fleetowner");
        ((EditText) reset.findViewById(R.id.new_password)).setText("newsecret");
        ((EditText) reset.findViewById(R.id.confirm_password)).setText("othersecret");
        reset.findViewById(R.id.reset_password).performClick();
        settle();

        // A mismatch is caught on the confirm field.
        assertEquals("Password does not match.", ((EditText) reset.findViewById(R.id.confirm_password)).getError().toString());
        // The dialog stays open and the stored password is still the original.
        assertTrue(reset.isShowing());
        assertEquals("secret1", server.store().findUser("fleetowner").password);
    }

    @Test
    public void newerStoreVersionPromptsAnUpdateThatLaterCloses() throws Exception {
        // Publishing "1.1" makes the app show the update prompt on launch. Its negative action
        // dismisses it.
        server.setPublishedVersion("1.1");
        launch();
        MaterialDialog update = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update New Version", update.getTitleView().getText().toString());
        update.getActionButton(DialogAction.NEGATIVE).performClick();
        settle();
        assertFalse(update.isShowing());
    }

    @Test
    public void sameStoreVersionPromptsNothing() throws Exception {
        // Publishing "1.0" opens no dialog at all.
        server.setPublishedVersion("1.0");
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksToExitAndOnlyYesFinishes() throws Exception {
        LoginActivity login = launch();
        // Back does not finish directly; it opens a confirmation AlertDialog.
        login.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "NO"
        settle();
        assertFalse(login.isFinishing());

        login.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "YES"
        settle();
        // Only the second click, on the other button, sets isFinishing.
        assertTrue(login.isFinishing());
    }

    @Test
    public void losingTheNetworkShowsTheSnackbar() throws Exception {
        LoginActivity login = launch();
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow ConnectivityManager now reports a disconnected Wi-Fi network. The
        // CONNECTIVITY_ACTION broadcast then prompts the app to re-check the connection.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();

        // The snackbar is found by its text anywhere under the window's decor view.
        TextView snack = findText(login.getWindow().getDecorView(), "Sorry! Not connected to internet");
        assertNotNull(snack);
    }
}
