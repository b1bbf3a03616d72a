/*
 * Wraps a single UniversalRecordModifyReq that is supplied at construction; the class has no
 * setter.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking;

import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

public class WrappedURModifyRequest {

	public WrappedURModifyRequest(
			UniversalRecordModifyReq universalRecordModifyReq) {
		this.universalRecordModifyReq = universalRecordModifyReq;
	}

	public UniversalRecordModifyReq getUniversalRecordModifyReq() {
		return universalRecordModifyReq;
	}

	/**
	 * Package-private, so classes in this package can still replace it directly.
	 */
	UniversalRecordModifyReq universalRecordModifyReq;
}
