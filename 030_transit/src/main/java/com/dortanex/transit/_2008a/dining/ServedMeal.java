package com.dortanex.transit._2008a.dining;

import com.dortanex.transit._2008a.Service;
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
    "mealType",
    "cuisine"
})
public class ServedMeal extends Service {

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

    protected List<String> cuisine;

    // The live list of cuisines, as free text. It is created on first use and never null, and
    // changes to it are changes to this meal.
    public List<String> getCuisine() {
        if (cuisine == null) {
            cuisine = new ArrayList<String>();
        }
        return this.cuisine;
    }
}
