/*
 * Helpers for bank entries, money text and whole-number input.
 */
package me.hassan.islandbank.utils;

import java.text.DecimalFormat;

import me.hassan.islandbank.IslandBank;
import me.hassan.islandbank.data.BankData;

public class BankUtils {

    public void notInMap(String owner) {
        // Keeps any existing entry; only a new owner gets a zero balance.
        IslandBank.getInstance().bankMap.putIfAbsent(owner, new BankData(owner, 0));
    }

    public String numberFormat(float amount) {
        // At most two decimals with grouping, e.g. 1234.567 gives "1,234.57".
        return new DecimalFormat("#,##0.##").format(amount);
    }

    public boolean isInt(String string) {
        try {
            Integer.parseInt(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
