/*
 * Collects Android key events into pooled KeyInputEvent objects and hands them to a poller in
 * batches. onKey runs for each key the focused view gets and fills pendingEvents and the keyDown
 * table. pollEvents first returns the previous batch to the pool, then moves the pending events
 * into readyEvents. Both methods lock on this instance, which guards the lists and the pool across
 * threads.
 */
package com.ralvera.followtheline.framework.impl;

import android.view.KeyEvent;
import android.view.View;

import com.ralvera.followtheline.framework.Factory;
import com.ralvera.followtheline.framework.KeyInputEvent;
import com.ralvera.followtheline.framework.ObjectPool;

import java.util.ArrayList;
import java.util.List;

public class KeyInput implements View.OnKeyListener{
	/**
	 * Indexed by key code; onKey updates only codes 1 to 126, so other codes never read as held.
	 */
	boolean[] keyDown;
	List pendingEvents;
	List readyEvents;
	ObjectPool pool;
	
	public KeyInput(View view){
		keyDown = new boolean[128];

		pendingEvents = new ArrayList();
		readyEvents = new ArrayList();
		Factory factory = new KeyEventFactory(this);
		pool = new ObjectPool(factory, 100);
		
		// The view must hold focus to receive key events, even in touch mode.
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	   }
	
	public List pollEvents() {
		synchronized(this) {
			int len = readyEvents.size();			
			for (int ii=0; ii<len; ii++) pool.free(readyEvents.get(ii));					
			readyEvents.clear();
			readyEvents.addAll(pendingEvents);
			pendingEvents.clear();
			// The same list object comes back on every call and its events return to the pool on
			// the next call, so callers must finish with it before polling again.
			return readyEvents;
		}
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event){
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE) return false;
		synchronized(this){
			KeyInputEvent keyInputEvent = (KeyInputEvent)pool.newObject();
			keyInputEvent.keyCode = keyCode;
			keyInputEvent.keyChar = (char)event.getUnicodeChar();
			if(event.getAction() == KeyEvent.ACTION_DOWN){
				keyInputEvent.type = 0;
				if(keyCode > 0 && keyCode < 127) keyDown[keyCode] = true;
			}
			if(event.getAction() == KeyEvent.ACTION_UP){
				keyInputEvent.type = 1;
				if(keyCode > 0 && keyCode < 127) keyDown[keyCode] = false;
			}
			pendingEvents.add(keyInputEvent);
		}
		// Returning false leaves the key unconsumed, so the view and activity still handle it.
		return false;
	}

}
