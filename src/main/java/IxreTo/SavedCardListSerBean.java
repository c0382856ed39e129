/*
 * Keeps one shared list of SavedCardList items in a static field named after its element type.
 */
package IxreTo;

import com.daltalin.GSONDatas.SavedCardList;

import java.util.List;

public class SavedCardListSerBean {

    public static List<SavedCardList> SavedCardList;

    public static List<SavedCardList> getSavedCardList() {
        return SavedCardList;
    }

    /**
     * The lower-case parameter leaves the field name unshadowed, so the plain assignment stores
     * the caller's list reference.
     */
    public static void setSavedCardList(List<SavedCardList> savedCardList) {
        SavedCardList = savedCardList;
    }
}
