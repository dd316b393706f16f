/* Stand-in for Xiaomi's MiMo ad SDK (see StandInAd): the template (native) ad. */
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the real SDK, a load here fails only as StandInAd.failLoads sets; otherwise it yields one
 * ad.
 */
public class MMAdTemplate extends StandInAd {
    public MMAdTemplate(Context context, String positionId) {
        super(positionId);
    }

    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        answer(() -> listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(positionId, config))),
                listener::onTemplateAdLoadError);
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }
}
