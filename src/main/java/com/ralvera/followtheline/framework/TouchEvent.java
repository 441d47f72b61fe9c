package com.ralvera.followtheline.framework;

/**
 * One touch in frame-buffer coordinates: type 0 is down, 1 is up and 2 is move.
 */
public class TouchEvent {
	public int type;
	public int x, y;
	public int pointer;
}
