package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Animation;
import com.ralvera.followtheline.framework.Disposable;
import com.ralvera.followtheline.framework.SoundPlayer;

/**
 * Static fields shared by every screen. Each one is null until assigned, so users such as onPause
 * need them set first.
 */
public class Assets {
	
	public static Disposable playerImage;
	public static Disposable lineBackImage;
	public static Disposable gridImage;
	public static Animation curveAnimation;
	public static Animation explosionAnimation;
	public static Animation winAnimation;
    public static Animation loseAnimation;
	public static Disposable panelImage;
	public static Disposable titleImage;
	public static Disposable logoImage;
	public static Disposable hintImage;
	public static Disposable tipImage;
	public static Disposable footerImage;
	public static Disposable backgroundImage;
	public static Disposable lineImage;
	public static Disposable ballImage;
	public static Disposable curveImage;
	public static Disposable explosionImage;
	public static Disposable pauseImage;
	public static Disposable menuImage;
	public static Disposable resultImage;
	public static Disposable digitImage;
	public static Disposable startImage;
	public static Disposable endImage;
	public static Disposable helpImage;
	public static Disposable scoreImage;
	public static Disposable bonusImage;
	public static Disposable clockImage;
	public static Disposable trailImage;
	public static Disposable buttonImage;
	public static Disposable iconImage;
	public static Disposable markerImage;
	public static Disposable glowImage;
	public static Disposable shadowImage;
	public static Disposable arrowImage;
	public static Disposable particleImage;
	public static Disposable flagImage;
	
	/**
	 * Sounds are played through SoundPlayer.play with a volume.
	 */
	public static SoundPlayer tapSound;
	public static SoundPlayer crashSound;
	public static SoundPlayer explodeSound;
}
