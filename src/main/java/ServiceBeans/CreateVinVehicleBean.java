/*
 * Keeps one vehicle entry's values in static fields with static accessors that only store or
 * return them. Each value is shared class-wide, so the latest setter call from any caller is what
 * every getter returns.
 */
package ServiceBeans;

public class CreateVinVehicleBean 
{
	/**
	 * The int fields read as 0 and the String fields read as null until their setters run.
	 */
	public static int VehicleDetailsID;
	public static String VIN;
	public static String GrossWeight;
	public static int ReturnId;
	public static int VehicleTypeId;
	/**
	 * PriorVIN is stored apart from VIN, and setting either one leaves the other unchanged.
	 */
	public static String PriorVIN;
	public static String VINExplanation;
	public static String Category;
	
	
	public static String getCategory() {
		return Category;
	}
	public static void setCategory(String category) {
		Category = category;
	}
	public static String getGrossWeight() {
		return GrossWeight;
	}
	public static void setGrossWeight(String grossWeight) {
		GrossWeight = grossWeight;
	}
	public static String getPriorVIN() {
		return PriorVIN;
	}
	public static void setPriorVIN(String priorVIN) {
		PriorVIN = priorVIN;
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
	public static int getVehicleTypeId() {
		return VehicleTypeId;
	}
	public static void setVehicleTypeId(int vehicleTypeId) {
		VehicleTypeId = vehicleTypeId;
	}
	public static String getVIN() {
		return VIN;
	}
	public static void setVIN(String vIN) {
		VIN = vIN;
	}
	public static String getVINExplanation() {
		return VINExplanation;
	}
	public static void setVINExplanation(String vINExplanation) {
		VINExplanation = vINExplanation;
	}
}
