/*
 * Turns multi-finger touch events into pooled TouchEvent objects with scaled coordinates, and
 * keeps the latest position and pressed flag for each pointer id. onTouch queues events into
 * pendingEvents, and pollEvents frees the last batch to the pool and returns the queued ones; both
 * hold the same lock. Event types are 0 for down, 1 for up or cancel and 2 for move.
 */
package com.ralvera.followtheline.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.ralvera.followtheline.framework.Factory;
import com.ralvera.followtheline.framework.ObjectPool;
import com.ralvera.followtheline.framework.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class MultiTouchInput implements TouchInput{
	/**
	 * Pointer ids index these arrays directly, so they can hold only ids 0 to 19.
	 */
	boolean[] pressed;
	int[] xs;
	int[] ys;
	List pendingEvents;
	List readyEvents;
	ObjectPool pool;
	float scaleX, scaleY;

	public MultiTouchInput(View view, float scaleX, float scaleY){
		pressed = new boolean[20];
		xs = new int[20];
		ys = new int[20];
		
		pendingEvents = new ArrayList();
		readyEvents = new ArrayList();
		
		Factory factory = new MultiTouchEventFactory(this);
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
	public boolean onTouch(View view, MotionEvent event) {
		synchronized(this){
			// Masking drops the pointer index bits, so a second finger's down, 0x0105, reads as
			// ACTION_POINTER_DOWN (5).
			int action = event.getAction() & MotionEvent.ACTION_MASK;
			TouchEvent touchEvent;
			int pointerId;
			
			switch(action){
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_DOWN:
				// The pointer index sits in the action's high bits: for 0x0105 it is 0x0100 >> 8 =
				// 1. The id read from it stays the same for that finger across events, while the
				// index can change.
				int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
				pointerId = event.getPointerId(pointerIndex);
				touchEvent = (TouchEvent)pool.newObject();
				touchEvent.type = 0;
				touchEvent.pointer = pointerId;
				// Scaling maps view pixels to game coordinates; with scaleX 0.5, x 301 becomes 150
				// once the int cast drops the fraction.
				xs[pointerId] = touchEvent.x = (int)(event.getX(pointerIndex)*scaleX);
				ys[pointerId] = touchEvent.y = (int)(event.getY(pointerIndex)*scaleY);
				pressed[pointerId] = true;
				pendingEvents.add(touchEvent);
				break;
			case MotionEvent.ACTION_MOVE:
				// A move reports every pointer still down, so one event is queued per pointer and
				// pressed is left as it was.
				for(int ii=0; ii< event.getPointerCount(); ++ii){
					pointerId = event.getPointerId(ii);
					touchEvent = (TouchEvent)pool.newObject();
					touchEvent.type = 2;
					touchEvent.pointer = pointerId;
					xs[pointerId] = touchEvent.x = (int)(event.getX(ii)*scaleX);
					ys[pointerId] = touchEvent.y = (int)(event.getY(ii)*scaleY);
					pendingEvents.add(touchEvent);				
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				int pointerIndex2 = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
				pointerId = event.getPointerId(pointerIndex2);
				touchEvent = (TouchEvent)pool.newObject();
				touchEvent.type = 1;
				touchEvent.pointer = pointerId;
				xs[pointerId] = touchEvent.x = (int)(event.getX(pointerIndex2)*scaleX);
				ys[pointerId] = touchEvent.y = (int)(event.getY(pointerIndex2)*scaleY);
				pressed[pointerId] = false;
				pendingEvents.add(touchEvent);
				break;
			}
			// Returning true consumes the gesture, so later moves and ups keep reaching this
			// listener.
			return true;
		}
	}
	
}
