/*
 * Bridges TapIt ad views to B4A events: each ad callback becomes a ba.raiseEvent call whose name
 * is a stored lowercase prefix plus a fixed suffix. Initialize wraps a banner ad and sets the
 * banner prefix, while FullscreenView replaces the wrapped object with a fullscreen ad and sets a
 * second prefix. The video, interstitial and offer wall methods build, load and show their ad
 * without changing the wrapped object, and reuse the fullscreen listener, so their events carry
 * the fullscreen prefix. Every event uses getObject(), the ad most recently passed to setObject,
 * as its sender. Alert ads raise fixed names with no prefix.
 */
package com.zenvatix.tapitads;

import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.tapit.adview.AdFullscreenView;
import com.tapit.adview.AdInterstitialView;
import com.tapit.adview.AdOfferWallView;
import com.tapit.adview.AdRequest;
import com.tapit.adview.AdVideoUnitView;
import com.tapit.adview.AdView;
import com.tapit.adview.AdViewCore;
import com.tapit.adview.AlertAd;
import com.tapit.adview.track.InstallTracker;

/**
 * B4A wrapper exposing TapIt banner, fullscreen, interstitial, video, offer wall and alert ads.
 *
 */
@BA.ShortName(value = "TapitAd")
@BA.Version(1.3f)
@BA.ActivityObject
public class TapitAds_V1_3 extends ViewWrapper<AdView>{

	/**
	 * Lowercased with the BA locale, so that names like "<prefix>_loading" are built in lowercase.
	 */
	String eventName = null;
	String fullscreenEventName = null;

	private static final String PARAMETER_LANGUAGES = "languages";
	private static final String PARAMETER_CARRIER = "carrier";
	private static final String PARAMETER_USER_AGENT = "ua";

	private AdView bannerAd;
	private AdFullscreenView fullscreenAd;
	private AdInterstitialView interstitialAd;
	private AdRequest adRequest;
	private AdOfferWallView offerwall;
	private AdVideoUnitView videoview;


	/**
	 * First method to be called before using any other method of this member.
	 */
	public void Initialize(final BA ba, final String EventName, final String Zone_Id) {
		// setObject must run before super.Initialize, so the wrapper is initialized around this
		// banner view.
		bannerAd = new AdView(ba.context, Zone_Id);
		setObject(bannerAd);
		super.Initialize(ba, EventName);
		eventName = EventName.toLowerCase(ba.cul);

		// Reports the install to the ad network.
		InstallTracker.getInstance().reportInstall(ba.activity, "Banner_Ad");

		// Sets the listener for notification on ad events.
		bannerAd.setOnAdDownload(new UserAdDownload());


	}


	/**
	 * The alert's events have fixed names with no prefix, and their sender is whatever ad the
	 * wrapper currently holds, not the alert.
	 */
	public void fireAlertAd(final BA ba, final String Zone_Id){
		Log.d("TapIt!", "loading Aler ad");
		AlertAd alertAd = new AlertAd(ba.activity, Zone_Id);
		alertAd.setListener(new AlertAd.AlertAdCallbackListener() {
			@Override
			public void alertAdDisplayed(AlertAd Ad) {
				Log.d("TapIt!", "Alert ad has been shown");
				ba.raiseEvent(getObject(), "alertad_displayed");
			}
			@Override
			public void alertAdError(AlertAd Ad, String errorMessage) {
				Log.d("tapit", "Alert ad failed to load: " + errorMessage);
				ba.raiseEvent(getObject(), "alertad_failedtodisplay", errorMessage.toString());
			}
			@Override
			public void alertAdClosed(AlertAd Ad, boolean clickedCallToAction) {
				// Which button closed the alert is only logged; the raised event carries no
				// argument.
				String action = (clickedCallToAction) ? "CallToAction" : "Decline";
				Log.d("TapIt!", "Alert ad was closed using the " + action);
				ba.raiseEvent(getObject(), "alertad_closed");
			}
		});
		alertAd.showAlertAd();
	}

