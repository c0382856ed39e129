/*
 * Stores one shared static list of PriceList items by reference. getPriceList returns null until
 * setPriceList has run.
 */
package IxreTo;

import com.daltalin.GSONDatas.PriceList;

import java.util.List;

public class PriceListSerBean {

    public static List<PriceList> PriceList;

    public static List<PriceList> getPriceList() {
        return PriceList;
    }

    public static void setPriceList(List<PriceList> PriceLists) {
        PriceListSerBean.PriceList = PriceLists;
    }
}
