/*
 * Supplies KeyInputEvent objects to the ObjectPool that KeyInput builds; create returns a new
 * event on each call, which the pool then reuses.
 */
package com.ralvera.followtheline.framework.impl;

import com.ralvera.followtheline.framework.Factory;
import com.ralvera.followtheline.framework.KeyInputEvent;

class KeyEventFactory implements Factory {
	final KeyInput owner;
	
	KeyEventFactory(KeyInput owner){
		this.owner = owner;
	}
	@Override
	public Object create(){
		return createKeyEvent();	
	}
	
	public KeyInputEvent createKeyEvent(){
		return new KeyInputEvent();
	}
}
