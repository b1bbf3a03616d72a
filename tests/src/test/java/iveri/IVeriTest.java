/*
 * Drives the card payment processor adapter against its stub server. Tests validate cards, reserve
 * funds, pay by card or by reservation, release reservations and map refusals to SOAP faults. Each
 * test gets a new Host, so received requests, held amounts and balances start afresh and
 * getReceived indexes count from the test's own first request. Amounts travel as whole cents, so
 * 1250.00 is sent as "125000". The test card starts with 500000 cents, that is 5000.00. Checks
 * read both the adapter's answers and what the server received, held and left on the card.
 */
package iveri;

import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.PaymentMechanism;
import com.dortanex.transit._2008a.payment.ReservedFundsReference;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2011a.payment.processor.CardAttribute;
import com.dortanex.transit._2011a.payment.processor.InstitutionalRefusal;
import com.dortanex.transit._2011a.payment.processor.InvalidCardAttribute;
import com.dortanex.transit._2011a.payment.processor.PayMerchantRequest;
import com.dortanex.transit._2011a.payment.processor.PayMerchantResponse;
import com.dortanex.transit._2011a.payment.processor.PaymentMechanismProblem;
import com.dortanex.transit._2011a.payment.processor.PaymentSource;
import com.dortanex.transit._2011a.payment.processor.PaymentTarget;
import com.dortanex.transit._2011a.payment.processor.ReleaseFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ValidatePaymentMechanismRequest;
import com.dortanex.transit._2011a.payment.processor.ValidatePaymentMechanismResponse;
import com.dortanex.transit._2011a.payment.processor.servicesoap.InvalidPaymentMechanism;
import com.dortanex.transit._2011a.payment.processor.servicesoap.NoSuchFundsReservation;
import com.dortanex.transit._2011a.payment.processor.servicesoap.UnknownMerchant;
import com.iveri.vxml_2.Vxml;
import com.iveri.vxml_2.VxmlTransaction;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.host.Host;

