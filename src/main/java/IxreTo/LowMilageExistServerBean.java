/*
 * Holds one set of low-mileage credit values as process-wide state. Every field and accessor is
 * static, so there is one copy per loaded class, and whatever one caller sets is what every later
 * caller reads. Each setter only assigns its argument and each getter only returns the field, with
 * no validation, conversion or copying. Null strings, negative numbers and repeated sets are
 * therefore stored exactly as given, and the last write wins. The fields are also public, so code
 * can read or write them without the accessors. No call order is enforced: a getter called before
 * its setter returns the Java default.
 */
package IxreTo;

public class LowMilageExistServerBean {

        /**
         * No initializer or constructor assigns these fields, so until a setter runs, int fields
         * read 0, boolean fields read false and String fields read null. A caller cannot tell an
         * unset id from one that was explicitly set to 0.
         */
        public static int lowMileageCreditID;
        public static  int creditId;
        /**
         * Only stored here. Nothing in this class derives it from the other fields, so it stays
         * false until setIsAllEmpty is called, however empty the other fields are.
         */
        public static boolean isAllEmpty;
        public static String category;
        /**
         * String fields such as vin, grossWeight, priorFileDate and firstUsedMonth are kept as raw
         * text with no format or length check, so any parsing is left to whoever reads them.
         */
        public static String vin;
        public static String grossWeight;
        public static boolean isLoggingVehicle;
        public static String priorFileDate;
        /**
         * Kept apart from priorFileDate, and setting one never changes the other. A date can be
         * stored while this flag stays false, or the flag can be true while the date is null.
         */
        public static boolean priorFileDateSpecified;
        /**
         * Amounts here are ints, so they hold whole numbers only. For example, a caller with 12.75
         * must round or truncate it before calling setAmount.
         */
        public static int amount;
        public static int creditTypeId;
        public static String unitNumber;
        /**
         * errorStatus and errorReason are independent. Calling setErrorStatus(false) leaves the
         * previous errorReason in place unless it is overwritten too, so a stale reason can
         * outlive the error flag.
         */
        public static boolean errorStatus;
        public static String errorReason;
        public static String firstUsedMonth;
        public static String explanation;
        public static String messages;
        public static int operationStatus;
        public static int tax8849ReturnID;
        public static int claimAmount2290;
        public static String comboList;

        /**
         * userId, businessInfoId, returnId and taxAmount are also single shared values. Two flows
         * that use this class at the same time overwrite each other's ids, and each sees whichever
         * was set last.
         */
        public static int userId;
        public static int businessInfoId;
        public static int returnId;
        public static int taxAmount;

        /**
         * The name and the flag are stored side by side. Nothing checks that a column name is set
         * when the value is set, so the value can be true while the name is still null.
         */
        public static String returnStatusColumnName;
        public static boolean returnStatusColumnValue;
        public static int productId;
        public static int amendmentTypeId;
        public static int vehicleCount;


        /**
         * Reads the shared field directly. For example, after any caller runs
         * setLowMileageCreditID(12), this returns 12 to every caller until the next set.
         */
        public static int getLowMileageCreditID() {
                return lowMileageCreditID;
        }

        /**
         * The class-qualified assignment is needed because the parameter shadows the static field.
         * Writing lowMileageCreditID = lowMileageCreditID would only reassign the parameter and
         * leave the field unchanged; every setter below relies on the same form.
         */
        public static void setLowMileageCreditID(int lowMileageCreditID) {
                LowMilageExistServerBean.lowMileageCreditID = lowMileageCreditID;
        }





        public static int getCreditId() {
                return creditId;
        }

        public static void setCreditId(int creditId) {
                LowMilageExistServerBean.creditId = creditId;
        }

        public static String getVin() {
                return vin;
        }

        public static void setVin(String vin) {
                LowMilageExistServerBean.vin = vin;
        }

        public static String getCategory() {
                return category;
        }

        public static void setCategory(String category) {
                LowMilageExistServerBean.category = category;
        }

        public static String getGrossWeight() {
                return grossWeight;
        }

        public static void setGrossWeight(String grossWeight) {
                LowMilageExistServerBean.grossWeight = grossWeight;
        }

        /**
         * The getter name repeats the field's is prefix, so callers must use isIsLoggingVehicle
         * exactly. The same pattern applies to isIsAllEmpty.
         */
        public static boolean isIsLoggingVehicle() {
                return isLoggingVehicle;
        }

        public static void setIsLoggingVehicle(boolean isLoggingVehicle) {
                LowMilageExistServerBean.isLoggingVehicle = isLoggingVehicle;
        }

        public static String getPriorFileDate() {
                return priorFileDate;
        }

        public static void setPriorFileDate(String priorFileDate) {
                LowMilageExistServerBean.priorFileDate = priorFileDate;
        }

        public static boolean isPriorFileDateSpecified() {
                return priorFileDateSpecified;
        }

