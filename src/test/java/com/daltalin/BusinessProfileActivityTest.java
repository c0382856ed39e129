/*
 * Exercises BusinessProfileActivity under Robolectric against the web API server that AppTest
 * starts, for a user signed in by the @Before method. The helpers open the screen with the extras
 * that Home and sign-in pass, fill fields and spinners, and add contact and designee rows through
 * their dialogs. They then press save, which settles the web calls and returns the next started
 * activity, or null when the save was refused. Businesses are either created through the screen or
 * stored directly with storedBusiness for the edit tests. Results are read back from the server's
 * store, the field errors and the toasts.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.Home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import customfonts.MyCheckBox;
import webapi.Business;
import webapi.Designee;
import webapi.User;

public class BusinessProfileActivityTest extends AppTest {
    /**
     * Owner of every business that the tests store or expect to find saved.
     */
    private User user;

    @Before
    public void signedIn() {
        user = signedInUser();
        // No business is chosen at the start; the edit tests choose one before opening.
        CommonDataBean.setBusinessId(0);
        CommonDataBean.setIsFromSummary(false);
    }

    /** Opens the screen as Home's "+" (or, with newUser, sign-in) and pencil do. */
    private BusinessProfileActivity open(boolean edit, boolean newUser) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessProfileActivity.class);
        // Edit is passed as a boolean, but new_user is passed as the string true or false.
        intent.putExtra("Edit", edit);
        intent.putExtra("new_user", newUser ? "true" : "false");
        BusinessProfileActivity screen = Robolectric.buildActivity(BusinessProfileActivity.class, intent).setup().get();
        // Lets the calls that the screen starts on opening finish, because the edit tests read the
        // loaded fields right away.
        settle();
        return screen;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void choose(BusinessProfileActivity screen, int spinnerId, String item) {
        Spinner spinner = screen.findViewById(spinnerId);
        // Selects by text rather than by position and scans every item. A missing item fails the
        // assertion, and with duplicate items the last match is chosen.
        for (int i = 0; i < spinner.getCount(); i++)
            if (item.equals(spinner.getItemAtPosition(i)))
                spinner.setSelection(i);
        assertEquals(item, spinner.getSelectedItem());
    }

    /**
     * Returns the dialog so that a caller can check whether a refused row left it open.
     */
    private static Dialog addContact(BusinessProfileActivity screen, String phone, String email) {
        screen.findViewById(R.id.contact_info_add).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        type(sheet.getWindow().getDecorView(), R.id.phone_number_edt_contactinfo, phone);
        type(sheet.getWindow().getDecorView(), R.id.email_edt_contactinfo, email);
        sheet.findViewById(R.id.save_btn_contactinfo).performClick();
        return sheet;
    }

    private static void addDesignee(BusinessProfileActivity screen, String name, String phone, String pin) {
        screen.findViewById(R.id.third_party_add).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        type(sheet.getWindow().getDecorView(), R.id.designee_name_edt_thirdparty, name);
        type(sheet.getWindow().getDecorView(), R.id.phone_number_edt_thirdparty, phone);
        type(sheet.getWindow().getDecorView(), R.id.pin_number_edt_thirdparty, pin);
        sheet.findViewById(R.id.save_btn_thirdparty).performClick();
        // A valid designee closes its sheet.
        assertFalse(sheet.isShowing());
    }

    /** The required fields of a domestic business, with one contact row. */
    private static void fillDomestic(BusinessProfileActivity screen, String name, String ein) {
        // Fills only a US address, so no country is picked.
        type(screen.getWindow().getDecorView(), R.id.bp_business_name_edt, name);
        // Typed as digits; leaving the field shows it as NN-NNNNNNN.
        screen.findViewById(R.id.bp_business_ein_edt).requestFocus();
        type(screen.getWindow().getDecorView(), R.id.bp_business_ein_edt, ein);
        screen.findViewById(R.id.bp_address_edt).requestFocus();
        // These are the spinner texts; the screen stores codes instead, so Corporations is saved
        // as CORP.
        choose(screen, R.id.bp_business_type, "Corporations");
        choose(screen, R.id.bp_monthly_incometax_ends_spnr, "December");
        type(screen.getWindow().getDecorView(), R.id.bp_address_edt, "100 Main Street");
        type(screen.getWindow().getDecorView(), R.id.bp_city_edt, "Dallas");
        choose(screen, R.id.bp_state_spnr, "Texas");
        type(screen.getWindow().getDecorView(), R.id.bp_zip_edt, "75201");
        // Adds one contact row, so a test's own addContact becomes the second row.
        addContact(screen, "(214) 555-0100", "office@roadfreight.com");
        type(screen.getWindow().getDecorView(), R.id.bp_signing_name_edt, "Dana Driver");
        type(screen.getWindow().getDecorView(), R.id.bp_signing_title_edt, "Owner");
        type(screen.getWindow().getDecorView(), R.id.bp_signing_phonenumber_edt, "(214) 555-0101");
    }

    private Intent save(BusinessProfileActivity screen) throws InterruptedException {
        screen.findViewById(R.id.bp_save_btn).performClick();
        settle();
        // The result is null when the save was refused, because nothing was started.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A complete business stored directly, as an earlier save would have stored it. */
    private Business storedBusiness(String name, String ein) {
        // Written into the store directly, without the screen, so that the values the edit screen
        // should load are known.
        Business business = server.store().addBusiness(user.userId, name);
        business.ein = ein;
        // A type code, which the screen shows as Partnerships.
        business.businessTypeName = "PART";
        business.taxMonthEnd = "June";
        business.addressLine1 = "7 Harbor Road";
        business.city = "Portland";
        business.state = "Oregon";
        business.zip = "97201";
        // Only slots 0 and 1 of the contact arrays are filled, which makes the second contact row
        // show on load.
        business.phone[0] = "(503)555-0100";
        business.email[0] = "desk@harbor.com";
        business.phone[1] = "(503)555-0102";
        business.email[1] = "night@harbor.com";
        business.saName = "Lee Harbor";
        business.saTitle = "Partner";
        business.saDayTimePhone = "(503)555-0101";
        Designee designee = new Designee();
        // The id comes from the store, so the edit test can check that saving keeps it.
        designee.thirdPartyDesigneeID = server.store().newDesigneeId();
        designee.designeeName = "Pat Preparer";
        designee.designeePhone = "(503)555-0199";
        designee.designeePIN = "24680";
        business.designees.add(designee);
        return business;
    }

    @Test
    public void newBusinessWithContactsDesigneesAndConsentOpensHome() throws Exception {
        // With new_user true, the screen is opened as sign-in opens it.
        BusinessProfileActivity screen = open(false, true);
        assertEquals(52, ((Spinner) screen.findViewById(R.id.bp_state_spnr)).getCount()); // "Select State" + 51
        fillDomestic(screen, "Road Freight LLC", "123456789");
        addContact(screen, "(214) 555-0200", "billing@roadfreight.com");
        ((MyCheckBox) screen.findViewById(R.id.isThirdPartyChk)).setChecked(true);
        addDesignee(screen, "Pat Preparer", "(214) 555-0199", "13579");
        ((MyCheckBox) screen.findViewById(R.id.isConentPinChk)).setChecked(true);
        type(screen.getWindow().getDecorView(), R.id.bp_consent_pin_edt, "54321");

        Intent next = save(screen);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Business saved = server.store().businessesOf(user.userId).get(0);
        assertEquals("Road Freight LLC", saved.businessName);
        // Typed as nine digits and stored formatted.
        assertEquals("12-3456789", saved.ein);
        assertEquals("CORP", saved.businessTypeName);
        assertEquals("Texas", saved.state);
        // No country was picked, and a domestic address is stored as USA.
        assertEquals("USA", saved.country);
        // There are three email slots, and the unused one is an empty string.
        assertEquals(Arrays.asList("office@roadfreight.com", "billing@roadfreight.com", ""), Arrays.asList(saved.email));
        // The space typed after the area code is gone on save.
        assertEquals("(214)555-0200", saved.phone[1]);
        assertEquals("Dana Driver", saved.saName);
        assertEquals("54321", saved.irsPin);
        assertEquals(1, saved.designees.size());
        assertEquals("13579", saved.designees.get(0).designeePIN);
        // After a save the profile label is the name followed by the formatted EIN in parentheses.
        assertEquals("Road Freight LLC (12-3456789)", CommonDataBean.getBusinessProfile());
    }

    @Test
    public void aBusinessWhoseFirstContactRowWasDeletedIsStoredWithTheRemainingOne() throws Exception {
        BusinessProfileActivity screen = open(false, false);
        fillDomestic(screen, "Road Freight LLC", "123456789");
        addContact(screen, "(214) 555-0200", "billing@roadfreight.com");
        // Deletes row 1, the one that fillDomestic added.
        screen.findViewById(R.id.contact_info_delete_1).performClick();

        assertEquals(HomeActivity.class.getName(), save(screen).getComponent().getClassName());
        Business saved = server.store().businessesOf(user.userId).get(0);
        // The remaining row moves up to slot 0, and slots 1 and 2 are empty.
        assertEquals(Arrays.asList("billing@roadfreight.com", "", ""), Arrays.asList(saved.email));
        assertEquals("(214)555-0200", saved.phone[0]);
    }

    @Test
    public void foreignAddressLoadsTheCountrysProvincesAndIsStored() throws Exception {
        BusinessProfileActivity screen = open(false, false);
        fillDomestic(screen, "Maple Haulage", "987654321");
        ((MyCheckBox) screen.findViewById(R.id.bp_if_foriegn_switch)).setChecked(true);
        choose(screen, R.id.bp_country_spnr, "Canada");
        settle();
        choose(screen, R.id.bp_state_spnr, "Ontario");
        // A postal code in the zip field is stored as typed.
        type(screen.getWindow().getDecorView(), R.id.bp_zip_edt, "M5V3L9");

        assertEquals(HomeActivity.class.getName(), save(screen).getComponent().getClassName());
        Business saved = server.store().businessesOf(user.userId).get(0);
        assertTrue(saved.foreignAddress);
        assertEquals("Canada", saved.country);
        assertEquals("Ontario", saved.state);
        assertEquals("M5V3L9", saved.zip);
    }

    @Test
    public void anEinTheUserAlreadyHasIsRefused() throws Exception {
        // Has the same EIN as the digits typed below once they are formatted.
        storedBusiness("Harbor Partners", "12-3456789");
        BusinessProfileActivity screen = open(false, false);
        fillDomestic(screen, "Road Freight LLC", "123456789");

        // Refused: no activity is started, the EIN field carries the error, and the store still
        // holds one business.
        assertNull(save(screen));
        assertEquals("Ein already exists.", ((EditText) screen.findViewById(R.id.bp_business_ein_edt)).getError().toString());
        assertEquals(1, server.store().businessesOf(user.userId).size());
    }

    @Test
    public void addingFromHomesDrawerChecksTheEinOfTheChosenBusinessToo() throws Exception {
        Business chosen = storedBusiness("Harbor Partners", "12-3456789");
        // The chosen business is set as Home would have it, and the add item in Home's drawer
        // builds the intent that the screen is opened with.
        CommonDataBean.setBusinessId(chosen.businessInfoId);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.findViewById(R.id.navigation_drawer_items_add_new_business).performClick();
        BusinessProfileActivity screen = Robolectric.buildActivity(BusinessProfileActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settle();
        fillDomestic(screen, "Road Freight LLC", "123456789");

        assertNull(save(screen));
        assertEquals("Ein already exists.", ((EditText) screen.findViewById(R.id.bp_business_ein_edt)).getError().toString());
    }

    @Test
    public void anEinOfTheWrongLengthIsRefusedBeforeAnyCall() throws Exception {
        BusinessProfileActivity screen = open(false, false);
        // Eight digits instead of nine.
        fillDomestic(screen, "Road Freight LLC", "12345678");

        assertNull(save(screen));
        assertEquals("Please Enter valid EIN", ((EditText) screen.findViewById(R.id.bp_business_ein_edt)).getError().toString());
        // Nothing is stored, because the length check refuses the save before any web call.
        assertEquals(0, server.store().businessesOf(user.userId).size());
    }

    @Test
    public void theSameEmailInTwoContactRowsIsRefused() throws Exception {
        BusinessProfileActivity screen = open(false, false);
        addContact(screen, "(214) 555-0100", "office@roadfreight.com");
        // The same address in different letter case is still refused, so the comparison ignores
        // case.
        Dialog second = addContact(screen, "(214) 555-0200", "Office@RoadFreight.com");

        assertTrue(second.isShowing());
        assertEquals("Duplicate E-Mail Id", ((EditText) second.findViewById(R.id.email_edt_contactinfo)).getError().toString());
        // The refused row never shows as row 2.
        assertEquals(View.GONE, screen.findViewById(R.id.contact_info_layout_2).getVisibility());
    }

    @Test
    public void aNewUserCannotGoHomeBeforeCreatingABusiness() throws Exception {
        BusinessProfileActivity screen = open(false, true);
        // The menu item is refused with a toast while the new user has no business.
        shadowOf(screen).clickMenuItem(R.id.red);
        assertEquals("Kindly create a Business to proceed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        TextView back = screen.findViewById(R.id.bp_cancel_btn);
        // For a new user the cancel button reads Back.
        assertEquals("Back", back.getText().toString());
        back.performClick();
        // The first Back only warns.
        assertEquals("Please click BACK again to Logout", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        back.performClick();
        // The second Back goes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEditedBusinessIsThereWhenItOpensAgain() throws Exception {
        Business stored = storedBusiness("Harbor Partners", "12-3456789");
        // Kept to check that the designee keeps its id on save.
        int designeeId = stored.designees.get(0).thirdPartyDesigneeID;
        CommonDataBean.setBusinessId(stored.businessInfoId);
        BusinessProfileActivity screen = open(true, false);
        assertEquals("Harbor Partners", ((EditText) screen.findViewById(R.id.bp_business_name_edt)).getText().toString());
        // The loaded values show on the screen: PART appears as Partnerships, and the second
        // contact row and the designee row are filled.
        assertEquals("Partnerships", ((Spinner) screen.findViewById(R.id.bp_business_type)).getSelectedItem());
        assertEquals("Oregon", ((Spinner) screen.findViewById(R.id.bp_state_spnr)).getSelectedItem());
        assertEquals("night@harbor.com", ((TextView) screen.findViewById(R.id.email_2)).getText().toString());
        assertEquals("Pat Preparer", ((TextView) screen.findViewById(R.id.designeename_1)).getText().toString());

        type(screen.getWindow().getDecorView(), R.id.bp_city_edt, "Salem");
        choose(screen, R.id.bp_monthly_incometax_ends_spnr, "March");
        assertEquals(HomeActivity.class.getName(), save(screen).getComponent().getClassName());

        Business saved = server.store().findBusiness(stored.businessInfoId);
        // The business is edited in place, so there is still one.
        assertEquals(1, server.store().businessesOf(user.userId).size());
        assertEquals("Salem", saved.city);
        assertEquals("March", saved.taxMonthEnd);
        assertEquals(designeeId, saved.designees.get(0).thirdPartyDesigneeID);
        // Reopened to check that the edited values load back.
        BusinessProfileActivity again = open(true, false);
        assertEquals("Salem", ((EditText) again.findViewById(R.id.bp_city_edt)).getText().toString());
        assertEquals("March", ((Spinner) again.findViewById(R.id.bp_monthly_incometax_ends_spnr)).getSelectedItem());
        // Compared trimmed: the untouched address survives the save and the reload.
        assertEquals("7 Harbor Road", ((EditText) again.findViewById(R.id.bp_address_edt)).getText().toString().trim());
    }

    @Test
    public void anEmptiedRequiredFieldIsRefused() throws Exception {
        Business stored = storedBusiness("Harbor Partners", "12-3456789");
        CommonDataBean.setBusinessId(stored.businessInfoId);
        BusinessProfileActivity screen = open(true, false);
        type(screen.getWindow().getDecorView(), R.id.bp_city_edt, "");

        assertNull(save(screen));
        // The emptied field carries the error, and the save is refused.
        assertEquals("You can't leave this empty.", ((EditText) screen.findViewById(R.id.bp_city_edt)).getError().toString());
        // The store still holds the old city.
        assertEquals("Portland", server.store().findBusiness(stored.businessInfoId).city);
    }

    @Test
    public void aDeletedDesigneeIsRemovedOnSave() throws Exception {
        Business stored = storedBusiness("Harbor Partners", "12-3456789");
        CommonDataBean.setBusinessId(stored.businessInfoId);
        BusinessProfileActivity screen = open(true, false);
        // The stored designee row is deleted before a new designee is added.
        screen.findViewById(R.id.thirdparty_delete_1).performClick();
        addDesignee(screen, "Sam Second", "(503) 555-0188", "11223");

        // The started screen is not checked here; the store is.
        save(screen);
        Business saved = server.store().findBusiness(stored.businessInfoId);
        // Only the new designee remains, so the deleted one was removed on save.
        assertEquals(1, saved.designees.size());
        assertEquals("Sam Second", saved.designees.get(0).designeeName);
    }
}
