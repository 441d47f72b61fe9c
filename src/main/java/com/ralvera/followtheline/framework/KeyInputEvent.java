package com.ralvera.followtheline.framework;

/**
 * One key event: type 0 is down, 1 is up.
 */
public class KeyInputEvent {
	public int type;
	public int keyCode;
	public char keyChar;
}
