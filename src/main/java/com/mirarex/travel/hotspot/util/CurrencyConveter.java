/*
 * Converts a price by multiplying it by a rate; null arguments throw when unboxed.
 */
package com.mirarex.travel.hotspot.util;

public class CurrencyConveter {

    public double newPrice(Double OldPrice, Double newRate)
    {
       double NewPrice;
       NewPrice=OldPrice*newRate;
        return NewPrice;

    }
}
