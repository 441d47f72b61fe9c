package com.ralvera.followtheline.framework;

/**
 * A short sound, played at a volume from 0 to 1.
 */
public interface SoundPlayer {
	public void play(float volume);
}
