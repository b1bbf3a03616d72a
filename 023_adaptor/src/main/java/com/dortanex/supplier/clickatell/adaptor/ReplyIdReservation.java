/*
 * JPA entity recording that a reply id is held for one message exchange until a given time, keyed
 * by messageExchangeId. The named queries read only active rows and retire expired ones by
 * flipping active to false rather than deleting them, so released rows stay in the table. Mapping
 * annotations sit on the getters, so the provider uses property access.
 */
package com.dortanex.supplier.clickatell.adaptor;

import java.io.Serializable;
import java.util.Calendar;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@NamedQueries({
	// findActiveByReplyId lowers both sides, so a reply id matches regardless of case;
	// releaseExpired is a bulk update that bypasses entities already loaded in a persistence
	// context, which keep their old active value until refreshed.
	@NamedQuery(name = "ReplyIdReservation.findAllActive", query = "SELECT o FROM ReplyIdReservation o WHERE o.active = true"),
	@NamedQuery(name = "ReplyIdReservation.findActiveByReplyId", query = "SELECT o FROM ReplyIdReservation o WHERE lower(o.replyId) = lower(?1) and o.active = true"),
	@NamedQuery(name = "ReplyIdReservation.releaseExpired", query = "UPDATE ReplyIdReservation o SET o.active = false WHERE o.active = true and o.reservedUntil < :now")
})
public class ReplyIdReservation implements Serializable {
	
	private static final long serialVersionUID = -6654269122258885283L;

	private String replyId;
	
	// Stored as a timestamp; releaseExpired deactivates the row once this falls before the :now
	// parameter.
	private Calendar reservedUntil;
	
	private String messageExchangeId;
	
	// A null value matches neither active = true filter.
	private Boolean active;
	
	private String replyNumber;
	
	/**
	 * @return the replyId
	 */
	public String getReplyId() {
		return replyId;
	}

	/**
	 * @param replyId the replyId to set
	 */
	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}

	/**
	 * @return the reservedUntil
	 */
    @Temporal(value=TemporalType.TIMESTAMP)
	public Calendar getReservedUntil() {
		return reservedUntil;
	}

	/**
	 * @param reservedUntil the reservedUntil to set
	 */
	public void setReservedUntil(Calendar reservedUntil) {
		this.reservedUntil = reservedUntil;
	}

	/**
	 * @return the messageExchangeId
	 */
    @Id
	public String getMessageExchangeId() {
		return messageExchangeId;
	}

	/**
	 * @param messageId the messageExchangeId to set
	 */
	public void setMessageExchangeId(String messageId) {
		this.messageExchangeId = messageId;
	}

	/**
	 * @return the active
	 */
	public Boolean getActive() {
		return active;
	}

	/**
	 * @param active the active to set
	 */
	public void setActive(Boolean active) {
		this.active = active;
	}

	/**
	 * @return the replyNumber
	 */
	public String getReplyNumber() {
		return replyNumber;
	}

	/**
	 * @param replyNumber the replyNumber to set
	 */
	public void setReplyNumber(String replyNumber) {
		this.replyNumber = replyNumber;
	}

	@Override
	public String toString() {
		return "ReplyIdReservation{" +
				"replyId='" + replyId + '\'' +
				", reservedUntil=" + reservedUntil +
				", messageExchangeId='" + messageExchangeId + '\'' +
				", active=" + active +
				", replyNumber='" + replyNumber + '\'' +
				'}';
	}
}
