/*
 * Exercises the main menu and the help pages through taps in frame-buffer coordinates. Play, Help
 * and Exit are tapped at y 350, 450 and 550, with the sound square at (60, 940). The tests check
 * where each button leads, that turning sound off stops the menu music, that turning it on plays a
 * sound, and that the setting survives a restart. They also check that buttons react only strictly
 * inside their bounds, and that the help pages turn, explode on a tap and free their images when
 * left.
 */
package com.ralvera.followtheline.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.ralvera.followtheline.framework.Image;
import com.ralvera.followtheline.framework.impl.Peek;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class MainMenuAndHelpTest extends GameCase {
	@Test
	public void soundSquareTurnsSoundOffAndOnAndTheSettingSurvivesARestart() {
		launch();
		// Started by hand so that turning sound off has a playing track to stop.
		Assets.menuTheme.start();
		tap(60, 940);
		assertFalse(SaveData.soundOn);
		assertEquals(State.STOPPED, Peek.state(Assets.menuTheme));
		frames(1);
		assertTrue(Peek.shows(game, 64, 980, 0xff757575));

		// Turning sound on plays exactly one sound.
		int played = Peek.soundsPlayed(game);
		tap(60, 940);
		assertTrue(SaveData.soundOn);
		assertEquals(played + 1, Peek.soundsPlayed(game));
		frames(1);
		assertTrue(Peek.shows(game, 64, 980, 0xff43a047));

		// Sound goes off again and the activity is paused and stopped; the saved false then
		// overrides the true set in memory when the game launches.
		tap(60, 940);
		controller.pause().stop();
		SaveData.soundOn = true;
		launch();
		assertFalse(SaveData.soundOn);
	}

	@Test
	public void playHelpAndExitLeadWhereTheySay() {
		launch();
		tap(300, 350);
		assertTrue(screen() instanceof LevelSelectPage1);
		tap(60, 940);
		assertTrue(screen() instanceof MainMenuScreen);
		tap(300, 450);
		assertTrue(screen() instanceof HelpPage1);
		frames(1);
		assertTrue(Peek.shows(game, 300, 100, 0xff004d40));
		assertFalse(game.isFinishing());

		launch();
		tap(300, 550);
		assertTrue(game.isFinishing());
	}

	@Test
	public void menuButtonsCountOnlyStrictlyInsideTheirBounds() {
		launch();
		// Points on or near the edges of Play and the sound square; none may change the screen or
		// the sound setting.
		for (int[] xy : new int[][] { { 100, 350 }, { 499, 350 }, { 300, 300 }, { 300, 399 }, { 0, 940 }, { 127, 940 }, { 60, 999 } }) {
			tap(xy[0], xy[1]);
			assertTrue(screen() instanceof MainMenuScreen);
			assertTrue(SaveData.soundOn);
		}
		assertFalse(game.isFinishing());
		// Just inside Play's top-left corner, so it opens the level pages.
		tap(101, 301);
		assertTrue(screen() instanceof LevelSelectPage1);
	}

	@Test
	public void helpPagesTurnExplodeGoBackAndReloadTheirImages() {
		launch();
		tap(300, 450);
		// Help page 1 stays still until a tap at (300, 500) sets off an explosion, after which
		// frames differ.
		assertTrue(frames(1).sameAs(frames(1)));
		tap(300, 500);
		assertFalse(frames(1).sameAs(frames(1)));
		// A particle dies within 50 updates.
		Particle dot = new Particle(300, 500);
		assertFalse(dot.isDead());
		for (int i = 0; i < 50; i++) dot.update();
		assertTrue(dot.isDead());

		tap(540, 940);
		assertTrue(screen() instanceof HelpPage2);
		tap(60, 940);
		assertTrue(screen() instanceof HelpPage1);
		tap(540, 940);
		tap(540, 940);
		assertTrue(screen() instanceof HelpPage3);
		frames(1);
		assertTrue(Peek.shows(game, 300, 100, 0xff33691e));
		tap(60, 940);
		assertTrue(screen() instanceof HelpPage2);
		frames(1);
		assertTrue(Peek.shows(game, 300, 100, 0xff1b5e20));
		tap(540, 940);
		tap(300, 500);
		assertTrue(screen() instanceof HelpPage3);
		assertFalse(game.isFinishing());

		// Leaving help from page 3 disposes the help images; opening help again loads new ones,
		// which draw as before.
		Image page1 = Assets.help1Image;
		tap(540, 940);
		assertTrue(screen() instanceof MainMenuScreen);
		assertTrue(Peek.disposed(page1));
		assertTrue(Peek.disposed(Assets.help2Image));
		tap(300, 450);
		assertNotSame(page1, Assets.help1Image);
		frames(1);
		assertTrue(Peek.shows(game, 300, 100, 0xff004d40));
	}
}
