/*
 * Maps one payment option from JSON through Gson @SerializedName keys. Numeric ids default to -1
 * and flags default to false, so an option whose keys are absent stays marked as unknown and
 * inactive.
 */
package com.app.esawari.pk.models.api.paymentoptions;

import com.google.gson.annotations.SerializedName;

public class ValueItem{


	@SerializedName("PaymentOptionName")
	private String paymentOptionName;

	/**
	 * -1 marks a channel id the JSON did not give. Gson runs this initializer through the implicit
	 * no-argument constructor before it fills the keys.
	 */
	@SerializedName("PaymentChannelId")
	private int paymentChannelId = -1;

	@SerializedName("IsActive")
	private boolean isActive = false;

	@SerializedName("PaymentOptionId")
	private int paymentOptionId = -1;

	@SerializedName("AllowedForMobileLoad")
	private boolean allowedForMobileLoad = false;

	/**
	 * This field starts with a capital letter, unlike the others, so its setter assigns it without
	 * this. The JSON key, not the field name, decides the mapping.
	 */
	@SerializedName("PaymentMediumTypeId")
	private int PaymentMediumTypeId = -1;


	public void setPaymentOptionName(String paymentOptionName){
		this.paymentOptionName = paymentOptionName;
	}

	public String getPaymentOptionName(){
		return paymentOptionName;
	}

	public void setPaymentChannelId(int paymentChannelId){
		this.paymentChannelId = paymentChannelId;
	}

	public int getPaymentChannelId(){
		return paymentChannelId;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setPaymentOptionId(int paymentOptionId){
		this.paymentOptionId = paymentOptionId;
	}

	public int getPaymentOptionId(){
		return paymentOptionId;
	}

	public void setAllowedForMobileLoad(boolean allowedForMobileLoad){
		this.allowedForMobileLoad = allowedForMobileLoad;
	}

	public boolean isAllowedForMobileLoad(){
		return allowedForMobileLoad;
	}

	public int getPaymentMediumTypeId() {
		return PaymentMediumTypeId;
	}

	public void setPaymentMediumTypeId(int paymentMediumTypeId) {
		PaymentMediumTypeId = paymentMediumTypeId;
	}
}
