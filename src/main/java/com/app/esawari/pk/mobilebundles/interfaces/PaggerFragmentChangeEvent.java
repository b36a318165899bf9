/*
 * Single no-argument callback that notifies implementers of a pager fragment change.
 */
package com.app.esawari.pk.mobilebundles.interfaces;

public interface PaggerFragmentChangeEvent {
    void onPagerFragmentChanged();
}
