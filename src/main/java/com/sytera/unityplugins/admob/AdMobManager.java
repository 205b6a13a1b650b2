/*
 * Connects Unity code to Google Mobile Ads banners, interstitials and rewarded video, and reports
 * ad events back through UnityPlayer.UnitySendMessage. getInstance must run first: it stores the
 * activity in a static field and attaches this class as a headless fragment, so the activity's
 * lifecycle reaches onResume, onPause and onDestroy. Most view and ad work is posted with
 * runOnUiThread, so callers on other threads, such as Unity's, never touch views directly. The
 * banner calls use the layout and AdView that setBannerKeyAndInitialize builds. Interstitials and
 * rewarded videos are reloaded after each close, so the next show can find an ad ready.
 */
package com.sytera.unityplugins.admob;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.player.UnityPlayer;

public class AdMobManager extends Fragment implements RewardedVideoAdListener {

    /**
     * Singleton created by getInstance; later calls return it and ignore their activity argument.
     */
    private static AdMobManager instance = null;
    /**
     * Activity from the first getInstance call; every ad object, view and UI-thread post in this
     * class uses it.
     */
    private static Activity mActivity = null;

    /**
     * Unity GameObject that receives interstitial callbacks; rewarded-video callbacks go to
     * AVAdMobVideoManager instead.
     */
    private final String mCallbackName = "AdMobManager";

    private InterstitialAd mInterstitial;
    private AdView mAdView;
    private LinearLayout mAdMobLinearLayout;
    /**
     * Registered as test devices on each banner and interstitial request built by
     * GenerateAdRequest; rewarded-video requests don't include them.
     */
    private final String[] m_DeviceIDArray = {"73DD814A2C8FBFF9A8831D6ED45E3DF3", "7657BD346B8E00427267E018E2219284", "9E5C2B9CD5A81C0EC83E657405594D8F", "59361A00C30BF5AD44B621999111A8F1", "118E8E3490472C947423F2BE64C7172F", "F19EBFE27914D4F76F4160209A200AA4", "3AE911B6C31807DB963F9847C4D213FE"};
    /**
     * Set before the UI-thread post so repeated showBanner calls add the AdView only once; cleared
     * by hideBanner or when adding fails.
     */
    private boolean mAdShowing = false;

    /**
     * This is the function that you call in your code  if you want to be able to access
     * the plugin via the fields and methods exposed.
     */
    public static AdMobManager getInstance(Activity root) {
        Log.v("AVPLUGIN", "AV getInstance");
        // Only the first call sets mActivity and adds the fragment; the string passed to add is
        // the fragment's tag.
        if (instance == null) {
            mActivity = root;
            FragmentTransaction ft = root.getFragmentManager().beginTransaction();

            instance = new AdMobManager();
            ft.add(instance, "AVGoogleGameServices");

            // setup runs before commit, and commit only schedules the add, so lifecycle callbacks
            // can arrive after this method returns.
            instance.setup();

            ft.commit();
        }

        return instance;
    }

    private void setup() {

    }

    /**
     * Initializes the Mobile Ads SDK on the calling thread, unlike the other setters, which post
     * to the UI thread.
     */
    public void setApplicationID(String applicationID) {
        MobileAds.initialize(mActivity, applicationID);
    }

    /**
     * Builds a full-screen RelativeLayout holding a LinearLayout, lays it over the activity
     * content, then creates and loads the AdView without attaching it; showBanner attaches it
     * later. Each call adds another layer and replaces mAdView and mAdMobLinearLayout.
     */
    public void setBannerKeyAndInitialize(final String adUnitId, final String adSize) {
        Log.v("AVPLUGIN", "AV setBannerKeyAndInitialize");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                RelativeLayout mainLayout = new RelativeLayout(mActivity.getApplicationContext());
                mainLayout.setLayoutParams(params);

                mAdMobLinearLayout = new LinearLayout(mActivity.getApplicationContext());

                mAdMobLinearLayout.setLayoutParams(params);
                mainLayout.addView(mAdMobLinearLayout);

                // Default bottom-center placement; setBannerAdConfiguration or setAdvertGravity
                // can change it later.
                mAdMobLinearLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER);

