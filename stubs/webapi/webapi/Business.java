/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: one business profile of a user, as the business screen sends it (TAX2290_AddBusiness).
 * Text fields start as "" because the app tests the unused ones against "".
 */
package webapi;

import java.util.ArrayList;
import java.util.List;

public class Business {
    public int businessInfoId;
    public int userId;
    public String businessName;
    public String nameControl = "";
    public boolean acceptedNameControl;
    /** As the app sends it, "NN-NNNNNNN". */
    public String ein = "";
    /** The business type code: SPRO, ESTE, PART, CORP, TRFI, OORG or EORG. */
    public String businessTypeName = "";
    /** The month name the income tax year ends with. */
    public String taxMonthEnd = "";
    public String addressLine1 = "";
    public String city = "";
    /** The state's name, as the state list gives it. */
    public String state = "";
    /** "USA", "Canada" or "Mexico". */
    public String country = "USA";
    public String zip = "";
    public boolean foreignAddress;
    /** Contact slots 0-2: phone, cell, fax and e-mail; "" when a slot is unused. */
    public String[] phone = {"", "", ""};
    public String[] sms = {"", "", ""};
    public String[] fax = {"", "", ""};
    public String[] email = {"", "", ""};
    /** Signing authority. */
    public String saName = "";
    public String saTitle = "";
    public String saDayTimePhone = "";
    public String saEmail = "";
    /** The consent (IRS) PIN; "" without consent. */
    public String irsPin = "";
    public final List<Designee> designees = new ArrayList<>();

    boolean hasDesignee(int thirdPartyDesigneeID) {
        for (Designee designee : designees)
            if (designee.thirdPartyDesigneeID == thirdPartyDesigneeID)
                return true;
        return false;
    }
}
