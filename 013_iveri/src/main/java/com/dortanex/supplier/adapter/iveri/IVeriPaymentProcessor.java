/*
 * Exposes a payment-processor web service on top of the iVeri SOAP gateway, covering validation,
 * funds reservation, merchant payment and reservation release. Each operation first runs local
 * checks through staticallyValidate and turns any problems into a response or a checked fault
 * without contacting iVeri. Requests that pass are built into a Vxml document by an
 * operation-specific RequestBuilder, wrapped by IVeriParser, sent through the shared iveri port
 * and unwrapped again. The matching ResponseBuilder then maps the reply to a success response or a
 * fault object, which the caller returns or throws. The iveri port must be injected through
 * setIveri before any request reaches a remote call.
 */
package com.dortanex.supplier.adapter.iveri;

import com.iveri.Execute;
import com.iveri.ExecuteResponse;
import com.iveri.IVeriServiceSoap;
import com.iveri.vxml_2.Vxml;
import com.dortanex.supplier.adapter.iveri.common.CommonTransformations;
import com.dortanex.supplier.adapter.iveri.validate.RequestBuilder;
import com.dortanex.supplier.adapter.iveri.validate.ResponseBuilder;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transIT.tools.validators.CardValidation;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.PaymentMechanism;
import com.dortanex.transit._2008a.payment.ReservedFundsReference;
import com.dortanex.transit._2011a.payment.processor.CardAttribute;
import com.dortanex.transit._2011a.payment.processor.InvalidCardAttribute;
import com.dortanex.transit._2011a.payment.processor.PayMerchantRequest;
import com.dortanex.transit._2011a.payment.processor.PayMerchantResponse;
import com.dortanex.transit._2011a.payment.processor.PaymentMechanismProblem;
import com.dortanex.transit._2011a.payment.processor.ReleaseFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ReleaseFundsResponse;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsResponse;
import com.dortanex.transit._2011a.payment.processor.UnsupportedPaymentMechanism;
import com.dortanex.transit._2011a.payment.processor.ValidatePaymentMechanismRequest;
import com.dortanex.transit._2011a.payment.processor.ValidatePaymentMechanismResponse;
import com.dortanex.transit._2011a.payment.processor.servicesoap.FundsLocked;
import com.dortanex.transit._2011a.payment.processor.servicesoap.InsufficientFunds;
import com.dortanex.transit._2011a.payment.processor.servicesoap.InvalidPaymentMechanism;
import com.dortanex.transit._2011a.payment.processor.servicesoap.NoSuchFundsReservation;
import com.dortanex.transit._2011a.payment.processor.servicesoap.PaymentProcessor;
import com.dortanex.transit._2011a.payment.processor.servicesoap.UnknownMerchant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Logger;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The endpointInterface attribute makes the container take the WSDL contract, operation names and
 * faults from PaymentProcessor rather than from this class's own method signatures.
 */
@WebService(endpointInterface = "com.dortanex.transit._2011a.payment.processor.servicesoap.PaymentProcessor")
public class IVeriPaymentProcessor implements PaymentProcessor {

    /**
     * Single SOAP port shared by all four operations; it stays null until setIveri is called, so
     * only requests that finish before the remote call can complete without it.
     */
    private IVeriServiceSoap iveri;

