// NativeAdListener's mode 1, out of the build: a Google Mobile Ads internal (zzecc) that the release
// build had merged in; its onAdFailedToLoad branch was ((zzecc) owner).e(zzecc.h(loadAdError)).
    public NativeAdListener(zzecc adCallback, String str, BaseAdView baseAdView) {
        // The constructor sets mode to 1, so every listener built this way takes case 1 in
        // onAdLoaded, where owner and container are cast back to zzecc and BaseAdView.
        this.mode = 1;
        this.adUnitId = str;
        this.container = baseAdView;
        this.owner = adCallback;
    }

    @Override
    public void onAdLoaded() {
        switch (this.mode) {
            case 1:
                zzecc adCallback = (zzecc) this.owner;
                BaseAdView baseAdView = (BaseAdView) this.container;
                // Only mode 1 passes the loaded view and its ad unit id on to the owner.
                adCallback.zzf(this.adUnitId, baseAdView);
                return;
            // Any other mode passes nothing to an owner and defers to the superclass's onAdLoaded.
            default:
                super.onAdLoaded();
                return;
        }
    }

