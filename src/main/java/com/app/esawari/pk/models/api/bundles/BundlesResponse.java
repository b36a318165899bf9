/*
 * Top-level Gson model of the bundles reply, holding metadata text and a list of PackagesItem. It
 * is Parcelable so it can pass through Bundles or Intents.
 */
package com.app.esawari.pk.models.api.bundles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BundlesResponse implements Parcelable {

	@SerializedName("odata.metadata")
	private String odataMetadata;

	@SerializedName("Packages")
	private ArrayList<PackagesItem> packages;

	/**
	 * Reads fields in the exact order writeToParcel writes them: the string first, then the typed
	 * list.
	 */
	protected BundlesResponse(Parcel in) {
		odataMetadata = in.readString();
		// A null list written by writeTypedList comes back as null, not as an empty list.
		packages = in.createTypedArrayList(PackagesItem.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(odataMetadata);
		dest.writeTypedList(packages);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<BundlesResponse> CREATOR = new Creator<BundlesResponse>() {
		@Override
		public BundlesResponse createFromParcel(Parcel in) {
			return new BundlesResponse(in);
		}

		@Override
		public BundlesResponse[] newArray(int size) {
			return new BundlesResponse[size];
		}
	};

	public void setOdataMetadata(String odataMetadata){
		this.odataMetadata = odataMetadata;
	}

	public String getOdataMetadata(){
		return odataMetadata;
	}

	public void setPackages(ArrayList<PackagesItem> packages){
		this.packages = packages;
	}

	public ArrayList<PackagesItem> getPackages(){
		return packages;
	}
}
