/*
 * Holds a user profile as exchanged with the server. Gson maps each JSON key named in
 * @SerializedName onto a camel-case private field, so the annotations rather than the field names
 * decide the wire format. The keys must therefore stay exactly as written, including the spelling
 * of RefferedPromoCode and RefferedById. Every field has a plain getter and setter with no checks
 * or conversions.
 */
package com.app.esawari.pk.register;

import com.google.gson.annotations.SerializedName;

public class UserProfileModel {

    /**
     * Device identifier carried under the same MobileDeviceId key that the sign-up form fills from
     * the stored device id token.
     */
    @SerializedName("MobileDeviceId")
    private String mobileDeviceId;

    @SerializedName("Email")
    private String email;

    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("Address")
    private String address;

    /**
     * Date-times stay as the raw strings the server sends; nothing in this class parses them.
     */
    @SerializedName("EntryDateTime")
    private String entryDateTime;

    /**
     * Primitive flags read false when the key is absent, because Gson leaves such a field at its
     * default; a missing flag cannot be told apart from an explicit false.
     */
    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("UserPromoCode")
    private String userPromoCode;

    @SerializedName("Otp")
    private String otp;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("RefferedPromoCode")
    private String refferedPromoCode;

    @SerializedName("Name")
    private String name;

    @SerializedName("RefferedById")
    private String refferedById;

    @SerializedName("FirstLogin")
    private boolean firstLogin;

    @SerializedName("IsMerchant")
    private boolean isMerchant;

    @SerializedName("ReasonId")
    private String reasonId;

    @SerializedName("ModifyDateTime")
    private String modifyDateTime;

    /**
     * Age is a string, so whatever text the server sends is kept unchanged.
     */
    @SerializedName("Age")
    private String age;

    /**
     * The password is held as plain text, as received or set.
     */
    @SerializedName("Password")
    private String password;

    @SerializedName("ParentId")
    private String parentId;

    @SerializedName("Tehsil")
    private String tehsil;

    @SerializedName("City")
    private String city;

    @SerializedName("District")
    private String district;

    @SerializedName("IdentityNumber")
    private String identityNumber;

    /**
     * A primitive int, so an absent key leaves 0.
     */
    @SerializedName("RegisteredFrom")
    private int registeredFrom;

    /**
     * The key contains a dot, which no Java identifier can hold, so the annotation is the only way
     * to bind it to a field.
     */
    @SerializedName("odata.metadata")
    private String odataMetadata;

    /**
     * Numeric here; SignUpFragment reads the same Id key with getString, which returns its text
     * form.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("ModifyUserId")
    private String modifyUserId;

    @SerializedName("FirstLoginDate")
    private String firstLoginDate;

    @SerializedName("OtpVerified")
    private boolean otpVerified;

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setEntryDateTime(String entryDateTime) {
        this.entryDateTime = entryDateTime;
    }

    public String getEntryDateTime() {
        return entryDateTime;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * Accessors follow the field name, so the isActive flag is read through isIsActive.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public void setUserPromoCode(String userPromoCode) {
        this.userPromoCode = userPromoCode;
    }

    public String getUserPromoCode() {
        return userPromoCode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getOtp() {
        return otp;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setRefferedPromoCode(String refferedPromoCode) {
        this.refferedPromoCode = refferedPromoCode;
    }

    public String getRefferedPromoCode() {
        return refferedPromoCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRefferedById(String refferedById) {
        this.refferedById = refferedById;
    }

    public String getRefferedById() {
        return refferedById;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setIsMerchant(boolean isMerchant) {
        this.isMerchant = isMerchant;
    }

    public boolean isIsMerchant() {
        return isMerchant;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setModifyDateTime(String modifyDateTime) {
        this.modifyDateTime = modifyDateTime;
    }

    public String getModifyDateTime() {
        return modifyDateTime;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public String getTehsil() {
        return tehsil;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setRegisteredFrom(int registeredFrom) {
        this.registeredFrom = registeredFrom;
    }

    /**
     * Returns 0 when the reply had no RegisteredFrom key.
     */
    public int getRegisteredFrom() {
        return registeredFrom;
    }

    public void setOdataMetadata(String odataMetadata) {
        this.odataMetadata = odataMetadata;
    }

    public String getOdataMetadata() {
        return odataMetadata;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public void setFirstLoginDate(String firstLoginDate) {
        this.firstLoginDate = firstLoginDate;
    }

    public String getFirstLoginDate() {
        return firstLoginDate;
    }

    public void setMobileDeviceId(String mobileDeviceId) {
        this.mobileDeviceId = mobileDeviceId;
    }

    public String getMobileDeviceId() {
        return mobileDeviceId;
    }

    public void setOtpVerified(boolean otpVerified) {
        this.otpVerified = otpVerified;
    }

    /**
     * Returns false both when the server sends false and when the key is missing, since a
     * primitive cannot hold null.
     */
    public boolean isOtpVerified() {
        return otpVerified;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns 0 when the reply had no Id key, because the int field keeps its default.
     */
    public int getId() {
        return id;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict() {
        return district;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    /**
     * Kept as a string, so formatting such as leading zeros stays exactly as sent.
     */
    public String getIdentityNumber() {
        return identityNumber;
    }
}
