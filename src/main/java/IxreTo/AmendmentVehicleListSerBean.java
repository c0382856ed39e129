/*
 * Keeps amendment vehicle data as static, process-wide state: one list of AmendmentVehicleList
 * objects plus four string arrays, each replaced whole by its setter and returned by its getter.
 * Nothing here keeps the arrays the same length as each other or as the list.
 */
package IxreTo;

import com.daltalin.GSONDatas.AmendmentVehicleList;

import java.util.List;

public class AmendmentVehicleListSerBean {


	public static List<AmendmentVehicleList> getTaxableVehicleList() {
		return taxableVehicleList;
	}
	public static void setTaxableVehicleList(
			List<AmendmentVehicleList> taxableVehicleList) {
		AmendmentVehicleListSerBean.taxableVehicleList = taxableVehicleList;
	}
	public static String [] getVIN() {
		return VIN;
	}
	public static void setVIN(String[] vIN) {
		AmendmentVehicleListSerBean.VIN = vIN;
	}
	public static String [] getGROSSWEIGHT() {
		return GROSSWEIGHT;
	}
	public static void setGROSSWEIGHT(String [] GROSSWEIGHT1) {
		AmendmentVehicleListSerBean.GROSSWEIGHT = GROSSWEIGHT1;
	}
	public static String [] getCATEGORY() {
		return CATEGORY;
	}
	public static void setCATEGORY(String [] cATEGORY) {
		AmendmentVehicleListSerBean.CATEGORY = cATEGORY;
	}
	public static String [] getVEHICLEDETAILSID() {
		return VEHICLEDETAILSID;
	}
	public static void setVEHICLEDETAILSID(String [] vEHICLEDETAILSID) {
		AmendmentVehicleListSerBean.VEHICLEDETAILSID = vEHICLEDETAILSID;
	}
	/**
	 * Starts null, like the arrays, until a setter runs; setters keep the reference given, so
	 * later changes to that list show through here.
	 */
	public static List<AmendmentVehicleList> taxableVehicleList;
	public static String[] VIN;
	public static String [] GROSSWEIGHT ;
	public static String [] CATEGORY;
	public static String [] VEHICLEDETAILSID;

}
