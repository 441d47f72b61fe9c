/*
 * Draws into the frame-buffer bitmap through one Canvas made on it at construction, so every draw
 * lands in the bitmap that RenderView scales onto the screen. One Paint and three rectangles are
 * reused by all calls rather than allocated per draw, so the paint's colour, stroke width and
 * style carry over from one call to the next. loadImage decodes an asset into a bitmap of the
 * requested pixel format and wraps it.
 */
package com.ralvera.followtheline.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Image;
import com.ralvera.followtheline.framework.ImageFormat;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on a Canvas over the frame buffer; images are decoded from the assets.
 */
public class CanvasDrawer implements Drawer {
	AssetManager assets;
	Bitmap frameBuffer;
	Canvas canvas;
	Paint paint = new Paint();
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();
	RectF roundRect = new RectF();

	public CanvasDrawer(AssetManager assets, Bitmap frameBuffer){
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Image loadImage(String fileName, ImageFormat format){
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Any format other than RGB565 decodes as ARGB_4444.
		options.inPreferredConfig = format == ImageFormat.RGB565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444;
		try (InputStream in = assets.open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null instead of throwing when the data isn't an image, so that
			// case joins the IOException path and gives the same RuntimeException.
			if(bitmap == null) throw new IOException();
			return new BitmapResource(bitmap, format);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		}
	}

	@Override
	public void drawImage(Image image, int x, int y){
		canvas.drawBitmap(((BitmapResource)image).bitmap, x, y, null);
	}

	@Override
	public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight){
		// Rect takes right and bottom edges, not sizes: srcX 10 with srcWidth 50 gives left 10 and
		// right 60.
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		// The destination has the source's size, so the part is drawn unscaled with its top-left
		// corner at (x, y).
		dstRect.set(x, y, x + srcWidth, y + srcHeight);
		canvas.drawBitmap(((BitmapResource)image).bitmap, srcRect, dstRect, null);
	}

	@Override
	public void drawLine(int x, int y, int x2, int y2, int color){
		// Stroke width 0 draws a hairline, one pixel wide at any canvas scale.
		drawLine(x, y, x2, y2, 0, color);
	}

	@Override
	public void drawLine(int x, int y, int x2, int y2, int width, int color){
		paint.setColor(color);
		paint.setStrokeWidth(width);
		canvas.drawLine(x, y, x2, y2, paint);
	}

	@Override
	public void drawRoundRect(int x, int y, int width, int height, int rx, int ry, int color){
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		// Half the size on each side of the centre: x 300 with width 100 spans 250 to 350.
		roundRect.set(x - width / 2f, y - height / 2f, x + width / 2f, y + height / 2f);
		canvas.drawRoundRect(roundRect, rx, ry, paint);
	}

	@Override
	public void drawCircle(int x, int y, int radius, int color){
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(x, y, radius, paint);
	}

	@Override
	public int getWidth(){
		// The frame buffer's size (600x1000 as the game creates it), not the view's.
		return frameBuffer.getWidth();
	}

	@Override
	public int getHeight(){
		return frameBuffer.getHeight();
	}
}
