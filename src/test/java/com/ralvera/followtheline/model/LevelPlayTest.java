/*
 * Plays levels through the real screens under Robolectric, with taps in frame-buffer coordinates.
 * Helpers open a level from the menu, jump the main looper's clock so that one long frame follows,
 * and keep a finger on the first curve at the bar's height of 650. The tests cover turning level
 * pages and their locks, a level's run from intro to game over with its music, pausing from the
 * corner, unlocking and saving after a finish, and how each grid maps taps to levels.
 */
package com.ralvera.followtheline.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.ralvera.followtheline.framework.Screen;
import com.ralvera.followtheline.framework.impl.Peek;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class LevelPlayTest extends GameCase {
	/**
	 * Colour of a lock; finding it at a cell tells a locked level from an open one.
	 */
	static final int LOCK = 0xffd50000;

	/** From the menu: Play, the level's page, the level's cell, and the explosion's frames. */
	GameScreen openLevel(int pagesOn, int x, int y) {
		// (300, 350) is the menu's Play button and (540, 940) each page's right arrow.
		tap(300, 350);
		for (int i = 0; i < pagesOn; i++) tap(540, 940);
		tap(x, y);
		frames(60);
		return (GameScreen) screen();
	}

	/** One frame after the given seconds, as a slow device would draw it. */
	void later(int seconds) {
		// Moves the clock forward without drawing, so the single frame that follows sees the whole
		// gap as its deltaTime.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		frames(1);
	}

	/** Keeps the finger on the line where it crosses the bar. */
	void followLine(GameScreen level, int count) {
		for (int i = 0; i < count; i++) {
			int x = level.curves[0].getLineX();
			// A non-positive x sends no move, leaving the finger where it was for that frame.
			if (x > 0) StartGame.touch(view, MotionEvent.ACTION_MOVE, x, 650);
			frames(1);
		}
	}

	@Test
	public void levelPagesTurnByTheirArrowsShowLocksAndStarsAndOpenOnlyUnlockedLevels() {
		// The finishing test below expects another colour at the same point (58, 276) when level 1
		// has one star.
		SaveData.levelStars[0] = 2;
		launch();
		tap(300, 350);
		frames(1);
		assertTrue(Peek.shows(game, 58, 276, 0xffffd600));
		// Only level 1 is open: its cell at (85, 220) has no lock, while level 2's at (265, 220)
		// does.
		assertFalse(Peek.shows(game, 85, 220, LOCK));
		assertTrue(Peek.shows(game, 265, 220, LOCK));
		tap(540, 940);
		assertTrue(screen() instanceof LevelSelectPage2);
		tap(540, 940);
		assertTrue(screen() instanceof LevelSelectPage3);
		tap(540, 940);
		assertTrue(screen() instanceof LevelSelectScreen);
		// The right arrow on the fourth page, LevelSelectScreen, keeps it current.
		tap(540, 940);
		assertTrue(screen() instanceof LevelSelectScreen);
		tap(60, 940);
		assertTrue(screen() instanceof LevelSelectPage3);
		tap(60, 940);
		assertTrue(screen() instanceof LevelSelectPage2);
		tap(60, 940);
		assertTrue(screen() instanceof LevelSelectPage1);

		// (330, 250) is level 2's cell, which is locked, so even after the explosion's frames the
		// page stays current.
		tap(330, 250);
		frames(60);
		assertTrue(screen() instanceof LevelSelectPage1);
		tap(150, 250);
		// The level replaces the page only once the explosion's frames have run.
		assertTrue(screen() instanceof LevelSelectPage1);
		frames(60);
		assertEquals(1, ((GameScreen) screen()).level);

		// On a fresh launch the left arrow on the first page leads back to the menu.
		launch();
		tap(300, 350);
		tap(60, 940);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void aLevelGoesFromTheIntroThroughPlayToGameOverAndBackToItsPage() {
		launch();
		GameScreen level = openLevel(0, 150, 250);
		assertEquals(GameStatus.Ready, level.status);
		// The intro animates while the level waits in Ready.
		assertFalse(frames(1).sameAs(frames(12)));

		// Touching down at the bar's height starts the level and its music.
		StartGame.touch(view, MotionEvent.ACTION_DOWN, 300, 650);
		frames(1);
		assertEquals(GameStatus.Running, level.status);
		assertEquals(State.STARTED, Peek.state(Assets.countryTheme));
		StartGame.touch(view, MotionEvent.ACTION_MOVE, 320, 650);
		frames(1);
		assertEquals(320, level.tracer.getPosX());

		// After the jump, 60 frames follow the line to earn a score.
		later(3);
		followLine(level, 60);
		int score = level.track.score;
		assertTrue(score > 0);
		StartGame.touch(view, MotionEvent.ACTION_UP, 320, 650);
		// With the finger lifted the score stays fixed while maxScore keeps growing.
		int max = level.track.maxScore;
		frames(30);
		assertEquals(score, level.track.score);
		assertTrue(level.track.maxScore > max);
		assertEquals("" + score, level.scoreText);
		// The checked x moves 40 pixels left for each digit: a two-digit score gives 600 − 80 − 19
		// = 501.
		assertTrue(Peek.shows(game, 600 - level.scoreText.length() * 40 - 19, 61, 0xffb71c1c));

		// Two minutes in one frame take the level past its end to GameOver.
		later(120);
		assertEquals(GameStatus.GameOver, level.status);
		frames(1);
		int[] ratingColours = { 0xffbdbdbd, 0xfffff176, 0xffffd54f, 0xffffb300 };
		// Rating 0 to 3 indexes the colour expected at (205, 315).
		assertTrue(Peek.shows(game, 205, 315, ratingColours[level.track.rating]));
		tap(300, 600);
		assertTrue(screen() instanceof LevelSelectPage1);
		assertEquals(State.STOPPED, Peek.state(Assets.countryTheme));
	}

	@Test
	public void aReleaseInTheCornerPausesResumeGoesOnAndQuitReturnsToTheLevelsPage() {
		SaveData.unlockedLevels = 12;
		launch();
		// With 12 unlocked, one page turn and the second cell open level 11, since each page holds
		// 9 levels.
		GameScreen level = openLevel(1, 330, 250);
		assertEquals(11, level.level);
		tap(300, 500);
		assertEquals(State.STARTED, Peek.state(Assets.electronicTheme));
		tap(50, 50);
		assertEquals(GameStatus.Paused, level.status);
		assertEquals(State.STOPPED, Peek.state(Assets.electronicTheme));
		frames(1);
		assertTrue(Peek.shows(game, 170, 210, 0xff1b5e20));
		assertTrue(Peek.shows(game, 170, 300, 0xffb71c1c));

		// The stopped track plays again because MusicTrack.start prepares it anew after stop.
		tap(300, 250);
		assertEquals(GameStatus.Running, level.status);
		assertEquals(State.STARTED, Peek.state(Assets.electronicTheme));
		tap(50, 50);
		tap(300, 350);
		assertTrue(screen() instanceof LevelSelectPage2);
		assertEquals(State.STOPPED, Peek.state(Assets.electronicTheme));
		// Quitting in the middle of a level unlocks nothing.
		assertEquals(12, SaveData.unlockedLevels);
	}

	@Test
	public void finishingTheHighestLevelWithAStarUnlocksTheNextSavesItAndANewStartReadsItBack() {
		// The next test shows the unlock needs a stored star on the level.
		SaveData.levelStars[0] = 1;
		launch();
		GameScreen level = openLevel(0, 150, 250);
		StartGame.touch(view, MotionEvent.ACTION_DOWN, 300, 650);
		frames(1);
		later(3);
		followLine(level, 60);
		later(120);
		long score = level.track.score;
		assertTrue(score > 10);
		// Counts the table's entries equal to this score beforehand, since the table may already
		// hold that value.
		long held = Arrays.stream(SaveData.topScores).filter(s -> s == score).count();
		// Pausing the activity calls the level's pause, where it records its result; the tap then
		// leaves game over.
		controller.pause().resume();
		tap(300, 600);
		assertEquals(2, SaveData.unlockedLevels);
		// The score goes into the table exactly once.
		assertEquals(held + 1, Arrays.stream(SaveData.topScores).filter(s -> s == score).count());

		// The statics are reset before relaunching, so the asserts below see only what was saved.
		firstStartProgress();
		launch();
		assertEquals(2, SaveData.unlockedLevels);
		assertEquals(1, SaveData.levelStars[0]);
		assertTrue(Arrays.stream(SaveData.topScores).anyMatch(s -> s == score));
		tap(300, 350);
		frames(1);
		// Level 2 is now open and level 3 locked.
		assertTrue(Peek.shows(game, 58, 276, 0xfffff59d));
		assertFalse(Peek.shows(game, 265, 220, LOCK));
		assertTrue(Peek.shows(game, 445, 220, LOCK));
	}

	@Test
	public void onlyTheHighestUnlockedLevelFinishedWithAStarUnlocksTheNextUpToTheLast() {
		launch();
		// Each row is level, unlocked before, stars stored for it, and unlocked expected after
		// pause: 35 of 35 with a star opens 36, 36 stays 36 as the last level, 5 with no star
		// stays 5, and finishing 4 while 5 is open keeps 5.
		int[][] cases = { { 35, 35, 1, 36 }, { 36, 36, 3, 36 }, { 5, 5, 0, 5 }, { 4, 5, 2, 5 } };
		for (int[] c : cases) {
			// Built directly and marked finished, so pause applies the finishing rules without any
			// play.
			GameScreen level = new GameScreen(game, c[0]);
			level.track.finished = true;
			SaveData.unlockedLevels = c[1];
			SaveData.levelStars[c[0] - 1] = c[2];
			level.pause();
			assertEquals(c[3], SaveData.unlockedLevels);
		}
	}

	@Test
	public void aLockedCellTappedDuringTheExplosionLeavesTheChosenLevel() {
		launch();
		// Page i's first cell is level 1 + 9i.
		Screen[] pages = { new LevelSelectPage1(game), new LevelSelectPage2(game), new LevelSelectPage3(game), new LevelSelectScreen(game) };
		for (int i = 0; i < pages.length; i++) {
			// Only that first level is open, so the second tap hits a locked cell during the
			// explosion and must not change the level chosen by the first.
			SaveData.unlockedLevels = 1 + 9 * i;
			game.setScreen(pages[i]);
			tap(150, 250);
			tap(330, 250);
			frames(60);
			assertEquals(1 + 9 * i, ((GameScreen) screen()).level);
		}
	}

	@Test
	public void levelGridsMapATapToTheLevelUnderIt() {
		SaveData.unlockedLevels = 36;
		launch();
		tap(300, 350);
		LevelSelectPage1 page1 = (LevelSelectPage1) screen();
		// Each row is a tap and the tappedLevel expected afterwards, read after every tap.
		int[][] taps = { { 300, 400, 5 }, { 61, 161, 1 }, { 10, 200, 1 }, { 590, 690, 9 }, { 300, 650, 8 }, { 300, 150, 8 }, { 300, 700, 8 } };
		for (int[] tap : taps) {
			tap(tap[0], tap[1]);
			assertEquals(tap[2], page1.tappedLevel);
		}
		tap(540, 940);
		tap(300, 400);
		tap(300, 100);
		// After these taps, page 2 expects 14 = 5 + 9, page 3 expects 23 = 5 + 18, and page 4
		// expects 32 = 5 + 27.
		assertEquals(14, ((LevelSelectPage2) screen()).tappedLevel);
		tap(540, 940);
		tap(300, 400);
		tap(300, 100);
		assertEquals(23, ((LevelSelectPage3) screen()).tappedLevel);
		tap(540, 940);
		tap(250, 400);
		tap(300, 100);
		assertEquals(32, ((LevelSelectScreen) screen()).levelNumber);
	}
}
