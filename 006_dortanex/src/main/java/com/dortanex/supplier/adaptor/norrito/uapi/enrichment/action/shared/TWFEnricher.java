/*
 * Builds a Universal Record modify request that adds a fixed sequence of FT accounting remarks
 * derived from the account number and, when the trip carries an order, from its number and
 * metadata tags. enrichBooking handles the TRIP type only: getOrder pulls the order out of the
 * trip, getMatchingStatement picks tag values by predicate, and createCategoryFtAccountingRemark
 * wraps each string. Other enrichment types are logged and yield null, as does enrichPayment.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.enrichment.action.shared;

import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichBookingRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichPaymentRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichmentAction;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CommonFunctions;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.norrito.schema.common_v30_0.AccountingRemark;
import com.norrito.schema.universal_v30_0.UniversalAdd;
import com.norrito.schema.universal_v30_0.UniversalModifyCmd;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;

import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
*
* Enrichment operations adding TWF accounting remarks built from the
* account number and the order's metadata tags.
*
**/
public class TWFEnricher implements EnrichmentAction {
	
	private static final Logger logger = Logger.getLogger(TWFEnricher.class.getName());	

	/**
	 * Predicates are matched case-insensitively as substrings of a tag's predicate, not as exact
	 * names.
	 */
	public static final String TAG_PREDICATE_CONSULTANT_CODE = "ProTAS_Consultant_Code";

	public static final String TAG_PREDICATE_RESPONSIBILITY = "Responsibility";

	public static final String TAG_PREDICATE_OBJECTIVE = "Objective";

	public static final String TAG_PREDICATE_CLIENT_REF4 = "Reference4";

	public static final String TAG_PREDICATE_CLIENT_REF5 = "Reference5";

	private String accountNumber;

	public TWFEnricher(String accountNumber) {
		this.setAccountNumber(accountNumber);
	}

	@Override
	public UniversalRecordModifyReq enrichBooking(EnrichBookingRequest request) {
		if (request.getEnrichmentType() == EnrichBookingRequest.EnrichmentType.TRIP)
		{
			// Create booking enrichment
			UniversalRecordModifyReq universalRecordModifyReq = new UniversalRecordModifyReq();
			UniversalModifyCmd universalModifyCmd = new UniversalModifyCmd();
			universalModifyCmd.setKey(CommonFunctions.generateBase64EncodedUUID());            
			UniversalAdd universalAdd = new UniversalAdd();
			
			// Remarks are added in this order: AC, then O (only when an order exists), then the A
			// remark, then V*GEN, Y*MOR and C*RA2.
			universalAdd.getAccountingRemark().add(createCategoryFtAccountingRemark("AC*"+getAccountNumber()));

			// The A remark always has five slash-separated fields,
			// account/responsibility/objective/reference4/reference5, with missing tags left
			// empty; e.g. account "123", Responsibility "R1" and Reference4 "X" give
			// "A*123/R1//X/".
			StringBuilder remarkDataAStar = new StringBuilder("A*"+getAccountNumber());
			Order order = getOrder(request);
			if (order != null) {
			    // If getMeta returns null, getMatchingStatement returns null for each predicate,
			    // giving "A*<account>////", though the O remark is still added.
			    List<EmbeddedAtomicStatement> tags = order.getMeta();
                
                remarkDataAStar.append("/");
                EmbeddedAtomicStatement matchingStatement = getMatchingStatement(tags, TAG_PREDICATE_RESPONSIBILITY);
                if (matchingStatement != null)
                    remarkDataAStar.append(matchingStatement.getValue());   
			    
                remarkDataAStar.append("/");
                matchingStatement = getMatchingStatement(tags, TAG_PREDICATE_OBJECTIVE);
                if (matchingStatement != null)
                    remarkDataAStar.append(matchingStatement.getValue());   
                
                remarkDataAStar.append("/");
                matchingStatement = getMatchingStatement(tags, TAG_PREDICATE_CLIENT_REF4);
                if (matchingStatement != null)
                    remarkDataAStar.append(matchingStatement.getValue());            

                remarkDataAStar.append("/");
                matchingStatement = getMatchingStatement(tags, TAG_PREDICATE_CLIENT_REF5);
                if (matchingStatement != null)
                    remarkDataAStar.append(matchingStatement.getValue());                        
                
	            // A null order number concatenates as "O*null".
	            universalAdd.getAccountingRemark().add(createCategoryFtAccountingRemark("O*"+order.getOrderNumber()));	            
			} else {
			    // Four slashes keep the field positions identical to the order case.
			    remarkDataAStar.append("////");
			}

			universalAdd.getAccountingRemark().add(createCategoryFtAccountingRemark(remarkDataAStar.toString()));
			universalAdd.getAccountingRemark().add(createCategoryFtAccountingRemark("V*GEN"));	            
			universalAdd.getAccountingRemark().add(createCategoryFtAccountingRemark("Y*MOR"));
			universalAdd.getAccountingRemark().add(createCategoryFtAccountingRemark("C*RA2"));
			universalModifyCmd.setUniversalAdd(universalAdd);
			universalRecordModifyReq.getUniversalModifyCmd().add(universalModifyCmd);
			return(universalRecordModifyReq);
		}
		else
		{
			logger.log(Level.WARNING,"No enrichment is present for Enrichment Type: "+request.getEnrichmentType());
			// Returning null, unlike SandownGalileoEnricher, which throws, leaves handling of
			// unsupported types to the caller.
			return(null);                      
		}

	}

    @Override
    public UniversalRecordModifyReq enrichPayment(EnrichPaymentRequest request) {
        return null;
    }
	
	private EmbeddedAtomicStatement getMatchingStatement(Collection<EmbeddedAtomicStatement> tags, String predicate) {
	    if (tags != null) {
	        for (EmbeddedAtomicStatement tag : tags) {
	            // The first tag whose predicate contains the search term wins, so
	            // "ClientReference4" matches "Reference4"; each tag's predicate must be non-null
	            // or toLowerCase throws.
	            if (tag.getPredicate().toLowerCase().contains(predicate.toLowerCase())) {
	                return tag;
	            }   
	        }
	    }
	    
	    return null;
	}

	/**
	 * Every remark this class adds shares category FT and GDS type Other; only the remark text
	 * varies.
	 */
	private AccountingRemark createCategoryFtAccountingRemark(String remark) {
		AccountingRemark accountingRemark = new AccountingRemark();
		accountingRemark.setCategory("FT");
		accountingRemark.setTypeInGds("Other");
		accountingRemark.setRemarkData(remark);
		return accountingRemark;
	}

    /**
     * @param request the booking request
     */
    private Order getOrder(EnrichBookingRequest request) {
        // A null trip or a null order both yield null, which enrichBooking treats as having no
        // order.
        if(request.getTripCreated() != null && request.getTripCreated().getOrder() != null) {
            return request.getTripCreated().getOrder();
        }
        
        return null;
    }

	/**
	 * @param accountNumber the accountNumber to set
	 */
	public void setAccountNumber(String accountNumber) {
		// Because this setter is public, the account number can change after construction; each
		// enrichBooking call reads the current value.
		this.accountNumber = accountNumber;
	}

    /**
     * @return the accountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }
}
