package com.ralvera.followtheline.framework;

/**
 * Pixel format an image is decoded in: RGB565 for opaque images, ARGB4444 keeps transparency.
 */
public enum ImageFormat {
	RGB565, ARGB4444
}
