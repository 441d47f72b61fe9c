/*
 * Base for the game's screens: each keeps the Game it belongs to, and every frame gets update and
 * then present; the other hooks do nothing unless overridden.
 */
package com.ralvera.followtheline.framework;

public abstract class Screen {
	protected final Game game;

	public Screen(Game game){
		this.game = game;
	}

	public abstract void update(float deltaTime);
	public abstract void pause();
	public abstract void resume();

	public void present(float deltaTime){
	}

	public void dispose(){
	}

	public void backButton(){
	}

	public void start(){
	}

	public void stop(){
	}

	public void render(float deltaTime){
	}
}