        public static void setPriorFileDateSpecified(boolean priorFileDateSpecified) {
                LowMilageExistServerBean.priorFileDateSpecified = priorFileDateSpecified;
        }

        public static int getAmount() {
                return amount;
        }

        public static void setAmount(int amount) {
                LowMilageExistServerBean.amount = amount;
        }

        public static boolean isIsAllEmpty() {
                return isAllEmpty;
        }

        public static void setIsAllEmpty(boolean isAllEmpty) {
                LowMilageExistServerBean.isAllEmpty = isAllEmpty;
        }

        public static int getCreditTypeId() {
                return creditTypeId;
        }

        public static void setCreditTypeId(int creditTypeId) {
                LowMilageExistServerBean.creditTypeId = creditTypeId;
        }

        public static String getUnitNumber() {
                return unitNumber;
        }

        public static void setUnitNumber(String unitNumber) {
                LowMilageExistServerBean.unitNumber = unitNumber;
        }

        public static boolean isErrorStatus() {
                return errorStatus;
        }

        public static void setErrorStatus(boolean errorStatus) {
                LowMilageExistServerBean.errorStatus = errorStatus;
        }

        public static String getErrorReason() {
                return errorReason;
        }

        public static void setErrorReason(String errorReason) {
                LowMilageExistServerBean.errorReason = errorReason;
        }

        public static String getFirstUsedMonth() {
                return firstUsedMonth;
        }

        public static void setFirstUsedMonth(String firstUsedMonth) {
                LowMilageExistServerBean.firstUsedMonth = firstUsedMonth;
        }

        public static String getExplanation() {
                return explanation;
        }

        public static void setExplanation(String explanation) {
                LowMilageExistServerBean.explanation = explanation;
        }

        public static String getMessages() {
                return messages;
        }

        public static void setMessages(String messages) {
                LowMilageExistServerBean.messages = messages;
        }

        public static int getOperationStatus() {
                return operationStatus;
        }

        public static void setOperationStatus(int operationStatus) {
                LowMilageExistServerBean.operationStatus = operationStatus;
        }

        public static int getTax8849ReturnID() {
                return tax8849ReturnID;
        }

        public static void setTax8849ReturnID(int tax8849ReturnID) {
                LowMilageExistServerBean.tax8849ReturnID = tax8849ReturnID;
        }

        /**
         * Returns whatever was last stored, or 0 if nothing was. The value is independent of
         * amount and taxAmount, so nothing here keeps the three consistent.
         */
        public static int getClaimAmount2290() {
                return claimAmount2290;
        }

        public static void setClaimAmount2290(int claimAmount2290) {
                LowMilageExistServerBean.claimAmount2290 = claimAmount2290;
        }

        /**
         * comboList is a single String, not a collection. Any splitting into items is left to the
         * caller.
         */
        public static String getComboList() {
                return comboList;
        }

        public static void setComboList(String comboList) {
                LowMilageExistServerBean.comboList = comboList;
        }

        public static int getUserId() {
                return userId;
        }

        public static void setUserId(int userId) {
                LowMilageExistServerBean.userId = userId;
        }

        public static int getBusinessInfoId() {
                return businessInfoId;
        }

        public static void setBusinessInfoId(int businessInfoId) {
                LowMilageExistServerBean.businessInfoId = businessInfoId;
        }

        public static int getReturnId() {
                return returnId;
        }

        public static void setReturnId(int returnId) {
                LowMilageExistServerBean.returnId = returnId;
        }

        public static int getTaxAmount() {
                return taxAmount;
        }

        public static void setTaxAmount(int taxAmount) {
                LowMilageExistServerBean.taxAmount = taxAmount;
        }

        public static String getReturnStatusColumnName() {
                return returnStatusColumnName;
        }

        public static void setReturnStatusColumnName(String returnStatusColumnName) {
                LowMilageExistServerBean.returnStatusColumnName = returnStatusColumnName;
        }

        public static boolean isReturnStatusColumnValue() {
                return returnStatusColumnValue;
        }

        public static void setReturnStatusColumnValue(boolean returnStatusColumnValue) {
                LowMilageExistServerBean.returnStatusColumnValue = returnStatusColumnValue;
        }

        public static int getProductId() {
                return productId;
        }

        public static void setProductId(int productId) {
                LowMilageExistServerBean.productId = productId;
        }

        public static int getAmendmentTypeId() {
                return amendmentTypeId;
        }

        public static void setAmendmentTypeId(int amendmentTypeId) {
                LowMilageExistServerBean.amendmentTypeId = amendmentTypeId;
        }

        /**
         * A stored count only. It is not derived from any list, so it can differ from the size of
         * LowMilageVehicleListSerBean's list until a caller updates both.
         */
        public static int getVehicleCount() {
                return vehicleCount;
        }

        public static void setVehicleCount(int vehicleCount) {
                LowMilageExistServerBean.vehicleCount = vehicleCount;
        }
}
