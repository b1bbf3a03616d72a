/*
 * Contract for turning a generic Location, plus supplier credentials, into a DrataZa endpoint,
 * rejecting unusable input with InsufficientInformation.
 */
package com.dortanex.supplier.adapter.drataza.location;

import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.availability.servicesoap.InsufficientInformation;

import za.co.drataza.AuthInfo;
import za.co.drataza.location.DrataZaEndPoint;

public interface LocationMapper {
	public DrataZaEndPoint toDrataZaLocation(Location _location, AuthInfo authInfo) throws InsufficientInformation;

}
