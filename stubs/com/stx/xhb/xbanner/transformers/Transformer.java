// Stand-in for XBanner (com.xhb:xbanner), which the registry does not serve.
package com.stx.xhb.xbanner.transformers;

/**
 * Stand-in for XBanner's page-change effects (com.stx.xhb.xbanner.transformers.Transformer). Only
 * the plain slide is provided.
 */
public enum Transformer {
    /** Pages slide side by side, with no extra effect. */
    Default
}