    /**
     * Returns a verdict rather than throwing: local problems are reported in the response, cards
     * that pass are checked online by iVeri, and any other mechanism that passes is reported valid
     * without a remote call.
     */
    public ValidatePaymentMechanismResponse validatePaymentMechanism( ValidatePaymentMechanismRequest validatePaymentMechanismRequest ) {

        logger.fine( "Validating payment mechanism: " + validatePaymentMechanismRequest );

        // Local checks run first so a malformed request never costs a gateway round trip; the list
        // is empty, never null, when nothing is wrong.
        Collection<PaymentMechanismProblem> preProblems = staticallyValidate( validatePaymentMechanismRequest.getPaymentMechanism() );

        ValidatePaymentMechanismResponse response = new ValidatePaymentMechanismResponse();
        // This timestamp only survives on the local paths, because the card path below replaces
        // the whole response object with the one ResponseBuilder creates.
        response.setValidationDateTime( ( XMLGregorianCalendar ) ClockFactory.getClock().getNow( XMLGregorianCalendar.class ) );

        if ( preProblems.isEmpty() ) {

            // Passing static validation with a non-card means a ReservedFundsReference whose
            // reference is set and whose processor URI is absent or matches IVERI_SUPPLIER_URI,
            // since null and other types always yield a problem.
            if ( validatePaymentMechanismRequest.getPaymentMechanism() instanceof Card ) {

                logger.fine( "Static validation passed, calling Iveri to perform validation" );

                // The request is built from the whole validation request rather than just the
                // mechanism, then wrapped for the Execute SOAP call; the reply is unwrapped the
                // same way in reverse.
                Vxml rawRequest = RequestBuilder.createRequest( validatePaymentMechanismRequest );
                Execute wrappedRequest = IVeriParser.createRequest( rawRequest );

                ExecuteResponse wrappedResponse = iveri.execute( wrappedRequest );
                Vxml rawResponse = IVeriParser.parseResult( wrappedResponse );

                // For cards, validity and any problems come entirely from the iVeri reply as
                // mapped by ResponseBuilder.
                response = ResponseBuilder.createResponse( rawResponse );

            } else {
                logger.warning( "Only cards can be validate on-line by iVeri, indicating 'valid' pending a real transaction" );

                response.setValid( true );
            }

        } else {

            logger.fine( "Static validation did not pass, not calling iVeri" );
            response.setValid( false );
            // Example: a card with a bad number that is also expired produces two
            // InvalidCardAttribute entries here, CARD_NUMBER then EXPIRY_DATE, and iVeri is never
            // called.
            response.getProblem().addAll( preProblems );
        }

        return response;
    }

    /**
     * Collects every local problem instead of stopping at the first, so callers can report them
     * all together; it never throws for an unsupported type and never returns null.
     */
    private Collection<PaymentMechanismProblem> staticallyValidate( PaymentMechanism paymentMechanism ) {

        logger.fine( "Statically validating payment mechanism: " + paymentMechanism );
        Collection<PaymentMechanismProblem> problems = new ArrayList<PaymentMechanismProblem>();

        // A null mechanism yields exactly one generic problem and none of the type-specific checks
        // run.
        if ( paymentMechanism == null ) {

            logger.warning( "Requested to statically validate NULL payment mechanism" );

            PaymentMechanismProblem pmp = new PaymentMechanismProblem();
            pmp.setDescription( "A payment mechanism must be provided" );

            problems.add( pmp );

        } else if ( paymentMechanism instanceof Card ) {

            Card card = ( Card ) paymentMechanism;

            // The number and expiry checks are independent, so a card can contribute zero, one or
            // two problems.
            if ( !CardValidation.hasStandardCardNumber( card ) ) {

                InvalidCardAttribute ica = new InvalidCardAttribute();
                ica.setAttribute( CardAttribute.CARD_NUMBER );
                ica.setDescription( "Missing or Invalid Card Number" );
                problems.add( ica );
            }

            if ( CardValidation.isExpired( card ) ) {

                InvalidCardAttribute ica = new InvalidCardAttribute();
                ica.setAttribute( CardAttribute.EXPIRY_DATE );
                ica.setDescription( "Card has already expired" );
                problems.add( ica );
            }

        } else if ( paymentMechanism instanceof ReservedFundsReference ) {

            ReservedFundsReference rrf = ( ReservedFundsReference ) paymentMechanism;
            // Only a missing reference is rejected here; the content of the reference is not
            // checked locally.
            if ( rrf.getReference() == null ) {

                PaymentMechanismProblem pmp = new PaymentMechanismProblem();
                pmp.setDescription( "ReservedFundsReference must specify a reference" );

                problems.add( pmp );
            }

            // A null processor URI is accepted; only a non-null URI that differs from
            // IVERI_SUPPLIER_URI counts as a problem.
            if ( rrf.getPaymentProcessor() != null && !rrf.getPaymentProcessor().equals( IVeriConstants.IVERI_SUPPLIER_URI ) ) {

                PaymentMechanismProblem pmp = new PaymentMechanismProblem();
                pmp.setDescription( "ReservedFundsReference originates from another payment processor (expected: "
                        + IVeriConstants.IVERI_SUPPLIER_URI + ")" );

                problems.add( pmp );
            }

        } else {

            // Any other mechanism type gets a single UnsupportedPaymentMechanism naming its
            // runtime class.
            UnsupportedPaymentMechanism u = new UnsupportedPaymentMechanism();
            u.setDescription( "Unsupported payment mechanism: " + paymentMechanism.getClass().getName()
                    + " (supported: Card, ReservedFundsReference" );
            problems.add( u );
        }

        return problems;
    }

