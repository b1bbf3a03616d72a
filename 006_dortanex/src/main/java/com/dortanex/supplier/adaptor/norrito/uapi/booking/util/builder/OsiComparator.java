package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder;

import com.norrito.schema.common_v30_0.OSI;

import java.util.Comparator;

/**
 * Orders OSI entries by carrier, then by text. A null carrier or text on either side throws
 * NullPointerException.
 */
public class OsiComparator implements Comparator<OSI> {

    // orders by carrier, then by text
    @Override
    public int compare(OSI s1, OSI s2) {
        // The first operand's carrier is dereferenced, so s1 must have a carrier even when s2 has
        // none.
        int carrierCompare = s1.getCarrier().compareTo(s2.getCarrier());
        if (carrierCompare == 0){
        	//if the carrier is same
        	return (s1.getText().compareTo(s2.getText()));
        }else{
        	return carrierCompare;
        }
    }

}
