package com.ralvera.followtheline.framework;

/**
 * Draws on the 600x1000 frame buffer. drawImage draws an image whole, or its source rectangle
 * (srcX, srcY, srcWidth, srcHeight).
 */
public interface Drawer {
	public Image loadImage(String fileName, ImageFormat format);
	public void drawImage(Image image, int x, int y);
	public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);
	public void drawLine(int x, int y, int x2, int y2, int color);
	public void drawLine(int x, int y, int x2, int y2, int width, int color);
	/**
	 * Filled, centred on (x, y).
	 */
	public void drawRoundRect(int x, int y, int width, int height, int rx, int ry, int color);
	public void drawCircle(int x, int y, int radius, int color);
	public int getWidth();
	public int getHeight();
}
