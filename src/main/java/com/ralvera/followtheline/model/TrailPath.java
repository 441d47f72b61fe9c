/*
 * Builds one line of 64 points for the player to follow and scrolls it down the screen. The
 * constructor picks a shape by level modulo 3: a vertical line, a quarter sine curve or a slanted
 * line. The mode argument then picks its direction and colour, and the random sideways reach is
 * bounded by a value that grows with the level. Each updatePath call moves the points down 2 px,
 * records the point at y 650, and marks the path done once a point reaches y 1000, after which
 * drawPath stops drawing it. Its Screen callbacks are empty.
 */
package com.ralvera.followtheline.model;

import android.graphics.Color;
import android.graphics.Paint;
import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.Screen;

public class TrailPath extends Screen
{
	private Paint paint;

	private int pointSpacing = 10;
	/**
	 * Scale for the sideways reach. The curve and slanted shapes multiply it by the square root of
	 * a level ratio.
	 */
	private int maxSpan = 500;
	private int segmentCount = 64;
	private int margin = 50;
	/**
	 * Downward step in pixels that updatePath applies per call. drawPath uses its own stroke width
	 * of 6.
	 */
	private int lineWidth = 2;
	private int peakY;
	private int phase;
	private double curveFactor = 0.5;

	private int lineColor;
	private int greenColor = Color.parseColor("#66FF00");
	private int yellowColor = -256;
	private int blueColor = Color.parseColor("#0077FF");
	private int redColor = Color.parseColor("#FF3300");
	private int pinkColor = Color.parseColor("#ff33ff");
	private int darkBlueColor = Color.parseColor("#000099");
	
	private int startX; // debut des courbes
	private int startY;
	private int endX; // fin des courbes
	private int endY;

	private int maxX;
	private int minX;

	public int status;
	/**
	 * Index of the point found at y 650 in the latest updatePath call, or 1000 when no point was
	 * there.
	 */
	public int finishIndex;

	private int mode;

	private int peakOffset;
	private int pointCount;
	private int darkGreenColor = Color.parseColor("#009900");
	
	/**
	 * Screen coordinates of the points. Every builder subtracts more from offsetY as the index
	 * grows, so index 0 is the lowest point.
	 */
	private int[] ys;
	private int[] xs;

	public TrailPath(int length, int offset, int peak, int originX, int finishIndex, Game game, int level)
	{
		super(game);
		this.maxX = (game.getDrawer().getWidth() - this.margin);
		this.minX = this.margin;

		this.startX = length;
		this.startY = offset;
		
		this.mode = peak;
		this.pointCount = this.segmentCount;
		this.startY = (this.startY - this.pointCount - 1);
		this.ys = new int[this.pointCount];
		this.xs = new int[this.pointCount];
		this.status = 0;
		this.finishIndex = 1000;
		this.paint = new Paint(lineColor);
		
		// Example: level 7 gives 7 % 3 = 1, a sine curve; level 9 gives a vertical line; level 11
		// gives a slanted line.
		switch (level % 3)
		{
			case 0:
				buildModeOne(originX, finishIndex, level);
				break;
			case 1:
				buildCurve(originX, finishIndex, level);
				break;
			case 2:
				buildModeThree(originX, finishIndex, level);
				break;
		}
	}

	static int randomInt(int min, int max) 
	{
		return (int) (min + Math.random() * (1 + max - min));
	}

	private void buildModeOne(int offsetX, int offsetY, int score) 
	{
		// this mode keeps its offset local and leaves the peakOffset field untouched
		int offset;
		switch (this.mode) 
		{
			default:
				break;
			case 1: // bas-haut gauche
				phase = 2;
				this.mode = 1;
				
				// The reach bound is the playable width times the square root of level/36, so
				// level 9 allows half the width and level 36 all of it.
				offset = randomInt(0, (int)((this.maxX - this.minX) * Math.sqrt(score / 36.0)));
				// Shrinks the reach by 1% at a time until the line stays right of minX. The loop
				// ends because (int)(offset*0.99) is below any positive offset and reaches 0 at
				// worst, which satisfies the test as long as offsetX is at least minX.
				while (offsetX - offset < this.minX)
					offset = (int)(offset * 0.99);
				
				for (int i = 0; i < this.pointCount; i++) 
				{
					this.xs[i] = (offsetX - offset);
					// All points share one x and climb 1 px per index, and the whole line is
					// raised in proportion to offset/(width*level/36). Example: with width 400,
					// level 9 and offset 100, the divisor is 100, so the lift is
					// 50*(100*100/100)/100 = 50 px.
					this.ys[i] = (int) (offsetY - i - 50.0 * (100.0 * offset / ((this.maxX - this.minX) * score * 1 / 36.0)) / 100.0);
				}
				
				this.endX = this.xs[(this.pointCount - 1)];
				this.endY = this.ys[(this.pointCount - 1)];
				setLineColor(redColor);
				break;
			case 2: // bas-haut droite
				phase = 1;
				this.mode = 2;
				
				offset = randomInt(0, (int)((this.maxX - this.minX) * Math.sqrt(score / 36.0)));
				while (offset + offsetX > this.maxX)
					offset = (int)(offset * 0.99);
				
				for (int j = 0; j < this.pointCount; j++) 
				{
					this.xs[j] = (offsetX + offset);
					this.ys[j] = (int) (offsetY - j - 50.0 * (100.0 * offset / ((this.maxX - this.minX) * score * 1 / 36.0)) / 100.0);
				}
				
				this.endX = this.xs[(this.pointCount - 1)];
				this.endY = this.ys[(this.pointCount - 1)];
				setLineColor(blueColor);
				break;
		}
	}
		
