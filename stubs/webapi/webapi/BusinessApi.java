/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the business-profile endpoints.
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class BusinessApi {
    private static final List<String> TYPES = Arrays.asList("SPRO", "ESTE", "PART", "CORP", "TRFI", "OORG", "EORG");
    private static final List<String> MONTHS = Arrays.asList("January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December");

    private final Store store;

    BusinessApi(Store store) {
        this.store = store;
    }

    // GET /api/GETBUSINESSCOUNT?id=<userId> (token): the number of the user's businesses, as a bare number.
    void count(Call call) throws IOException {
        call.user();
        call.ok(new JsonPrimitive(store.businessCount(call.queryNumber("id"))));
    }

    // GET /api/GETALLBUSINESS?id=<userId> (token): the user's businesses (BusinessList objects).
    void list(Call call) throws IOException {
        User user = call.user();
        JsonArray list = new JsonArray();
        if (call.queryNumber("id") == user.userId)
            for (Business business : store.businessesOf(user.userId))
                list.add(businessJson(business));
        call.ok(list);
    }

    // GET /api/COLLECTBUSINESSINFO?id=<businessInfoId> (token): one business of the user.
    void collect(Call call) throws IOException {
        Business business = store.businessOf(call.user(), call.queryNumber("id"));
        if (business == null) {
            call.fail("Unknown business.");
            return;
        }
        call.ok(businessJson(business));
    }

    // GET /api/EINEXIST?id=<userId>&param=<NN-NNNNNNN>&param2=<businessInfoId, 0 for a new one> (token):
    // true when another business of the user has that EIN, as a bare boolean.
    void einExists(Call call) throws IOException {
        User user = call.user();
        call.ok(new JsonPrimitive(store.einTaken(user.userId, call.query("param"), call.queryNumber("param2"))));
    }

    // POST /api/ADDBUSINESS (token), the body CREATEBUSINESS builds: BusinessInfoId 0 adds a business,
    // another id replaces that business of the user.
    void save(Call call) throws IOException {
        User user = call.user();
        int id = call.number("BusinessInfoId");
        Business old = id == 0 ? null : store.businessOf(user, id);
        if (id != 0 && old == null) {
            call.fail("Unknown business.");
            return;
        }
        Business business = new Business();
        business.businessInfoId = id;
        business.userId = user.userId;
        business.businessName = text(call, "BusinessName");
        business.nameControl = text(call, "NameControl");
        business.acceptedNameControl = call.flag("IsAcceptedNameControl");
        business.ein = text(call, "Ein");
        business.businessTypeName = text(call, "BusinessTypeName");
        business.taxMonthEnd = text(call, "TaxMonthEnd");
        business.addressLine1 = text(call, "AddressLine1");
        business.city = text(call, "City");
        business.state = text(call, "State");
        business.foreignAddress = call.flag("IsForeignAddress");
        business.country = text(call, "Country");
        business.zip = text(call, "Zip");
        String[] slots = {"", "1", "2"};
        for (int i = 0; i < 3; i++) {
            business.phone[i] = text(call, "Phone" + slots[i]);
            business.sms[i] = text(call, "Sms" + slots[i]);
            business.fax[i] = text(call, "Fax" + slots[i]);
            business.email[i] = text(call, "Email" + slots[i]);
        }
        business.saName = text(call, "SAName");
        business.saTitle = text(call, "SATitle");
        business.saDayTimePhone = text(call, "SADayTimePhone");
        business.saEmail = text(call, "SAEmail");
        business.irsPin = text(call, "IRSPin");
        for (JsonElement item : call.list("DesigneeList")) {
            // The app sends a missing middle slot as null and a removed designee with IsDeleted "true".
            if (item.isJsonNull() || "true".equals(member(item, "IsDeleted")))
                continue;
            Designee designee = new Designee();
            designee.thirdPartyDesigneeID = Integer.parseInt(member(item, "ThirdPartyDesigneeID"));
            if (old == null || !old.hasDesignee(designee.thirdPartyDesigneeID))
                designee.thirdPartyDesigneeID = store.newDesigneeId();
            designee.designeeName = member(item, "DesigneeName");
            designee.designeePhone = member(item, "DesigneePhone");
            designee.designeePIN = member(item, "DesigneePIN");
            business.designees.add(designee);
        }
        List<String> errors = check(business);
        if (!errors.isEmpty()) {
            call.fail(errors.toArray(new String[0]));
            return;
        }
        store.saveBusiness(business);
        JsonObject json = Call.success();
        json.addProperty("businessInfoId", business.businessInfoId);
        call.ok(json);
    }

    // The rules a business must meet to be stored.
    private List<String> check(Business business) {
        List<String> errors = new ArrayList<>();
        if (business.businessName.length() < 3)
            errors.add("Enter a valid business name.");
        String ein = business.ein.replace("-", "");
        if (!ein.matches("\\d{9}") || ein.equals("000000000"))
            errors.add("Enter a valid EIN.");
        else if (store.einTaken(business.userId, ein, business.businessInfoId))
            errors.add("Ein already exists.");
        if (!TYPES.contains(business.businessTypeName))
            errors.add("Select a business type.");
        if (!MONTHS.contains(business.taxMonthEnd))
            errors.add("Select the month the income tax year ends.");
        if (business.addressLine1.trim().length() < 3 || business.city.length() < 2 || business.state.isEmpty())
            errors.add("Enter the address, city and state.");
        if (business.foreignAddress ? !business.zip.matches("[a-zA-Z0-9]{6}") || !Arrays.asList("Canada", "Mexico").contains(business.country)
                : !business.zip.matches("\\d{5}") || !business.country.equals("USA"))
            errors.add("Enter a valid zip code.");
        List<String> emails = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (business.email[i].isEmpty())
                continue;
            if (emails.contains(business.email[i].toLowerCase()))
                errors.add("Duplicate e-mail id " + business.email[i] + ".");
            emails.add(business.email[i].toLowerCase());
            if (digits(business.phone[i]).length() != 10)
                errors.add("Enter a valid phone number for " + business.email[i] + ".");
        }
        if (business.email[0].isEmpty())
            errors.add("Add at least one contact.");
        if (business.saName.length() < 3 || business.saTitle.length() < 2 || digits(business.saDayTimePhone).length() != 10)
            errors.add("Enter the signing authority's name, title and phone number.");
        if (business.designees.size() > 3)
            errors.add("A business has at most three designees.");
        for (Designee designee : business.designees)
            if (designee.designeeName.length() < 3 || !designee.designeePIN.matches("\\d{5}") || designee.designeePIN.equals("00000"))
                errors.add("Enter a valid name and 5-digit PIN for each designee.");
        if (!business.irsPin.isEmpty() && (!business.irsPin.matches("\\d{5,}") || Integer.parseInt(business.irsPin) < 1))
            errors.add("Enter a valid IRS PIN.");
        return errors;
    }

    private static String text(Call call, String key) {
        String value = call.text(key);
        return value == null ? "" : value.trim();
    }

    private static String member(JsonElement item, String key) {
        JsonElement value = item.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static String digits(String text) {
        return text.replaceAll("\\D", "");
    }

    // The business as BusinessList and CollectBusinessSerBean read it (camelCase keys). Unused text
    // fields are "", and the designees go as the text of a JSON array ("" when there are none).
    private static JsonObject businessJson(Business business) {
        JsonObject json = Call.success();
        json.addProperty("businessInfoId", business.businessInfoId);
        json.addProperty("userId", business.userId);
        json.addProperty("businessName", business.businessName);
        json.addProperty("nameControl", business.nameControl);
        json.addProperty("isAcceptedNameControl", business.acceptedNameControl);
        json.addProperty("ein", business.ein);
        json.addProperty("businessTypeName", business.businessTypeName);
        json.addProperty("taxMonthEnd", business.taxMonthEnd);
        json.addProperty("addressLine1", business.addressLine1);
        json.addProperty("addressLine2", "");
        json.addProperty("city", business.city);
        json.addProperty("state", business.state);
        json.addProperty("country", business.country);
        json.addProperty("zip", business.zip);
        json.addProperty("isForeignAddress", business.foreignAddress);
        String[] slots = {"", "1", "2"};
        for (int i = 0; i < 3; i++) {
            json.addProperty("phone" + slots[i], business.phone[i]);
            json.addProperty("sms" + slots[i], business.sms[i]);
            json.addProperty("fax" + slots[i], business.fax[i]);
            json.addProperty("email" + slots[i], business.email[i]);
        }
        json.addProperty("saName", business.saName);
        json.addProperty("saTitle", business.saTitle);
        json.addProperty("saDayTimePhone", business.saDayTimePhone);
        json.addProperty("saEmail", business.saEmail);
        json.addProperty("irsPin", business.irsPin);
        JsonArray designees = new JsonArray();
        for (Designee designee : business.designees)
            designees.add(DesigneeApi.json(designee));
        json.addProperty("designeeList", designees.size() == 0 ? "" : designees.toString());
        return json;
    }
}
