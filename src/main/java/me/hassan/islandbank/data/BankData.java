/*
 * Holds one island bank balance as a float together with the owner key it was stored under. It is
 * Serializable so it can be written out with Java serialization.
 */
package me.hassan.islandbank.data;

import java.io.Serializable;

public class BankData implements Serializable {
    private static final long serialVersionUID = 1;
    String islandOwner;
    float bank;

    public BankData(String islandOwner, float bank){
        this.islandOwner = islandOwner;
        this.bank = bank;
    }
    public String getIslandOwner(){
        return islandOwner;
    }
    public float getBank() {
        return bank;
    }
    public void setBank(float bank) {
        this.bank = bank;
    }
    public void addBank(float bank) {
        setBank(getBank() + bank);
    }
    /**
     * Subtracts with no lower bound; the withdraw command compares the balance against the amount
     * first.
     */
    public void removeBank(float bank) {
        setBank(this.bank - bank);
    }
}
