/*
 * Checks the activity lifecycle and the back key against a running game. Pausing the activity
 * pauses the level and its music and stops the draw loop, so a frame drawn then asks for no next
 * frame; resuming asks again. A back key pressed and released on help keeps the same screen and
 * doesn't finish the activity.
 */
package com.ralvera.followtheline.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.ralvera.followtheline.framework.Screen;
import com.ralvera.followtheline.framework.impl.Peek;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class LifecycleTest extends GameCase {
	@Test
	public void pausingStopsTheLoopPausesTheLevelAndTheMusicAndResumingDrawsAgain() {
		launch();
		tap(300, 350);
		tap(150, 250);
		frames(60);
		tap(300, 500);
		GameScreen level = (GameScreen) screen();
		assertEquals(GameStatus.Running, level.status);
		assertEquals(State.STARTED, Peek.state(Assets.countryTheme));

		controller.pause();
		assertEquals(GameStatus.Paused, level.status);
		// PAUSED here, whereas the in-game pause in LevelPlayTest leaves the track STOPPED.
		assertEquals(State.PAUSED, Peek.state(Assets.countryTheme));
		// While paused, RenderView requests no further frame, because it invalidates only while
		// running.
		shadowOf(view).clearWasInvalidated();
		frames(1);
		assertFalse(shadowOf(view).wasInvalidated());

		controller.resume();
		// Cleared after resume's own invalidate, so only the frame's request to continue is
		// measured.
		shadowOf(view).clearWasInvalidated();
		frames(1);
		assertTrue(shadowOf(view).wasInvalidated());
	}

	@Test
	public void backKeyResumesTheCurrentScreenAndTheGameStays() {
		launch();
		tap(300, 450);
		Screen help = screen();
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
		assertSame(help, screen());
		assertFalse(game.isFinishing());
	}
}
