/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: sign-up and its confirmation, sign-in, the forgotten user name / password endpoints, the
 * user's profile and password, and the states of a country. Sign-up, its confirmation, sign-in and
 * the forgotten user name / password are anonymous (the app sends "Bearer null" or no Authorization
 * header); the others need the user's token.
 */
package webapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class AccountApi {
    /** The sign-up's "how did you find us" choices; the last one asks for the user's own text. */
    private static final String[] HOW_FOUND = {"Google", "Bing", "Yahoo", "Facebook", "Twitter", "LinkedIn",
            "YouTube", "E-mail", "Friend or colleague", "Trucking magazine", "Trade show", "Radio", "Other"};
    /** The countries of the profile screen, by the id the app sends (1, 2, 3). */
    private static final String[] COUNTRIES = {"USA", "Canada", "Mexico"};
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

    // GET /api/HOWFINDUS: the "how did you find us" choices as [{messageId, messageDescription}].
    void howFindUs(Call call) throws IOException {
        call.ok(Call.items(HOW_FOUND));
    }

    // GET /api/ISUSEREXIST?id=<loginId>: true when that login id is taken, as a bare JSON boolean.
    void isUserExist(Call call) throws IOException {
        call.ok(new JsonPrimitive(store.findUser(call.query("id")) != null));
    }

    // POST /api/CREATEDESIGNEEUSERDOB {UserId, LoginId, Email, Dateofbirth?, and with signing authority
    // DirectPhoneNumber, ExtensionNumber, cellphone, SnEmail}: completes a sign-up. Sent without a token,
    // so the user is named by the id and login id that sign-up answered.
    void confirmSignUp(Call call) throws IOException {
        User user = store.findUser(call.text("LoginId"));
        if (user == null || user.userId != call.number("UserId")) {
            call.fail("Unknown user.");
            return;
        }
        String dateOfBirth = date(call.text("Dateofbirth"));
        if (dateOfBirth != null && LocalDate.parse(dateOfBirth).isAfter(LocalDate.now())) {
            call.fail("Date of birth can't be a future date.");
            return;
        }
        user.dateOfBirth = dateOfBirth;
        user.directPhoneNumber = call.text("DirectPhoneNumber");
        user.extensionNumber = call.text("ExtensionNumber");
        user.cellphone = call.text("cellphone");
        user.snEmail = call.text("SnEmail");
        call.ok(Call.success());
    }

    // GET /api/USERPROFILE?id=<userId> (token): the user's profile as UserProfileBean reads it; a field
    // not given yet is null.
    void profile(Call call) throws IOException {
        User user = call.user();
        if (user.userId != call.queryNumber("id")) {
            call.fail("Unknown user.");
            return;
        }
        JsonObject json = Call.success();
        json.addProperty("userId", user.userId);
        json.addProperty("loginId", user.loginId);
        json.addProperty("userType", user.userType);
        json.addProperty("userProfileID", user.userProfileId);
        json.addProperty("firstName", user.firstName);
        json.addProperty("lastName", user.lastName);
        json.addProperty("email", user.email);
        json.addProperty("phoneNumber", user.phoneNumber);
        json.addProperty("fax", user.fax);
        json.addProperty("addressLine1", user.addressLine1);
        json.addProperty("addressLine2", user.addressLine2);
        json.addProperty("city", user.city);
        json.addProperty("state", user.state);
        json.addProperty("country", user.country);
        json.addProperty("zip", user.zip);
        json.addProperty("dateofbirth", user.dateOfBirth == null ? null : user.dateOfBirth + "T00:00:00");
        call.ok(json);
    }

    // POST /api/CREATEUSERPROFILE {UserId, UserProfileId, FirstName, LastName, AddressLine1, AddressLine2,
    // City, State, Country, Zip, Email, PhoneNumber, Fax, Dateofbirth?, ...} (token): stores the profile.
    void updateProfile(Call call) throws IOException {
        User user = call.user();
        if (user.userId != call.number("UserId") || user.userProfileId != call.number("UserProfileId")) {
            call.fail("Unknown user profile.");
            return;
        }
        List<String> errors = new ArrayList<>();
        for (String field : new String[]{"FirstName", "LastName", "AddressLine1", "City", "Zip", "Email", "PhoneNumber"})
            if (isEmpty(call.text(field)))
                errors.add(field + " is required.");
        int country = Arrays.asList(COUNTRIES).indexOf(call.text("Country"));
        if (country < 0)
            errors.add("Select a country.");
        else if (!Arrays.asList(STATES[country]).contains(call.text("State")))
            errors.add("Select a state of " + COUNTRIES[country] + ".");
        if (country == 0 && !isEmpty(call.text("Zip")) && !call.text("Zip").matches("\\d{5}(-\\d{4})?"))
            errors.add("Enter a valid ZIP code.");
        String email = call.text("Email");
        if (!isEmpty(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            errors.add("Enter a valid e-mail address.");
        String dateOfBirth = date(call.text("Dateofbirth"));
        if (dateOfBirth != null && LocalDate.parse(dateOfBirth).isAfter(LocalDate.now()))
            errors.add("Date of birth can't be a future date.");
        if (!errors.isEmpty()) {
            call.fail(errors.toArray(new String[0]));
            return;
        }
        user.firstName = call.text("FirstName");
        user.lastName = call.text("LastName");
        user.addressLine1 = call.text("AddressLine1");
        user.addressLine2 = call.text("AddressLine2");
        user.city = call.text("City");
        user.state = call.text("State");
        user.country = call.text("Country");
        user.zip = call.text("Zip");
        user.email = email;
        user.phoneNumber = call.text("PhoneNumber");
        user.fax = call.text("Fax");
        user.dateOfBirth = dateOfBirth;
        call.ok(Call.success());
    }

    // POST /api/CHANGEPASSWORD {UserId, LoginId, UserProfileId, OldPassword, Password, ConfirmPassword}
    // (token): replaces the password when the old one is right.
    void changePassword(Call call) throws IOException {
        User user = call.user();
        if (user.userId != call.number("UserId") || !user.loginId.equalsIgnoreCase(call.text("LoginId"))) {
            call.fail("Unknown user.");
            return;
        }
        String password = call.text("Password");
        if (!user.password.equals(call.text("OldPassword")))
            call.fail("The current password is incorrect.");
        else if (password == null || password.length() < 6)
            call.fail("The new password must have at least 6 characters.");
        else if (!password.equals(call.text("ConfirmPassword")))
            call.fail("Password and confirm password do not match.");
        else {
            user.password = password;
            call.ok(Call.success());
        }
    }

    // GET /api/common/getallstates?id=<1 USA, 2 Canada, 3 Mexico> (token): the country's states as
    // [{messageId, messageDescription}].
    void states(Call call) throws IOException {
        call.user();
        int country = call.queryNumber("id");
        if (country < 1 || country > STATES.length) {
            call.fail("Unknown country.");
            return;
        }
        call.ok(Call.items(STATES[country - 1]));
    }

    // The yyyy-MM-dd part of a date the app sends as yyyy-MM-ddT00:00:00.000Z, or null.
    private static String date(String text) {
        return isEmpty(text) ? null : LocalDate.parse(text.substring(0, 10)).toString();
    }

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
