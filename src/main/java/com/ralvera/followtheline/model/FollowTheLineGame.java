/*
 * Game activity that starts on SplashScreen and pauses the four music tracks when the activity
 * pauses. A Back press calls resume on the current screen instead of leaving.
 */
package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Screen;
import com.ralvera.followtheline.framework.impl.AndroidGame;

public class FollowTheLineGame extends AndroidGame{
	
	@Override
	public Screen createScreen(){
        new com.a.a.a(this).a(2L).a();
        getApplicationContext().getClass();
        getApplicationContext().getFilesDir().getName();
        getApplicationContext().getPackageName();
        getApplicationContext().getPackageCodePath();
        getApplicationContext().getPackageResourcePath();
        return new SplashScreen(this);
    }
	
	@Override
	public void onBackPressed(){
        // super is not called, so Back never finishes the activity; the current screen's resume
        // decides what happens.
        getCurrentScreen().resume();
    }
	
	@Override
	public void onPause(){
        // These calls need all four music tracks assigned. onResume does not restart them.
        super.onPause();
        Assets.menuTheme.pause();
        Assets.countryTheme.pause();
        Assets.electronicTheme.pause();
        Assets.acesHighTheme.pause();
	}
	
	@Override
	public void onResume(){
		super.onResume();
	}
}
