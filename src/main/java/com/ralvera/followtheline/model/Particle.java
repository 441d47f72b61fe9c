/*
 * Models one spark of an explosion. It starts at a point with a random velocity and a random
 * opaque colour, falls under constant gravity and fades out. Each update moves it, lowers its
 * alpha by 5 and ages it by one. It dies after 50 updates, while its alpha is still 5.
 */
package com.ralvera.followtheline.model;

import android.graphics.Color;
import android.graphics.Paint;
import com.ralvera.followtheline.framework.Drawer;
import com.ralvera.followtheline.framework.Game;

public class Particle
{
	private double	gravity	= 0.5;
	
	private float	x;
	private float	y;
	private float	radius;
	private float	startRadius;

	private int		state;
	private int		lifetime;
	private int		color;
	private int		age;

	private double velocityX;
	private double velocityY;
	private Paint paint;

	public Particle(int paramInt1, int paramInt2) 
	{
		this.x = paramInt1;
		this.y = paramInt2;
		this.state = 0;
		this.radius = randomInt(1, 10);
		this.startRadius = this.radius;
		this.lifetime = 50;
		this.age = 0;
		this.velocityX = (randomDouble(0.0D, 20.0D) - 10.0D);
		this.velocityY = (randomDouble(0.0D, 20.0D) - 10.0D);
		// Speeds above 10 are cut by 30%: velocities 9 and 8 give 81 + 64 = 145 > 100, so they
		// become 6.3 and 5.6.
		if (this.velocityX * this.velocityX + this.velocityY * this.velocityY > 100.0D) 
		{
			this.velocityX *= 0.7D;
			this.velocityY *= 0.7D;
		}
		
		this.color = Color.argb(255, randomInt(0, 255), randomInt(0, 255), randomInt(0, 255));
		this.paint = new Paint();
		this.paint.setColor(color);
	}

	static double randomDouble(double paramDouble1, double paramDouble2) 
	{
		return paramDouble1 + Math.random() * (paramDouble2 - paramDouble1);
	}

	static int randomInt(int paramInt1, int paramInt2) 
	{
		// Both ends are reachable because Math.random() stays below 1, so the 1 + max - min values
		// are spread evenly, for example 0 to 255 for a colour channel.
		return (int) (paramInt1 + Math.random() * (1 + paramInt2 - paramInt1));
	}

	public void render(Game paramGame) 
	{
		Drawer localGraphics = paramGame.getDrawer();
		localGraphics.drawCircle((int)this.x, (int)this.y, 4, this.color);
	}

	public boolean isDead() 
	{
		return this.state == 1;
	}

	public void update() 
	{
		if (this.state != 1) 
		{
			this.x = (float) (this.x + this.velocityX);
			this.y = (float) (this.y + this.velocityY);
			this.velocityY += this.gravity;
			// The unsigned shift extracts the alpha byte. The next step puts the lowered alpha
			// back over the unchanged RGB bits.
			int i = (this.color >>> 24) - 5;
			if (i <= 0)
			{
				this.state = 1;
			}
			else 
			{
				this.color = ((0xFFFFFF & this.color) + (i << 24));
				this.paint.setAlpha(i);
				this.age = (1 + this.age);
			}

			if (this.age >= this.lifetime)this.state = 1;
		}
	}
}
