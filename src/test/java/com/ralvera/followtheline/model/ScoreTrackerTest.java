/*
 * Checks how ScoreTracker turns a finished line into a star rating and saved records, and when a
 * bar position counts as a hit. finish drives a single level 1 curve to its end with a preset
 * score, and the hit test pins a curve in place and scores one update.
 */
package com.ralvera.followtheline.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScoreTrackerTest extends GameCase {
	/** Runs a whole level 1 line with no bar, so only the given score and maximum count. */
	ScoreTracker finish(int score, int maxScore) {
		ScoreTracker track = new ScoreTracker(1);
		track.score = score;
		track.maxScore = maxScore;
		// The 120 elapsed and the null bar carry the line to its end with no hit scoring.
		track.update(120, new Curve[] { new Curve(100, 100, 100, game, 1) }, null, 1);
		assertTrue(track.finished);
		return track;
	}

	@Test
	public void ratingBandsSetTheStarsWhichOnlyEverRise() {
		launch();
		// Each row is score, maximum and expected stars: 95% or more gives 3, 80-94 gives 2, 65-79
		// gives 1, and anything lower gives 0. With a maximum of 0, the rating is still 0.
		int[][] cases = { { 95, 100, 3 }, { 94, 100, 2 }, { 80, 100, 2 }, { 79, 100, 1 }, { 65, 100, 1 }, { 64, 100, 0 }, { 0, 0, 0 } };
		for (int[] c : cases) {
			SaveData.levelStars[0] = 0;
			ScoreTracker track = finish(c[0], c[1]);
			assertEquals(c[2], track.rating);
			assertEquals(c[2], SaveData.levelStars[0]);
			assertEquals(c[0], SaveData.levelBestTimes[0]);
			assertEquals(c[0], SaveData.levelScores[0]);
		}
		// A stored 3 outlives a later rating of 1, because stars are only raised.
		SaveData.levelStars[0] = 3;
		assertEquals(1, finish(70, 100).rating);
		assertEquals(3, SaveData.levelStars[0]);
	}

	@Test
	public void aHitNeedsTheFingerDownWithinHalfTheBarAndFourPixelsOfTheLine() {
		launch();
		// The overrides hold the line fixed at x 300 on segment 0, so only the bar's x and state
		// decide the hit.
		Curve line = new Curve(100, 100, 100, game, 1) {
			@Override
			public void advance() {
			}

			@Override
			public int getLineX() {
				return 300;
			}

			@Override
			public int getActiveSegment() {
				return 0;
			}
		};
		// Bar x 267 to 333 (33 either side of 300) in state 0 scores 10, while 266, 334 and state
		// 1 at 300 score nothing. Every case adds 10 to the maximum.
		int[][] cases = { { 266, 0, 0 }, { 267, 0, 10 }, { 333, 0, 10 }, { 334, 0, 0 }, { 300, 1, 0 } };
		for (int[] c : cases) {
			ScoreTracker track = new ScoreTracker(1);
			Ball bar = new Ball(c[0], 0, game);
			bar.setState(c[1]);
			track.update(0.015f, new Curve[] { line }, bar, 1);
			assertEquals(10, track.maxScore);
			assertEquals(c[2], track.score);
		}
	}
}
