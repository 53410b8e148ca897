package app.searchit.ui;

import android.util.Log;

import sdm.apps.searchit.Home;

public class InterstitialAdCallback extends c.c.b.a.a.j
{
  public final Home.InterstitialLoadCallback owner;
  
  public InterstitialAdCallback(Home.InterstitialLoadCallback owner) {
    this.owner = owner;
  }
  
  @Override
  public void a()
  {
    owner.home.interstitialAd = null;
    Log.d("TAG", "The ad was dismissed.");
  }
  
  @Override
  public void b()
  {
    Log.d("TAG", "The ad was shown.");
  }
}
