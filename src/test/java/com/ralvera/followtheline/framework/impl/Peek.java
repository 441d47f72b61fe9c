package com.ralvera.followtheline.framework.impl;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;

import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.Image;
import com.ralvera.followtheline.framework.Music;

import java.util.List;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Lets the tests see into the Android implementation: players, played sounds and pixels.
 */
public class Peek {
	public static ShadowMediaPlayer.State state(Music track) {
		MediaPlayer player = ((MusicTrack) track).mediaPlayer;
		return shadowOf(player).getState();
	}

	public static int soundsPlayed(Game game) {
		List played = ReflectionHelpers.getField(shadowOf(((AndroidAudio) game.getAudio()).soundPool), "playedSounds");
		return played.size();
	}

	public static boolean disposed(Image image) {
		return ((BitmapResource) image).bitmap.isRecycled();
	}

	/** Whether the frame buffer's pixel at (x, y) shows the colour, give or take the 16-bit depth and its dithering. */
	public static boolean shows(Game game, int x, int y, int color) {
		int pixel = ((CanvasDrawer) game.getDrawer()).frameBuffer.getPixel(x, y);
		return Math.abs(Color.red(pixel) - Color.red(color)) < 24 && Math.abs(Color.green(pixel) - Color.green(color)) < 24
				&& Math.abs(Color.blue(pixel) - Color.blue(color)) < 24;
	}
}
