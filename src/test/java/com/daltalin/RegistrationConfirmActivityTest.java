/*
 * Tests RegistrationConfirmActivity, the step after sign-up. open stores a fresh user, puts its
 * login, email, id and a server-issued token into RegisterServerBean, and clears CommonDataBean's
 * token before building the screen. The tests check that pressing next copies the session into
 * CommonDataBean and saves the date of birth and phone details only when the server accepts them.
 * Refusals are read from field errors and from the absence of a next activity.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import IxreTo.RegisterServerBean;
import customfonts.MyCheckBox;
import webapi.User;

public class RegistrationConfirmActivityTest extends AppTest {
    /**
     * Set by open and read after next() to check what the server saved on this same object.
     */
    private User user;

    /** The screen as a successful sign-up opens it: the new user and token in RegisterServerBean. */
    private RegistrationConfirmActivity open() throws InterruptedException {
        user = server.store().addUser("fleetowner", "secret1", "owner@example.com", "S");
        RegisterServerBean.setLoginId(user.loginId);
        RegisterServerBean.setEmail(user.email);
        RegisterServerBean.setUserId(user.userId);
        RegisterServerBean.setToken(server.store().issueToken(user));
        // The token is cleared so that a token in CommonDataBean afterwards can only have come
        // from a successful confirmation; futureDateOfBirthIsRefusedByTheServer asserts it stays
        // null.
        CommonDataBean.setToken(null);
        CommonDataBean.setProfileName(user.loginId);
        RegistrationConfirmActivity confirm = Robolectric.buildActivity(RegistrationConfirmActivity.class).setup().get();
        settle();
        return confirm;
    }

    /** Picks the date in the date picker that focusing the field opens, and presses its OK. */
    private void pickDateOfBirth(RegistrationConfirmActivity confirm, int year, int month, int day) throws InterruptedException {
        confirm.findViewById(R.id.reg_cnfrm_dob_edt).requestFocus();
        settle();
        // The picker is a fragment found by the tag "Datepickerdialog", and it exists only after
        // the date field gets focus.
        DatePickerDialog picker = (DatePickerDialog) confirm.getFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(year, month, day);
        // Selecting a day alone does not fill the field; the picker's OK button must be clicked
        // too.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        settle();
    }

    private void next(RegistrationConfirmActivity confirm) throws InterruptedException {
        confirm.findViewById(R.id.reg_cnfrm_next_btn).performClick();
        settle();
    }

    private static String error(RegistrationConfirmActivity confirm, int id) {
        CharSequence error = ((EditText) confirm.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void confirmingKeepsTheSessionAndOpensTheFirstBusinessProfile() throws Exception {
        RegistrationConfirmActivity confirm = open();
        assertEquals("fleetowner", ((TextView) confirm.findViewById(R.id.reg_cnfrm_username_tv)).getText().toString());
        // The month passed to the picker counts from zero, so 2 shows as "03" in the field and is
        // stored as "1985-03-07".
        pickDateOfBirth(confirm, 1985, 2, 7);
        assertEquals("03-07-1985", ((EditText) confirm.findViewById(R.id.reg_cnfrm_dob_edt)).getText().toString());
        ((MyCheckBox) confirm.findViewById(R.id.reg_cnfrm_signing_chkbx)).setChecked(true);
        ((EditText) confirm.findViewById(R.id.input_phnnumber)).setText("5551234567");
        ((EditText) confirm.findViewById(R.id.input_extn_phnnumber)).setText("12");
        next(confirm);

        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(BusinessProfileActivity.class.getName(), next.getComponent().getClassName());
        // BusinessProfileActivity receives the extra "new_user" as the string "true".
        assertEquals("true", next.getStringExtra("new_user"));
        assertEquals(user.userId, CommonDataBean.getUserId());
        assertEquals(user, server.store().userByToken(CommonDataBean.getToken()));
        assertEquals("1985-03-07", user.dateOfBirth);
        // The office phone is stored formatted, and the extension "12" is stored as typed.
        assertEquals("(555)123-4567", user.directPhoneNumber);
        assertEquals("12", user.extensionNumber);
    }

    @Test
    public void signingAuthorityWithoutOfficePhoneIsRefused() throws Exception {
        RegistrationConfirmActivity confirm = open();
        ((MyCheckBox) confirm.findViewById(R.id.reg_cnfrm_signing_chkbx)).setChecked(true);
        next(confirm);

        assertEquals("Enter a valid Phone Number.", error(confirm, R.id.input_phnnumber));
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void futureDateOfBirthIsRefusedByTheServer() throws Exception {
        RegistrationConfirmActivity confirm = open();
        ((EditText) confirm.findViewById(R.id.reg_cnfrm_dob_edt)).setText("12-31-2999");
        next(confirm);

        assertEquals("Please Enter a valid Date of Birth.It does not allow future date.", error(confirm, R.id.reg_cnfrm_dob_edt));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // After the refusal, neither the date of birth nor the session token may have been saved.
        assertNull(user.dateOfBirth);
        assertNull(CommonDataBean.getToken());
    }
}
