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
    private int lastUserId = 1000;
    private int lastBusinessId = 0;
    private int lastUserProfileId = 0;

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
}
