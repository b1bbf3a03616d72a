package com.dortanex.transIT.tools.metadata;

import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;

import java.util.List;

/**
 * Makes and records statements embedded in the model's objects (their meta lists).
 */
public class MetaDataFunctions {

    private MetaDataFunctions() {
    }

    /**
     * A statement with the given predicate and the value as text.
     */
    public static EmbeddedAtomicStatement createStatement(String predicate, Object value) {
        EmbeddedAtomicStatement statement = new EmbeddedAtomicStatement();
        statement.setPredicate(predicate);
        // String.valueOf is used, so a null value is stored as the text "null".
        statement.setValue(String.valueOf(value));
        return statement;
    }

    /**
     * Adds the statement to the meta list.
     */
    public static void addStatement(List<EmbeddedAtomicStatement> meta, EmbeddedAtomicStatement statement) {
        // No duplicate check: the same statement added twice appears twice.
        meta.add(statement);
    }
}
