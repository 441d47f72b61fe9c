/*
 * Stand-in for an obfuscated third-party library that the game starts in
 * FollowTheLineGame.createScreen(). Its source can't be had, so this plain replacement only lets
 * the game's code run and does nothing.
 */
package com.a.a;

import android.app.Activity;

public class a {
	public a(Activity activity){
	}

	public a a(long value){
		return this;
	}

	public void a(){
	}
}
