/*
 * Callback with one method that receives an int position when an MA input field should show.
 */
package com.app.esawari.pk.topupwallet.event;

public interface MANumberEvent {
    void onMAInputFieldNeedToShow(int fromPosition);
}
