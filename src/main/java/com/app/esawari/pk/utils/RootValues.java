/*
 * Holds state shared between screens in a single lazily created instance. It stores the bundle
 * packages, the chosen payment option, the orientation flag for the bundle list and three event
 * listeners that one component sets and another reads. Every accessor is a plain get or set with
 * no copying, so all callers share the same list and model objects. Getters return null until
 * their setter runs, except the orientation flag. Values last until they are overwritten or the
 * process ends.
 */
package com.app.esawari.pk.utils;

import com.app.esawari.pk.mobilebundles.interfaces.ListDirectionChangerEvent;
import com.app.esawari.pk.mobilebundles.interfaces.PaggerFragmentChangeEvent;
import com.app.esawari.pk.models.api.bundles.PackagesItem;
import com.app.esawari.pk.models.helpers.SelectedPaymentOptionHelperModel;
import com.app.esawari.pk.topupwallet.event.MANumberEvent;

import java.util.ArrayList;

public class RootValues {
    private static RootValues instance;
    private boolean isBundlesShowVertical;
    private ArrayList<PackagesItem> packages;
    private SelectedPaymentOptionHelperModel selectedPaymentOptionHelperModel;
    private PaggerFragmentChangeEvent paggerFragmentChangeEvent;
    private ListDirectionChangerEvent listDirectionChangerEvent;
    private MANumberEvent maNumberEvent;

    /**
     * The first call creates the instance, and later calls return that same object. Nothing in
     * this class resets it.
     */
    public static RootValues getInstance() {
        if (instance == null) {
            instance = new RootValues();
        }
        return instance;
    }

    private RootValues() {
        // The bundle list starts out vertical until setBundlesShowVertical changes it.
        isBundlesShowVertical = true;
    }

    public SelectedPaymentOptionHelperModel getSelectedPaymentOptionHelperModel() {
        return selectedPaymentOptionHelperModel;
    }

    public void setSelectedPaymentOptionHelperModel(SelectedPaymentOptionHelperModel selectedPaymentOptionHelperModel) {
        this.selectedPaymentOptionHelperModel = selectedPaymentOptionHelperModel;
    }

    public ArrayList<PackagesItem> getPackages() {
        return packages;
    }

    /**
     * Only the reference is stored, so later changes to the caller's list are seen by every reader
     * of getPackages.
     */
    public void setPackages(ArrayList<PackagesItem> packages) {
        this.packages = packages;
    }

    public boolean isBundlesShowVertical() {
        return isBundlesShowVertical;
    }

    public void setBundlesShowVertical(boolean bundlesShowVertical) {
        isBundlesShowVertical = bundlesShowVertical;
    }

    public PaggerFragmentChangeEvent getPaggerFragmentChangeEvent() {
        return paggerFragmentChangeEvent;
    }

    /**
     * Keeps the listener so another screen can fetch it through the getter. It stays referenced
     * here until it is replaced.
     */
    public void setPaggerFragmentChangeEvent(PaggerFragmentChangeEvent paggerFragmentChangeEvent) {
        this.paggerFragmentChangeEvent = paggerFragmentChangeEvent;
    }

    public ListDirectionChangerEvent getListDirectionChangerEvent() {
        return listDirectionChangerEvent;
    }

    public void setListDirectionChangerEvent(ListDirectionChangerEvent listDirectionChangerEvent) {
        this.listDirectionChangerEvent = listDirectionChangerEvent;
    }

    public MANumberEvent getMaNumberEvent() {
        return maNumberEvent;
    }

    public void setMaNumberEvent(MANumberEvent maNumberEvent) {
        this.maNumberEvent = maNumberEvent;
    }

}
