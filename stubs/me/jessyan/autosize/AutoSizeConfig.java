// Stand-in for AndroidAutoSize (me.jessyan:autosize), which the registry does not serve.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

/**
 * Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize.AutoSizeConfig): holds the
 * adaptation settings. The stand-in does not rescale screens; the settings are only kept.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager unitsManager = new UnitsManager();
    private boolean customFragment;
    private boolean log;
    private boolean useDeviceSize;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether fragments may carry their own adaptation settings. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    /** Whether the whole screen, status bar included, counts as the screen size. */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
