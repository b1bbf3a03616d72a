/*
 * One shared factory hands out quote expiry calculators, whose package-private constructor leaves
 * this as the way to get one from other packages.
 */
package com.dortanex.transIT.tools.quote;

/**
 * Gives a {@link QuoteExpiryCalculator}.
 */
public class QuoteExpiryCalculatorFactory {

    private static final QuoteExpiryCalculatorFactory INSTANCE = new QuoteExpiryCalculatorFactory();

    private QuoteExpiryCalculatorFactory() {
    }

    public static QuoteExpiryCalculatorFactory getInstance() {
        return INSTANCE;
    }

    public QuoteExpiryCalculator getQuoteExpiryCalculator() {
        // A new calculator on every call; it holds no state and reads the clock at each check.
        return new QuoteExpiryCalculator();
    }
}
