package com.mirarex.travel.hotspot.model;

/**
 * Holds display text for one cart row as plain strings, with no Gson mapping.
 */
public class ShoppingCartModel {
    public String index;
    public String title;
    public String description;
    public String line_1;
    public String line_2;
    public String dates;
    public String amount;

    /**
     * Stores every argument as given. Even index and amount stay strings, so any arithmetic on
     * them needs parsing by the caller.
     */
    public ShoppingCartModel(String index,String title, String description, String line_1, String line_2, String dates, String amount) {
        this.index = index;
        this.title = title;
        this.description = description;
        this.line_1 = line_1;
        this.line_2 = line_2;
        this.dates = dates;
        this.amount = amount;
    }
}
