package com.dortanex.supplier.adapter.gallanex.availability.util;

import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;

/**
 * Holds one quote together with the availability group it was built against, which is shared and
 * not copied.
 */
public class EZResponse
{
	/**
	 * Constructor for EZResponse
	 */
	public EZResponse()
	{
	}

	Quote quote;
    ServiceAvailabilityGroup serviceAvailabilityGroup;
    
	/**
	 * @return the quote
	 */
	public Quote getQuote()
	{
		return quote;
	}
	/**
	 * @param quote the quote to set
	 */
	public void setQuote(Quote quote)
	{
		this.quote = quote;
	}
	/**
	 * @return the serviceAvailabilityGroup
	 */
	public ServiceAvailabilityGroup getServiceAvailabilityGroup()
	{
		return serviceAvailabilityGroup;
	}
	/**
	 * @param serviceAvailabilityGroup the serviceAvailabilityGroup to set
	 */
	public void setServiceAvailabilityGroup(
			ServiceAvailabilityGroup serviceAvailabilityGroup)
	{
		this.serviceAvailabilityGroup = serviceAvailabilityGroup;
	} 
	
}
