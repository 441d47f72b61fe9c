/*
 * Builds a chain of TrailPath segments, each made from the previous one's start point, phase and
 * end values, then steps and draws them. advance updates the idle segments and keeps, as
 * activeSegment, the last one whose finish index is not 1000; it copies that finish index to
 * activeValue and the segment's peak y to lineX. advance sets state to 1 when no segment was idle
 * or the last segment is done. isRunning and isFinished read that state.
 */
package com.ralvera.followtheline.model;

import android.util.Log;

import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.Screen;

public class Curve extends Screen {
	
	private int segmentCount;
	private int segmentLength;
	private TrailPath segments[];
	private int state;
	private int duration;
	private int lineX;
	private int activeSegment;
	private int activeValue;
public Curve(int refreshDelay, int laneW, int laneH, Game game, int level) {
	super(game);
	segmentCount = 150;
	segmentLength = 200;
	// Level 18 and up gives 300 segments, levels 7 to 17 give 225 (150 × 1.5), and lower levels
	// give 150; the compound assignment casts the product back to int.
	double mod = ((level>17)?2:((level>=7&&level<=17)?1.5:1));
	segmentCount*=mod;
	Log.d(TAG, "Courbe crée en  "+laneW+","+laneH);
	state = 0;
	segments = new TrailPath[segmentCount];
	// The first segment starts from fixed values and takes segmentLength in the place where later
	// segments take the previous segment's end y.
	segments[0] = new TrailPath(400, 800, 1, 400, segmentLength, game, level);
	for(int index = 1; index<segments.length; index++){
		int x1 = segments[index-1].getStartX();
		int y1 = segments[index-1].getStartY();
		int p = segments[index-1].getPhase();
		int p1 = segments[index-1].getEndX();
		int p2 = segments[index-1].getEndY();
		segments[index] = new TrailPath(x1, y1, p, p1, p2, game, level);
	}
	duration = refreshDelay;

}

private static final String TAG = Curve.class.getSimpleName();

@Override
public void start() {
}

@Override
public void update(float deltaTime) {
}

@Override
public void stop() {
}

@Override
public void render(float deltaTime) {
}

@Override
public void pause() {
}

@Override
public void resume() {
}

public int getLineX(){ return lineX;}
public int getActiveSegment(){ return activeSegment;}

public boolean isRunning(){
	return state == 0;
}

public boolean isFinished(){
	return state == 1;
}

public void advance(){
	if(state != 1){
		// activeSegment stays 1000 when no idle segment reports a finish index other than 1000 on
		// this step.
		activeSegment = 1000;
		boolean flag = true;
		for(int index = 0; index < segments.length; index++){
			if(!segments[index].isIdle()) {
				continue;
			}
			
			segments[index].updatePath();
			if(segments[index].getFinishIndex() != 1000){
					activeSegment = index;
					activeValue = segments[activeSegment].getFinishIndex();
					lineX = segments[activeSegment].getPeakY();
		}
			
			flag = false;
		}
		
		if(segments[segments.length - 1].isDone())
			flag = true;
		if(flag)
			state = 1; 
	}
}

public void draw(){
	for(int index = 0; index < segments.length; index++)
		segments[index].drawPath();
}
}
