package com.zendenex.lasercat2;

/**
 * Stand-in for the ad network: on the phone the handler shows the network's interstitial.
 * Here it only says on the console that one would show now.
 */
public class AdStandIn implements IActivityRequestHandler {
	@Override
	public void showInterstitial () {
		System.out.println("Ad stand-in: an interstitial would show now");
	}
}
