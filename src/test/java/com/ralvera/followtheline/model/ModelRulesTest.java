/*
 * Tests the saved-progress rules, the frame timeline and the scrolling layers against the static
 * state that GameCase.firstStart() resets before each test. MemoryFile stands in for storage, so
 * SaveData.save and SaveData.load run against bytes in memory. Each test changes static fields
 * first, then checks them through public calls or by reading the written lines.
 */
package com.ralvera.followtheline.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralvera.followtheline.framework.FileIO;
import com.ralvera.followtheline.framework.Image;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;

public class ModelRulesTest {
	/** A file kept in memory under the name it was last written as. */
	static class MemoryFile implements FileIO {
		String name;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();

		MemoryFile(String name, String text) {
			this.name = name;
			// Seeds the buffer so load can read prepared text without a prior save.
			bytes.writeBytes(text.getBytes());
		}

		@Override
		public InputStream readFile(String fileName) throws FileNotFoundException {
			if (!fileName.equals(name)) throw new FileNotFoundException(fileName);
			return new ByteArrayInputStream(bytes.toByteArray());
		}

		@Override
		public OutputStream writeFile(String fileName) {
			name = fileName;
			bytes.reset();
			return bytes;
		}
	}

	/**
	 * SaveData fields are static and shared by every test, so each one starts from the same state.
	 */
	@Before
	public void firstStartProgress() {
		GameCase.firstStart();
	}

	@Test
	public void insertScoreKeepsTheTopFiveInOrder() {
		SaveData.insertScore(60);
		assertArrayEquals(new long[] { 100, 80, 60, 50, 30 }, SaveData.topScores);
		// 30 ties the lowest kept score and 10 is below it, so neither changes the list.
		SaveData.insertScore(30);
		SaveData.insertScore(10);
		assertArrayEquals(new long[] { 100, 80, 60, 50, 30 }, SaveData.topScores);
		// 200 goes to the front and pushes 30 off the end.
		SaveData.insertScore(200);
		assertArrayEquals(new long[] { 200, 100, 80, 60, 50 }, SaveData.topScores);
	}

	@Test
	public void saveWritesEveryValueInTheOrderLoadReadsItBack() {
		SaveData.soundOn = false;
		SaveData.topScores = new long[] { 9, 8, 7, 6, 5 };
		SaveData.unlockedLevels = 7;
		SaveData.levelStars[35] = 3;
		SaveData.levelBestTimes[0] = 55;
		SaveData.levelScores[35] = 420;
		MemoryFile file = new MemoryFile("", "");
		SaveData.save(file);
		assertEquals(".followtheline", file.name);
		String[] lines = file.bytes.toString().split("\n");
		assertEquals(115, lines.length);
		assertEquals("false", lines[0]);
		assertEquals("9", lines[1]);
		assertEquals("7", lines[6]);
		assertEquals("3", lines[42]);
		assertEquals("55", lines[43]);
		assertEquals("420", lines[114]);

		// Resetting first means the assertions below can only pass if load restored the values.
		GameCase.firstStart();
		SaveData.load(file);
		assertFalse(SaveData.soundOn);
		assertArrayEquals(new long[] { 9, 8, 7, 6, 5 }, SaveData.topScores);
		assertEquals(7, SaveData.unlockedLevels);
		assertEquals(3, SaveData.levelStars[35]);
		assertEquals(55, SaveData.levelBestTimes[0]);
		assertEquals(420, SaveData.levelScores[35]);
	}

	@Test
	public void loadKeepsWhatItReadBeforeABadLineAndNothingWithoutAFile() {
		SaveData.soundOn = false;
		// The third line "x" fails to parse, so load keeps "true" and 300 and stops there. The
		// trailing "4" is never read, and the second score and the unlocked count keep their reset
		// values.
		SaveData.load(new MemoryFile(".followtheline", "true\n300\nx\n4\n"));
		assertTrue(SaveData.soundOn);
		assertEquals(300, SaveData.topScores[0]);
		assertEquals(80, SaveData.topScores[1]);
		assertEquals(1, SaveData.unlockedLevels);

		SaveData.soundOn = false;
		// load asks for a name this file doesn't hold, so readFile throws and nothing changes.
		SaveData.load(new MemoryFile("other", "true\n"));
		assertFalse(SaveData.soundOn);
	}

	@Test
	public void timelineSwitchesAtCumulativeEndTimesAndWraps() {
		Image a = () -> { }, b = () -> { }, c = () -> { };
		Timeline timeline = new Timeline();
		assertNull(timeline.currentResource());
		timeline.add(a, 100);
		timeline.advance(500);
		assertSame(a, timeline.currentResource());
		timeline.add(b, 100);
		timeline.add(c, 100);
		// With end times 100, 200 and 300, time 100 still shows a, 101 shows b, and 251 shows c.
		// Then 350 wraps to 50, which shows a.
		timeline.advance(100);
		assertSame(a, timeline.currentResource());
		timeline.advance(1);
		assertSame(b, timeline.currentResource());
		timeline.advance(150);
		assertSame(c, timeline.currentResource());
		timeline.advance(99);
		assertSame(a, timeline.currentResource());
	}

	@Test
	public void scrollersWrapSoTheTwoLayersStayStacked() {
		Scroller top = new Scroller(0, 0), bottom = new Scroller(0, 1600);
		for (int i = 0; i < 1599; i++) {
			top.advance();
			bottom.advance();
		}
		assertEquals(-1599, top.getPosition());
		assertEquals(1, bottom.getPosition());
		// Top goes to -1600 and wraps up to 1600, bottom reaches 0, and the layers stay 1600
		// apart.
		top.advance();
		bottom.advance();
		assertEquals(1600, top.getPosition());
		assertEquals(0, bottom.getPosition());
	}
}
