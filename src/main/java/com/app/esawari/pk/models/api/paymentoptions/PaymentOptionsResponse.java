package com.app.esawari.pk.models.api.paymentoptions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the payment options reply; a missing "value" key leaves the list null.
 */
public class PaymentOptionsResponse {

	@SerializedName("value")
	private ArrayList<ValueItem> value;

	/**
	 * Null when "value" is missing; callers must check before use.
	 */
	public ArrayList<ValueItem> getValue(){
		return value;
	}
}