	/**
	 * Replaces the wrapped banner, so from here on banner events are also raised with the
	 * fullscreen ad as sender.
	 */
	public void FullscreenView(final BA ba, final String FullscreenEventName, final String Zone_Id){
		fullscreenAd = new AdFullscreenView(ba.activity, Zone_Id);
		setObject(fullscreenAd);
		super.Initialize(ba, FullscreenEventName);
		// The listener is attached only after load and showInterstitial have been called.
		fullscreenAd.setUpdateTime(20);
		fullscreenEventName = FullscreenEventName.toLowerCase(ba.cul);

		fullscreenAd.load();
		fullscreenAd.showInterstitial();
		fullscreenAd.setOnInterstitialAdDownload(new UserInterstitialAdDownload());

	}

	/**
	 * Does not call setObject or set a prefix, so its events use fullscreenEventName and the
	 * current wrapped object.
	 */
	public void videoview(final BA ba, final String Zone_Id){
		videoview = new AdVideoUnitView(ba.activity, Zone_Id);
		videoview.load();
		videoview.showInterstitial();
		videoview.setOnInterstitialAdDownload(new UserInterstitialAdDownload());
	}

	/**
	 * Follows the same load, show, then attach-listener order as videoview, with the same shared
	 * prefix.
	 */
	public void Interstitial(final BA ba, final String Zone_Id){
		interstitialAd = new AdInterstitialView(ba.activity, Zone_Id);
		interstitialAd.load();
		interstitialAd.showInterstitial();
		interstitialAd.setOnInterstitialAdDownload(new UserInterstitialAdDownload());
	}

	public void offerwall(final BA ba, final String Zone_Id){
		offerwall = new AdOfferWallView(ba.activity, Zone_Id);
		offerwall.load();
		offerwall.showInterstitial();
		offerwall.setOnInterstitialAdDownload(new UserInterstitialAdDownload());
	}

	/**
	 * Forwards banner ad download events to B4A, prefixed with the banner event name.
	 */
	class UserAdDownload implements AdViewCore.OnAdDownload {
		/**
		 * ba is the enclosing wrapper's inherited field, since no parameter of that name exists
		 * here, so events follow whichever BA was last given to super.Initialize.
		 */
		@Override
		public void begin(AdViewCore adView){
			ba.raiseEvent(getObject(), eventName + "_loading");
		}

		@Override
		public void end(AdViewCore adView){
			ba.raiseEvent(getObject(), eventName + "_finished");
		}

		@Override
		public void error(AdViewCore adView, String error){
			ba.raiseEvent(getObject(), eventName + "_failed", error.toString());
		}
	}

	/**
	 * Forwards interstitial-style events for the fullscreen, video, interstitial and offer wall
	 * ads, prefixed with fullscreenEventName. That field is set only in FullscreenView; before that
	 * call, string concatenation produces the prefix "null".
	 */
	class UserInterstitialAdDownload implements AdViewCore.OnInterstitialAdDownload {
		@Override
		public void didClose(AdViewCore adView){
			ba.raiseEvent(getObject(), fullscreenEventName + "_didclose");
		}
		/**
		 * The SDK's error text is logged, then passed as the single event argument.
		 */
		@Override
		public void error(AdViewCore adView, String error){
			Log.d("TapitAds", "FullScreenAdview has failed to Load " + error);
			ba.raiseEvent(getObject(), fullscreenEventName + "_loaderror", error.toString());
		}
		@Override
		public void ready(AdViewCore adView){
			ba.raiseEvent(getObject(), fullscreenEventName + "_ready");
		}
		@Override
		public void willLoad(AdViewCore adView){
			ba.raiseEvent(getObject(), fullscreenEventName + "_willload");
		}
		@Override
		public void willOpen(AdViewCore adView){
			ba.raiseEvent(getObject(), fullscreenEventName + "_willopen");
		}
	}

}