    /**
     * Unlike validation, failures here surface as checked faults; on success the
     * ReserveFundsResponse comes from the reserveFunds ResponseBuilder.
     */
    public ReserveFundsResponse reserveFunds( ReserveFundsRequest reserveFundsRequest )
        throws InsufficientFunds,
            InvalidPaymentMechanism,
            UnknownMerchant {

        logger.fine( "Received request to reserve funds: " + reserveFundsRequest );

        // These checks come before any getMechanism or getMerchant use to avoid a
        // NullPointerException; the faults thrown here carry an info object with no problems
        // attached.
        if ( reserveFundsRequest.getSource() == null || reserveFundsRequest.getSource().getMechanism() == null ) {

            com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism info = new com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism();
            throw new InvalidPaymentMechanism( "A source of funds, containing a payment mechanism (e.g. Card) must be provided", info );
        }

        if ( reserveFundsRequest.getTarget() == null || reserveFundsRequest.getTarget().getMerchant() == null ) {

            com.dortanex.transit._2011a.payment.processor.UnknownMerchant info = new com.dortanex.transit._2011a.payment.processor.UnknownMerchant();
            // The fault info explicitly records that no merchant was given.
            info.setMerchant( null );

            throw new UnknownMerchant( "A merchant (target of reserved funds) must be provided", info );
        }

        Collection<PaymentMechanismProblem> staticProblems = new ArrayList<PaymentMechanismProblem>();

        // Reservation accepts only cards, so a non-card gets this problem in addition to whatever
        // staticallyValidate reports. Example: a ReservedFundsReference whose processor is another
        // URI yields two problems, this one and the processor mismatch, and an unknown type yields
        // two UnsupportedPaymentMechanism entries.
        if ( !( ( Object ) reserveFundsRequest.getSource().getMechanism() instanceof Card ) ) {

            UnsupportedPaymentMechanism upm = new UnsupportedPaymentMechanism();
            upm.setDescription( "This payment processor only supports funds reservation using a Card as source" );
            staticProblems.add( upm );
        }

        staticProblems.addAll( staticallyValidate( reserveFundsRequest.getSource().getMechanism() ) );

        // All collected problems travel in one fault so the caller sees every reason at once.
        if ( !staticProblems.isEmpty() ) {

            com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism info = new com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism();
            info.getProblem().addAll( staticProblems );

            throw new InvalidPaymentMechanism( "Problem(s) with source payment mechanism (e.g. Card) for funds reservation", info );
        }


        // Fully qualified because the validate, reserveFunds, payMerchant and releaseFunds
        // packages each have their own RequestBuilder and ResponseBuilder with the same simple
        // names.
        Vxml rawRequest = com.dortanex.supplier.adapter.iveri.reserveFunds.RequestBuilder.createRequest( reserveFundsRequest );
        Execute wrappedRequest = IVeriParser.createRequest( rawRequest );

        logger.fine( "Calling iVeri to reserve funds" );

        ExecuteResponse wrappedResponse = iveri.execute( wrappedRequest );
        Vxml rawResponse = IVeriParser.parseResult( wrappedResponse );

        // The builder returns either the success response or an instance of one of the declared
        // fault types, so the result is dispatched by runtime type and either returned or thrown.
        Object mappingResult = com.dortanex.supplier.adapter.iveri.reserveFunds.ResponseBuilder.createResponse( rawResponse, reserveFundsRequest );
        if ( mappingResult instanceof ReserveFundsResponse ) {
            return ( ReserveFundsResponse ) mappingResult;
        }

        else if ( mappingResult instanceof InsufficientFunds ) {
            throw ( InsufficientFunds ) mappingResult;
        }

        else if ( mappingResult instanceof InvalidPaymentMechanism ) {
            throw ( InvalidPaymentMechanism ) mappingResult;
        }

        else if ( mappingResult instanceof UnknownMerchant ) {
            throw ( UnknownMerchant ) mappingResult;
        }

        // Anything else, including null, is raised as an unchecked exception because it fits none
        // of the declared faults.
        throw new RuntimeException( "Unexpected mapping result: " + mappingResult );
    }

