/*
 * Drives the key and touch queues with synthetic Android events under Robolectric. The touch test
 * builds the multi-touch and single-touch handlers on a bare view with scale factors 0.5 and 2,
 * checking scaled coordinates, pressed flags, and that pooled event objects are handed out again.
 * The key test launches the game and checks that key down and up set and clear keyDown, and that
 * queued key events are drained by one frame.
 */
package com.ralvera.followtheline.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ralvera.followtheline.framework.TouchEvent;
import com.ralvera.followtheline.model.GameCase;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class InputTest extends GameCase {
	/**
	 * A one-pointer event with zero down and event times and no meta state.
	 */
	static MotionEvent motion(int action, float x, float y) {
		return MotionEvent.obtain(0, 0, action, x, y, 0);
	}

	@Test
	public void touchesAreScaledToTheFrameBufferAndTheirEventsReused() {
		View view = new View(RuntimeEnvironment.getApplication());
		// x is halved and y doubled on the way to the frame buffer.
		MultiTouchInput input = new MultiTouchInput(view, 0.5f, 2f);
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_DOWN, 541, 100.4f));
		List events = input.pollEvents();
		TouchEvent down = (TouchEvent) events.get(0);
		assertEquals(0, down.type);
		// 541 × 0.5 = 270.5 and 100.4 × 2 = 200.8, both cut down to 270 and 200 rather than
		// rounded.
		assertEquals(270, down.x);
		assertEquals(200, down.y);
		assertTrue(input.pressed[down.pointer]);

		view.dispatchTouchEvent(motion(MotionEvent.ACTION_UP, 10, 20));
		events = input.pollEvents();
		TouchEvent up = (TouchEvent) events.get(0);
		assertEquals(1, up.type);
		assertEquals(5, up.x);
		assertFalse(input.pressed[up.pointer]);
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_MOVE, 10, 20));
		// The poll before freed the down event, so the pool hands that same object back for the
		// move, now retyped.
		assertSame(down, input.pollEvents().get(0));
		assertEquals(2, down.type);
		assertTrue(input.pollEvents().isEmpty());

		SingleTouchInput single = new SingleTouchInput(view, 0.5f, 2f);
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_MOVE, 541, 100));
		TouchEvent move = (TouchEvent) single.pollEvents().get(0);
		assertEquals(2, move.type);
		assertEquals(270, move.x);
		// The single-touch handler counts a move as pressed even with no down before it.
		assertTrue(single.pressed);
		// A second pointer going down, with index 1 in the action's pointer-index bits, gives the
		// single-touch handler nothing to report.
		view.dispatchTouchEvent(motion(MotionEvent.ACTION_POINTER_DOWN + (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 20));
		assertTrue(single.pollEvents().isEmpty());
	}

	@Test
	public void keyEventsArePolledEveryFrameSoTheyNeverPileUp() {
		launch();
		KeyInput keys = ((AndroidInput) game.getInput()).keyInput;
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertTrue(keys.keyDown[KeyEvent.KEYCODE_A]);
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		assertFalse(keys.keyDown[KeyEvent.KEYCODE_A]);
		// A repeat event with count 3 leaves two events pending.
		view.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 3));
		assertEquals(2, keys.pendingEvents.size());
		frames(1);
		assertTrue(keys.pendingEvents.isEmpty());

		// The menu tap at (300, 450) opens help, as MainMenuAndHelpTest checks; a key pressed
		// there is still drained by the next frame.
		tap(300, 450);
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		frames(1);
		assertTrue(keys.pendingEvents.isEmpty());
	}
}
