/*
 * Moves a set of particles, all spawned at one point, until each one has died. update steps the
 * live particles and sets state to 1 once none is alive; after that it returns at once. render
 * draws only the live particles.
 */
package com.ralvera.followtheline.model;

import android.util.Log;

import com.ralvera.followtheline.framework.Game;

public class Explosion {
	
	private static final String TAG = Explosion.class.getSimpleName();
	private int state, particleCount;
	private Particle particles[];
	
	public Explosion(int createParticles, int pX, int pY) {
		Log.d(TAG, "Explosion created at "+ pX+","+pY);
		state = 0;
		particles = new Particle[createParticles];
		for(int index = 0; index<(particles.length); index++)
			particles[index] = new Particle(pX, pY);
		particleCount = createParticles;
	}

	public int getState(){
		return state;
	}
	
	public void render(Game g){
		for(int index = 0; index<particles.length;index++){
			if(!particles[index].isDead())
				particles[index].render(g);
		}
	}
	
	public void update(){
		if(state == 1)
			return;
		boolean flag = true;
		for(int index = 0; index<(particles.length); index++){
			if(particles[index].isDead()){
				continue;
			}
			particles[index].update();
			flag = false;
		}
		if(flag)
			state=1;
	}
}
