/*
 * Holds business data as static, process-wide state: two string arrays and a list of BusinessList
 * objects, each replaced whole by its setter and returned as the same reference by its getter, all
 * null until set.
 */
package IxreTo;

import com.daltalin.GSONDatas.BusinessList;

import java.util.List;

public class BusinessListSerBean {
	public static String[] BUSINESSLIST;

	public static String[] getBUSINESSLIST() {
		return BUSINESSLIST;
	}

	public static void setBUSINESSLIST(String[] bUSINESSLIST) {
		BUSINESSLIST = bUSINESSLIST;
	}

	public static String[] BUSINESSID;

	public static String[] getBUSINESSID() {
		return BUSINESSID;
	}

	public static void setBUSINESSID(String[] bUSINESSID) {
		BUSINESSID = bUSINESSID;
	}

	public static List<BusinessList> getBusinessLists() {
		return businessList;
	}

	public static void setBusinessLists(List<BusinessList> businessList) {
		BusinessListSerBean.businessList = businessList;
	}

	public static List<BusinessList> businessList;
}
