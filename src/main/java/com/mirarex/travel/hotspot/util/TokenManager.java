/*
 * Holds a Service reference and a token that starts null; no methods.
 */
package com.mirarex.travel.hotspot.util;

import com.mirarex.travel.hotspot.api.Service;

public class TokenManager {

    private Service service;

    private String newToken = null;

}
