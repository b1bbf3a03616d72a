package com.dortanex.supplier.gds.remarks;

/**
 * One remark line to send to the GDS server.
 */
public class Remark {

    private final String text;

    public Remark(final String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the bare text, so a remark can be dropped straight into string building as the line
     * itself.
     */
    @Override
    public String toString() {
        return text;
    }
}
