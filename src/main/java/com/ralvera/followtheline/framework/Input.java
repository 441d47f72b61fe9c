package com.ralvera.followtheline.framework;

import java.util.List;

/**
 * Each call hands over the events queued since the last one and frees the ones it gave before.
 * update() polls the key queue as getKeyEvents() does.
 */
public interface Input {
	public List getTouchEvents();
	public List getKeyEvents();
	public void update();
}
