/*
 * Holds a ReturnId and five boolean flags in static fields, set and read through static accessors
 * that only assign or return. All callers share one copy of each flag.
 */
package ServiceBeans;

public class ReportingVehicleUpdateBean 
{
	public static int ReturnId;
	/**
	 * The five flags are independent and all start as false, and nothing here stops more than one
	 * of them from being true at the same time.
	 */
	public static boolean IsTaxable;
	public static boolean IsSuspended;
	public static boolean IsSoldDestroyed;
	public static boolean IsPriorYear;
	public static boolean IsLowMileage;
	
	public static boolean isIsTaxable() {
		return IsTaxable;
	}
	public static void setIsTaxable(boolean isTaxable) {
		IsTaxable = isTaxable;
	}
	public static boolean isIsSuspended() {
		return IsSuspended;
	}
	public static void setIsSuspended(boolean isSuspended) {
		IsSuspended = isSuspended;
	}
	public static boolean isIsSoldDestroyed() {
		return IsSoldDestroyed;
	}
	public static void setIsSoldDestroyed(boolean isSoldDestroyed) {
		IsSoldDestroyed = isSoldDestroyed;
	}
	public static boolean isIsPriorYear() {
		return IsPriorYear;
	}
	public static void setIsPriorYear(boolean isPriorYear) {
		IsPriorYear = isPriorYear;
	}
	public static boolean isIsLowMileage() {
		return IsLowMileage;
	}
	public static void setIsLowMileage(boolean isLowMileage) {
		IsLowMileage = isLowMileage;
	}
	public static int getReturnId() {
		return ReturnId;
	}
	public static void setReturnId(int returnId) {
		ReturnId = returnId;
	}
}
