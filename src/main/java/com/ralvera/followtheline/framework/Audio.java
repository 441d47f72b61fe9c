/*
 * Creates the game's short sounds and its music tracks from named files.
 */
package com.ralvera.followtheline.framework;

public interface Audio {
	public SoundPlayer newSound(String fileName);
	public Music newMusic(String fileName);
}
