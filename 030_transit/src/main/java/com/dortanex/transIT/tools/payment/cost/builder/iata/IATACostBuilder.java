package com.dortanex.transIT.tools.payment.cost.builder.iata;

import com.dortanex.transit._2008a.payment.Cost;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;

/**
 * Builds the cost of an air fare from its IATA pricing: the total, made of the base fare and one
 * component per tax code.
 */
public class IATACostBuilder {

    private IATACostBuilder() {
    }

    public static Cost buildCost(String homeCountry, Set<String> visitedCountries, String currency, BigDecimal total,
            BigDecimal base, Map<String, BigDecimal> taxes) throws UnsupportedTaxCodesException {
        Cost cost = cost(currency, total, null);
        cost.getComponent().add(cost(currency, base, "base"));
        for (Map.Entry<String, BigDecimal> tax : taxes.entrySet()) {
            if (tax.getKey() == null || !tax.getKey().matches("[A-Z0-9]{2}")) {
                throw new UnsupportedTaxCodesException("Unsupported tax code " + tax.getKey());
            }
            cost.getComponent().add(cost(currency, tax.getValue(), tax.getKey()));
        }
        return cost;
    }

    private static Cost cost(String currency, BigDecimal amount, String type) {
        Cost cost = new Cost();
        cost.setCurrency(currency);
        cost.setAmount(amount);
        cost.setCostComponentType(type);
        return cost;
    }
}
