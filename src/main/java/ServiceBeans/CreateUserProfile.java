/*
 * Holds one profile's address, name and contact values in static fields that are filled and read
 * through static accessors that only assign or return. Since the fields are static, one copy
 * serves every caller, and each setter replaces the value that all later getters return. The
 * fields are also public, so writing a field directly has the same effect as calling its setter.
 */
package ServiceBeans;

public class CreateUserProfile 
{
	/**
	 * UserProfileId is an Integer rather than an int, so it reads as null until set, and assigning
	 * getUserProfileId() to an int before then throws NullPointerException on unboxing.
	 */
	public static Integer UserProfileId;
	public static String AddressLine1;
	public static String AddressLine2;
	public static String City;
	public static String State;
	public static String Fax;
	public static String Zip;
	public static String Country;
	public static String FirstName;
	public static String LastName;
	public static String Email;
	public static String PhoneNumber;
	/**
	 * Dateofbirth is kept as a String exactly as given, with no parsing or format check in this
	 * class.
	 */
	public static String Dateofbirth;
	/**
	 * UserId and LoginId are separate fields, so setting one never changes the other.
	 */
	public static String UserId;
	public static String LoginId;
	
	
	
	/**
	 * Accessors appear in a different order from the fields, and each one is matched to its field
	 * only by name.
	 */
	public static String getAddressLine1() {
		return AddressLine1;
	}
	public static void setAddressLine1(String addressLine1) {
		AddressLine1 = addressLine1;
	}
	public static String getAddressLine2() {
		return AddressLine2;
	}
	public static void setAddressLine2(String addressLine2) {
		AddressLine2 = addressLine2;
	}
	public static String getCity() {
		return City;
	}
	public static void setCity(String city) {
		City = city;
	}
	public static String getCountry() {
		return Country;
	}
	public static void setCountry(String country) {
		Country = country;
	}
	public static String getDateofbirth() {
		return Dateofbirth;
	}
	public static void setDateofbirth(String dateofbirth) {
		Dateofbirth = dateofbirth;
	}
	public static String getEmail() {
		return Email;
	}
	public static void setEmail(String email) {
		Email = email;
	}
	public static String getFax() {
		return Fax;
	}
	public static void setFax(String fax) {
		Fax = fax;
	}
	public static String getFirstName() {
		return FirstName;
	}
	public static void setFirstName(String firstName) {
		FirstName = firstName;
	}
	public static String getLastName() {
		return LastName;
	}
	public static void setLastName(String lastName) {
		LastName = lastName;
	}
	public static String getLoginId() {
		return LoginId;
	}
	public static void setLoginId(String loginId) {
		LoginId = loginId;
	}
	public static String getPhoneNumber() {
		return PhoneNumber;
	}
	public static void setPhoneNumber(String phoneNumber) {
		PhoneNumber = phoneNumber;
	}
	public static String getState() {
		return State;
	}
	public static void setState(String state) {
		State = state;
	}
	public static String getUserId() {
		return UserId;
	}
	public static void setUserId(String userId) {
		UserId = userId;
	}
	public static String getZip() {
		return Zip;
	}
	public static void setZip(String zip) {
		Zip = zip;
	}
	public static Integer getUserProfileId() {
		return UserProfileId;
	}
	public static void setUserProfileId(Integer userProfileId) {
		UserProfileId = userProfileId;
	}
}
