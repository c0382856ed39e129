/*
 * Stores one vehicle's values in static fields that callers set and read through static accessors
 * that only assign or return. Every caller shares the single class-wide copy of each value, so the
 * last setter call wins.
 */
package ServiceBeans;

public class CreateTaxableVehicleBean 
{
	/**
	 * These fields are separate from the same-named fields of CreateSuspendedVehicleBean, so
	 * setting VIN or ReturnId here leaves that class unchanged, and an unset int reads as 0.
	 */
	public static int VehicleDetailsID;
	public static String VIN;
	public static String UnitNumber;
	public static String GrossWeight;
	public static boolean IsNewAmendment;
	public static boolean IsLoggingVehicle;
	public static int ReturnId;
	/**
	 * PurchasedMonthId and PrivateSellerMnth are independent fields, and neither setter touches
	 * the other, so a caller that needs both must set both.
	 */
	public static int PurchasedMonthId;
    public static String PrivateSellerMnth;
    /**
     * IsPurchase reads as false until set, the same as the other boolean fields here.
     */
    public static boolean IsPurchase;
	
	public static String getVIN() {
		return VIN;
	}
	public static void setVIN(String vIN) {
		VIN = vIN;
	}
	public static String getUnitNumber() {
		return UnitNumber;
	}
	public static void setUnitNumber(String unitNumber) {
		UnitNumber = unitNumber;
	}
	public static String getGrossWeight() {
		return GrossWeight;
	}
	public static void setGrossWeight(String grossWeight) {
		GrossWeight = grossWeight;
	}
	public static boolean isIsNewAmendment() {
		return IsNewAmendment;
	}
	public static void setIsNewAmendment(boolean isNewAmendment) {
		IsNewAmendment = isNewAmendment;
	}
	public static boolean isIsLoggingVehicle() {
		return IsLoggingVehicle;
	}
	public static void setIsLoggingVehicle(boolean isLoggingVehicle) {
		IsLoggingVehicle = isLoggingVehicle;
	}
	public static int getReturnId() {
		return ReturnId;
	}
	public static void setReturnId(int returnId) {
		ReturnId = returnId;
	}
	public static int getVehicleDetailsID() {
		return VehicleDetailsID;
	}
	public static void setVehicleDetailsID(int vehicleDetailsID) {
		VehicleDetailsID = vehicleDetailsID;
	}
	public static String getPrivateSellerMnth() {
		return PrivateSellerMnth;
	}
	public static void setPrivateSellerMnth(String privateSellerMnth) {
		PrivateSellerMnth = privateSellerMnth;
	}
	public static int getPurchasedMonthId() {
		return PurchasedMonthId;
	}
	public static void setPurchasedMonthId(int purchasedMonthId) {
		PurchasedMonthId = purchasedMonthId;
	}
	public static boolean isIsPurchase() {
		return IsPurchase;
	}
	public static void setIsPurchase(boolean isPurchase) {
		IsPurchase = isPurchase;
	}
	
}
