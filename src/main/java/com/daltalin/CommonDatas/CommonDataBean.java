/*
 * Holds values shared across the whole session as public static fields, such as login and user
 * identity, the selected business and return ids, a token, a taxable-vehicle total, navigation
 * flags and vehicle details. Each field has a static getter and setter that read or write it
 * directly. The fields are also public, so code can skip the accessors, and both routes reach the
 * same single copy seen by every caller that loads this class. Nothing here resets or checks a
 * value, so it stays until some caller overwrites it.
 */
package com.daltalin.CommonDatas;

public class CommonDataBean {
	/**
	 * Until a setter runs, the String fields read null, the int fields 0, the double 0.0 and the
	 * booleans false, which are Java's defaults for static fields.
	 */
	public static String LoginId;
	public static int BusinessId;
	public static String BusinessProfile;
	public static int BusinessPosition;
	public static int EFileStatus;
	public static int ReturnId;
	public static int VinReturnId;
	public static int amendmentTypeId;
	public static int productId;
	public static String Token;
	public static int UserId;
	public static double TotalTaxableVeh;
	/**
	 * One declaration makes nine separate boolean flags, each false until set. Setting one does
	 * not clear the others, so clearing them is left to the caller.
	 */
	public static boolean IsFinalReturn, IsExistingReturn, IsFromSummary,
			IsFromVinCorrection, IsFromNavigation,IsFromAmendmend,IsFromTaxReturnPreparation,IsFromTaxReturnPreparationEdit,IsTransmitted;
	public static String grossWeight;
	public static String category;
	/**
	 * Only the array reference is kept. setVin stores the caller's array and getVin returns that
	 * same array, so any element change made through either is seen by every reader.
	 */
	public static String[] vin;
	public static String profileName;
	public static String notificationMessage;

	/****
	 * 
	 * returns the LoginId
	 */
	public static String getLoginID() {
		return CommonDataBean.LoginId;
	}

	/****
	 * 
	 * sets the LoginId
	 */
	public static void setLoginID(String LoginId) {
		CommonDataBean.LoginId = LoginId;
	}

	public static int getBusinessId() {
		return BusinessId;
	}

	public static void setBusinessId(int businessId) {
		BusinessId = businessId;
	}

	public static int getEFileStatus() {
		return EFileStatus;
	}

	public static void setEFileStatus(int eFileStatus) {
		EFileStatus = eFileStatus;
	}

	public static String getBusinessProfile() {
		return BusinessProfile;
	}

	public static void setBusinessProfile(String businessProfile) {
		BusinessProfile = businessProfile;
	}

	public static int getBusinessPosition() {
		return BusinessPosition;
	}

	public static void setBusinessPosition(int businessPosition) {
		BusinessPosition = businessPosition;
	}

	public static int getReturnId() {
		return ReturnId;
	}

	public static void setReturnId(int returnId) {
		CommonDataBean.ReturnId = returnId;
	}

	public static int getVinReturnId() {
		return VinReturnId;
	}

	public static void setVinReturnId(int vinReturnId) {
		CommonDataBean.VinReturnId = vinReturnId;
	}

	public static int getProductId() {
		return productId;
	}

	public static void setProductId(int productId) {
		CommonDataBean.productId = productId;
	}
	public static int getAmendmentTypeId() {
		return amendmentTypeId;
	}

	public static void setAmendmentTypeId(int amendmentTypeId) {
		CommonDataBean.amendmentTypeId = amendmentTypeId;
	}

	/**
	 * The token is kept exactly as passed, with no null or format check, and reads null until
	 * setToken runs.
	 */
	public static String getToken() {
		return Token;
	}

	public static void setToken(String token) {
		CommonDataBean.Token = token;
	}

	public static int getUserId() {
		return UserId;
	}

	public static void setUserId(int userId) {
		UserId = userId;
	}

	/**
	 * This accessor pair is named TaxableTotal while the field is TotalTaxableVeh, so search for
	 * both names when tracing the value.
	 */
	public static double getTaxableTotal() {
		return TotalTaxableVeh;
	}

	public static void setTaxableTotal(double taxableTotal) {
		TotalTaxableVeh = taxableTotal;
	}

	/**
	 * The getters double the Is prefix, as in isIsFinalReturn, because the field name already
	 * starts with Is. Every boolean flag below follows the same pattern.
	 */
	public static boolean isIsFinalReturn() {
		return IsFinalReturn;
	}

	public static void setIsFinalReturn(boolean isFinalReturn) {
		IsFinalReturn = isFinalReturn;
	}

	public static boolean isIsExistingReturn() {
		return IsExistingReturn;
	}

	public static void setIsExistingReturn(boolean isExistingReturn) {
		IsExistingReturn = isExistingReturn;
	}

	public static boolean isIsFromSummary() {
		return IsFromSummary;
	}

	public static void setIsFromSummary(boolean isFromSummary) {
		IsFromSummary = isFromSummary;
	}

	public static String getGrossWeight() {
		return grossWeight;
	}

	public static void setGrossWeight(String grossWeight) {
		CommonDataBean.grossWeight = grossWeight;
	}

	public static String getCategory() {
		return category;
	}

	public static void setCategory(String category) {
		CommonDataBean.category = category;
	}

	public static String[] getVin() {
		return vin;
	}

	public static void setVin(String[] vin) {
		CommonDataBean.vin = vin;
	}

	public static boolean isIsFromAmendmend() {
		return IsFromAmendmend;
	}

	public static void setIsFromAmendmend(boolean isFromAmendmend) {
		IsFromAmendmend = isFromAmendmend;
	}

	public static boolean isIsFromVinCorrection() {
		return IsFromVinCorrection;
	}

	public static void setIsFromVinCorrection(boolean isFromVinCorrection) {
		IsFromVinCorrection = isFromVinCorrection;
	}

	public static boolean isIsFromNavigation() {
		return IsFromNavigation;
	}

	public static void setIsFromNavigation(boolean isFromNavigation) {
		IsFromNavigation = isFromNavigation;
	}

	public static boolean isIsFromTaxReturnPreparation() {
		return IsFromTaxReturnPreparation;
	}

	public static void setIsFromTaxReturnPreparation(
			boolean isFromTaxReturnPreparation) {
		IsFromTaxReturnPreparation = isFromTaxReturnPreparation;
	}

	public static boolean isIsFromTaxReturnPreparationEdit() {
		return IsFromTaxReturnPreparationEdit;
	}

	public static void setIsFromTaxReturnPreparationEdit(
			boolean isFromTaxReturnPreparationEdit) {
		IsFromTaxReturnPreparationEdit = isFromTaxReturnPreparationEdit;
	}

	public static boolean isIsTransmitted() {
		return IsTransmitted;
	}

	public static void setIsTransmitted(boolean isTransmitted) {
		IsTransmitted = isTransmitted;
	}

	public static String getProfileName() {
		return profileName;
	}

	public static void setProfileName(String profileName) {
		CommonDataBean.profileName = profileName;
	}

	public static String getNotificationMessage() {
		return notificationMessage;
	}

	public static void setNotificationMessage(String notificationMessage) {
		CommonDataBean.notificationMessage = notificationMessage;
	}

}
