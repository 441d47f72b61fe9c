package com.ralvera.followtheline.framework;

/**
 * Makes the objects an ObjectPool hands out when it has no free one.
 */
public interface Factory {
	public Object create();
}
