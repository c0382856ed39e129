/*
 * Holds SKU selection data in public static fields behind static accessors, with one copy per
 * process. The data covers return, user, product and business ids, the SKU id, and cellphone and
 * fax numbers with their list forms and specified flags.
 */
package ServiceBeans;

public class CreateSKUBean {

    public static int getReturnId() {
        return ReturnId;
    }

    public static void setReturnId(int returnId) {
        ReturnId = returnId;
    }

    public static int ReturnId;

    public static int getUserId() {
        return UserId;
    }

    public static void setUserId(int userId) {
        UserId = userId;
    }

    public static int getProductId() {
        return ProductId;
    }

    public static void setProductId(int productId) {
        ProductId = productId;
    }

    public static int getBusinessInfoId() {
        return BusinessInfoId;
    }

    public static void setBusinessInfoId(int businessInfoId) {
        BusinessInfoId = businessInfoId;
    }

    /**
     * All three default to 0, and UserId here is an int, unlike the String UserId of some other
     * beans in this package.
     */
    public static int UserId, ProductId, BusinessInfoId;

    public static String getSkuId() {
        return SkuId;
    }

    public static void setSkuId(String skuId) {
        SkuId = skuId;
    }

    /**
     * SkuId is a String while ProductId is an int; no code here links the two.
     */
    public static String SkuId;

    public static String getCellphoneNoList() {
        return CellphoneNoList;
    }

    public static void setCellphoneNoList(String cellphoneNoList) {
        CellphoneNoList = cellphoneNoList;
    }

    /**
     * CellphoneNoList and CellphoneNo are separate strings; nothing here splits the list or checks
     * that the single number is in it.
     */
    public static String CellphoneNoList;

    public static boolean isIsCellphoneNospecified() {
        return IsCellphoneNospecified;
    }

    public static void setIsCellphoneNospecified(boolean isCellphoneNospecified) {
        IsCellphoneNospecified = isCellphoneNospecified;
    }

    /**
     * Not derived from CellphoneNo; it reads false until set, even after a number has been stored.
     */
    public static boolean IsCellphoneNospecified;

    public static String getCellphoneNo() {
        return CellphoneNo;
    }

    public static void setCellphoneNo(String cellphoneNo) {
        CellphoneNo = cellphoneNo;
    }

    public static String CellphoneNo;

    public static String getFaxNoList() {
        return FaxNoList;
    }

    public static void setFaxNoList(String faxNoList) {
        FaxNoList = faxNoList;
    }

    /**
     * The fax list, number and flag follow the same unlinked pattern as the cellphone ones.
     */
    public static String FaxNoList;

    public static boolean isIsFaxNospecified() {
        return IsFaxNospecified;
    }

    public static void setIsFaxNospecified(boolean isFaxNospecified) {
        IsFaxNospecified = isFaxNospecified;
    }

    public static boolean IsFaxNospecified;


    public static String getFaxNo() {
        return FaxNo;
    }

    public static void setFaxNo(String faxNo) {
        FaxNo = faxNo;
    }

    public static String FaxNo;
}
