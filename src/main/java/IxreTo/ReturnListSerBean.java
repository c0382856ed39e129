/*
 * Holds one shared list of ReturnList items in a static field that stays null until the setter is
 * first called.
 */
package IxreTo;

import com.daltalin.GSONDatas.ReturnList;

import java.util.List;

public class ReturnListSerBean {

    public static List<ReturnList> returnList;

    public static List<ReturnList> getReturnLists() {
        return returnList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getReturnLists.
     */
    public static void setReturnLists(List<ReturnList> returnList) {
        ReturnListSerBean.returnList = returnList;
    }
}
