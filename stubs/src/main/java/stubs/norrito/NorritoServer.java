/*
 * STAND-IN: a small working replacement for Norrito's universal API (SOAP 1.1, document/literal),
 * which cannot be had here. It is published at <base>/UniversalRecordService, AirService,
 * HotelService and VehicleService, as the adaptor's proxy addresses them: each address takes the
 * request element and hands it to NorritoUapi, which implements the 027 port interfaces. It checks
 * the HTTP basic credentials that the proxy sends and refuses unknown users with the port's fault.
 */
package stubs.norrito;

import com.norrito.schema.air_v30_0.AirErrorInfo;
import com.norrito.schema.common_v30_0.TypeErrorInfo;
import com.norrito.schema.hotel_v30_0.HotelErrorInfo;
import com.norrito.schema.universal_v30_0.UniversalRecordErrorInfo;
import com.norrito.schema.vehicle_v30_0.VehicleErrorInfo;
import com.sun.net.httpserver.HttpServer;

import javax.annotation.Resource;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.util.JAXBSource;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.transform.Source;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.WebServiceProvider;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.soap.SOAPFaultException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class NorritoServer {

    /** The fault detail of each address's ports. */
    private static final Map<String, Class<? extends TypeErrorInfo>> FAULTS = Map.of(
            "UniversalRecordService", UniversalRecordErrorInfo.class, "AirService", AirErrorInfo.class,
            "HotelService", HotelErrorInfo.class, "VehicleService", VehicleErrorInfo.class);

    /** The requests received, in order. */
    public final List<Object> received = new CopyOnWriteArrayList<>();
    public final NorritoUapi uapi;
    private final JAXBContext context;
    private HttpServer server;

    public NorritoServer() throws Exception {
        uapi = new NorritoUapi();
        // the elements of the operations NorritoUapi implements, and the faults
        Set<Class<?>> types = new HashSet<>(FAULTS.values());
        for (Method operation : NorritoUapi.class.getMethods()) {
            if (operation.getName().equals("service")) {
                types.add(operation.getParameterTypes()[0]);
                types.add(operation.getReturnType());
            }
        }
        context = JAXBContext.newInstance(types.toArray(new Class<?>[0]));
    }

    public NorritoServer start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        for (String service : FAULTS.keySet()) {
            Endpoint.create(new Address(service)).publish(server.createContext("/" + service));
        }
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base address, ending with "/", as the adaptor's supplier.service.soap takes it. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @WebServiceProvider
    @ServiceMode(Service.Mode.PAYLOAD)
    public class Address implements Provider<Source> {
        private final String service;
        @Resource
        private WebServiceContext webServiceContext;

        Address(String service) {
            this.service = service;
        }

        @Override
        public Source invoke(Source payload) {
            try {
                Object request = context.createUnmarshaller().unmarshal(payload);
                received.add(request);
                List<String> authorization = ((Map<String, List<String>>) webServiceContext.getMessageContext()
                        .get(MessageContext.HTTP_REQUEST_HEADERS)).get("Authorization");
                String[] login = authorization == null ? new String[0]
                        : new String(Base64.getDecoder().decode(authorization.get(0).substring(6)), StandardCharsets.UTF_8).split(":", 2);
                if (login.length < 2 || !uapi.knows(login[0], login[1])) {
                    throw fault("Unknown user or wrong password");
                }
                try {
                    return new JAXBSource(context, uapi.getClass().getMethod("service", request.getClass()).invoke(uapi, request));
                } catch (InvocationTargetException e) {
                    throw fault(e.getCause().getMessage());
                }
            } catch (SOAPFaultException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private SOAPFaultException fault(String message) throws Exception {
            TypeErrorInfo info = FAULTS.get(service).getConstructor().newInstance();
            info.setCode("3000");
            info.setDescription(message);
            SOAPFault fault = SOAPFactory.newInstance().createFault(message, new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, "Client"));
            context.createMarshaller().marshal(info, fault.addDetail());
            return new SOAPFaultException(fault);
        }
    }
}
