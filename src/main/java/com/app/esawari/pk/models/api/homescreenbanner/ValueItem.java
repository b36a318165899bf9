/*
 * Holds one banner entry read from JSON by Gson. The @SerializedName keys IsActive, Id and URL
 * fill the fields, and the getters and setters only pass those values through.
 */
package com.app.esawari.pk.models.api.homescreenbanner;

import com.google.gson.annotations.SerializedName;

public class ValueItem{

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("Id")
	private int id;

	@SerializedName("URL")
	private String uRL;

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setURL(String uRL){
		this.uRL = uRL;
	}

	public String getURL(){
		return uRL;
	}

}
