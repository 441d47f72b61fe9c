/*
 * Wraps a MediaPlayer set to an asset slice and prepared once in the constructor. isPrepared
 * records whether start may skip preparing: stop clears it, and start prepares only when it is
 * clear. start and pause both check isPlaying first, so calling either twice in a row changes
 * nothing.
 */
package com.ralvera.followtheline.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.ralvera.followtheline.framework.Music;

import java.io.IOException;

/**
 * A music track on a MediaPlayer. After stop() the player must be prepared again, so start() does
 * that first.
 */
public class MusicTrack implements Music {
	MediaPlayer mediaPlayer;
	boolean isPrepared;

	public MusicTrack(AssetFileDescriptor descriptor){
		mediaPlayer = new MediaPlayer();
		try {
			// Offset and length pick the track's slice out of the file the asset descriptor points
			// into.
			mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			mediaPlayer.prepare();
			isPrepared = true;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music");
		}
	}

	@Override
	public void start(){
		if(mediaPlayer.isPlaying()) return;
		try {
			// A prepare that throws leaves isPrepared false, so the next start tries again.
			if(!isPrepared) mediaPlayer.prepare();
			isPrepared = true;
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't prepare music");
		}
	}

	@Override
	public void stop(){
		mediaPlayer.stop();
		isPrepared = false;
	}

	@Override
	public void pause(){
		if(mediaPlayer.isPlaying()) mediaPlayer.pause();
	}

	@Override
	public void setLooping(boolean looping){
		mediaPlayer.setLooping(looping);
	}
}
