package com.app.esawari.pk.models.api.homescreenbanner;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the banner reply; a missing "value" key leaves the list null.
 */
public class HomeScreenBannersAPIResponse {

	@SerializedName("value")
	private List<ValueItem> value;

	/**
	 * Null when the reply has no "value" key; check before iterating.
	 */
	public List<ValueItem> getValue(){
		return value;
	}
}
