/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: sign-up, sign-in and the forgotten user name / password endpoints. All of them are
 * anonymous (the app sends "Bearer null" or no Authorization header).
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

class AccountApi {
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    // POST /api/SIGNUP {LoginId, Password, ConfirmPassword, Email, ConfirmEmail, FirstName, LastName,
    // PhoneNumber, UserType, IsPaidPreparer, HearUs, OtherAwareness, ...}: the new user with a token.
    void signUp(Call call) throws IOException {
        String loginId = call.text("LoginId");
        String password = call.text("Password");
        String email = call.text("Email");
        if (isEmpty(loginId) || isEmpty(password) || isEmpty(email)) {
            call.fail("Login id, password and e-mail are required.");
            return;
        }
        if (!password.equals(call.text("ConfirmPassword"))) {
            call.fail("Password and confirm password do not match.");
            return;
        }
        if (!email.equalsIgnoreCase(call.text("ConfirmEmail"))) {
            call.fail("E-mail and confirm e-mail do not match.");
            return;
        }
        User user = store.addUser(loginId, password, email, call.text("UserType"));
        if (user == null) {
            JsonObject taken = Call.failure("Login id already exists.");
            taken.addProperty("isUserExist", true);
            call.send(400, taken);
            return;
        }
        user.firstName = call.text("FirstName");
        user.lastName = call.text("LastName");
        user.phoneNumber = call.text("PhoneNumber");
        user.paidPreparer = call.flag("IsPaidPreparer");
        user.hearUs = call.number("HearUs");
        user.otherAwareness = call.text("OtherAwareness");
        call.ok(userJson(user, store.issueToken(user)));
    }

    // POST /api/SIGNIN {LoginId, Password}: the user with isValidUser true and a fresh token.
    void signIn(Call call) throws IOException {
        User user = store.findUser(call.text("LoginId"));
        if (user == null || !user.password.equals(call.text("Password"))) {
            JsonObject refused = Call.failure("Invalid login id or password.");
            refused.addProperty("isValidUser", false);
            call.send(400, refused);
            return;
        }
        call.ok(userJson(user, store.issueToken(user)));
    }

    // POST /api/FORGOTUSER with the body "email" (a JSON string): the login ids registered with it.
    void forgotUser(Call call) throws IOException {
        String email = call.json().getAsString();
        JsonArray loginIds = new JsonArray();
        for (User user : store.usersWithEmail(email))
            loginIds.add(user.loginId);
        call.ok(loginIds);
    }

    // GET /api/FORGOTPASSWORD?id=<loginId>&param=<reset page>: what the reset sends back.
    void forgotPassword(Call call) throws IOException {
        User user = store.findUser(call.query("id"));
        if (user == null) {
            call.fail("No user with that login id.");
            return;
        }
        JsonObject json = Call.success();
        json.addProperty("userGUID", user.userGUID);
        json.addProperty("loginId", user.loginId);
        call.ok(json);
    }

    // POST /api/RESETPASSWORD {UserGUID, LoginId, Password, ConfirmPassword}: stores the new password.
    void resetPassword(Call call) throws IOException {
        User user = store.findUser(call.text("LoginId"));
        if (user == null || !user.userGUID.equals(call.text("UserGUID"))) {
            call.fail("Unknown user.");
            return;
        }
        String password = call.text("Password");
        if (isEmpty(password) || !password.equals(call.text("ConfirmPassword"))) {
            call.fail("Password and confirm password do not match.");
            return;
        }
        user.password = password;
        call.ok(Call.success());
    }

    // GET /api/common/getallstates?id=<1 USA, 2 Canada, 3 Mexico>: the country's states and provinces
    // as [{"messageId":<id>,"messageDescription":"<name>"}], ids numbered across the three lists.
    void states(Call call) throws IOException {
        int country = call.queryNumber("id");
        JsonArray list = new JsonArray();
        int id = 0;
        for (int c = 0; c < STATES.length; c++)
            for (String name : STATES[c]) {
                id++;
                if (c + 1 == country) {
                    JsonObject state = new JsonObject();
                    state.addProperty("messageId", id);
                    state.addProperty("messageDescription", name);
                    list.add(state);
                }
            }
        call.ok(list);
    }

    private static final String[][] STATES = {
            {"Alabama", "Alaska", "Arizona", "Arkansas", "California", "Colorado", "Connecticut", "Delaware",
                    "District of Columbia", "Florida", "Georgia", "Hawaii", "Idaho", "Illinois", "Indiana", "Iowa",
                    "Kansas", "Kentucky", "Louisiana", "Maine", "Maryland", "Massachusetts", "Michigan", "Minnesota",
                    "Mississippi", "Missouri", "Montana", "Nebraska", "Nevada", "New Hampshire", "New Jersey",
                    "New Mexico", "New York", "North Carolina", "North Dakota", "Ohio", "Oklahoma", "Oregon",
                    "Pennsylvania", "Rhode Island", "South Carolina", "South Dakota", "Tennessee", "Texas", "Utah",
                    "Vermont", "Virginia", "Washington", "West Virginia", "Wisconsin", "Wyoming"},
            {"Alberta", "British Columbia", "Manitoba", "New Brunswick", "Newfoundland and Labrador",
                    "Northwest Territories", "Nova Scotia", "Nunavut", "Ontario", "Prince Edward Island", "Quebec",
                    "Saskatchewan", "Yukon"},
            {"Aguascalientes", "Baja California", "Baja California Sur", "Campeche", "Chiapas", "Chihuahua",
                    "Coahuila", "Colima", "Durango", "Guanajuato", "Guerrero", "Hidalgo", "Jalisco", "Mexico City",
                    "Mexico State", "Michoacan", "Morelos", "Nayarit", "Nuevo Leon", "Oaxaca", "Puebla", "Queretaro",
                    "Quintana Roo", "San Luis Potosi", "Sinaloa", "Sonora", "Tabasco", "Tamaulipas", "Tlaxcala",
                    "Veracruz", "Yucatan", "Zacatecas"}};

    // The user as LoginServerBean / RegisterServerBean read it (camelCase keys), without the password.
    private static JsonObject userJson(User user, String token) {
        JsonObject json = Call.success();
        json.addProperty("userId", user.userId);
        json.addProperty("loginId", user.loginId);
        json.addProperty("email", user.email);
        json.addProperty("firstName", user.firstName);
        json.addProperty("lastName", user.lastName);
        json.addProperty("phoneNumber", user.phoneNumber);
        json.addProperty("userType", user.userType);
        json.addProperty("isValidUser", true);
        json.addProperty("token", token);
        return json;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
