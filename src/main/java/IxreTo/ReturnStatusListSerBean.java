/*
 * Keeps one shared list of ReturnStatusList items in a static field whose name matches its element
 * type.
 */
package IxreTo;

import com.daltalin.GSONDatas.ReturnStatusList;

import java.util.List;

public class ReturnStatusListSerBean {

    /**
     * Inside List<...> the name means the type; in expressions it means this field.
     */
    public static List<ReturnStatusList> ReturnStatusList;

    public static List<ReturnStatusList> getReturnStatusList() {
        return ReturnStatusList;
    }

    /**
     * The parameter differs in case, so the unqualified name on the left is the field; the
     * reference is stored, not copied.
     */
    public static void setReturnStatusList(List<ReturnStatusList> returnStatusList) {
        ReturnStatusList = returnStatusList;
    }
}
