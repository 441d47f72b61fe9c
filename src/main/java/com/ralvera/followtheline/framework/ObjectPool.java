package com.ralvera.followtheline.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses freed objects so the input queues do not allocate on every event. At most maxSize freed
 * objects are kept; newObject() asks the factory when none is free.
 */
public class ObjectPool {
	private final List freeObjects;
	private final Factory factory;
	private final int maxSize;

	public ObjectPool(Factory factory, int maxSize){
		this.factory = factory;
		this.maxSize = maxSize;
		this.freeObjects = new ArrayList(maxSize);
	}

	public Object newObject(){
		if(freeObjects.size() == 0) return factory.create();
		return freeObjects.remove(freeObjects.size() - 1);
	}

	public void free(Object object){
		if(freeObjects.size() < maxSize) freeObjects.add(object);
	}
}
