/*
 * Stores a feedback answer and a rating as shared static values.
 */
package ServiceBeans;

public class CreateFeedBackBean {

    public static String getQuestion1() {
        return Question1;
    }

    public static void setQuestion1(String question1) {
        Question1 = question1;
    }

    public static String Question1;

    public static Integer getRating() {
        return Rating;
    }

    public static void setRating(Integer rating) {
        Rating = rating;
    }

    /**
     * An Integer that is null until set; unboxing it to int before then throws
     * NullPointerException.
     */
    public static Integer Rating;
}
