/*
 * One callback through which the game asks its host to show an interstitial.
 */
package com.zendenex.lasercat2;

public interface IActivityRequestHandler {
	public void showInterstitial();
}
