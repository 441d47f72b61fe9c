/*
 * Loads sounds and music from the app's assets. The constructor sends the volume keys to the music
 * stream and makes a pool for up to 20 sounds at once. newSound loads a file into that pool, while
 * newMusic hands the asset's descriptor to a MusicTrack. A file that can't be opened or read
 * becomes a RuntimeException naming it.
 */
package com.ralvera.followtheline.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.ralvera.followtheline.framework.Audio;
import com.ralvera.followtheline.framework.Music;
import com.ralvera.followtheline.framework.SoundPlayer;

import java.io.IOException;

/**
 * Sounds share one SoundPool; each music track gets its own MediaPlayer.
 */
public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity){
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public SoundPlayer newSound(String fileName){
		try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
			// load returns the pool's id for the sound, passed on together with the pool.
			return new SoundEffect(soundPool, soundPool.load(descriptor, 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'");
		}
	}

	@Override
	public Music newMusic(String fileName){
		try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
			// The descriptor is closed when this block exits, after MusicTrack's constructor has
			// set its data source and prepared it.
			return new MusicTrack(descriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'");
		}
	}
}
