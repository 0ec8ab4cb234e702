/*
 * Stand-in for the cloudist ACProgress library (cc.cloudist.acplibrary), which no registry
 * serves: the settings its progress dialogs take.
 */
package cc.cloudist.acplibrary;

public class ACProgressConstant {

    /** The petals of an ACProgressFlower light up one after another clockwise. */
    public static final int DIRECT_CLOCKWISE = 0;
}
