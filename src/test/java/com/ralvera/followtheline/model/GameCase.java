package com.ralvera.followtheline.model;

import android.graphics.Bitmap;
import android.view.View;

import com.ralvera.followtheline.framework.Screen;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the game as the start does. SaveData's fields are static and outlive a test, so each test
 * begins with the progress of a first start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
	public ActivityController<FollowTheLineGame> controller;
	public FollowTheLineGame game;
	public View view;

	@Before
	public void firstStartProgress() {
		firstStart();
	}

	public static void firstStart() {
		SaveData.soundOn = true;
		SaveData.topScores = new long[] { 100L, 80L, 50L, 30L, 10L };
		SaveData.unlockedLevels = 1;
		SaveData.levelStars = new int[36];
		SaveData.levelBestTimes = new int[36];
		SaveData.levelScores = new int[36];
	}

	/** Launches the game; two frames bring it through the splash and the loading to the menu. */
	public void launch() {
		controller = StartGame.launch();
		game = controller.get();
		view = StartGame.renderView(game);
		frames(2);
	}

	public Bitmap frames(int count) {
		return StartGame.frames(view, count);
	}

	/** A tap at frame-buffer (x, y), then the frame that reads it. */
	public void tap(int x, int y) {
		StartGame.tap(view, x, y);
		frames(1);
	}

	public Screen screen() {
		return game.getCurrentScreen();
	}
}
