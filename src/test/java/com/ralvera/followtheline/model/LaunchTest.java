/*
 * Checks start-up: progress saved to private storage is read back on launch, the first frame moves
 * from the splash to the loading screen, the second reaches the menu with the assets loaded, and
 * the menu is drawn with its buttons' colours.
 */
package com.ralvera.followtheline.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralvera.followtheline.framework.impl.AndroidFileIO;
import com.ralvera.followtheline.framework.impl.Peek;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends GameCase {
	@Test
	public void launchGoesThroughSplashAndLoadingToTheMenuWithTheSavedProgress() {
		SaveData.soundOn = false;
		SaveData.unlockedLevels = 4;
		SaveData.levelStars[2] = 3;
		SaveData.topScores[0] = 500;
		// Saves progress that differs from a first start, then resets the statics, so the values
		// asserted below can only come from the saved file.
		SaveData.save(new AndroidFileIO(RuntimeEnvironment.getApplication()));
		firstStartProgress();

		controller = StartGame.launch();
		game = controller.get();
		view = StartGame.renderView(game);
		assertTrue(screen() instanceof SplashScreen);
		frames(1);
		assertTrue(screen() instanceof LoadingScreen);
		assertTrue(Peek.shows(game, 300, 100, 0xff1a237e));
		frames(1);
		assertTrue(screen() instanceof MainMenuScreen);
		assertNotNull(Assets.levelNumbers4Image);
		assertNotNull(Assets.bittenSound);
		assertNotNull(Assets.acesHighTheme);
		assertFalse(SaveData.soundOn);
		assertEquals(4, SaveData.unlockedLevels);
		assertEquals(3, SaveData.levelStars[2]);
		assertEquals(500, SaveData.topScores[0]);
		// A screen made current during a frame draws only on the next one, so one more frame is
		// needed before the menu's pixels are read.
		frames(1);
		assertTrue(Peek.shows(game, 120, 310, 0xff43a047));
		assertTrue(Peek.shows(game, 120, 410, 0xfffb8c00));
		assertTrue(Peek.shows(game, 120, 510, 0xffe53935));
		// The sound square shows this grey because sound was saved as off; MainMenuAndHelpTest
		// sees the same colour after turning it off.
		assertTrue(Peek.shows(game, 64, 980, 0xff757575));
	}
}
