package com.ralvera.followtheline.framework;

/**
 * An image loaded by the Drawer. dispose() frees it; it must not be drawn afterwards.
 */
public interface Image {
	public void dispose();
}
