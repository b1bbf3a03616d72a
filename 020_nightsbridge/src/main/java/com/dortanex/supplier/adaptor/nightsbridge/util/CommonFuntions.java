/*
 * Helpers that count trip participants into adult and two child buckets, format and build XML
 * dates, and exchange room allocation data. buildAllocRQ assembles an AllocRQ from credentials, an
 * id, date strings and one room allocation. convertToAllocRS maps a JSON reply onto AllocRS,
 * filling either the data or the error depending on its success flag.
 */
package com.dortanex.supplier.adaptor.nightsbridge.util;

import com.dortanex.integration.supplier.nightsbridge.parser.AllocRQ;
import com.dortanex.integration.supplier.nightsbridge.parser.AllocRS;
import com.dortanex.integration.supplier.nightsbridge.parser.AllocResponseData;
import com.dortanex.integration.supplier.nightsbridge.parser.AllocatedRoom;
import com.dortanex.integration.supplier.nightsbridge.parser.DepositPolicy;
import com.dortanex.integration.supplier.nightsbridge.parser.MessageError;
import com.dortanex.integration.supplier.nightsbridge.parser.RoomAllocation;
import com.dortanex.supplier.adaptor.nightsbridge.credentials.CredentialParser;
import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.Persons;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonFuntions {

	/**
	 * Returns {adults, child1, child2}, where INFANT counts as child1 and every other non-adult
	 * age group as child2. A Persons group adds its whole size to adults, and other entity types
	 * are ignored. For example, two ADULT persons, one INFANT person and a Persons group of three
	 * give {5, 1, 0}.
	 */
	public static int[] getParticipantsCount(List<Entity> particants) {
		int cntAdlt = 0;
		int cntChild1 = 0;
		int cntChild2 = 0;

		for (Entity entity : particants) {

			if (entity instanceof Person) {
				if (((Person) entity).getAgeGroup() != null) {
					AgeGroup ageGroup = ((Person) entity).getAgeGroup();
					if (ageGroup == AgeGroup.ADULT) {
						cntAdlt = cntAdlt + 1;
					} else if (ageGroup == AgeGroup.INFANT) {
						cntChild1 = cntChild1 + 1;
					} else {
						cntChild2 = cntChild2 + 1;
					}

				} else {
					// A Person with no age group is counted as an adult.
					cntAdlt = cntAdlt + 1;
				}
			} else if (entity instanceof Persons) {
				cntAdlt = cntAdlt + ((Persons) entity).getGroupSize()
						.intValue();
			}
		}

		int[] participantCount = { cntAdlt, cntChild1, cntChild2 };
		return participantCount;

	}

	public static String XMLGregorianCalendarToString(
			XMLGregorianCalendar xmlGregorianCalendar) {
		// Keeps the first ten characters of the lexical form, which is the YYYY-MM-DD part when
		// the year has four digits. A string shorter than ten characters throws
		// StringIndexOutOfBoundsException.
		return xmlGregorianCalendar.toString().substring(0, 10);

	}

	/**
	 * The request carries exactly the one room allocation passed in. The credentials are converted
	 * through CredentialParser.
	 */
	public static AllocRQ buildAllocRQ(CredentialInfo credentialInfo,
			Integer bbid, String startDate, String endDate,
			RoomAllocation roomAllocation) {
		AllocRQ allocRQ = new AllocRQ();
		allocRQ.setBbid(bbid);
		allocRQ.setCredentials(CredentialParser.getCredentials(credentialInfo));
		allocRQ.setStartdate(startDate);
		allocRQ.setEnddate(endDate);
		allocRQ.getRoomtypes().add(roomAllocation);

		return allocRQ;
	}

	public static AllocRS convertToAllocRS(String allocResponse) {
		AllocRS allocRS = new AllocRS();
		// Malformed JSON, or any required key missing below, makes the org.json getters throw
		// JSONException rather than return a partial result.
		JSONObject jsonAllocRS = new JSONObject(allocResponse);

		// The success flag decides which branch fills the result. A true flag fills data, and a
		// false one fills only error, leaving data unset.
		if (jsonAllocRS.getBoolean("success")) {
			allocRS.setSuccess(true);
			allocRS.setData(new AllocResponseData());
			JSONObject data = jsonAllocRS.getJSONObject("data");
			allocRS.getData().setBbid(data.getInt("bbid"));
			allocRS.getData().setName(data.getString("name"));
			allocRS.getData().setCurrencyCode(data.getString("currencycode"));
			allocRS.getData().setStartDate(data.getString("startdate"));
			allocRS.getData().setEndDate(data.getString("enddate"));

			JSONObject jsonDepositPolicy = data.getJSONObject("depositpolicy");
			DepositPolicy depositPolicy = new DepositPolicy();
			depositPolicy
					.setDescription(jsonDepositPolicy.getString("description"));
			depositPolicy.setDepositPercentage(jsonDepositPolicy
					.getDouble("depositpercentage"));
			depositPolicy.setDepositAmount(jsonDepositPolicy
					.getDouble("depositamount"));
			allocRS.getData().setDepositPolicy(depositPolicy);

			allocRS.getData().setCondition(data.getString("conditions"));
			allocRS.getData().setNights(data.getInt("nights"));
			allocRS.getData().setTotalAmount(data.getDouble("totalamount"));

			JSONArray roomTypes = data.getJSONArray("roomtypes");
			// Each element of roomtypes becomes one AllocatedRoom, appended in array order to the
			// list on the new AllocResponseData.
			for (int i = 0; i < roomTypes.length(); i++) {
				AllocatedRoom room = new AllocatedRoom();
				room.setRateId(((JSONObject) roomTypes.get(i)).getInt("rateid"));
				room.setAdults(((JSONObject) roomTypes.get(i)).getInt("adults"));
				room.setChild1(((JSONObject) roomTypes.get(i)).getInt("child1"));
				room.setChild2(((JSONObject) roomTypes.get(i)).getInt("child2"));
				room.setRoomRate(((JSONObject) roomTypes.get(i))
						.getDouble("roomrate"));
				room.setStayRate(((JSONObject) roomTypes.get(i))
						.getDouble("stayrate"));
				room.setProductName(((JSONObject) roomTypes.get(i))
						.getString("productname"));
				allocRS.getData().getRoomtypes().add(room);
			}

		} else {
			allocRS.setSuccess(false);
			JSONObject error = jsonAllocRS.getJSONObject("error");
			MessageError messageError = new MessageError();
			messageError.setCode(error.getInt("code"));
			messageError.setMessage(error.getString("message"));
			allocRS.setError(messageError);
		}
		return allocRS;
	}

	/**
	 * The day is read through a GregorianCalendar in the JVM's default time zone, so the result
	 * depends on that zone.
	 */
	public static XMLGregorianCalendar getXMLGregorianCalendarDate(Date date) {
		XMLGregorianCalendar calDate = null;
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(date);
		try {
			// Calendar months are zero-based, so one is added; January, 0, becomes 1. The time
			// zone is left undefined, so the value holds only the date.
			calDate = DatatypeFactory.newInstance()
					.newXMLGregorianCalendarDate(cal.get(Calendar.YEAR),
							cal.get(Calendar.MONTH) + 1,
							cal.get(Calendar.DAY_OF_MONTH),
							DatatypeConstants.FIELD_UNDEFINED);
		} catch (DatatypeConfigurationException e) {
			// The checked configuration exception is rethrown unchecked, so callers need no throws
			// clause.
			throw new RuntimeException(e);
		}
		return calDate;

	}
}
