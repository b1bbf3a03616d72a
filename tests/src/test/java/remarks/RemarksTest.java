/*
 * Checks the remark producer wired into a Host against a trip read from an example XML document.
 * The full trip gives a known first remark, a known last remark and one known remark in between,
 * while the same trip with its order's company cleared gives none. Each test builds its own Host
 * and stops it in a finally block.
 */
package remarks;

import com.dortanex.supplier.gds.remarks.Remark;
import com.dortanex.transit._2014a.trip.events.TripCreated;
import org.junit.jupiter.api.Test;
import stubs.host.Host;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.stream.StreamSource;
import java.io.File;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RemarksTest {

    @Test
    void hostsRemarkProducerGivesTheProtasLinesOfTheExampleTrip() throws Exception {
        // The relative path resolves against the JVM's working directory, so the test only finds
        // the file when run from a folder beside stubs.
        TripCreated trip = JAXBContext.newInstance(TripCreated.class).createUnmarshaller()
                .unmarshal(new StreamSource(new File("../stubs/examples/tripCreated.xml")), TripCreated.class).getValue();
        Host host = new Host(new Properties());
        try {
            // Only the texts are compared, in the order produceRemarks returns them.
            List<String> remarks = host.remarkProducer.produceRemarks(trip, null).stream().map(Remark::getText).collect(Collectors.toList());

            assertEquals("-CORD-SA-7777", remarks.get(0));
            assertTrue(remarks.contains("-CORD-RE-ONON-1001"));
            assertEquals("-CORD-CO-SALES", remarks.get(remarks.size() - 1));
        } finally {
            // Stopping in finally shuts the host down even when an assertion fails.
            host.stop();
        }
    }

    @Test
    void aTripOfTheAgencyWhoseOrderNamesNoCompanyGetsNoRemarks() throws Exception {
        TripCreated trip = JAXBContext.newInstance(TripCreated.class).createUnmarshaller()
                .unmarshal(new StreamSource(new File("../stubs/examples/tripCreated.xml")), TripCreated.class).getValue();
        // Only the company is cleared, so removing it alone is what empties the result.
        trip.getOrder().setCompany(null);
        Host host = new Host(new Properties());
        try {
            assertTrue(host.remarkProducer.produceRemarks(trip, null).isEmpty());
        } finally {
            host.stop();
        }
    }
}
