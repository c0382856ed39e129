/*
 * Holds two independent static lists, one of PaymentList and one of SchReturnList items. Each
 * setter stores the given reference without copying it, so both lists are shared process-wide.
 * Each reads back null until it is set, and setting one never touches the other.
 */
package IxreTo;

import com.daltalin.GSONDatas.PaymentList;
import com.daltalin.GSONDatas.SchReturnList;

import java.util.List;

public class PaymentListSerBean {
    public static List<PaymentList> paymentLists;
    public static List<SchReturnList> schReturnLists;

    public static List<PaymentList> getPaymentLists() {
        return paymentLists;
    }

    public static void setPaymentLists(List<PaymentList> paymentList) {
        paymentLists = paymentList;
    }

    public static List<SchReturnList> getSchReturnLists() {
        return schReturnLists;
    }

    public static void setSchReturnLists(List<SchReturnList> schReturnList) {
        schReturnLists = schReturnList;
    }
}
