/*
 * Tracks one touch point. onTouch maps down, move and up or cancel to pooled TouchEvent types 0, 2
 * and 1, stores the scaled coordinates in x and y, sets pressed, and queues the event. pollEvents
 * returns the previous batch to the pool and hands over the queued events. Both run under this
 * object's lock.
 */
package com.ralvera.followtheline.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.ralvera.followtheline.framework.Factory;
import com.ralvera.followtheline.framework.ObjectPool;
import com.ralvera.followtheline.framework.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class SingleTouchInput implements TouchInput{
	boolean pressed;
	int x, y;
	List pendingEvents;
	List readyEvents;
	ObjectPool pool;
	float scaleX, scaleY;
	
	public SingleTouchInput(View view, float scaleX, float scaleY){
		pendingEvents = new ArrayList();
		readyEvents = new ArrayList();
		
		Factory factory = new SingleTouchEventFactory(this);
		pool = new ObjectPool(factory, 100);
		
		view.setOnTouchListener(this);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
	
	@Override
	public List pollEvents() {
		synchronized(this) {
			int len = readyEvents.size();			
			for (int ii=0; ii<len; ii++) pool.free(readyEvents.get(ii));					
			readyEvents.clear();
			readyEvents.addAll(pendingEvents);
			pendingEvents.clear();
			return readyEvents;
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event){
		synchronized(this){			
			TouchEvent touchEvent = (TouchEvent)pool.newObject();
			// The raw action is compared without masking, so pointer down and up actions, which
			// carry index bits, fall to the default branch.
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				touchEvent.type = 0;
				pressed = true;
				break;
			case MotionEvent.ACTION_MOVE:
				touchEvent.type = 2;
				pressed = true;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				touchEvent.type = 1;
				pressed = false;
				break;
			default:
				// Other pointers' downs and ups are not followed: the event goes back unused.
				pool.free(touchEvent);
				return true;
			}
			
			// getX and getY read the first pointer; with scaleX 0.75, x 400 becomes 300.
			touchEvent.x = x = (int)(event.getX()*scaleX);
			touchEvent.y = y = (int)(event.getY()*scaleY);
			pendingEvents.add(touchEvent);
			
			return true;
		}
	}
}
