/*
 * Lists twelve single-letter car group codes.
 */
package com.dortanex.supplier.adapter.zalvedor.util;

public enum CarGroup {
    B, C, D, F, H, O, P, S, T, W, Y, Z
}
