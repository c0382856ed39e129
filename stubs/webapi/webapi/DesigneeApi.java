/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the third-party designees of a business as the return screens list, add and change them,
 * and the designee named on a return.
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

class DesigneeApi {
    private final Store store;

    DesigneeApi(Store store) {
        this.store = store;
    }

    // GET /api/THIRDPARTYDESIGNEE?id=<businessInfoId>&param=<0 or returnId> (token): the business's
    // designees as [{thirdPartyDesigneeID, designeeName, designeePhone, designeePIN}].
    void list(Call call) throws IOException {
        Business business = store.businessOf(call.user(), call.queryNumber("id"));
        if (business == null) {
            call.fail("Unknown business.");
            return;
        }
        JsonArray list = new JsonArray();
        for (Designee designee : business.designees)
            list.add(json(designee));
        call.ok(list);
    }

    // GET /api/GETTHIRDPARTYDESIGNEE?id=<thirdPartyDesigneeID> (token): one designee of the user's
    // businesses, as ThirdPartyExistServerBean reads it.
    void one(Call call) throws IOException {
        User user = call.user();
        int id = call.queryNumber("id");
        for (Business business : store.businessesOf(user.userId))
            for (Designee designee : business.designees)
                if (designee.thirdPartyDesigneeID == id) {
                    JsonObject json = Call.success();
                    json.addProperty("designeeId", designee.thirdPartyDesigneeID);
                    json.addProperty("designeeName", designee.designeeName);
                    json.addProperty("designeePhone", designee.designeePhone);
                    json.addProperty("designeePin", designee.designeePIN);
                    call.ok(json);
                    return;
                }
        call.fail("Unknown designee.");
    }

    // POST /api/CREATETHIRDPARTYDESIGNEE (token), the body CREATETHIRDPARTYDESIGNEE builds: without
    // DesigneeId a new designee of business BusinessInfoId (at most three), with it a change to that one.
    void save(Call call) throws IOException {
        Business business = store.businessOf(call.user(), Integer.parseInt(call.text("BusinessInfoId")));
        if (business == null) {
            call.fail("Unknown business.");
            return;
        }
        String name = call.text("DesigneeName") == null ? "" : call.text("DesigneeName").trim();
        String phone = call.text("DesigneePhone") == null ? "" : call.text("DesigneePhone").trim();
        String pin = call.text("DesigneePIN") == null ? "" : call.text("DesigneePIN").trim();
        if (name.length() < 3 || phone.replaceAll("\\D", "").length() != 10 || !pin.matches("\\d{5}") || pin.equals("00000")) {
            call.fail("Enter the designee's name, a 10-digit phone number and a 5-digit PIN.");
            return;
        }
        Designee designee = null;
        int id = call.number("DesigneeId");
        for (Designee existing : business.designees)
            if (existing.thirdPartyDesigneeID == id)
                designee = existing;
        if (id != 0 && designee == null) {
            call.fail("Unknown designee.");
            return;
        }
        if (designee == null) {
            if (business.designees.size() >= 3) {
                call.fail("A business has at most three designees.");
                return;
            }
            designee = new Designee();
            designee.thirdPartyDesigneeID = store.newDesigneeId();
            business.designees.add(designee);
        }
        designee.designeeName = name;
        designee.designeePhone = phone;
        designee.designeePIN = pin;
        JsonObject json = Call.success();
        json.addProperty("thirdPartyDesigneeID", designee.thirdPartyDesigneeID);
        call.ok(json);
    }

    // GET /api/THIRDPARTYDESIGNEERETURNID?id=<returnId> (token): the designee named on the return;
    // isThirdPartyDesignee is false when there is none.
    void ofReturn(Call call) throws IOException {
        TaxReturn taxReturn = call.ownReturn(call.queryNumber("id"));
        if (taxReturn == null)
            return;
        Business business = store.findBusiness(taxReturn.businessInfoId);
        JsonObject json = Call.success();
        json.addProperty("returnId", taxReturn.returnId);
        json.addProperty("isThirdPartyDesignee", taxReturn.businessDesigneeId != 0);
        json.addProperty("businessDesigneeId", taxReturn.businessDesigneeId);
        json.addProperty("thirdPartyDesigneeID", taxReturn.businessDesigneeId);
        json.addProperty("designeeName", "");
        json.addProperty("designeePhone", "");
        json.addProperty("designeePIN", "");
        for (Designee designee : business.designees)
            if (designee.thirdPartyDesigneeID == taxReturn.businessDesigneeId) {
                json.addProperty("designeeName", designee.designeeName);
                json.addProperty("designeePhone", designee.designeePhone);
                json.addProperty("designeePIN", designee.designeePIN);
            }
        call.ok(json);
    }

    /** A designee as the lists read it: {thirdPartyDesigneeID, designeeName, designeePhone, designeePIN}. */
    static JsonObject json(Designee designee) {
        JsonObject json = new JsonObject();
        json.addProperty("thirdPartyDesigneeID", designee.thirdPartyDesigneeID);
        json.addProperty("designeeName", designee.designeeName);
        json.addProperty("designeePhone", designee.designeePhone);
        json.addProperty("designeePIN", designee.designeePIN);
        return json;
    }
}