	private void buildModeThree(int offsetX, int offsetY, int score) 
	{
		double mult;
		// Higher levels get a larger mult and so a shorter line, since each point is 1/mult px
		// above the last. Point 63 sits 126 px above offsetY at mult 0.5, and about 57 px above at
		// mult 1.1.
		if (score > 29) 
		{
			mult = 1.1;
		}
		else if ((score <= 29) && (score >= 18))
		{
			mult = 1.0;
		}
		else if ((score < 18) && (score >= 12))
		{
			mult = 0.7;
		}
		else 
		{
			mult = 0.5;

		}
		// Modes other than 1 and 2 leave xs, ys, endX and endY at zero.
		switch (this.mode) 
		{
			case 1: // abs haut
				phase = 2;
				this.mode = 1;
				
				this.peakOffset = randomInt(this.pointSpacing, (int) (this.maxSpan * Math.sqrt(score / 36.0)));
				while (offsetX - this.peakOffset < this.minX)
					this.peakOffset = (int) (this.peakOffset * 0.99);
				
				for (int i = 0; i < this.pointCount; i++) 
				{
					// x moves peakOffset*i/64 to the left, truncated toward zero. With peakOffset
					// 128, the last point sits 63*128/64 = 126 px left of offsetX.
					this.xs[i] = (offsetX + i * -this.peakOffset / this.pointCount);
					this.ys[i] = (int) (offsetY - i / mult);
				}
				
				this.endX = this.xs[(this.pointCount - 1)];
				this.endY = this.ys[(this.pointCount - 1)];
				setLineColor(blueColor);
				break;
				
			case 2: // asc haut
				phase = 1;
				this.mode = 2;
				
				this.peakOffset = randomInt(this.pointSpacing, (int) (this.maxSpan * Math.sqrt(score / 36.0)));
				while (this.peakOffset + offsetX > this.maxX)
					this.peakOffset = (int) (this.peakOffset * 0.99);
				
				for (int i = 0; i < this.pointCount; i++) 
				{
					this.xs[i] = (offsetX + i * this.peakOffset / this.pointCount);
					this.ys[i] = (int) (offsetY - i / mult);
				}
				
				this.endX = this.xs[(this.pointCount - 1)];
				this.endY = this.ys[(this.pointCount - 1)];
				setLineColor(pinkColor);
				break;
		}
	}

	public void pause() 
	{
	}

	public void update(float paramFloat) 
	{
	}

	public void setStatus(int paramInt) 
	{
		this.status = paramInt;
	}

