package app.feature

import app.repository.FeatureConfigImpl

/**
 * Whether RevenueCat handles purchases: the remote "revenue_cat_enabled" flag, which
 * FeatureConfigImpl exposes as isShuffled.
 */
class IsRevenueCatEnabledUseCase(private val featureConfig: FeatureConfigImpl) {
    operator fun invoke(): Boolean = featureConfig.isShuffled
}
