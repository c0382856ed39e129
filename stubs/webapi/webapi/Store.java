/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the server's data, held in memory. Tests may use it directly to create what an earlier
 * screen would have created.
 */
package webapi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Business> businesses = new ArrayList<>();
    private final List<TaxReturn> returns = new ArrayList<>();
    private final List<SavedCard> savedCards = new ArrayList<>();
    private final Map<String, String> notices = new HashMap<>();
    private int lastUserId = 1000;
    private int lastBusinessId = 0;
    private int lastUserProfileId = 0;
    private int lastDesigneeId = 0;
    private int lastReturnId = 5000;

    /** A new user with a numeric id and a reset GUID, or null if the login id is taken. */
    public synchronized User addUser(String loginId, String password, String email, String userType) {
        if (findUser(loginId) != null)
            return null;
        User user = new User();
        user.userId = ++lastUserId;
        user.loginId = loginId;
        user.password = password;
        user.email = email;
        user.userType = userType;
        user.userGUID = UUID.randomUUID().toString();
        user.userProfileId = ++lastUserProfileId;
        users.add(user);
        return user;
    }

    /** The user with that login id (case ignored), or null. */
    public synchronized User findUser(String loginId) {
        for (User user : users)
            if (user.loginId.equalsIgnoreCase(loginId))
                return user;
        return null;
    }

    public synchronized List<User> usersWithEmail(String email) {
        List<User> found = new ArrayList<>();
        for (User user : users)
            if (user.email != null && user.email.equalsIgnoreCase(email))
                found.add(user);
        return found;
    }

    /** A new bearer token for the user; earlier ones stay valid. */
    public synchronized String issueToken(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    public synchronized User userByToken(String token) {
        return tokens.get(token);
    }

    public synchronized Business addBusiness(int userId, String businessName) {
        Business business = new Business();
        business.businessInfoId = ++lastBusinessId;
        business.userId = userId;
        business.businessName = businessName;
        businesses.add(business);
        return business;
    }

    public synchronized int businessCount(int userId) {
        int count = 0;
        for (Business business : businesses)
            if (business.userId == userId)
                count++;
        return count;
    }

    private final List<Feedback> feedbacks = new ArrayList<>();

    public synchronized Feedback addFeedback(int userId, int rating, String comment) {
        Feedback feedback = new Feedback();
        feedback.userId = userId;
        feedback.rating = rating;
        feedback.comment = comment;
        feedbacks.add(feedback);
        return feedback;
    }

    public synchronized List<Feedback> feedbackOf(int userId) {
        List<Feedback> found = new ArrayList<>();
        for (Feedback feedback : feedbacks)
            if (feedback.userId == userId)
                found.add(feedback);
        return found;
    }
    public synchronized List<Business> businessesOf(int userId) {
        List<Business> found = new ArrayList<>();
        for (Business business : businesses)
            if (business.userId == userId)
                found.add(business);
        return found;
    }

    /** The business with that id, or null. */
    public synchronized Business findBusiness(int businessInfoId) {
        for (Business business : businesses)
            if (business.businessInfoId == businessInfoId)
                return business;
        return null;
    }

    /** Whether another business of the user (id other than exceptId) has the EIN (dashes ignored). */
    public synchronized boolean einTaken(int userId, String ein, int exceptId) {
        String digits = ein.replace("-", "");
        for (Business business : businesses)
            if (business.userId == userId && business.businessInfoId != exceptId
                    && business.ein.replace("-", "").equals(digits))
                return true;
        return false;
    }

    /** Stores a new business (id 0 gets the next id) or replaces the one with its id. */
    public synchronized Business saveBusiness(Business business) {
        if (business.businessInfoId == 0) {
            business.businessInfoId = ++lastBusinessId;
            businesses.add(business);
        } else {
            businesses.set(businesses.indexOf(findBusiness(business.businessInfoId)), business);
        }
        return business;
    }

    public synchronized int newDesigneeId() {
        return ++lastDesigneeId;
    }

    /** A new unpaid Form 2290 return of the business, updated now. */
    public synchronized TaxReturn addReturn(int businessInfoId) {
        TaxReturn taxReturn = new TaxReturn();
        taxReturn.returnId = ++lastReturnId;
        taxReturn.businessInfoId = businessInfoId;
        returns.add(taxReturn);
        return taxReturn;
    }

    /** The return with that id when one of the user's businesses has it, or null. */
    public synchronized TaxReturn returnOf(User user, int returnId) {
        TaxReturn taxReturn = findReturn(returnId);
        return taxReturn != null && businessOf(user, taxReturn.businessInfoId) != null ? taxReturn : null;
    }

    /** The business with that id if it belongs to the user, or null. */
    public synchronized Business businessOf(User user, int businessInfoId) {
        Business business = findBusiness(businessInfoId);
        return business != null && business.userId == user.userId ? business : null;
    }

    /** The return with that id, or null. */
    public synchronized TaxReturn findReturn(int returnId) {
        for (TaxReturn taxReturn : returns)
            if (taxReturn.returnId == returnId)
                return taxReturn;
        return null;
    }

    /** The returns of the business, the most recently updated first. */
    public synchronized List<TaxReturn> returnsOf(int businessInfoId) {
        List<TaxReturn> found = new ArrayList<>();
        for (TaxReturn taxReturn : returns)
            if (taxReturn.businessInfoId == businessInfoId)
                found.add(taxReturn);
        found.sort((a, b) -> b.updated.compareTo(a.updated));
        return found;
    }

    /** The returns of all the user's businesses, the most recently updated first. */
    public synchronized List<TaxReturn> returnsOfUser(int userId) {
        List<TaxReturn> found = new ArrayList<>();
        for (Business business : businessesOf(userId))
            found.addAll(returnsOf(business.businessInfoId));
        found.sort((a, b) -> b.updated.compareTo(a.updated));
        return found;
    }

    public synchronized void deleteReturn(TaxReturn taxReturn) {
        returns.remove(taxReturn);
    }

    /** The notice shown on an app page (Dashboard, GetStart, Transmit); "" for none. */
    public synchronized String notice(String page) {
        return notices.getOrDefault(page, "");
    }

    public synchronized void setNotice(String page, String text) {
        notices.put(page, text);
    }

    private final List<Vehicle> vehicles = new ArrayList<>();
    private int lastVehicleId = 0;

    /** Stores a new vehicle (id 0 gets the next id) or replaces the one with its id. */
    public synchronized Vehicle saveVehicle(Vehicle vehicle) {
        if (vehicle.id == 0) {
            vehicle.id = ++lastVehicleId;
            vehicles.add(vehicle);
        } else {
            vehicles.set(vehicles.indexOf(findVehicle(vehicle.id)), vehicle);
        }
        return vehicle;
    }

    /** The vehicle with that id, or null. */
    public synchronized Vehicle findVehicle(int id) {
        for (Vehicle vehicle : vehicles)
            if (vehicle.id == id)
                return vehicle;
        return null;
    }

    /** The vehicles of one kind on the return, in the order added. */
    public synchronized List<Vehicle> vehiclesOf(int returnId, Vehicle.Kind kind) {
        List<Vehicle> found = new ArrayList<>();
        for (Vehicle vehicle : vehicles)
            if (vehicle.returnId == returnId && vehicle.kind == kind)
                found.add(vehicle);
        return found;
    }

    public synchronized void deleteVehicle(Vehicle vehicle) {
        vehicles.remove(vehicle);
    }

    private final List<AmendedVehicle> amendedVehicles = new ArrayList<>();
    private final List<CorrectedVin> correctedVins = new ArrayList<>();
    private int lastAmendVehicleId = 7000;

    /** Stores a new amended vehicle (id 0 gets the next id) or replaces the one with its id. */
    public synchronized AmendedVehicle saveAmendedVehicle(AmendedVehicle vehicle) {
        if (vehicle.vehicleDetailsID == 0) {
            vehicle.vehicleDetailsID = ++lastAmendVehicleId;
            amendedVehicles.add(vehicle);
        } else {
            amendedVehicles.set(amendedVehicles.indexOf(findAmendedVehicle(vehicle.vehicleDetailsID)), vehicle);
        }
        return vehicle;
    }

    public synchronized AmendedVehicle findAmendedVehicle(int vehicleDetailsID) {
        for (AmendedVehicle vehicle : amendedVehicles)
            if (vehicle.vehicleDetailsID == vehicleDetailsID)
                return vehicle;
        return null;
    }

    public synchronized List<AmendedVehicle> amendedVehiclesOf(int returnId) {
        List<AmendedVehicle> found = new ArrayList<>();
        for (AmendedVehicle vehicle : amendedVehicles)
            if (vehicle.returnId == returnId)
                found.add(vehicle);
        return found;
    }

    public synchronized void deleteAmendedVehicle(AmendedVehicle vehicle) {
        amendedVehicles.remove(vehicle);
    }

    /** Stores a new VIN-correction line (id 0 gets the next id) or replaces the one with its id. */
    public synchronized CorrectedVin saveCorrectedVin(CorrectedVin line) {
        if (line.vehicleDetailsID == 0) {
            line.vehicleDetailsID = ++lastAmendVehicleId;
            correctedVins.add(line);
        } else {
            correctedVins.set(correctedVins.indexOf(findCorrectedVin(line.vehicleDetailsID)), line);
        }
        return line;
    }

    public synchronized CorrectedVin findCorrectedVin(int vehicleDetailsID) {
        for (CorrectedVin line : correctedVins)
            if (line.vehicleDetailsID == vehicleDetailsID)
                return line;
        return null;
    }

    public synchronized List<CorrectedVin> correctedVinsOf(int returnId) {
        List<CorrectedVin> found = new ArrayList<>();
        for (CorrectedVin line : correctedVins)
            if (line.returnId == returnId)
                found.add(line);
        return found;
    }

    public synchronized void deleteCorrectedVin(CorrectedVin line) {
        correctedVins.remove(line);
    }

    /** A card the user saved (test data: the payment stand-in never completes a payment). */
    public synchronized SavedCard addSavedCard(int userId, String holderName, String lastFour, int month, int year, int type) {
        SavedCard card = new SavedCard();
        card.userId = userId;
        card.creditCardHolderName = holderName;
        card.creditCardNo = "XXXXXXXXXXXX" + lastFour;
        card.month = month;
        card.year = year;
        card.creditCardType = type;
        savedCards.add(card);
        return card;
    }

    public synchronized List<SavedCard> savedCardsOf(int userId) {
        List<SavedCard> found = new ArrayList<>();
        for (SavedCard card : savedCards)
            if (card.userId == userId)
                found.add(card);
        return found;
    }

    public synchronized void deleteSavedCard(SavedCard card) {
        savedCards.remove(card);
    }

    private int lastForm8849Id = 9000;

    /** The id of a new Form 8849 (Schedule 6) claim. */
    public synchronized int newForm8849Id() {
        return ++lastForm8849Id;
    }
}
