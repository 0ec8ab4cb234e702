package com.mirarex.travel.hotspot.model;

/**
 * Bundles an API key, a search keyword and a dataset name as plain public strings.
 */
public class TIHRequest {
    public String apikey;
    public String keyword;
    public String dataset;
}
