/*
 * Scrolls a position one unit left on each advance, wrapping it within -1600 to 1600.
 */
package com.ralvera.followtheline.model;

public class Scroller {
	private int origin;
	private int position;
	private int speed;
	
	public Scroller(int origin, int position){
		this.origin = origin;
		this.position = position;
		this.speed = -1;
	}
	public void advance(){
		position = position + speed;
		// Reaching -1600 adds 3200, so the value jumps to 1600 and keeps moving left.
		if(position<=-1600) position = position +(1600*2);
	}
	public int getPosition(){
		return position;	
	}
}
