/*
 * A bar drawn as a rounded rectangle centred on posX at the fixed y of 650, in the colour stored
 * in color. It extends Screen only to reach game and its Drawer, and each Screen lifecycle method
 * is empty. State 0 counts as idle, and draw reads the position and colour that the setters last
 * stored.
 */
package com.ralvera.followtheline.model;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Game;
import com.ralvera.followtheline.framework.Screen;

public class Ball extends Screen {
	
	public int size;
	private int posX;
	private int posY;
	private boolean visible;
	private int color;
	private int state;
	private int randomColor;
	private Paint paint;
	private double scale;
	
	public Ball(int x, int y, Game game){
		
		super(game);
		
		scale = 0.5;
		size = 60;
		visible = true;
		color = Color.GREEN;
		posX = x;
		posY = y;
		isIdle();
		state = 0;
		// Each channel comes from randomInt(0, 255) at alpha 255, so the colour is opaque.
		randomColor = Color.argb(255, randomInt(0, 255), randomInt(0, 255), randomInt(0, 255));
		paint = new Paint();
		paint.setColor(randomColor);
	}
	
		@Override
		public void start() {
		}

		@Override
		public void update(float deltaTime) {
		}

		public void setPosX(int i) {
			posX = i;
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

		public void setState(int state){
			this.state = state;
		}

		@Override
		public void resume() {
		}
		public int getSize(){
			return this.size;
		}


		public void setPosY(int i) {
			posY = i;
			
		}

		public void setColor2(int i ) {
			color = i;
			
		}
		
		public int getPosX(){
			return posX;
		}
		
		public boolean isIdle(){
			if(state==0) return true;
			else return false;
		}
		
		public void moveToBaseline(){
			
			posX = posX;
			// Only y changes; 650 matches the fixed y that draw uses whatever posY holds.
			posY = 650;
			
		}
		
		static int randomInt(int a, int b){
			// Math.random() lies in [0, 1), so for a = 0 and b = 255 the product covers [0, 256)
			// and the cast yields 0 to 255 with both ends included.
			return (int) (a+(Math.random()*((b-a)+1)));
		}
		
		public void draw(){
				paint.setColor(color);
				paint.setStrokeWidth(8);
				Drawer r = game.getDrawer();
				if(visible){
							int left = posX - size;
							int right = posX + size;
							int top = 645;
							int bottom = 655;
							Rect srcRect = new Rect();
							RectF dstRect = new RectF();
							dstRect.set(left, top, right, bottom);
							int center1 = 650;
							r.drawRoundRect(posX, center1, size, 10, 3, 3, color);
							Paint p = new Paint();
							p.setColor(Color.WHITE);
							String text = ""+posX;
				}
		}
}
