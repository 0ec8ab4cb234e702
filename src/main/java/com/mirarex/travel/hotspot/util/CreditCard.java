/*
 * Contract for a card type: one regex to recognise it, one to verify it, and an integer array
 * format.
 */
package com.mirarex.travel.hotspot.util;

import java.util.regex.Pattern;

public interface CreditCard {
    public Pattern getTypePattern();

    public Pattern getVerifyPattern();

    public int[] getFormat();
}
