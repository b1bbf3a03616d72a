package com.dortanex.transit._2008a.dining;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A meal served with a service, by its types.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServedMeal", propOrder = {
    "mealType"
})
public class ServedMeal {

    protected List<MealType> mealType;

    /**
     * The live list of mealType: changes to it are changes to this object. Created on first use, never null.
     */
    public List<MealType> getMealType() {
        if (mealType == null) {
            mealType = new ArrayList<MealType>();
        }
        return this.mealType;
    }

}
