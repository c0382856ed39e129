/*
 * Carries login data to and from a SOAP service through ksoap2's KvmSerializable contract: the
 * serializer reads getPropertyCount, then calls getPropertyInfo and getProperty or setProperty
 * with indexes 0 to 4. The three switches must give each field the same index, so adding or
 * reordering one means changing all three and the count together.
 */
package IxreTo;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class AuthenticationDataUI implements KvmSerializable {

	/**
	 * Starts as an empty string, so getProperty(1) returns text even before any error is set.
	 */
	String ErrorMessage = "";
	String Password;
	String UserName;
	String AppVersion;
	boolean isAuthenticated = false;

	public boolean isAuthenticated() {
		return isAuthenticated;
	}

	public void setAuthenticated(boolean isAuthenticated) {
		this.isAuthenticated = isAuthenticated;
	}

	public String getAppVersion() {
		return AppVersion;
	}

	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
	}

	public String getErrorMessage() {
		return ErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	/**
	 * An index outside 0 to 4 returns null; index 4 returns the flag boxed as a Boolean.
	 */
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return AppVersion;
		case 1:
			return ErrorMessage;
		case 2:
			return Password;
		case 3:
			return UserName;
		case 4:
			return isAuthenticated;

		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 5;
	}

	/**
	 * All five properties share one namespace; an unknown index leaves info untouched.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AppVersion";
			info.setNamespace("http://schemas.datacontract.org/2004/07/TTI.DaltaLin.WCFServices");
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ErrorMessage";
			info.setNamespace("http://schemas.datacontract.org/2004/07/TTI.DaltaLin.WCFServices");
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Password";
			info.setNamespace("http://schemas.datacontract.org/2004/07/TTI.DaltaLin.WCFServices");
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "UserName";
			info.setNamespace("http://schemas.datacontract.org/2004/07/TTI.DaltaLin.WCFServices");
			break;
		case 4:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "isAuthenticated";
			info.setNamespace("http://schemas.datacontract.org/2004/07/TTI.DaltaLin.WCFServices");
			break;

		}

	}

	/**
	 * Calls toString on value, so a null value throws NullPointerException; an unknown index
	 * changes nothing.
	 */
	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			AppVersion = value.toString();
			break;
		case 1:
			ErrorMessage = value.toString();
			break;
		case 2:
			Password = value.toString();
			break;
		case 3:
			UserName = value.toString();
			break;
		case 4:
			// parseBoolean gives true only for the text true in any letter case, so "1" or "yes"
			// sets false.
			isAuthenticated = Boolean.parseBoolean(value.toString());
			break;

		}
	}
}
