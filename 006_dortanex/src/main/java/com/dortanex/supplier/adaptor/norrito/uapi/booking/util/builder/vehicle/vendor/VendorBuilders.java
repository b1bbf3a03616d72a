package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.impl.AvisBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.impl.BidvestBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.impl.EmptyVendorBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.vendor.impl.ZalvedorBuilder;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Picks the vendor-specific builder for a vendor code; the builders are shared static instances,
 * so their state is common to every booking.
 */
public class VendorBuilders {

	private static final VendorBuilder bidvestBuilder = new BidvestBuilder();
	private static final VendorBuilder zalvedorBuilder = new ZalvedorBuilder();
	private static final VendorBuilder avisBuilder = new AvisBuilder();
	private static final VendorBuilder emptyVendorBuilder = new EmptyVendorBuilder();
	
	private static final Logger logger = Logger.getLogger(VendorBuilders.class.getName());
	
	/**
	 * Given a vendorCode, which is based on Travel Port's Supplier Code List, retrieve a vendor configuration
	 * to create vendor specific elements for vehicle booking
	 *
	 * @param vendorCode vendor code
	 * @return vendor builder
	 */
	public static VendorBuilder getVendorBuilder(String vendorCode) {
		// Checked in order Avis, Zalvedor, Bidvest; a code mapping to several names gets the first
		// match.
		if (isAvis(vendorCode)) {
			return avisBuilder;
		} else if (isZalvedor(vendorCode)) {
			return zalvedorBuilder;
		} else if (isBidvest(vendorCode)) {
			return bidvestBuilder;
		}
		// An unknown, null or unmapped code gets the empty builder instead of null, so callers
		// never need a null check.
		logger.log(Level.FINE, "No VendorBuilder for vendor code: " + vendorCode);
		return emptyVendorBuilder;
	}

	//TODO this might be to be maintained somewhere else in applications, not in here.
	private static boolean isAvis(String vendorCode) {
		// Maps the supplier code to domain names through the mapping file; a null result counts as
		// no match.
		Collection<String> strings = vendorNameMapping.mapToDortanexDomain(new String[]{vendorCode});
		return (strings != null && strings.contains("Avis"));
	}

	private static boolean isZalvedor(String vendorCode) {
		Collection<String> strings = vendorNameMapping.mapToDortanexDomain(new String[]{vendorCode});
		return (strings != null && strings.contains("Zalvedor"));
	}

	private static boolean isBidvest(String vendorCode) {
		Collection<String> strings = vendorNameMapping.mapToDortanexDomain(new String[]{vendorCode});
		return (strings != null && strings.contains("Bidvest"));
	}

	/**
	 * Loaded once when the class is initialised; as a static field declared after the methods, it
	 * is still set before getVendorBuilder can run.
	 */
	private static final SupplierConceptMapper vendorNameMapping = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/vendorNameMappings.xml", VendorBuilders.class.getClassLoader());
}
