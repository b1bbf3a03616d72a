/*
 * Checked exception raised when a car group has no fleet detail; the group string is kept for
 * callers through getCarGroup.
 */
package com.dortanex.supplier.adapter.zalvedor.fleet;

public class NoSuchFleetDetail extends Exception{
    private String carGroup;

    public NoSuchFleetDetail(String carGroup){
        super("There was no fleet detail for car group: '" + carGroup + "'");
        setCarGroup(carGroup);
    }

    public String getCarGroup() {
        return carGroup;
    }

    public void setCarGroup(String carGroup) {
        this.carGroup = carGroup;
    }
}
