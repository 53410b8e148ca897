/*
 * Full-screen callback for an interstitial ad, reached through Home's load callback. On dismissal
 * it clears Home.mInterstitialAd via owner.home, and it logs both the show and the dismissal.
 */
package app.searchit.ui;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import sdm.apps.searchit.Home;

public class InterstitialAdCallback extends FullScreenContentCallback
{
  public final Home.InterstitialLoadCallback owner;
  
  public InterstitialAdCallback(Home.InterstitialLoadCallback owner) {
    this.owner = owner;
  }
  
  @Override
  public void onAdDismissedFullScreenContent()
  {
    owner.home.mInterstitialAd = null;
    Log.d("TAG", "The ad was dismissed.");
  }
  
  @Override
  public void onAdShowedFullScreenContent()
  {
    Log.d("TAG", "The ad was shown.");
  }
}
