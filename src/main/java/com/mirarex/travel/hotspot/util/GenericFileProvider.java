/*
 * Subclasses the support FileProvider as a separate named class that adds no behaviour.
 */
package com.mirarex.travel.hotspot.util;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
