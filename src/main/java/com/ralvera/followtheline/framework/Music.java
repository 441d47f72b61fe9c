package com.ralvera.followtheline.framework;

/**
 * A music track. start() after stop() plays it again from the beginning.
 */
public interface Music {
	public void start();
	public void stop();
	public void pause();
	public void setLooping(boolean looping);
}
