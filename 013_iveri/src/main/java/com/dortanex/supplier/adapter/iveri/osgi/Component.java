/*
 * Runs the payment processor as an OSGi component. activate starts a configuration utility with
 * the supplied values, taking tasks from this object and retrying failures every 15 seconds;
 * modified and deactivate use that utility, so both need activate to have run first.
 * setupEndpoint, whose parameter is bound to the supplier.wsdl.url key, builds the SOAP proxy from
 * that WSDL, adds message logging and hands the proxy to the inherited processor.
 */
package com.dortanex.supplier.adapter.iveri.osgi;

import com.iveri.IVeriService;
import com.iveri.IVeriServiceSoap;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.supplier.adapter.iveri.IVeriPaymentProcessor;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogMessage;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;

import org.osgi.framework.BundleContext;

public class Component extends IVeriPaymentProcessor {

    private static final Logger logger = Logger.getLogger(IVeriPaymentProcessor.class.getName());

    private ConfigurationUtility configUtil;

    public void activate(BundleContext ctx, Map<String, Object> configuration) {
        configUtil = ConfigurationUtility.configure(this).usingValues(configuration).runningTasksFrom(this).retryOnFailureEvery("PT15S").start();

    }

    public void modified(Map<String, Object> configuration) {
        configUtil.update(configuration);
    }

    public void setupEndpoint(@ConfigKey("supplier.wsdl.url") String wsdlUrl) throws Exception {

        // A malformed URL throws MalformedURLException out of this method before any proxy is
        // built.
        URL wsdlLocation = new URL(wsdlUrl);

        logger.fine("Hooking up supplier endpoint: " + wsdlLocation);

        IVeriService iveriService = new IVeriService(wsdlLocation, new QName("http://iveri.com/", "iVeriService"));

        IVeriServiceSoap proxy = iveriService.getIVeriServiceSoap();

        // add message level logging to the proxy's handler chain
        
        BindingProvider bindingProvider = (BindingProvider) proxy;
        Binding binding = bindingProvider.getBinding();
        List<Handler> handlers = binding.getHandlerChain();
        handlers.add(new LogMessage());
        // Under JAX-WS, getHandlerChain returns a copy, so the extended list must be set back for
        // the logging handler to take effect.
        binding.setHandlerChain(handlers);
        
        super.setIveri(proxy);
        logger.info("Adaptor ready for use, connected to: " + wsdlLocation);
    }

    public void deactivate() {
        configUtil.stop();
    }
}
