/*
 * Records one placed void chest: its location string, booster, type, the placing player's name and
 * the money it has made so far. It is Serializable so the record can be written out with Java
 * serialization.
 */
package me.hassan.islandbank.data;

import java.io.Serializable;

public class VoidChestData implements Serializable {
    private static final long serialVersionUID = 1;

    private String location;
    private double booster;
    private String type;
    private String owner;
    /**
     * Starts at whatever the constructor is given; the place handler passes 0.
     */
    private double moneyMade;


    public VoidChestData(String location, double booster, String type, String owner, double moneyMade) {
        this.location = location;
        this.booster = booster;
        this.type = type;
        this.owner = owner;
        this.moneyMade = moneyMade;
    }

    public String getLocation() {
        return location;
    }

    public double getBooster() {
        return booster;
    }

    public String getType() {
        return type;
    }

    public String getOwner() {
        return owner;
    }

    public double getMoneyMade() {
        return moneyMade;
    }

    public void setMoneyMade(double amount){
        this.moneyMade = amount;
    }
    /**
     * Adds to the running total, while setMoneyMade replaces it outright.
     */
    public void addMoneyMade(double amount){
         this.moneyMade = getMoneyMade() + amount;
    }


}
