/*
 * Carries the fields of a login reply, which Gson fills by matching JSON keys to fields through
 * @SerializedName. The class has no checks or logic of its own, and each getter and setter only
 * reads or writes one field. Fields typed Object take whatever JSON value arrives. id keeps a
 * marker of -1 unless the reply sets it.
 */
package com.app.esawari.pk.models.api.login;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

	/**
	 * This date and time value arrives as a raw string and is stored without parsing, so its
	 * format is whatever the JSON holds.
	 */
	@SerializedName("EntryDateTime")
	private String entryDateTime;

	/**
	 * Boolean fields here have no initializer, so a reply without the key reads false.
	 */
	@SerializedName("OtpVerified")
	private boolean otpVerified;

	@SerializedName("UserPromoCode")
	private String userPromoCode;

	@SerializedName("FirstLogin")
	private boolean firstLogin;

	/**
	 * A reply without this key leaves the int default of 0.
	 */
	@SerializedName("RegisteredFrom")
	private int registeredFrom;

	/**
	 * Typed Object so that any JSON value fits. Gson yields a String for text, a Double for a
	 * number, a Boolean, or a map or list for nested JSON, so callers must check the runtime type
	 * before casting.
	 */
	@SerializedName("ReasonId")
	private Object reasonId;

	/**
	 * The JSON key contains a dot, which a Java field name cannot, so only the annotation links
	 * this field to that key.
	 */
	@SerializedName("odata.metadata")
	private String odataMetadata;

	@SerializedName("Otp")
	private String otp;

	@SerializedName("Email")
	private String email;

	@SerializedName("RefferedById")
	private Object refferedById;

	@SerializedName("Gender")
	private Object gender;

	@SerializedName("Age")
	private Object age;

	@SerializedName("Address")
	private Object address;

	@SerializedName("TransporterId")
	private Object transporterId;

	@SerializedName("ModifyUserId")
	private Object modifyUserId;

	@SerializedName("MobileDeviceId")
	private String mobileDeviceId;

	/**
	 * Starts at -1 so a reply with no Id key cannot be mistaken for id 0. Gson builds the object
	 * through the implicit no-argument constructor, so this initializer runs before JSON values
	 * are written. For example, a reply of {"Name":"A"} gives getId() == -1.
	 */
	@SerializedName("Id")
	private int id = -1;

	@SerializedName("IsMerchant")
	private boolean isMerchant;

	@SerializedName("District")
	private Object district;

	@SerializedName("FirstLoginDate")
	private String firstLoginDate;

	@SerializedName("Password")
	private String password;

	@SerializedName("IdentityNumber")
	private Object identityNumber;

	@SerializedName("Tehsil")
	private Object tehsil;

	@SerializedName("Mobile")
	private String mobile;

	@SerializedName("ParentId")
	private Object parentId;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("RefferedPromoCode")
	private String refferedPromoCode;

	@SerializedName("City")
	private String city;

	/**
	 * Typed Object rather than String, unlike EntryDateTime and FirstLoginDate, so callers cannot
	 * assume a string here.
	 */
	@SerializedName("ModifyDateTime")
	private Object modifyDateTime;

	@SerializedName("Name")
	private String name;

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setAddress(Object address){
		this.address = address;
	}

	public Object getAddress(){
		return address;
	}

	public void setEntryDateTime(String entryDateTime){
		this.entryDateTime = entryDateTime;
	}

	public String getEntryDateTime(){
		return entryDateTime;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	/**
	 * Gson reads and writes the fields directly and ignores getters and setters, so renaming these
	 * methods does not change the JSON mapping.
	 */
	public boolean isIsActive(){
		return isActive;
	}

	public void setUserPromoCode(String userPromoCode){
		this.userPromoCode = userPromoCode;
	}

	public String getUserPromoCode(){
		return userPromoCode;
	}

	public void setOtp(String otp){
		this.otp = otp;
	}

	public String getOtp(){
		return otp;
	}

	public void setGender(Object gender){
		this.gender = gender;
	}

	public Object getGender(){
		return gender;
	}

	public void setRefferedPromoCode(String refferedPromoCode){
		this.refferedPromoCode = refferedPromoCode;
	}

	public String getRefferedPromoCode(){
		return refferedPromoCode;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setRefferedById(Object refferedById){
		this.refferedById = refferedById;
	}

	public Object getRefferedById(){
		return refferedById;
	}

	public void setFirstLogin(boolean firstLogin){
		this.firstLogin = firstLogin;
	}

	public boolean isFirstLogin(){
		return firstLogin;
	}

	public void setIsMerchant(boolean isMerchant){
		this.isMerchant = isMerchant;
	}

	public boolean isIsMerchant(){
		return isMerchant;
	}

	public void setReasonId(Object reasonId){
		this.reasonId = reasonId;
	}

	public Object getReasonId(){
		return reasonId;
	}

	public void setModifyDateTime(Object modifyDateTime){
		this.modifyDateTime = modifyDateTime;
	}

	public Object getModifyDateTime(){
		return modifyDateTime;
	}

	public void setAge(Object age){
		this.age = age;
	}

	public Object getAge(){
		return age;
	}

	public void setPassword(String password){
		this.password = password;
	}

	public String getPassword(){
		return password;
	}

	public void setParentId(Object parentId){
		this.parentId = parentId;
	}

	public Object getParentId(){
		return parentId;
	}

	public void setTehsil(Object tehsil){
		this.tehsil = tehsil;
	}

	public Object getTehsil(){
		return tehsil;
	}

	public void setCity(String city){
		this.city = city;
	}

	public String getCity(){
		return city;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return mobile;
	}

	public void setRegisteredFrom(int registeredFrom){
		this.registeredFrom = registeredFrom;
	}

	public int getRegisteredFrom(){
		return registeredFrom;
	}

	public void setTransporterId(Object transporterId){
		this.transporterId = transporterId;
	}

	public Object getTransporterId(){
		return transporterId;
	}

	public void setOdataMetadata(String odataMetadata){
		this.odataMetadata = odataMetadata;
	}

	public String getOdataMetadata(){
		return odataMetadata;
	}

	public void setModifyUserId(Object modifyUserId){
		this.modifyUserId = modifyUserId;
	}

	public Object getModifyUserId(){
		return modifyUserId;
	}

	public void setFirstLoginDate(String firstLoginDate){
		this.firstLoginDate = firstLoginDate;
	}

	public String getFirstLoginDate(){
		return firstLoginDate;
	}

	public void setMobileDeviceId(String mobileDeviceId){
		this.mobileDeviceId = mobileDeviceId;
	}

	public String getMobileDeviceId(){
		return mobileDeviceId;
	}

	public void setOtpVerified(boolean otpVerified){
		this.otpVerified = otpVerified;
	}

	public boolean isOtpVerified(){
		return otpVerified;
	}

	/**
	 * Nothing here rejects negative values, so a caller may also set -1 again to mark the id as
	 * unknown.
	 */
	public void setId(int id){
		this.id = id;
	}

	/**
	 * Returns -1 when the reply carried no Id, so callers can tell that case apart from a real id
	 * before using it.
	 */
	public int getId(){
		return id;
	}

	public void setDistrict(Object district){
		this.district = district;
	}

	public Object getDistrict(){
		return district;
	}

	public void setIdentityNumber(Object identityNumber){
		this.identityNumber = identityNumber;
	}

	public Object getIdentityNumber(){
		return identityNumber;
	}

}
