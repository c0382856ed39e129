/*
 * Keeps one static list of CreateReturnList entries, null until set; the setter stores the
 * caller's reference, so later changes to that list show through getReturnLists.
 */
package IxreTo;

import com.daltalin.GSONDatas.CreateReturnList;

import java.util.List;

public class CreateReturnSerBean {

    public static List<CreateReturnList> returnList;

    public static List<CreateReturnList> getReturnLists() {
        return returnList;
    }

    public static void setReturnLists(List<CreateReturnList> returnList) {
        CreateReturnSerBean.returnList = returnList;
    }

}
