package com.dortanex.supplier.adaptor.norrito.uapi.enrichment;

/**
 * The Interface EnrichmentRequest.
 */
public interface EnrichmentRequest {
	
	/**
	 * Gets the agency.
	 *
	 * @return the agency
	 */
	public String getAgency();
	
	/**
	 * Gets the corporate.
	 *
	 * @return the corporate
	 */
	public String getCorporate();
}
