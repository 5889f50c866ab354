/*
 * Routes Instagram account and media lookups by integration type. Business integrations use
 * NameLookup, and basic ones use ItemLookup, so both functions make the same choice.
 */
package integration.sync

import app.account.repository.ItemLookup
import app.account.repository.NameLookup
import app.media.MidaRex
import app.media.InstagramMedia
import app.media.MediaId
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.integration.IntegrationType

suspend fun Integration.fetchAccountData(itemLookup: ItemLookup, nameLookup: NameLookup): MidaRex {
    // The when has no else branch, so it must cover every IntegrationType, and adding a type will
    // not compile until it is handled here.
    return when (this.type) {
        // The business account lookup needs the account id as well as the token, while the basic
        // lookup uses the token alone.
        IntegrationType.InstagramBusiness -> nameLookup.fetchDetail(this.accountId, this.accessToken)
        IntegrationType.InstagramBasic -> itemLookup.findItemById(this.accessToken)
    }
}

suspend fun Integration.fetchMediaData(mediaId: MediaId, itemLookup: ItemLookup, nameLookup: NameLookup): InstagramMedia {
    return when (this.type) {
        IntegrationType.InstagramBusiness -> nameLookup.fetchItem(mediaId.id, this.accessToken)
        // Both media lookups take the raw media id and the integration's access token.
        IntegrationType.InstagramBasic -> itemLookup.findItem(mediaId.id, this.accessToken)
    }
}