                // addContentView adds the container above Unity's view instead of replacing it.
                mActivity.addContentView(mainLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                mAdView = new AdView(mActivity);
                mAdView.setBackgroundColor(Color.BLACK);
                // parseAdSize turns unrecognized size names into SMART_BANNER.
                mAdView.setAdSize(parseAdSize(adSize));
                mAdView.setAdUnitId(adUnitId);

                mAdView.loadAd(GenerateAdRequest());
            }
        });
    }

    /**
     * Shows the ad only when an interstitial exists and has finished loading; otherwise nothing
     * happens and Unity gets no message.
     */
    public void showInterstitial() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                Log.v("AV", "Show Interstitial");
                if (mInterstitial != null && mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }
        });
    }

    /**
     * Creates the interstitial, sends each listener event to Unity under mCallbackName, and starts
     * the first load.
     */
    public void setInterstitialKeyAndInitialize(final String interstitialId) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v("AV", "AV setInterstitialKeyAndInitialize");
                mInterstitial = new InterstitialAd(mActivity);
                mInterstitial.setAdUnitId(interstitialId);
                mInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        UnityPlayer.UnitySendMessage(mCallbackName, "OnInterstitialClosed", "");
                        // Reloads right after closing so the next showInterstitial has an ad
                        // ready; a failed load is reported but not retried here.
                        mInterstitial.loadAd(GenerateAdRequest());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The error code goes as its decimal string, so 3 is sent as "3".
                        UnityPlayer.UnitySendMessage(mCallbackName, "OnInterstitialFailedToLoad", Integer.toString(errorCode));
                    }

                    @Override
                    public void onAdLeftApplication() {
                        UnityPlayer.UnitySendMessage(mCallbackName, "OnInterstitialLeftApplication", "");
                    }

                    @Override
                    public void onAdLoaded() {
                        UnityPlayer.UnitySendMessage(mCallbackName, "OnInterstitialLoaded", "");
                    }

                    @Override
                    public void onAdOpened() {
                        UnityPlayer.UnitySendMessage(mCallbackName, "OnInterstitialOpened", "");
                    }
                });
                mInterstitial.loadAd(GenerateAdRequest());
            }
        });
    }

    /**
     * Each call builds a new request that carries every test device ID.
     */
    private AdRequest GenerateAdRequest() {
        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device.
        Log.v("AdMobManager", "Generating new ad request");
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String devID : m_DeviceIDArray) {
            builder.addTestDevice(devID);
        }
        return builder.build();
    }

    /**
     * Maps a bit-style code to Gravity flags: 1 top, 2 bottom, 4 left, 8 right, 16 center, and
     * sums such as 6 = bottom+left or 18 = bottom+center. Any other value, for example 3, leaves
     * gravitySetting at 0, and that value is still applied.
     */
    public void setBannerAdConfiguration(int config) {
        Log.w("AdMobManager CONFIG", "Attempting to set config: " + config);
        int gravitySetting = 0;
        if (config == 1) {
            gravitySetting = Gravity.TOP;
        } else if (config == 2) {
            gravitySetting = Gravity.BOTTOM;
        } else if (config == 4) {
            gravitySetting = Gravity.LEFT;
        } else if (config == 8) {
            gravitySetting = Gravity.RIGHT;
        } else if (config == 16) {
            gravitySetting = Gravity.CENTER;
        } else if (config == 6) {
            gravitySetting = Gravity.BOTTOM | Gravity.LEFT;
        } else if (config == 10) {
            gravitySetting = Gravity.BOTTOM | Gravity.RIGHT;
        } else if (config == 18) {
            gravitySetting = Gravity.BOTTOM | Gravity.CENTER;
        } else if (config == 5) {
            gravitySetting = Gravity.TOP | Gravity.LEFT;
        } else if (config == 9) {
            gravitySetting = Gravity.TOP | Gravity.RIGHT;
        } else if (config == 17) {
            // Top with horizontal centering, the counterpart of code 18's bottom-center.
            gravitySetting = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }

        // setAdvertGravity posts the change to the UI thread.
        setAdvertGravity(gravitySetting);
    }

    /**
     * mAdShowing is checked and set on the calling thread, before the post.
     */
    public void showBanner() {
        Log.v("UNITY", "displayAdvert");
        if (mAdShowing == false) {
            mAdShowing = true;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.v("AdMobManager", "Adding advert to view");
                        // Throws if mAdView is null or already has a parent; the catch clears
                        // mAdShowing so a later call can try again.
                        mAdMobLinearLayout.addView(mAdView);
                    } catch (Exception e) {
                        mAdShowing = false;
                        Log.w("AdMobManager", "Exception observed when trying to show advert: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Clears the flag at once, so showBanner can post again even before the removal has run.
     */
    public void hideBanner() {
        mAdShowing = false;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.v("AdMobManager", "Removing advert from view");
                    mAdMobLinearLayout.removeView(mAdView);
                } catch (Exception e) {
                    Log.w("AdMobManager", "Exception observed when trying to hide advert: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the height on the calling thread; it stays 0 until the AdView has been laid out, for
     * example before showBanner.
     */
    public int getBannerHeight() {
        return mAdView.getHeight();
    }

    /**
     * Sets the gravity of the banner's LinearLayout, which moves the banner within the full-screen
     * container.
     */
    public void setAdvertGravity(final int gravity) {
        Log.w("AdMobManager CONFIG", "GRAVITY BEING SET");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdMobLinearLayout.setGravity(gravity);
            }
        });
    }

    /**
     * Compares with equals, so null or names in another case, such as "banner", fall through to
     * SMART_BANNER.
     */
    private static AdSize parseAdSize(String adSize) {
        if ("BANNER".equals(adSize)) {
            return AdSize.BANNER;
        } else if ("MEDIUM_RECTANGLE".equals(adSize)) {
            return AdSize.MEDIUM_RECTANGLE;
        } else if ("FULL_BANNER".equals(adSize)) {
            return AdSize.FULL_BANNER;
        } else if ("LEADERBOARD".equals(adSize)) {
            return AdSize.LEADERBOARD;
        } else if ("SMART_BANNER".equals(adSize)) {
            return AdSize.SMART_BANNER;
        }
        return AdSize.SMART_BANNER;
    }

    /**
     * Stays null until setUp's posted runnable runs; until then showVideo, isVideoAvailable and
     * the lifecycle hooks skip their ad calls.
     */
    private RewardedVideoAd mAd;

    /**
     * Set by onRewardedVideoAdLoaded, cleared on close, and refreshed from isLoaded in onResume;
     * isVideoAvailable returns it.
     */
    private boolean mLoadedVideo;

    /**
     * Kept so onRewardedVideoAdClosed can reload the same unit.
     */
    private String rewardedAdUnitId = "";

    /**
     * Stores the unit ID, then on the UI thread gets the SDK's rewarded-video instance, registers
     * this fragment as its listener, and loads the first ad.
     */
    public void setUp(final String rewardedAdUnitId) {
        this.rewardedAdUnitId = rewardedAdUnitId;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v("AV", "ad setup");
                mAd = MobileAds.getRewardedVideoAdInstance(mActivity);
                mAd.setRewardedVideoAdListener(AdMobManager.this);
                loadRewardedVideoAd(rewardedAdUnitId);
                Log.v("AV", "ad setup2");
            }
        });
    }

    private void loadRewardedVideoAd(String rewardedAdUnitId) {
        Log.v("AV", "ad load try");
        if (mAd != null) {
            Log.v("AV", "ad load");
            Bundle extras = new Bundle();
            // Passed to the AdMob adapter through addNetworkExtrasBundle; this request is built
            // without the test device IDs.
            extras.putBoolean("_noRefresh", true);

            mAd.loadAd(rewardedAdUnitId, new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        }
    }

    /**
     * mAd is checked on the calling thread; when no ad is loaded, AVAdMobVideoManager receives
     * NoAdAvailable instead of a show attempt.
     */
    public void showVideo() {
        Log.v("AV", "ad show try");
        if (mAd != null) {
            Log.v("AV", "ad show");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAd.isLoaded()) {
                        Log.v("AV", "ad show now");
                        mAd.show();
                    } else {
                        Log.v("AV", "ad not loaded");
                        UnityPlayer.UnitySendMessage("AVAdMobVideoManager", "NoAdAvailable", "");
                    }
                }
            });
        }
    }

    /**
     * Returns the cached flag instead of asking mAd, so it is false before setUp completes and
     * after each close until the next load succeeds.
     */
    public boolean isVideoAvailable() {
        Log.v("AV", "ad available try");
        boolean available = false;
        if (mAd != null) {
            Log.v("AV", "ad available");
            available = mLoadedVideo;
        }
        return available;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Sends the reward type string as the payload; the amount is not passed.
        UnityPlayer.UnitySendMessage("AVAdMobVideoManager", "VideoComplete", rewardItem.getType());
    }

    @Override
    public void onRewardedVideoAdClosed() {
        System.out.println("AD CLOSED");
        // Starts the next load and then clears the flag; onRewardedVideoAdLoaded sets it back to
        // true when the new ad arrives.
        loadRewardedVideoAd(rewardedAdUnitId);
        mLoadedVideo = false;
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        System.out.println("THIS AD SYSTEM IS ****");
        // Only reports the failure; the next automatic load happens after an ad closes or when
        // setUp runs again.
        UnityPlayer.UnitySendMessage("AVAdMobVideoManager", "VideoFailedToLoad", Integer.toString(errorCode));
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        mLoadedVideo = true;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * Forwards the fragment resume to the rewarded ad, then syncs mLoadedVideo with isLoaded.
     */
    public void onResume() {
        Log.v("AV", "ad resumetry");
        if (mAd != null) {
            Log.v("AV", "ad resume1");
            mAd.resume(mActivity);
            Log.v("AV", "ad resume2");
            mLoadedVideo = mAd.isLoaded();
        }
        super.onResume();
    }


    /**
     * Pauses the rewarded ad before the fragment's own pause handling.
     */
    public void onPause() {
        Log.v("AV", "ad pause try");
        if (mAd != null) {
            Log.v("AV", "ad pause");
            mAd.pause(mActivity);
        }
        super.onPause();
    }


    /**
     * Releases the rewarded ad with the activity before the fragment is destroyed.
     */
    public void onDestroy() {
        Log.v("AV", "ad destroy try");
        if (mAd != null) {
            Log.v("AV", "ad destroy");
            mAd.destroy(mActivity);
        }
        super.onDestroy();
    }
}
