// Stand-in for AndroidAutoSize (me.jessyan:autosize), which the registry does not serve.
package me.jessyan.autosize.unit;

/**
 * Stand-in for AndroidAutoSize's Subunits (me.jessyan.autosize.unit.Subunits): the extra units
 * (pt, in, mm) that may be adapted. Only NONE is offered.
 */
public enum Subunits {
    /** No extra unit is adapted. */
    NONE
}
