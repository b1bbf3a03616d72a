/*
 * Holds a quote as it was received together with the services accepted from it, kept as one
 * serializable object.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MappedQuote implements Serializable{
	
	public MappedQuote() {
		super();
	}
	
	/**
	 * Copies the given services into this object's own list rather than keeping the caller's list;
	 * a null list makes addAll throw NullPointerException.
	 */
	public MappedQuote(List<Service> acceptedServices, Quote originalQuote) {
		super();
		getAcceptedServices().addAll(acceptedServices);
		this.setOriginalQuote(originalQuote);
	}
	
	public Quote getOriginalQuote() {
		return originalQuote;
	}
	public void setOriginalQuote(Quote originalQuote) {
		this.originalQuote = originalQuote;
	}
	public List<Service> getAcceptedServices() {
		return acceptedServices;
	}

	private List<Service> acceptedServices = new ArrayList<Service>();
	private Quote originalQuote;

}
