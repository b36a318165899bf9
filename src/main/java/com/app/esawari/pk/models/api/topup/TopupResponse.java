/*
 * Holds a top-up reply read by Gson, where each @SerializedName key fills one String field. The
 * getters and setters only pass those values through and do no parsing of the status code or ids.
 */
package com.app.esawari.pk.models.api.topup;

import com.google.gson.annotations.SerializedName;

public class TopupResponse {

	/**
	 * Keys with dots cannot be Java identifiers, so these two fields rely on the annotation to
	 * match them.
	 */
	@SerializedName("odata.metadata")
	private String odataMetadata;

	@SerializedName("odata.type")
	private String odataType;

	@SerializedName("RequestId")
	private String requestId;

	@SerializedName("Message")
	private String message;

	@SerializedName("BossId")
	private String bossId;

	/**
	 * StatusCode stays a String, so any numeric comparison needs the caller to parse it first.
	 */
	@SerializedName("StatusCode")
	private String statusCode;

	/**
	 * Title and GreetingNoteLine1 are capitalised fields, so their setters assign them without
	 * this, and they do not clash with the lower-case parameters.
	 */
	@SerializedName("Title")
	private String Title;

	@SerializedName("GreetingNoteLine1")
	private String GreetingNoteLine1;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setOdataMetadata(String odataMetadata){
		this.odataMetadata = odataMetadata;
	}

	public String getOdataMetadata(){
		return odataMetadata;
	}

	public void setOdataType(String odataType){
		this.odataType = odataType;
	}

	public String getOdataType(){
		return odataType;
	}

	public void setRequestId(String requestId){
		this.requestId = requestId;
	}

	public String getRequestId(){
		return requestId;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setBossId(String bossId){
		this.bossId = bossId;
	}

	public String getBossId(){
		return bossId;
	}

	public void setStatusCode(String statusCode){
		this.statusCode = statusCode;
	}

	public String getStatusCode(){
		return statusCode;
	}

	public String getGreetingNoteLine1() {
		return GreetingNoteLine1;
	}

	public void setGreetingNoteLine1(String greetingNoteLine1) {
		GreetingNoteLine1 = greetingNoteLine1;
	}
}
