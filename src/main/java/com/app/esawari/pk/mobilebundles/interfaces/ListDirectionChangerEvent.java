/*
 * Callback reporting a list orientation switch; isVertical true means vertical layout.
 */
package com.app.esawari.pk.mobilebundles.interfaces;

public interface ListDirectionChangerEvent {
    void changeListDirection(boolean isVertical);
}
