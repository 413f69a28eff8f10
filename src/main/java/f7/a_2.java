package f7;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.video.power.MainActivity;

import consent.ConsentForm;

import ui.ConsentErrorHandler;

import v5.y0_2;

/**
 * id picks what target is and which role acts: 4 the track-selection-parameters event over
 * TrackSelectionParameters, 14 the progressive extractor factory over an ExtractorsFactory, 17 the
 * consent request's success listener over a MainActivity.
 */
public final class a_2 implements ListenerSet.Event<Player.Listener>, ProgressiveMediaExtractor.Factory,
        y0_2.OnConsentInfoUpdateSuccessListener {

    public final int id;
    public final Object target;

    public a_2(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void invoke(Player.Listener listener) {
        listener.onTrackSelectionParametersChanged((TrackSelectionParameters) target);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new BundledExtractorsAdapter((ExtractorsFactory) target);
    }

    /** Shows the consent form if one is required, then hands its result to ConsentErrorHandler. */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity activity = (MainActivity) target;
        ConsentForm.loadAndShowConsentFormIfRequired(activity, new ConsentErrorHandler(activity)::handleConsentResult);
    }
}
