package com.dortanex.supplier.adapter.firstcar.util;

/**
 * The route requested is not supported by the adapter/supplier
 */
public class UnSupportedRouteException extends Exception {
}
