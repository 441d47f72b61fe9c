/*
 * One image in a Timeline, with the time its span ends, counted from the timeline's start rather
 * than as its own duration.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Image;

class TimelineEntry {
	final Timeline timeline;
	
	Image resource;
	long endTime;
	
	public TimelineEntry(Timeline timeline, Image resource, long endTime){
		this.timeline = timeline;
		this.resource = resource;
		this.endTime = endTime;
	}
}
