/*
 * Carries the data for a booking: the services and quotes to book, the travel arranger, the
 * company and the credentials, along with a universal record and a modify request set through
 * setters. Collections start empty and are returned live, so callers add to them through the
 * getters; the other fields are plain setter and getter pairs. Because the class implements
 * Serializable, every value stored in its fields must itself be serializable for the object to be
 * written out.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking;

import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.CostAllocation;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OptimisedBookingInstruction implements Serializable{
	
	public OptimisedBookingInstruction() {
	}

	/**
	 * Services and quotes are copied into this object's own collections, so later changes to the
	 * passed list or set are not seen here, though the elements are shared. A null quotes set is
	 * skipped, but serviceInformation must not be null, because addAll would throw
	 * NullPointerException.
	 */
	public OptimisedBookingInstruction(final List<Service> serviceInformation, final Set<MappedQuote> quotes, final Person travelArranger, final String company, final CredentialInfo credentialInfo) {
		getServiceInformation().addAll(serviceInformation);
		if(quotes != null) {
			getQuotes().addAll(quotes);
		}
		setTravelArranger(travelArranger);
		setCompany(company);
		setCredentialInfo(credentialInfo);
	}
	
	/**
	 * Backed by a HashSet, so duplicate quotes are dropped according to MappedQuote's equals and
	 * hashCode.
	 */
	public Set<MappedQuote> getQuotes() {
		return quotes;
	}
	
	public List<Service> getServiceInformation() {
		return serviceInformation;
	}
	
	public Person getTravelArranger() {
		return travelArranger;
	}

	public void setTravelArranger(Person travelArranger) {
		this.travelArranger = travelArranger;
	}
	
	public CostAllocation getCostAllocation() {
		return costAllocation;
	}

	public void setCostAllocation(CostAllocation costAllocation) {
		this.costAllocation = costAllocation;
	}
	
	public CredentialInfo getCredentialInfo() {
		return credentialInfo;
	}

	public void setCredentialInfo(CredentialInfo credentialInfo) {
		this.credentialInfo = credentialInfo;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public List<BookingInstruction> getOriginalBookingInstructions() {
		return originalBookingInstructions;
	}

	/**
	 * Replaces the list rather than copying into it, so the caller's list becomes this object's
	 * list; a null argument is stored as given.
	 */
	public void setOriginalBookingInstructions(
			List<BookingInstruction> originalBookingInstructions) {
		this.originalBookingInstructions = originalBookingInstructions;
	}
	
	public void setParsedCredential(ParsedCredential parsedCredential) {
		this.parsedCredential = parsedCredential;
	}
	
	public ParsedCredential getParsedCredential() {
		return parsedCredential;
	}

	public void setLatestUniversalRecord(
			UniversalRecord latestUniversalRecord) {
		this.latestUniversalRecord = latestUniversalRecord;
	}
	
	public UniversalRecord getLatestUniversalRecord() {
		return latestUniversalRecord;
	}

	public void setUniversalRecordModifyReq(
			UniversalRecordModifyReq universalRecordModifyReq) {
			this.universalRecordModifyReq = universalRecordModifyReq;
	}

	public UniversalRecordModifyReq getUniversalRecordModifyReq() {
		return universalRecordModifyReq;
	}

	private List<Service> serviceInformation = new ArrayList<Service>();
	private Set<MappedQuote> quotes = new HashSet<MappedQuote>();
	private Person travelArranger;
	private String company;
	private CostAllocation costAllocation;
	private CredentialInfo credentialInfo;
	private List<BookingInstruction> originalBookingInstructions = new ArrayList<BookingInstruction>();
	private ParsedCredential parsedCredential;
	private UniversalRecord latestUniversalRecord;
	private UniversalRecordModifyReq universalRecordModifyReq;
}
