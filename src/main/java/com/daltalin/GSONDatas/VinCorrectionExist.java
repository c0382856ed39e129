/*
 * Small mutable holder for a return id, a returns period, a gross weight, a vehicle count and an
 * update time, each with a getter and setter that store and return the value unchanged.
 */
package com.daltalin.GSONDatas;

public class VinCorrectionExist {

	String returnsPeriod;
	String grossWeight;
	/**
	 * The count is text, not a number, so callers have to parse it themselves.
	 */
	String vehicleCount;
	String updatedTime;

	int returnId;
	
	public String getUpdatedTime() {
		return updatedTime;
	}
	public void setUpdatedTime(String updatedTime) {
		this.updatedTime = updatedTime;
	}
	public String getReturnsPeriod() {
		return returnsPeriod;
	}
	public void setReturnsPeriod(String returnsPeriod) {
		this.returnsPeriod = returnsPeriod;
	}
	public int getReturnId() {
		return returnId;
	}
	public void setReturnId(int returnId) {
		this.returnId = returnId;
	}
	public String getGrossWeight() {
		return grossWeight;
	}
	public void setGrossWeight(String grossWeight) {
		this.grossWeight = grossWeight;
	}
	public String getVehicleCount() {
		return vehicleCount;
	}
	public void setVehicleCount(String vehicleCount) {
		this.vehicleCount = vehicleCount;
	}
	
}
