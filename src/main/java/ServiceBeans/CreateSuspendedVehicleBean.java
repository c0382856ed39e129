/*
 * Holds one set of vehicle values in static fields that callers fill through the setters and read
 * back through the getters, and no method does more than store or return its field. Because every
 * field is static, the class keeps a single copy of each value, so each set replaces what every
 * other caller reads, and an instance of the class carries no state of its own.
 */
package ServiceBeans;

public class CreateSuspendedVehicleBean 
{
	/**
	 * Until a setter runs, the String fields read as null, the boolean fields as false and the int
	 * fields as 0, so a getter called first returns those defaults.
	 */
	public static String VIN;
	public static String UnitNumber;
	public static String GrossWeight;
	public static boolean IsNewAmendment;
	public static boolean IsLoggingVehicle;
	public static int ReturnId;
	public static int VehicleDetailsID;
	public static boolean IsAgriculturalVehicle;
	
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
	public static boolean isIsAgriculturalVehicle() {
		return IsAgriculturalVehicle;
	}
	public static void setIsAgriculturalVehicle(boolean isAgriculturalVehicle) {
		IsAgriculturalVehicle = isAgriculturalVehicle;
	}
	
}
