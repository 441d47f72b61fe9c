package com.ralvera.followtheline.framework;

public interface Game {
	public Drawer getDrawer();
	public Audio getAudio();
	public FileIO getFileIO();
	public Input getInput();
	/**
	 * Only makes the screen current; the next frame updates and presents it.
	 */
	public void setScreen(Screen screen);
	public Screen getCurrentScreen();
	public void exit();
	/**
	 * Calls the current screen's pause(), where a level records its result.
	 */
	public void nextLevel();
	public void goBack();
}
