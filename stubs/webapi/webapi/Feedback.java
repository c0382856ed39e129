/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: one feedback a user sent from the feedback screen.
 */
package webapi;

public class Feedback {
    public int userId;
    public int rating;
    public String comment;
}
