/*
 * Concrete factory that returns a new BasicGSONBuilder on each call, narrowing the return type
 * covariantly.
 */
package com.dortanex.supplier.adapter.google.proxy.jsonUtilities.impl;

import com.dortanex.supplier.adapter.google.proxy.jsonUtilities.GSONBuilderFactory;

public class BasicGSONBuilderFactory extends GSONBuilderFactory {

  public BasicGSONBuilder getGSONBuilder() {
    return new BasicGSONBuilder();
  }

}
