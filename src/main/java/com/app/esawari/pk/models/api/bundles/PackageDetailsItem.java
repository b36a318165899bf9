/*
 * Gson model of one bundle: id, type, name, price and validity as received text, an active flag
 * and a list of ResourcesItem entries. Being Parcelable lets the fragment pass lists of it through
 * its argument bundle. The parcel constructor and writeToParcel must stay in step field by field.
 */
package com.app.esawari.pk.models.api.bundles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PackageDetailsItem implements Parcelable {

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("Price")
	private String price;

	@SerializedName("Resources")
	private ArrayList<ResourcesItem> resources;

	@SerializedName("BundleType")
	private String bundleType;

	@SerializedName("BundleName")
	private String bundleName;

	@SerializedName("BundleId")
	private String bundleId;

	@SerializedName("ValidityInDays")
	private String validityInDays;

	/**
	 * Read order is bundleId, bundleType, price, isActive, bundleName, resources, validityInDays.
	 * This matches writeToParcel, not the field declaration order, so a new field must go at the
	 * same place in both.
	 */
	protected PackageDetailsItem(Parcel in) {
		bundleId = in.readString();
		bundleType = in.readString();
		price = in.readString();
		// The boolean travels as one byte: 1 for true, 0 for false; any non-zero byte reads back
		// as true.
		isActive = in.readByte() != 0;
		bundleName = in.readString();
		// Each resource is rebuilt through ResourcesItem.CREATOR, so nested items parcel through
		// their own ordered fields.
		resources = in.createTypedArrayList(ResourcesItem.CREATOR);
		validityInDays = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bundleId);
		dest.writeString(bundleType);
		dest.writeString(price);
		dest.writeByte((byte) (isActive ? 1 : 0));
		dest.writeString(bundleName);
		dest.writeTypedList(resources);
		dest.writeString(validityInDays);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<PackageDetailsItem> CREATOR = new Creator<PackageDetailsItem>() {
		@Override
		public PackageDetailsItem createFromParcel(Parcel in) {
			return new PackageDetailsItem(in);
		}

		@Override
		public PackageDetailsItem[] newArray(int size) {
			return new PackageDetailsItem[size];
		}
	};

	public void setBundleId(String bundleId){
		this.bundleId = bundleId;
	}

	public String getBundleId(){
		return bundleId;
	}

	public void setBundleType(String bundleType){
		this.bundleType = bundleType;
	}

	public String getBundleType(){
		return bundleType;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public String getPrice(){
		return price;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setBundleName(String bundleName){
		this.bundleName = bundleName;
	}

	public String getBundleName(){
		return bundleName;
	}

	public void setResources(ArrayList<ResourcesItem> resources){
		this.resources = resources;
	}

	public ArrayList<ResourcesItem> getResources(){
		return resources;
	}

	public void setValidityInDays(String validityInDays){
		this.validityInDays = validityInDays;
	}

	public String getValidityInDays(){
		return validityInDays;
	}

}
