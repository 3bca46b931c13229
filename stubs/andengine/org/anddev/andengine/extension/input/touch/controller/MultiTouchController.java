// Stand-in for AndEngine's multitouch extension. The stand-in view passes every pointer on,
// so this controller only marks that the game asked for them.
package org.anddev.andengine.extension.input.touch.controller;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;

public class MultiTouchController {
	/**
	 * Never throws here; AndEngine's throws where the device has no multitouch.
	 */
	public MultiTouchController() throws MultiTouchException {
	}
}
