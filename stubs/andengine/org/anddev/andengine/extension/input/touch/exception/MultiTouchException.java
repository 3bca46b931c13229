// Stand-in for AndEngine's multitouch extension: thrown where a device has no multitouch.
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends Exception {
}
