/*
 * Keeps one shared static array of error strings. The setter stores the caller's array itself, and
 * the getter returns null until the setter has run.
 */
package IxreTo;

public class PriorYearErrorListSerBean {
    public static  String[] ERRORLIST;


    public static String[] getERRORLIST() {
        return ERRORLIST;
    }

    public static void setERRORLIST(String[] ERRORLISTList) {
        ERRORLIST = ERRORLISTList;
    }
}
