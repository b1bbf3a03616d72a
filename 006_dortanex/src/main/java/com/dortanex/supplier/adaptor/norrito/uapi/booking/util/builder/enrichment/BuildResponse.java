/*
 * Result type of EnrichmentRequestBuilder.build; it declares no fields.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.enrichment;

public class BuildResponse {
}
