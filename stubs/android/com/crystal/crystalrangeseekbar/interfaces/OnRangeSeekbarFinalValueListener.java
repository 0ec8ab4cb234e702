/*
 * Stand-in for the crystal range seek bar library, which no registry serves: told the chosen range
 * when the user lets go of a thumb of a CrystalRangeSeekbar.
 */
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {

    void finalValue(Number minValue, Number maxValue);
}
