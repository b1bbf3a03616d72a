package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder;

import com.norrito.schema.common_v30_0.SSR;

import java.util.Comparator;

/**
 * Orders SSR entries by status, then type, then carrier, then free text. Any null key field throws
 * NullPointerException.
 */
public class SsrComparator implements Comparator<SSR> {

    // orders by status, type, carrier, then free text
    @Override
    public int compare(SSR s1, SSR s2) {
    	//compare the status first;
    	
        int statusCompare = s1.getStatus().compareTo(s2.getStatus());
        // The later keys only break ties, so two entries with different statuses are never
        // compared by type.
        if (statusCompare == 0){
        	//if the status is same, compare by type
           int typeCompare=s1.getType().compareTo(s2.getType());
           if (typeCompare==0){
	        	int carrierCompare = s1.getCarrier().compareTo(s2.getCarrier());
	        	if (carrierCompare == 0){
	        		//if the carrier is same
	        		return (s1.getFreeText().compareTo(s2.getFreeText()));
	        	}else{
	        		return carrierCompare;
	        	}
           }else{
        	   return typeCompare;
           }
        }else{
        	return statusCompare;
        }
    }

}
