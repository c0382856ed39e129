/*
 * Checks the feedback screen as reached from the drawer or after a return is transmitted: which
 * banner shows, how a rating is labelled, the comment check, and where each button leads. open()
 * creates a user in the server's store and puts its token, its user id and the fromNavigation flag
 * into CommonDataBean before the activity is built; the flag decides whether the congratulations
 * text shows and where the previous button goes. submit() types a comment, presses submit and
 * settles, and the tests then inspect dialogs, the started intent and the stored feedback.
 */
package com.daltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.Home.HomeActivity;
import com.daltalin.ReturnTrackIn.FeedbackActivity;
import com.daltalin.ReturnTrackIn.IRSTransmitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import webapi.Feedback;
import webapi.User;

public class FeedbackActivityTest extends AppTest {

    private static final String THANKS = "Thank you for your Review!";
    private static final String CONGRATULATIONS = "Congratulations! Your return has been transmitted.";

    private User user;

    /** Opens the screen for a signed-in user, from the drawer (fromNavigation) or after transmit. */
    private FeedbackActivity open(boolean fromNavigation) {
        user = server.store().addUser("fleetowner", "secret1", "owner@example.com", "S");
        // The token and user id must be set before the build, and the feedback stored later is
        // looked up under this user id.
        CommonDataBean.setToken(server.store().issueToken(user));
        CommonDataBean.setUserId(user.userId);
        CommonDataBean.setIsFromNavigation(fromNavigation);
        return Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    private static void submit(FeedbackActivity feedback, String comment) throws InterruptedException {
        ((EditText) feedback.findViewById(R.id.commentline)).setText(comment);
        feedback.findViewById(R.id.submit_feedback).performClick();
        settle();
    }

    @Test
    public void ratingAndCommentFromTheDrawerThankTheUserAndGoHome() throws Exception {
        FeedbackActivity feedback = open(true);
        assertFalse(findText(feedback.getWindow().getDecorView(), CONGRATULATIONS).isShown());
        ((RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(4);
        assertNotNull(findText(feedback.getWindow().getDecorView(), "Really Liked it"));
        submit(feedback, "Quick and easy filing.");

        // After submit, the thanks dialog shows and the store holds the rating of 4 and the
        // comment for this user.
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(thanks.getWindow().getDecorView(), THANKS));
        Feedback stored = server.store().feedbackOf(user.userId).get(0);
        assertEquals(4, stored.rating);
        assertEquals("Quick and easy filing.", stored.comment);

        // The dialog's positive button leads to Home and finishes the feedback screen.
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(HomeActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void afterTransmitTheCongratulationsShowAndPreviousGoesBackToTransmit() throws Exception {
        FeedbackActivity feedback = open(false);
        assertTrue(findText(feedback.getWindow().getDecorView(), CONGRATULATIONS).isShown());

        // When opened after transmit, the previous button returns to the transmit screen.
        feedback.findViewById(R.id.bp_pre_btn).performClick();
        assertEquals(IRSTransmitActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyCommentIsRefusedBeforeAnyCall() throws Exception {
        FeedbackActivity feedback = open(true);
        // An empty comment sets the field error and no dialog of any kind appears, so no request
        // started and nothing was stored.
        submit(feedback, "");

        assertEquals("You can't leave this empty", ((EditText) feedback.findViewById(R.id.commentline)).getError().toString());
        assertNull("no request, so no progress dialog", ShadowDialog.getLatestDialog());
        assertTrue(server.store().feedbackOf(user.userId).isEmpty());
    }

    @Test
    public void blankCommentIsRefusedBeforeAnyCall() throws Exception {
        FeedbackActivity feedback = open(true);
        // Spaces alone count as empty, giving the same error, no dialog and nothing stored.
        submit(feedback, "   ");

        assertEquals("You can't leave this empty", ((EditText) feedback.findViewById(R.id.commentline)).getError().toString());
        assertNull("no request, so no progress dialog", ShadowDialog.getLatestDialog());
        assertTrue(server.store().feedbackOf(user.userId).isEmpty());
    }
}
