/*
 * Gson model of one resource entry inside a package, a name plus a description. It is Parcelable
 * so it can travel inside PackageDetailsItem parcels.
 */
package com.app.esawari.pk.models.api.bundles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResourcesItem implements Parcelable {

	@SerializedName("ResourceName")
	private String resourceName;

	@SerializedName("Desc")
	private String desc;

	/**
	 * Parcel order is desc then resourceName, the reverse of field declaration order. The
	 * constructor and writeToParcel must keep the same sequence, or the two strings swap.
	 */
	protected ResourcesItem(Parcel in) {
		desc = in.readString();
		resourceName = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(desc);
		dest.writeString(resourceName);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ResourcesItem> CREATOR = new Creator<ResourcesItem>() {
		@Override
		public ResourcesItem createFromParcel(Parcel in) {
			return new ResourcesItem(in);
		}

		@Override
		public ResourcesItem[] newArray(int size) {
			return new ResourcesItem[size];
		}
	};

	public void setDesc(String desc){
		this.desc = desc;
	}

	public String getDesc(){
		return desc;
	}

	public void setResourceName(String resourceName){
		this.resourceName = resourceName;
	}

	public String getResourceName(){
		return resourceName;
	}
}
