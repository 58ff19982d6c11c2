// Stand-in for Google's Mobile Ads SDK, which no registry here serves: only the members this app
// calls. A request carries nothing, as no ad is fetched.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        /**
         * The flag is ignored here, while the real builder records it in the request.
         */
        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
