/*
 * STAND-IN for the platform's ServiceProviderDirectory and CorporateClientDirectory services
 * (the platform cannot be had here). It answers the service providers (with their mobile
 * telephone, where they have one) and the corporate clients in platform/directory.properties; an
 * unknown URI is refused.
 */
package stubs.platform;

import com.dortanex.corporateclient.directory.CorporateClientInfo;
import com.dortanex.corporateclient.directory.CorporateClientInformationRequest;
import com.dortanex.corporateclient.directory.CorporateClientInformationResponse;
import com.dortanex.corporateclient.directory.servicesoap.CorporateClientDirectory;
import com.dortanex.serviceprovider.directory.ServiceProviderInfo;
import com.dortanex.serviceprovider.directory.ServiceProviderInformationRequest;
import com.dortanex.serviceprovider.directory.ServiceProviderInformationResponse;
import com.dortanex.serviceprovider.directory.servicesoap.ServiceProviderDirectory;
import com.dortanex.transit._2008a.contact.Telephone;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class DirectoryStandIn implements ServiceProviderDirectory, CorporateClientDirectory {

    private final Map<String, String[]> providers = new HashMap<>();
    private final Map<String, String[]> clients = new HashMap<>();

    public DirectoryStandIn() throws Exception {
        Properties data = new Properties();
        try (InputStream in = DirectoryStandIn.class.getResourceAsStream("/platform/directory.properties")) {
            data.load(in);
        }
        for (String key : data.stringPropertyNames()) {
            String[] entry = data.getProperty(key).split("\\|", -1);
            (key.startsWith("provider.") ? providers : clients).put(entry[0], entry);
        }
    }

    private static String[] known(Map<String, String[]> entries, String uri) {
        String[] entry = entries.get(uri);
        if (entry == null) {
            throw new IllegalArgumentException("Unknown " + uri);
        }
        return entry;
    }

    @Override
    public ServiceProviderInformationResponse getServiceProviderInformation(ServiceProviderInformationRequest request) {
        ServiceProviderInformationResponse response = new ServiceProviderInformationResponse();
        for (String uri : request.getUri()) {
            String[] provider = known(providers, uri);
            ServiceProviderInfo info = new ServiceProviderInfo();
            info.setServiceProvider(uri);
            if (!provider[2].isEmpty()) {
                Telephone mobile = new Telephone();
                mobile.setRole("http://en.wikipedia.org/wiki/Mobile_device");
                mobile.setAreaCode(provider[2]);
                mobile.setLocalNumber(provider[3]);
                info.getContact().add(mobile);
            }
            response.getServiceProviderInfo().add(info);
        }
        return response;
    }

    @Override
    public CorporateClientInformationResponse retrieveCorporateClientInformation(CorporateClientInformationRequest request) {
        CorporateClientInformationResponse response = new CorporateClientInformationResponse();
        for (String uri : request.getUri()) {
            CorporateClientInfo info = new CorporateClientInfo();
            info.setUri(uri);
            info.setDescription(known(clients, uri)[1]);
            response.getCorporateClientInfo().add(info);
        }
        return response;
    }
}
