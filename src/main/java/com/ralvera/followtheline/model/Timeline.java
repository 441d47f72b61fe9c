/*
 * Cycles through images over time. add appends an image and stores the running total of durations
 * as its end time. advance moves the clock and picks the entry whose span holds it, and
 * currentResource returns that entry's image. All three lock on the timeline.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Image;

import java.util.ArrayList;

public class Timeline {
	
	private ArrayList entries;
	private long totalLength;
	private long elapsed;
	private int index;
	
	public Timeline(){
		entries = new ArrayList();
		totalLength = 0;
		synchronized (this) {
			elapsed = 0;
			index = 0;
		}
	}
	
	private TimelineEntry entryAt(int index){
		return (TimelineEntry)entries.get(index);
	}
	
	public synchronized Image currentResource(){
		if(entries.size()==0) return null;
		TimelineEntry entry = entryAt(index);
		return entry.resource;
	}
	
	public synchronized void advance(long delta){
		if(entries.size()<=1) return;
		elapsed+=delta;
		if(elapsed>=totalLength){
			elapsed%=totalLength;
			index = 0;
		}
		while(elapsed>entryAt(index).endTime) index++;
	}
	
	public synchronized void add(Image resource, long duration){
		totalLength+=duration;
		entries.add(new TimelineEntry(this, resource,totalLength));
	}
}
