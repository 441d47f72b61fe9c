package com.ralvera.followtheline.model;

import com.ralvera.followtheline.framework.Image;
import com.ralvera.followtheline.framework.Music;
import com.ralvera.followtheline.framework.SoundPlayer;

/**
 * Static fields shared by every screen. Each one is null until assigned, so users such as onPause
 * need them set first.
 */
public class Assets {
	
	public static Image playerImage;
	public static Image lineBackImage;
	public static Image gridImage;
	public static Music curveAnimation;
	public static Music explosionAnimation;
	public static Music winAnimation;
    public static Music loseAnimation;
	public static Image panelImage;
	public static Image titleImage;
	public static Image logoImage;
	public static Image hintImage;
	public static Image tipImage;
	public static Image footerImage;
	public static Image backgroundImage;
	public static Image lineImage;
	public static Image ballImage;
	public static Image curveImage;
	public static Image explosionImage;
	public static Image pauseImage;
	public static Image menuImage;
	public static Image resultImage;
	public static Image digitImage;
	public static Image startImage;
	public static Image endImage;
	public static Image helpImage;
	public static Image scoreImage;
	public static Image bonusImage;
	public static Image clockImage;
	public static Image trailImage;
	public static Image buttonImage;
	public static Image iconImage;
	public static Image markerImage;
	public static Image glowImage;
	public static Image shadowImage;
	public static Image arrowImage;
	public static Image particleImage;
	public static Image flagImage;
	
	/**
	 * Sounds are played through SoundPlayer.play with a volume.
	 */
	public static SoundPlayer tapSound;
	public static SoundPlayer crashSound;
	public static SoundPlayer explodeSound;
}
