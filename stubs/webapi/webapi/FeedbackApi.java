/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the feedback endpoint.
 */
package webapi;

import java.io.IOException;

class FeedbackApi {
    private final Store store;

    FeedbackApi(Store store) {
        this.store = store;
    }

    // POST /api/CREATEFEEDBACK {UserId, Question1 (the comment), Rating, ReferenceProfilelist} (token):
    // keeps the feedback for the user.
    void create(Call call) throws IOException {
        User user = call.user();
        if (call.number("UserId") != user.userId) {
            call.fail("Unknown user.");
            return;
        }
        String comment = call.text("Question1");
        if (comment == null || comment.isEmpty()) {
            call.fail("Comment is required.");
            return;
        }
        store.addFeedback(user.userId, call.number("Rating"), comment);
        call.ok(Call.success());
    }
}
