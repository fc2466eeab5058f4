// Stand-in for AndroidAutoSize (me.jessyan:autosize), which the registry does not serve.
package me.jessyan.autosize.unit;

/**
 * Stand-in for AndroidAutoSize's UnitsManager (me.jessyan.autosize.unit.UnitsManager): which units
 * are adapted. The settings are only kept.
 */
public class UnitsManager {

    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
        return this;
    }
}