	public void buildCurve(int offsetX, int offsetY, int score) 
	{
		double mult;
		if (score > 17) 
		{
			mult = 1.6;
		}
		else if ((score <= 17) && (score >= 12))
		{
			mult = 1.4;
		}
		else if ((score < 12) && (score >= 7))
		{
			mult = 1.1;
		}
		else 
		{
			mult = 1.0;
		}
		switch (this.mode) 
		{
			default:
				break;
			case 1: // sinus bas gauche
				phase = 2;
				this.mode = 1;
				
				// Half of a random reach up to maxSpan times sqrt(level/16). At level 16 that is
				// at most 250 px.
				this.peakOffset = randomInt(this.pointSpacing, (int) (this.maxSpan * Math.sqrt(score / 16.0))) / 2;
				while (offsetX - this.peakOffset < this.minX)
					this.peakOffset = (int) (this.peakOffset * 0.99);
				
				for (int i = 0; i < this.pointCount; i++) 
				{
					// Angles sweep about a quarter turn from the phase shift, because 1.57075 is
					// close to pi/2 and i/64 stays below 1. sin(t + pi/2) = cos t falls from 1
					// toward 0, so the curve starts within a pixel of offsetX and bends left
					// toward offsetX - peakOffset, slowly at first.
					this.xs[i] = ((int) (this.peakOffset *
							Math.sin(1.57075 * ((float) i / this.pointCount) + 1.5707963))
							+ offsetX - this.peakOffset);
					this.ys[i] = (int) (offsetY - i / mult);
				}
				
				this.endX = this.xs[(this.pointCount - 1)];
				this.endY = this.ys[(this.pointCount - 1)];
				setLineColor(darkGreenColor);
				break;
				
			case 2: // sinus haut gauche
				phase = 3;
				this.mode = 2;
				
				this.peakOffset = randomInt(this.pointSpacing, (int) (this.maxSpan * Math.sqrt(score / 16.0))) / 2;
				while (offsetX - this.peakOffset < this.minX)
					this.peakOffset = (int) (this.peakOffset * 0.99);
				
				for (int i = 0; i < this.pointCount; i++) 
				{
					// sin(t + pi) = -sin t, so x leaves offsetX quickly and flattens out as it
					// nears offsetX - peakOffset.
					this.xs[i] = ((int) (this.peakOffset *
							Math.sin(1.57075 * ((float) i / this.pointCount) + 3.1415926))
							+ offsetX);
					this.ys[i] = (int) (offsetY - i / mult);
				}
				
				this.endX = this.xs[(this.pointCount - 1)];
				this.endY = this.ys[(this.pointCount - 1)];
				setLineColor(yellowColor);
				break;
				
			case 3: // sinus haut droit
				phase = 4;
				this.mode = 3;
				
				this.peakOffset = randomInt(this.pointSpacing, (int) (this.maxSpan * Math.sqrt(score / 16.0))) / 2;
				while (this.peakOffset + offsetX > this.maxX)
					this.peakOffset = (int) (this.peakOffset * 0.99);
				
				for (int i = 0; i < this.pointCount; i++) 
				{
					// sin(t + 3pi/2) = -cos t rises from -1 toward 0, so the curve starts within a
					// pixel of offsetX and bends right toward offsetX + peakOffset, slowly at
					// first.
					this.xs[i] = ((int) (this.peakOffset *
							Math.sin(1.57075 * ((float) i / this.pointCount) + 4.7123889000000005))
							+ offsetX + this.peakOffset);
					this.ys[i] = (int) (offsetY - i / mult);
				}
				
				this.endX = this.xs[(this.pointCount - 1)];
				this.endY = this.ys[(this.pointCount - 1)];
				setLineColor(darkBlueColor);
				break;
				
			case 4: // sinus bas droit
				phase = 1;
				this.mode = 4;
				
				this.peakOffset = randomInt(this.pointSpacing, (int) (this.maxSpan * Math.sqrt(score / 16.0))) / 2;
				while (this.peakOffset + offsetX > this.maxX)
					this.peakOffset = (int) (this.peakOffset * 0.99);
				
				for (int i = 0; i < this.pointCount; i++) 
				{
					// Plain sin t: x leaves offsetX quickly to the right and flattens near offsetX
					// + peakOffset. With peakOffset 100, the point at i 32 sits 70 px right.
					this.xs[i] = ((int) (this.peakOffset *
							Math.sin(1.57075 * ((float) i / this.pointCount)))
							+ offsetX);
					this.ys[i] = (int) (offsetY - i / mult);
				}
				
				this.endX = this.xs[(this.pointCount - 1)];
				this.endY = this.ys[(this.pointCount - 1)];
				setLineColor(pinkColor);
				break;
		}
	}

	public void resume() 
	{
	}

	public void present(float paramFloat) 
	{
	}

	public void setLineColor(int paramInt) 
	{
		this.lineColor = paramInt;
	}

	public void dispose() {
	}

	public void backButton() {
	}

	public int getPhase() 
	{
		return this.phase;
	}

	public int getFinishIndex() {
		return this.finishIndex;
	}

	public int getPeakY() {
		return this.peakY;
	}

	public int getStartX() {
		return this.startX;
	}

	public int getStartY() 
	{
		return this.startY;
	}

	public int getEndX() {
		return this.endX;
	}

	public int getEndY() {
		return this.endY;
	}

	public int getLineColor() {
		return this.lineColor;
	}

	public boolean isIdle() 
	{
		return this.status == 0;
	}

	public boolean isDone() 
	{
		return this.status == 1;
	}

	/**
	 * finishIndex and peakY are reset first, so they hold a value only for the call in which a
	 * point sits exactly at y 650. Since y moves in steps of 2, only points whose y has the same
	 * parity as 650 ever land on it. peakY receives that point's x. The last point is never moved.
	 */
	public void updatePath() {
		this.finishIndex = 1000;
		this.peakY = -1000;
		if (this.pointCount == 0)
			return;

		for (int i = 0; i < -1 + this.pointCount; i++)
			if (this.ys[i] < 1000) {
				if (this.ys[i] == 650) {
					this.finishIndex = i;
					this.peakY = this.xs[i];
				}
				this.ys[i] += this.lineWidth;
			} else {
				// Index 0 is the lowest point, so it reaches 1000 first. Status 1 makes isIdle
				// false, which stops drawPath.
				setStatus(1);
			}
	}

	public void drawPath()
	{

		Drawer localDrawer = game.getDrawer();
		if (this.pointCount == 0)
			return;
		
		// Joins every fourth point (0 to 4, 4 to 8, up to 56 to 60), giving 15 segments of width
		// 6. A segment is skipped when its first point lies outside the range 0 to 1000.
		for (int i = 0; i < -4 + this.pointCount; i += 4)
			if ((isIdle()) && (this.ys[i] > 0) && (this.ys[i] < 1000))
				localDrawer.drawLine(this.xs[i], this.ys[i], this.xs[(i + 4)], this.ys[(i + 4)], 6, getLineColor());
	}
}
