/*
 * Keeps the latest touch position and action; -1 means no touch yet.
 */
package com.alvalio.android.F3.iwlutid.tools;

import org.anddev.andengine.input.touch.TouchEvent;

public class Pointer {
	public float x=-1;
	public float y=-1;
	public int type;
	public Pointer()
	{
	}
	public void getPosition(TouchEvent e)
	{
		x=e.getX();
		y=e.getY();
		type = e.getAction();
	}
	
	
}
