/*
 * Example (not part of the product): produces the GDS remarks of a trip through the host's
 * RemarkProducer, as a GDS booking adapter does, and prints one line per remark.
 */
package stubs.examples;

import com.dortanex.supplier.gds.remarks.Remark;
import com.dortanex.transit._2014a.trip.events.TripCreated;
import stubs.host.Host;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.stream.StreamSource;
import java.io.File;
import java.util.Properties;

public class ProduceRemarks {

    public static void main(String[] args) throws Exception {
        TripCreated trip = JAXBContext.newInstance(TripCreated.class).createUnmarshaller()
                .unmarshal(new StreamSource(new File(args.length > 0 ? args[0] : "stubs/examples/tripCreated.xml")), TripCreated.class)
                .getValue();
        Host host = new Host(new Properties());
        try {
            for (Remark remark : host.remarkProducer.produceRemarks(trip, null)) {
                System.out.println(remark.getText());
            }
        } finally {
            host.stop();
        }
    }
}
