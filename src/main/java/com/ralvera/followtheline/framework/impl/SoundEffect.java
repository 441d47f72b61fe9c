/*
 * Plays one clip that was loaded into a SoundPool, picked by its id, at the given volume on both
 * channels.
 */
package com.ralvera.followtheline.framework.impl;

import android.media.SoundPool;

import com.ralvera.followtheline.framework.SoundPlayer;

public class SoundEffect implements SoundPlayer{
	int soundId;
	SoundPool soundPool;
	
	public SoundEffect(SoundPool soundPool, int soundId){
		this.soundId = soundId;
		this.soundPool = soundPool;
	}
	@Override
	public void play(float volume){
		// Priority 0, loop 0 for a single play, and rate 1 for normal speed.
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
