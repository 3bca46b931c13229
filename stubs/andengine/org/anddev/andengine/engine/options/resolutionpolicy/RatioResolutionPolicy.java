// Stand-in for AndEngine (GLES1): the resolution policy; with no GL surface there is nothing to size.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidth, float pHeight) {
	}
}
