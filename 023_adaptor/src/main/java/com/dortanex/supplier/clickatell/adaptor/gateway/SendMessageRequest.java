/*
 * Carries every parameter of one outbound message send as a serializable bean: gateway address,
 * credentials or session, addressing, content and delivery options. Each field has a plain getter
 * and setter with no validation, so any field may be null and callers decide which ones to fill.
 * Wrapper types are used throughout, so null stands for an option that was never set rather than a
 * default such as zero or false.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

import java.io.Serializable;

public class SendMessageRequest implements Serializable {
	/**
	 * Fixed version tag for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2513312284454009302L;
	
	private String baseUrl;
	private ApiId apiId;
	/**
	 * The session ID and the user and password fields are independent; this class sets no rule
	 * about which of them must be present.
	 */
	private String sessionId;
	private String user;
	/**
	 * Kept as a plain String alongside the other fields, so it travels with the object whenever
	 * the object is serialized.
	 */
	private String password;
	private String destinationAddress;
	private String sourceAddress;
	private String text;
	private Integer concatenation;
	private Boolean deliveryAcknowledgment;
	private Callback callback;
	private Integer deliveryTime;
	/**
	 * Float holds this value in binary floating point, so a figure such as 0.1 is stored only
	 * approximately.
	 */
	private Float maximumCredits;
	private RequiredFeatures requiredFeatures;
	private DeliveryQueue deliveryQueue;
	private Boolean escalate;
	private Boolean mobileOriginated;
	private String clientMessageId;
	private Boolean unicodeMessage;
	private MessageType messageType;
	private String userDataHeader;
	private String data;
	private Integer validityPeriod;

	public String getBaseUrl() {
		return baseUrl;
	}
	/**
	 * Setters neither copy nor check their argument; the last call wins and passing null clears
	 * the value.
	 */
	public void setBaseUrl(final String baseUrl) {
		this.baseUrl = baseUrl;
	}
	public ApiId getApiId() {
		return apiId;
	}
	public void setApiId(ApiId apiId) {
		this.apiId = apiId;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getDestinationAddress() {
		return destinationAddress;
	}
	public void setDestinationAddress(String destinationAddress) {
		this.destinationAddress = destinationAddress;
	}
	public String getSourceAddress() {
		return sourceAddress;
	}
	public void setSourceAddress(String sourceAddress) {
		this.sourceAddress = sourceAddress;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public Integer getConcatenation() {
		return concatenation;
	}
	public void setConcatenation(Integer concatenation) {
		this.concatenation = concatenation;
	}
	/**
	 * Returns the Boolean wrapper, which is null when never set; assigning the result straight to
	 * a primitive boolean then throws NullPointerException.
	 */
	public Boolean isDeliveryAcknowledgment() {
		return deliveryAcknowledgment;
	}
	public void setDeliveryAcknowledgment(Boolean deliveryAcknowledgment) {
		this.deliveryAcknowledgment = deliveryAcknowledgment;
	}
	public Callback getCallback() {
		return callback;
	}
	public void setCallback(Callback callback) {
		this.callback = callback;
	}
	public Integer getDeliveryTime() {
		return deliveryTime;
	}
	public void setDeliveryTime(Integer deliveryTime) {
		this.deliveryTime = deliveryTime;
	}
	public Float getMaximumCredits() {
		return maximumCredits;
	}
	public void setMaximumCredits(Float maximumCredits) {
		this.maximumCredits = maximumCredits;
	}
	public RequiredFeatures getRequiredFeatures() {
		return requiredFeatures;
	}
	public void setRequiredFeatures(RequiredFeatures requiredFeatures) {
		this.requiredFeatures = requiredFeatures;
	}
	public DeliveryQueue getDeliveryQueue() {
		return deliveryQueue;
	}
	public void setDeliveryQueue(DeliveryQueue deliveryQueue) {
		this.deliveryQueue = deliveryQueue;
	}
	/**
	 * Like the other is-prefixed getters here, this may return null, so test for null before
	 * unboxing.
	 */
	public Boolean isEscalate() {
		return escalate;
	}
	public void setEscalate(Boolean escalate) {
		this.escalate = escalate;
	}
	public Boolean isMobileOriginated() {
		return mobileOriginated;
	}
	public void setMobileOriginated(Boolean mobileOriginated) {
		this.mobileOriginated = mobileOriginated;
	}
	public String getClientMessageId() {
		return clientMessageId;
	}
	public void setClientMessageId(String clientMessageId) {
		this.clientMessageId = clientMessageId;
	}
	public Boolean isUnicodeMessage() {
		return unicodeMessage;
	}
	public void setUnicodeMessage(Boolean unicodeMessage) {
		this.unicodeMessage = unicodeMessage;
	}
	public MessageType getMessageType() {
		return messageType;
	}
	public void setMessageType(MessageType messageType) {
		this.messageType = messageType;
	}
	public String getUserDataHeader() {
		return userDataHeader;
	}
	public void setUserDataHeader(String userDataHeader) {
		this.userDataHeader = userDataHeader;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public Integer getValidityPeriod() {
		return validityPeriod;
	}
	public void setValidityPeriod(Integer validityPeriod) {
		this.validityPeriod = validityPeriod;
	}
}
