package com.norrito.service.uprofile_v20_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * The name and namespace here must match the QName built in the no-argument constructor and the
 * service element in the WSDL, or the runtime cannot find the service when it parses the
 * description.
 */
@WebServiceClient(name = "UProfileService", targetNamespace = "http://www.norrito.com/service/uprofile_v20_0", wsdlLocation = "file:/Users/developer/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/uprofile_v20_0/UProfile.wsdl")
public class UProfileService
    extends Service
{

    /**
     * Holds the resolved WSDL location used by the no-argument constructor; it may be null when
     * resolution failed.
     */
    private static final URL UPROFILESERVICE_WSDL_LOCATION;
    /**
     * Used only by the static initializer to report a location that could not be turned into a
     * URL.
     */
    private static final Logger logger = Logger.getLogger(UProfileService.class.getName());

    static {
        // The location stays null if the URL cannot be built, and the no-argument constructor then
        // passes that null on to Service.
        URL url = null;
        try {
            URL baseUrl;
            // getResource(".") can return null when the class comes from a jar or a class loader
            // without directory entries; new URL with a null context still accepts an absolute
            // spec, so this line alone does not decide success.
            baseUrl = UProfileService.class.getResource(".");
            // The second argument is an absolute file URL, so it replaces the base entirely and
            // the resolved location does not depend on where this class was loaded from.
            url = new URL(baseUrl, "file:/Users/developer/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/uprofile_v20_0/UProfile.wsdl");
        } catch (MalformedURLException e) {
            // Only a MalformedURLException is caught here; it is logged and class loading
            // continues, so a bad location shows up later, when a service is created, not as an
            // initialization error.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/uprofile_v20_0/UProfile.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // The static final field is assigned exactly once, after the try block, whether or not the
        // URL was built, because Java requires a definite single assignment on every path.
        UPROFILESERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers pass their own WSDL location and service name, for example a copy on the
     * classpath, instead of the fixed location resolved at class load.
     */
    public UProfileService(URL wsdlLocation, QName serviceName) {
        // Service reads and parses the WSDL during construction, so an unreachable location or a
        // wrong service name fails here rather than on the first port request.
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the location fixed at class load together with the service QName from the annotation;
     * this works only on a machine where that file exists.
     */
    public UProfileService() {
        // The namespace and local part must stay equal to the @WebServiceClient values above;
        // changing one without the other makes the service lookup fail.
        super(UPROFILESERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/uprofile_v20_0", "UProfileService"));
    }

    /**
     * 
     * @return
     *     returns ProfileCreateFieldPortType
     */
    @WebEndpoint(name = "ProfileCreateFieldPort")
    public ProfileCreateFieldPortType getProfileCreateFieldPort() {
        // Each getter builds a new proxy on each call; the port QName's local part must equal the
        // port name in the WSDL and in @WebEndpoint, or getPort throws a WebServiceException.
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileCreateFieldPort"), ProfileCreateFieldPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileCreateFieldPortType
     */
    @WebEndpoint(name = "ProfileCreateFieldPort")
    public ProfileCreateFieldPortType getProfileCreateFieldPort(WebServiceFeature... features) {
        // Features passed here apply only to the returned proxy; features that are supported but
        // not listed keep their default values, and an empty array behaves like the overload
        // without features.
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileCreateFieldPort"), ProfileCreateFieldPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileModifyFieldPortType
     */
    @WebEndpoint(name = "ProfileModifyFieldPort")
    public ProfileModifyFieldPortType getProfileModifyFieldPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileModifyFieldPort"), ProfileModifyFieldPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileModifyFieldPortType
     */
    @WebEndpoint(name = "ProfileModifyFieldPort")
    public ProfileModifyFieldPortType getProfileModifyFieldPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileModifyFieldPort"), ProfileModifyFieldPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileCreateHierarchyLevelPortType
     */
    @WebEndpoint(name = "ProfileCreateHierarchyLevelPort")
    public ProfileCreateHierarchyLevelPortType getProfileCreateHierarchyLevelPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileCreateHierarchyLevelPort"), ProfileCreateHierarchyLevelPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileCreateHierarchyLevelPortType
     */
    @WebEndpoint(name = "ProfileCreateHierarchyLevelPort")
    public ProfileCreateHierarchyLevelPortType getProfileCreateHierarchyLevelPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileCreateHierarchyLevelPort"), ProfileCreateHierarchyLevelPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileCreatePortType
     */
    @WebEndpoint(name = "ProfileCreatePort")
    public ProfileCreatePortType getProfileCreatePort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileCreatePort"), ProfileCreatePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileCreatePortType
     */
    @WebEndpoint(name = "ProfileCreatePort")
    public ProfileCreatePortType getProfileCreatePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileCreatePort"), ProfileCreatePortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileModifyPortType
     */
    @WebEndpoint(name = "ProfileModifyPort")
    public ProfileModifyPortType getProfileModifyPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileModifyPort"), ProfileModifyPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileModifyPortType
     */
    @WebEndpoint(name = "ProfileModifyPort")
    public ProfileModifyPortType getProfileModifyPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileModifyPort"), ProfileModifyPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileRetrievePortType
     */
    @WebEndpoint(name = "ProfileRetrievePort")
    public ProfileRetrievePortType getProfileRetrievePort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileRetrievePort"), ProfileRetrievePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileRetrievePortType
     */
    @WebEndpoint(name = "ProfileRetrievePort")
    public ProfileRetrievePortType getProfileRetrievePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileRetrievePort"), ProfileRetrievePortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileSearchPortType
     */
    @WebEndpoint(name = "ProfileSearchPort")
    public ProfileSearchPortType getProfileSearchPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileSearchPort"), ProfileSearchPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileSearchPortType
     */
    @WebEndpoint(name = "ProfileSearchPort")
    public ProfileSearchPortType getProfileSearchPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileSearchPort"), ProfileSearchPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileDeleteHierarchyLevelPortType
     */
    @WebEndpoint(name = "ProfileDeleteHierarchyLevelPort")
    public ProfileDeleteHierarchyLevelPortType getProfileDeleteHierarchyLevelPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileDeleteHierarchyLevelPort"), ProfileDeleteHierarchyLevelPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileDeleteHierarchyLevelPortType
     */
    @WebEndpoint(name = "ProfileDeleteHierarchyLevelPort")
    public ProfileDeleteHierarchyLevelPortType getProfileDeleteHierarchyLevelPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileDeleteHierarchyLevelPort"), ProfileDeleteHierarchyLevelPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileRetrieveHierarchyPortType
     */
    @WebEndpoint(name = "ProfileRetrieveHierarchyPort")
    public ProfileRetrieveHierarchyPortType getProfileRetrieveHierarchyPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileRetrieveHierarchyPort"), ProfileRetrieveHierarchyPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileRetrieveHierarchyPortType
     */
    @WebEndpoint(name = "ProfileRetrieveHierarchyPort")
    public ProfileRetrieveHierarchyPortType getProfileRetrieveHierarchyPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileRetrieveHierarchyPort"), ProfileRetrieveHierarchyPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileSearchActionPortType
     */
    @WebEndpoint(name = "ProfileSearchActionPort")
    public ProfileSearchActionPortType getProfileSearchActionPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileSearchActionPort"), ProfileSearchActionPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileSearchActionPortType
     */
    @WebEndpoint(name = "ProfileSearchActionPort")
    public ProfileSearchActionPortType getProfileSearchActionPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileSearchActionPort"), ProfileSearchActionPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileRetrieveActionPortType
     */
    @WebEndpoint(name = "ProfileRetrieveActionPort")
    public ProfileRetrieveActionPortType getProfileRetrieveActionPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileRetrieveActionPort"), ProfileRetrieveActionPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileRetrieveActionPortType
     */
    @WebEndpoint(name = "ProfileRetrieveActionPort")
    public ProfileRetrieveActionPortType getProfileRetrieveActionPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileRetrieveActionPort"), ProfileRetrieveActionPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileSearchFieldPortType
     */
    @WebEndpoint(name = "ProfileSearchFieldPort")
    public ProfileSearchFieldPortType getProfileSearchFieldPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileSearchFieldPort"), ProfileSearchFieldPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileSearchFieldPortType
     */
    @WebEndpoint(name = "ProfileSearchFieldPort")
    public ProfileSearchFieldPortType getProfileSearchFieldPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileSearchFieldPort"), ProfileSearchFieldPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileModifyHierarchyLevelPortType
     */
    @WebEndpoint(name = "ProfileModifyHierarchyLevelPort")
    public ProfileModifyHierarchyLevelPortType getProfileModifyHierarchyLevelPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileModifyHierarchyLevelPort"), ProfileModifyHierarchyLevelPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileModifyHierarchyLevelPortType
     */
    @WebEndpoint(name = "ProfileModifyHierarchyLevelPort")
    public ProfileModifyHierarchyLevelPortType getProfileModifyHierarchyLevelPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileModifyHierarchyLevelPort"), ProfileModifyHierarchyLevelPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileCreateTagsPortType
     */
    @WebEndpoint(name = "ProfileCreateTagsPort")
    public ProfileCreateTagsPortType getProfileCreateTagsPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileCreateTagsPort"), ProfileCreateTagsPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileCreateTagsPortType
     */
    @WebEndpoint(name = "ProfileCreateTagsPort")
    public ProfileCreateTagsPortType getProfileCreateTagsPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileCreateTagsPort"), ProfileCreateTagsPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileModifyTemplatePortType
     */
    @WebEndpoint(name = "ProfileModifyTemplatePort")
    public ProfileModifyTemplatePortType getProfileModifyTemplatePort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileModifyTemplatePort"), ProfileModifyTemplatePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileModifyTemplatePortType
     */
    @WebEndpoint(name = "ProfileModifyTemplatePort")
    public ProfileModifyTemplatePortType getProfileModifyTemplatePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileModifyTemplatePort"), ProfileModifyTemplatePortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileModifyTagsPortType
     */
    @WebEndpoint(name = "ProfileModifyTagsPort")
    public ProfileModifyTagsPortType getProfileModifyTagsPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileModifyTagsPort"), ProfileModifyTagsPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileModifyTagsPortType
     */
    @WebEndpoint(name = "ProfileModifyTagsPort")
    public ProfileModifyTagsPortType getProfileModifyTagsPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileModifyTagsPort"), ProfileModifyTagsPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileRetrieveTemplatePortType
     */
    @WebEndpoint(name = "ProfileRetrieveTemplatePort")
    public ProfileRetrieveTemplatePortType getProfileRetrieveTemplatePort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileRetrieveTemplatePort"), ProfileRetrieveTemplatePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileRetrieveTemplatePortType
     */
    @WebEndpoint(name = "ProfileRetrieveTemplatePort")
    public ProfileRetrieveTemplatePortType getProfileRetrieveTemplatePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileRetrieveTemplatePort"), ProfileRetrieveTemplatePortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileSearchTagsPortType
     */
    @WebEndpoint(name = "ProfileSearchTagsPort")
    public ProfileSearchTagsPortType getProfileSearchTagsPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileSearchTagsPort"), ProfileSearchTagsPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileSearchTagsPortType
     */
    @WebEndpoint(name = "ProfileSearchTagsPort")
    public ProfileSearchTagsPortType getProfileSearchTagsPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileSearchTagsPort"), ProfileSearchTagsPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileDeletePortType
     */
    @WebEndpoint(name = "ProfileDeletePort")
    public ProfileDeletePortType getProfileDeletePort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileDeletePort"), ProfileDeletePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileDeletePortType
     */
    @WebEndpoint(name = "ProfileDeletePort")
    public ProfileDeletePortType getProfileDeletePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileDeletePort"), ProfileDeletePortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileChildSearchPortType
     */
    @WebEndpoint(name = "ProfileChildSearchPort")
    public ProfileChildSearchPortType getProfileChildSearchPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileChildSearchPort"), ProfileChildSearchPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileChildSearchPortType
     */
    @WebEndpoint(name = "ProfileChildSearchPort")
    public ProfileChildSearchPortType getProfileChildSearchPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileChildSearchPort"), ProfileChildSearchPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileModifyBridgeBranchesPortType
     */
    @WebEndpoint(name = "ProfileModifyBridgeBranches")
    public ProfileModifyBridgeBranchesPortType getProfileModifyBridgeBranches() {
        // This port name has no "Port" suffix, unlike its neighbours, and it is used the same way
        // in the @WebEndpoint name and the method name, so it has to stay as written to match the
        // WSDL.
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileModifyBridgeBranches"), ProfileModifyBridgeBranchesPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileModifyBridgeBranchesPortType
     */
    @WebEndpoint(name = "ProfileModifyBridgeBranches")
    public ProfileModifyBridgeBranchesPortType getProfileModifyBridgeBranches(WebServiceFeature... features) {
        // Uses the same suffix-less port name as the overload without features; keep the two in
        // step.
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileModifyBridgeBranches"), ProfileModifyBridgeBranchesPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileRetrieveBridgeBranchesPortType
     */
    @WebEndpoint(name = "ProfileRetrieveBridgeBranchesPort")
    public ProfileRetrieveBridgeBranchesPortType getProfileRetrieveBridgeBranchesPort() {
        // The endpoint for retrieving bridge branches does carry the "Port" suffix, so the modify
        // and retrieve names differ in form.
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileRetrieveBridgeBranchesPort"), ProfileRetrieveBridgeBranchesPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileRetrieveBridgeBranchesPortType
     */
    @WebEndpoint(name = "ProfileRetrieveBridgeBranchesPort")
    public ProfileRetrieveBridgeBranchesPortType getProfileRetrieveBridgeBranchesPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileRetrieveBridgeBranchesPort"), ProfileRetrieveBridgeBranchesPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileRetrieveHistoryPortType
     */
    @WebEndpoint(name = "ProfileRetrieveHistoryPort")
    public ProfileRetrieveHistoryPortType getProfileRetrieveHistoryPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileRetrieveHistoryPort"), ProfileRetrieveHistoryPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileRetrieveHistoryPortType
     */
    @WebEndpoint(name = "ProfileRetrieveHistoryPort")
    public ProfileRetrieveHistoryPortType getProfileRetrieveHistoryPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileRetrieveHistoryPort"), ProfileRetrieveHistoryPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns ProfileDeleteTagPortType
     */
    @WebEndpoint(name = "ProfileDeleteTagPort")
    public ProfileDeleteTagPortType getProfileDeleteTagPort() {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileDeleteTagPort"), ProfileDeleteTagPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProfileDeleteTagPortType
     */
    @WebEndpoint(name = "ProfileDeleteTagPort")
    public ProfileDeleteTagPortType getProfileDeleteTagPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "ProfileDeleteTagPort"), ProfileDeleteTagPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns SingleProfileMigrationPortType
     */
    @WebEndpoint(name = "SingleProfileMigrationPort")
    public SingleProfileMigrationPortType getSingleProfileMigrationPort() {
        // The proxy interface passed as the second argument has to be the port type that the WSDL
        // binds to this port, or getPort cannot build the proxy.
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "SingleProfileMigrationPort"), SingleProfileMigrationPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SingleProfileMigrationPortType
     */
    @WebEndpoint(name = "SingleProfileMigrationPort")
    public SingleProfileMigrationPortType getSingleProfileMigrationPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/uprofile_v20_0", "SingleProfileMigrationPort"), SingleProfileMigrationPortType.class, features);
    }

}