    /**
     * Follows the same guard, validate, call and dispatch sequence as reserveFunds, but without
     * the card-only rule.
     */
    public PayMerchantResponse payMerchant( @WebParam( name = "payMerchantRequest", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor", partName = "payMerchantRequest" ) PayMerchantRequest payMerchantRequest ) throws InsufficientFunds, InvalidPaymentMechanism, UnknownMerchant {

        logger.fine( "Received request to pay merchant: " + payMerchantRequest );

        if ( payMerchantRequest.getSource() == null || payMerchantRequest.getSource().getMechanism() == null ) {

            com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism info = new com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism();
            throw new InvalidPaymentMechanism( "A payment mechanism (e.g. Card) must be provided", info );
        }

        if ( payMerchantRequest.getTarget() == null || payMerchantRequest.getTarget().getMerchant() == null ) {

            com.dortanex.transit._2011a.payment.processor.UnknownMerchant info = new com.dortanex.transit._2011a.payment.processor.UnknownMerchant();
            info.setMerchant( null );

            throw new UnknownMerchant( "A merchant (to be paid) must be provided", info );
        }

        Collection<PaymentMechanismProblem> staticProblems = new ArrayList<PaymentMechanismProblem>();

        // Without the card-only rule, a ReservedFundsReference with a reference and an absent or
        // matching processor URI passes here as well as a valid card.
        staticProblems.addAll( staticallyValidate( payMerchantRequest.getSource().getMechanism() ) );
        if ( !staticProblems.isEmpty() ) {

            com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism info = new com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism();
            info.getProblem().addAll( staticProblems );

            throw new InvalidPaymentMechanism( "Problem(s) with payment mechanism", info );
        }


        Vxml rawRequest = com.dortanex.supplier.adapter.iveri.payMerchant.RequestBuilder.createRequest( payMerchantRequest );
        Execute wrappedRequest = IVeriParser.createRequest( rawRequest );

        logger.fine( "Calling iVeri to pay merchant" );

        ExecuteResponse wrappedResponse = iveri.execute( wrappedRequest );
        Vxml rawResponse = IVeriParser.parseResult( wrappedResponse );

        // Same runtime-type dispatch as in reserveFunds; the builder also receives the original
        // request.
        Object mappingResult = com.dortanex.supplier.adapter.iveri.payMerchant.ResponseBuilder.createResponse( rawResponse, payMerchantRequest );
        if ( mappingResult instanceof PayMerchantResponse ) {
            return ( PayMerchantResponse ) mappingResult;
        }

        else if ( mappingResult instanceof InsufficientFunds ) {
            throw ( InsufficientFunds ) mappingResult;
        }

        else if ( mappingResult instanceof InvalidPaymentMechanism ) {
            throw ( InvalidPaymentMechanism ) mappingResult;
        }

        else if ( mappingResult instanceof UnknownMerchant ) {
            throw ( UnknownMerchant ) mappingResult;
        }

        throw new RuntimeException( "Unexpected mapping result: " + mappingResult );
    }

    /**
     * Releases previously reserved funds through iVeri; every failure, local or remote, surfaces
     * as a NoSuchFundsReservation or FundsLocked fault.
     */
    public ReleaseFundsResponse releaseFunds( @WebParam( name = "releaseFundsRequest", targetNamespace = "http://dortanex.com/transIT/2011A/payment/processor", partName = "releaseFundsRequest" ) ReleaseFundsRequest releaseFundsRequest ) throws FundsLocked, NoSuchFundsReservation {

        // Unlike the other operations, the request itself is null-checked here, and a missing
        // reference is treated as an unknown reservation.
        if ( releaseFundsRequest == null || releaseFundsRequest.getFunds() == null || releaseFundsRequest.getFunds().getReference() == null ) {

            throw new NoSuchFundsReservation( "No reference to reserved funds provided", new com.dortanex.transit._2011a.payment.processor.NoSuchFundsReservation() );
        }

        // The reference is already known to be non-null, so for a ReservedFundsReference the
        // remaining local failure is a processor URI other than IVERI_SUPPLIER_URI.
        Collection<PaymentMechanismProblem> staticValidationProblems = staticallyValidate( releaseFundsRequest.getFunds() );
        if ( !staticValidationProblems.isEmpty() ) {

            // Local problems are flattened into the fault message by
            // CommonTransformations.summarise, since the fault info created here holds no problem
            // entries.
            throw new NoSuchFundsReservation( CommonTransformations.summarise( staticValidationProblems ), new com.dortanex.transit._2011a.payment.processor.NoSuchFundsReservation() );
        }

        Vxml rawRequest = com.dortanex.supplier.adapter.iveri.releaseFunds.RequestBuilder.createRequest( releaseFundsRequest );
        Execute wrappedRequest = IVeriParser.createRequest( rawRequest );

        logger.fine( "Calling iVeri to reverse auth" );

        ExecuteResponse wrappedResponse = iveri.execute( wrappedRequest );
        Vxml rawResponse = IVeriParser.parseResult( wrappedResponse );

        // The builder yields a ReleaseFundsResponse on success or a NoSuchFundsReservation or
        // FundsLocked instance to be thrown.
        Object response = com.dortanex.supplier.adapter.iveri.releaseFunds.ResponseBuilder.createResponse( rawResponse, releaseFundsRequest );

        if ( response instanceof ReleaseFundsResponse ) {
            return ( ReleaseFundsResponse ) response;
        }

        else if ( response instanceof NoSuchFundsReservation ) {
            throw ( NoSuchFundsReservation ) response;
        }

        else if ( response instanceof FundsLocked ) {
            throw ( FundsLocked ) response;
        }

        // Unrecognised results are logged at severe level before the unchecked exception, which
        // the other two operations do not do.
        logger.severe( "Unexpected response received: " + response );
        throw new RuntimeException( "Unexpected response received: " + response );
    }

    public IVeriServiceSoap getIveri() {
        return iveri;
    }

    /**
     * Setter injection point for the SOAP port used by every remote call; it must run before
     * requests arrive.
     */
    public void setIveri( IVeriServiceSoap iveri ) {
        this.iveri = iveri;
    }

    /**
     * One logger named after this class, shared by all instances and requests.
     */
    private static final Logger logger = Logger.getLogger( IVeriPaymentProcessor.class.getName() );
}
