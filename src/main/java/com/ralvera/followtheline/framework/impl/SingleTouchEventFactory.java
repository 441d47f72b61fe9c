/*
 * Supplies TouchEvent objects to the ObjectPool that SingleTouchInput builds; create returns a new
 * event on each call, which the pool then reuses.
 */
package com.ralvera.followtheline.framework.impl;

import com.ralvera.followtheline.framework.Factory;
import com.ralvera.followtheline.framework.TouchEvent;

class SingleTouchEventFactory implements Factory {
	final SingleTouchInput owner;
	
	SingleTouchEventFactory(SingleTouchInput owner){
		this.owner = owner;
	}
	@Override
	public Object create(){	return createTouchEvent();	}
	
	public TouchEvent createTouchEvent(){
		return new TouchEvent();
	}

}
