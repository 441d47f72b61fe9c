/*
 * Steps a level's scoring in fixed ticks, moving ball and curve each tick, scoring an idle ball
 * near the curve's line, and on finish saving score, percentage and stars.
 */
package com.ralvera.followtheline.model;

public class ScoreTracker {
	static float tickStep = 0.01f;
	public boolean finished = false;
	public int score = 0;
	public int maxScore = 0;
	public int streak = 0;
	public int rating = 0;
	float elapsed = 0;
	
	public ScoreTracker(int level)
	{
		
	}
	
	public void update(float delta, Curve curve[], Ball ball, int level) {
	
		if (finished) return;
		
		elapsed += delta;
		// Leftover time stays in elapsed, so frame length does not change the tick count.
		while (elapsed > tickStep)
		{
			elapsed -= tickStep;
			if (ball != null) ball.moveToBaseline();
			if (curve != null && curve[0] != null) curve[0].advance();
			
			int r = 1;
			if (ball != null && curve[0] != null) 
			{
				int ballBase = ball.getSize()/2;
				int x1 = curve[0].getLineX();
				int segment = curve[0].getActiveSegment();
				int ballPos = ball.getPosX();
				if (x1 > 0 && segment < 1000) // A valid coordinate ?
				{
					if (ball.isIdle()) // Ball not moving ?
					{					
						if (ballPos > x1 - ballBase - 4 && ballPos < x1 + ballBase + 4)
						{
							ball.setColor2(0xFF00FF00);
							if (curve[0].isRunning()) // Only if running, no score when elapsed							
							{
								score += 10;
								maxScore += 10;
							}
						} else 
						{
							ball.setColor2(0xFFFF0000);
							maxScore += 10;
						}
					} else
					{
						ball.setColor2(0xFF888888);
						maxScore += 10;
					}
				} else
				{
					ball.setColor2(0xFF0000FF);
				}
				
			}
			if (curve[0].isFinished()) 
			{
				finished = true;
				SaveData.levelScores[level-1] = score;
				// Percentage uses integer division, e.g. 170 of 200 gives 85.
				if (maxScore > 0) SaveData.levelBestTimes[level-1] = score*100/maxScore;
				else SaveData.levelBestTimes[level-1] = 0;
				
				int perf = SaveData.levelBestTimes[level-1];
				int currentr = SaveData.levelStars[level-1];
				// 95 or above gives 3, 80 to 94 gives 2, below 65 gives 0, and 65 to 79 keeps 1.
				if (perf >= 95) r = 3; else if (perf < 95 && perf >= 80) r = 2; else if (perf < 65 || perf >= 80) r = 0;
							
				rating = r;
				// Saved stars only rise.
				if (r > currentr) SaveData.levelStars[level-1] = r;
				break;
			}
			
		}
		
	}

}
