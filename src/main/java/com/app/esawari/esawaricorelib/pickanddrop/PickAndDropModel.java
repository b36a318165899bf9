/*
 * Serializable so point lists can travel in Intent extras; isCheck marks the selected row.
 */
package com.app.esawari.esawaricorelib.pickanddrop;

import java.io.Serializable;

public class PickAndDropModel implements Serializable {
    int TimeToReach;
    String PickDropType, PointName, City, StayDuration;
    Boolean isCheck = false;
    public int PickDropPointId;

}
