/*
 * Decides whether two locations match a fixed pairing of a destination id and an office id,
 * checking the pairing in both directions.
 */
package com.dortanex.supplier.adapter.gallanex.utility;

import za.co.gallanex.location.DestinationId;
import za.co.gallanex.location.LocationId;

public class OfficeIdSharing {

	// True when one end is destination 1 or 12 and the other end belongs to office 1011
	public static Boolean determineIfPretoriaJNBHLAOverrideApplies(final LocationId from, final LocationId to) {
		// Only DestinationId ends are matched by id, and the null check keeps a location without
		// an office from throwing; e.g. from destination 12 to office 1011 gives true.
		final boolean fromJNBOrHLA = from instanceof DestinationId && (from.getId().equals(1) || from.getId().equals(12)) && to.getOfficeId() != null
				&& to.getOfficeId().equals(1011);
		final boolean toJNBOrHLA = to instanceof DestinationId && (to.getId().equals(1) || to.getId().equals(12)) && from.getOfficeId() != null
				&& from.getOfficeId().equals(1011);
		return (fromJNBOrHLA || toJNBOrHLA);
	}

}