import javax.xml.datatype.DatatypeFactory;
import java.math.BigDecimal;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class IVeriTest {

    private static final String VISA = "4111111111111111";
    private static final String MERCHANT = "{7C0E5A91-3B2D-4F68-9E14-A2D6B8C3F507}";

    /**
     * Replaced for each test, so nothing the server records carries over.
     */
    private Host host;

    @BeforeEach
    void startHost() throws Exception {
        Properties configuration = new Properties();
        configuration.setProperty("firstcar.port", "0");
        configuration.setProperty("iveri.port", "0");
        host = new Host(configuration);
    }

    @AfterEach
    void stopHost() throws Exception {
        host.stop();
    }

    /**
     * Builds a card whose validity period has only an end, parsed from validTo in yyyy-mm-dd form.
     */
    private static Card card(String number, String seriesCode, String validTo) throws Exception {
        Card card = new Card();
        card.setNumber(number);
        card.setSeriesCode(seriesCode);
        card.setIssuer("Visa");
        DatePoint end = new DatePoint();
        end.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(validTo));
        BoundedTimeFrame validity = new BoundedTimeFrame();
        validity.setComplete(end);
        card.setValidityPeriod(validity);
        return card;
    }

    /** The Visa card of the stand-in's data, valid to December 2029. */
    private static Card visa() throws Exception {
        return card(VISA, "123", "2029-12-31");
    }

    /**
     * Cost in South African rand; BigDecimal keeps the string's scale, so "1250.00" stays at two
     * places.
     */
    private static Cost zar(String amount) {
        Cost cost = new Cost();
        cost.setCurrency("ZAR");
        cost.setAmount(new BigDecimal(amount));
        return cost;
    }

    private static PaymentSource source(PaymentMechanism mechanism) {
        PaymentSource source = new PaymentSource();
        source.setMechanism(mechanism);
        return source;
    }

    private static PaymentTarget target(String merchant) {
        PaymentTarget target = new PaymentTarget();
        target.setMerchant(merchant);
        return target;
    }

    private ValidatePaymentMechanismResponse validate(PaymentMechanism mechanism) {
        ValidatePaymentMechanismRequest request = new ValidatePaymentMechanismRequest();
        request.setPaymentMechanism(mechanism);
        return host.iveriPaymentProcessor.validatePaymentMechanism(request);
    }

    private ReservedFundsReference reserve(Card card, String merchant, String amount) throws Exception {
        ReserveFundsRequest request = new ReserveFundsRequest();
        request.setSource(source(card));
        request.setTarget(target(merchant));
        request.setAmount(zar(amount));
        // A fixed merchant reference that the reserve test expects to reach the server unchanged.
        request.setMerchantTransactionReference("INV-2027-0042");
        return host.iveriPaymentProcessor.reserveFunds(request).getReservation();
    }

    private PayMerchantResponse pay(PaymentMechanism mechanism, String amount) throws Exception {
        PayMerchantRequest request = new PayMerchantRequest();
        request.setSource(source(mechanism));
        request.setTarget(target(MERCHANT));
        request.setAmount(zar(amount));
        return host.iveriPaymentProcessor.payMerchant(request);
    }

    private void release(ReservedFundsReference reservation) throws Exception {
        ReleaseFundsRequest request = new ReleaseFundsRequest();
        request.setFunds(reservation);
        host.iveriPaymentProcessor.releaseFunds(request);
    }

    /**
     * Takes the text between "/transactionIndex:" and the next slash, so
     * "x:/transactionIndex:70001/reconReference:RR5" gives "70001"; a reference without that part
     * comes back whole, since replaceAll changes nothing when the pattern does not match.
     */
    private static String transactionIndex(ReservedFundsReference reservation) {
        return reservation.getReference().replaceAll(".*/transactionIndex:([^/]+).*", "$1");
    }

    @Test
    void validateOfAGoodCardAsksIVeriByPanEnquiry() throws Exception {
        ValidatePaymentMechanismResponse response = validate(visa());

        // Validation of a good card reaches the server as its first request, a PAN enquiry.
        assertTrue(response.isValid());
        Vxml sent = host.iveriServer.getReceived().get(0);
        assertEquals("PAN", sent.getEnquiry().getCommand());
        assertEquals(VISA, sent.getEnquiry().getPAN());
        // The expiry goes out as MMYYYY: month 12 of 2029 becomes "122029".
        assertEquals("122029", sent.getEnquiry().getExpiryDate());
    }

    @Test
    void reserveFundsGivesAReservationOfTheHeldTransaction() throws Exception {
        ReservedFundsReference reservation = reserve(visa(), MERCHANT, "1250.00");

        assertEquals("http://www.iveri.com", reservation.getPaymentProcessor());
        assertEquals(MERCHANT, reservation.getMerchant());
        String index = transactionIndex(reservation);
        // The reference joins the numeric transaction index and a recon reference starting with
        // RR.
        assertTrue(reservation.getReference().matches("iVeri:/transactionIndex:\\d+/reconReference:RR\\d+"));
        // 1250.00 is held as 125000 cents under that transaction index.
        assertEquals(125000L, host.iveriServer.getHeld(index));
        VxmlTransaction sent = host.iveriServer.getReceived().get(0).getTransaction();
        assertEquals("Authorisation", sent.getCommand());
        assertEquals("125000", sent.getAmount());
        // The issuer is sent as association "VISA".
        assertEquals("VISA", sent.getAssociation());
        assertEquals("INV-2027-0042", sent.getMerchantReference());
    }

    @Test
    void payMerchantByCardChargesTheCard() throws Exception {
        PayMerchantResponse response = pay(visa(), "99.95");

        assertEquals(new BigDecimal("99.95"), response.getAmount().getAmount());
        assertEquals("Debit", host.iveriServer.getReceived().get(0).getTransaction().getCommand());
        assertNotNull(response.getPaymentProcessorTransactionReference());
        // Paying 99.95 takes 9995 cents off the 500000 start.
        assertEquals(500000L - 9995L, host.iveriServer.getFunds(VISA));
    }

    @Test
    void payMerchantByReservationTakesTheHeldFunds() throws Exception {
        ReservedFundsReference reservation = reserve(visa(), MERCHANT, "1250.00");

        PayMerchantResponse response = pay(reservation, "1000.00");

        assertEquals(new BigDecimal("1000.00"), response.getAmount().getAmount());
        // The hold is gone after the payment, yet the card is down only 100000: the 250.00 left of
        // the 1250.00 hold is not charged.
        assertNull(host.iveriServer.getHeld(transactionIndex(reservation)));
        assertEquals(500000L - 100000L, host.iveriServer.getFunds(VISA));
        // Request 0 was the authorisation; request 1 is the payment, which reuses the
        // reservation's transaction index.
        assertEquals(transactionIndex(reservation), host.iveriServer.getReceived().get(1).getTransaction().getTransactionIndex());
    }

    @Test
    void releaseFundsGivesTheHeldAmountBack() throws Exception {
        ReservedFundsReference reservation = reserve(visa(), MERCHANT, "1250.00");
        ReleaseFundsRequest request = new ReleaseFundsRequest();
        request.setFunds(reservation);

        assertEquals(new BigDecimal("1250.00"), host.iveriPaymentProcessor.releaseFunds(request).getReleasedAmount().getAmount());
        // The release answers with the full held amount, the balance is back at 500000, and the
        // second request is an AuthorisationReversal.
        assertEquals(500000L, host.iveriServer.getFunds(VISA));
        assertEquals("AuthorisationReversal", host.iveriServer.getReceived().get(1).getTransaction().getCommand());
    }

    @Test
    void expiredCardWithABadNumberIsRefusedLocally() throws Exception {
        // Both the number and the expiry fail, reported as two problems in that order.
        ValidatePaymentMechanismResponse response = validate(card("4111111111111112", "123", "2020-01-31"));

        assertFalse(response.isValid());
        assertEquals(CardAttribute.CARD_NUMBER, ((InvalidCardAttribute) response.getProblem().get(0)).getAttribute());
        assertEquals(CardAttribute.EXPIRY_DATE, ((InvalidCardAttribute) response.getProblem().get(1)).getAttribute());
        // An expired card with a good number is refused on reserve too, and neither call reaches
        // the server.
        assertThrows(InvalidPaymentMechanism.class, () -> reserve(card(VISA, "123", "2020-01-31"), MERCHANT, "10.00"));
        assertTrue(host.iveriServer.getReceived().isEmpty());
    }

    @Test
    void wrongSecurityCodeGivesAnInvalidSeriesCode() throws Exception {
        // A good number and expiry with security code "999" come back invalid, the first problem
        // naming the series code.
        ValidatePaymentMechanismResponse response = validate(card(VISA, "999", "2029-12-31"));

        assertFalse(response.isValid());
        InvalidCardAttribute problem = assertInstanceOf(InvalidCardAttribute.class, response.getProblem().get(0));
        assertEquals(CardAttribute.SERIES_CODE, problem.getAttribute());
    }

    @Test
    void reserveFailuresAreMappedToTheirFaults() throws Exception {
        // The fault carries the unknown merchant id back.
        UnknownMerchant unknown = assertThrows(UnknownMerchant.class, () -> reserve(visa(), "{00000000-0000-0000-0000-000000000001}", "10.00"));
        assertEquals("{00000000-0000-0000-0000-000000000001}", unknown.getFaultInfo().getMerchant());

        // 6000.00 is 600000 cents, more than the 500000 on the card, so the refusal is an
        // InstitutionalRefusal described as "Insufficient funds".
        InvalidPaymentMechanism refused = assertThrows(InvalidPaymentMechanism.class, () -> reserve(visa(), MERCHANT, "6000.00"));
        PaymentMechanismProblem problem = refused.getFaultInfo().getProblem().get(0);
        assertInstanceOf(InstitutionalRefusal.class, problem);
        assertEquals("Insufficient funds", problem.getDescription());
    }

    @Test
    void releaseOfAnotherProcessorsOrAnUnknownReservationIsRefused() throws Exception {
        ReservedFundsReference other = new ReservedFundsReference();
        other.setPaymentProcessor("http://www.otherpay.example");
        other.setReference("iVeri:/transactionIndex:70001");
        // A reservation naming another processor is refused without any request to the server.
        assertThrows(NoSuchFundsReservation.class, () -> release(other));
        assertTrue(host.iveriServer.getReceived().isEmpty());

        ReservedFundsReference unknown = new ReservedFundsReference();
        unknown.setMerchant(MERCHANT);
        unknown.setReference("iVeri:/transactionIndex:99999/reconReference:RR99999");
        // A well-formed reference with an index the server never issued is sent once and refused
        // there, hence exactly one received request.
        assertThrows(NoSuchFundsReservation.class, () -> release(unknown));
        assertEquals(1, host.iveriServer.getReceived().size());
    }
}
