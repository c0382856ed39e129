/*
 * Holds a cellphone number and its specified flag as public static fields with plain accessors,
 * shared across the process and starting as null and false.
 */
package IxreTo;

public class CellNumberSerBean {

	public static String cellphoneNo;
	public static boolean isCellphoneNospecified;
	public static String getCellphoneNo() {
		return cellphoneNo;
	}
	public static void setCellphoneNo(String cellphoneNo) {
		CellNumberSerBean.cellphoneNo = cellphoneNo;
	}
	public static boolean isIsCellphoneNospecified() {
		return isCellphoneNospecified;
	}
	public static void setIsCellphoneNospecified(boolean isCellphoneNospecified) {
		CellNumberSerBean.isCellphoneNospecified = isCellphoneNospecified;
	}
}
