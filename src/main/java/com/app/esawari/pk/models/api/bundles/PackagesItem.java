/*
 * Gson model grouping a list of PackageDetailsItem under one bundle name. The grouped list has the
 * same type that PackagesPaggerFragment.getInstance accepts.
 */
package com.app.esawari.pk.models.api.bundles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PackagesItem implements Parcelable {

	@SerializedName("BundleName")
	private String bundleName;

	@SerializedName("PackageDetails")
	private ArrayList<PackageDetailsItem> packageDetails;

	/**
	 * Reads bundleName and then the details list, the same order writeToParcel writes them. Each
	 * detail is rebuilt through PackageDetailsItem.CREATOR.
	 */
	protected PackagesItem(Parcel in) {
		bundleName = in.readString();
		// A list written as null is restored as null, so getPackageDetails can return null.
		packageDetails = in.createTypedArrayList(PackageDetailsItem.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bundleName);
		dest.writeTypedList(packageDetails);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<PackagesItem> CREATOR = new Creator<PackagesItem>() {
		@Override
		public PackagesItem createFromParcel(Parcel in) {
			return new PackagesItem(in);
		}

		@Override
		public PackagesItem[] newArray(int size) {
			return new PackagesItem[size];
		}
	};

	public void setBundleName(String bundleName){
		this.bundleName = bundleName;
	}

	public String getBundleName(){
		return bundleName;
	}

	public void setPackageDetails(ArrayList<PackageDetailsItem> packageDetails){
		this.packageDetails = packageDetails;
	}

	public ArrayList<PackageDetailsItem> getPackageDetails(){
		return packageDetails;
	}

}
