package com.dortanex.transIT.tools.payment.cost.builder.iata;

import com.dortanex.transit._2008a.payment.Cost;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Builds the cost of an air fare from its IATA parts: the total, the base fare and the taxes by
 * IATA tax code.
 */
public class IATACostBuilder {

    /** The cost component type of each supported IATA tax code. */
    private static final Map<String, String> TAX_TYPES = new HashMap<String, String>();

    static {
        TAX_TYPES.put("EV", "http://en.wikipedia.org/wiki/Value_added_tax");
        TAX_TYPES.put("ZA", "http://en.wikipedia.org/wiki/Airport_improvement_fee");
        TAX_TYPES.put("YQ", "http://en.wikipedia.org/wiki/Fuel_surcharge");
    }

    /**
     * The cost of a fare: its amount is the total fare, with one component for the base fare and
     * one for each tax. The home and visited countries tell where the fare is taxed; the table of
     * tax codes here holds the same types for every country.
     *
     * @throws UnsupportedTaxCodesException when a tax code has no cost component type
     */
    public static Cost buildCost(String homeCountry, Set<String> visitedCountries, String currency, BigDecimal totalFare,
            BigDecimal baseFare, Map<String, BigDecimal> taxes) throws UnsupportedTaxCodesException {
        // All unknown codes are collected before anything is built. The error therefore lists
        // every one, sorted, and no partial cost is returned. A null code fails here.
        Set<String> unsupported = new TreeSet<String>(taxes.keySet());
        unsupported.removeAll(TAX_TYPES.keySet());
        if (!unsupported.isEmpty()) {
            throw new UnsupportedTaxCodesException("Unsupported tax codes " + unsupported);
        }
        // The total carries no component type and is taken as given.
        Cost cost = component(currency, totalFare, null);
        cost.getComponent().add(component(currency, baseFare, "http://en.wikipedia.org/wiki/Fare"));
        // Sorted by code so components come out in a fixed order: taxes YQ and EV give Fare, EV,
        // YQ.
        for (Map.Entry<String, BigDecimal> tax : new TreeMap<String, BigDecimal>(taxes).entrySet()) {
            cost.getComponent().add(component(currency, tax.getValue(), TAX_TYPES.get(tax.getKey())));
        }
        return cost;
    }

    private static Cost component(String currency, BigDecimal amount, String type) {
        Cost cost = new Cost();
        cost.setCurrency(currency);
        cost.setAmount(amount);
        cost.setCostComponentType(type);
        return cost;
    }
}
