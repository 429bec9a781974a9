/*
 * Subclass of AdExperienceBase that passes its spec, builder and math helper up to the base class
 * and reports the rewarded interstitial ad experience type.
 */
package app.crypto.keys;

import com.facebook.ads.AdExperienceType;

import util.MathUtils;

import experience.ExperienceBuilder;
import experience.ExperienceInput;
import experience.AlbumFragment;
import experience.ExperienceSpec;

// Rewarded interstitial variant.
public final class RewardedInterstitialExperience extends AdExperienceBase {
  public RewardedInterstitialExperience(ExperienceSpec spec, ExperienceBuilder<ExperienceInput, AlbumFragment> builder, MathUtils utils) {
    super(spec, builder, utils);
  }

  @Override
  public final AdExperienceType getAdExperienceType() {
    // The type is a fixed constant, so every instance reports it whatever spec was supplied.
    return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
  }
}
