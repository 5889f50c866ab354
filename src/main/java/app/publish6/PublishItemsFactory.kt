/*
 * Builds the publish list from the selected account, scheduled posts and locally created posts,
 * and rebuilds it whenever the account or a refresh signal emits. Business accounts get their
 * Instagram Business schedules, minus posts still backed by a live created entry, sorted by date
 * and grouped under date headers. Other accounts get an empty list.
 */
package app.publish6

import android.content.Context
import app.account.repository.DataSource
import app.ui.list.ItemsProvider
import app.ui.list.ListItem
import account.plan.ObserveSelectedAccountUseCase
import publish.flow.ScheduleRepositoryRef
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import la.unum.design.R
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.root.publish.list.PublishPostItem
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class PublishItemsFactory(
	val context: Context,
	val observeSelectedAccountUseCase: ObserveSelectedAccountUseCase,
	val getSchedulesUseCase: ScheduleRepositoryRef,
	val unscheduledItemsProvider: UnscheduledItemsProvider,
	val refreshScheduledItemsProvider: RefreshScheduledItemsProvider
) : ItemsProvider<ListItem> {

	@OptIn(ExperimentalCoroutinesApi::class)
	override fun observe(): Flow<List<ListItem>> {
		val accounts = observeSelectedAccountUseCase.observe()
		val refresh = refreshScheduledItemsProvider.states
		// The refresh value is discarded; each emission only re-sends the account, so
		// flatMapLatest cancels the old inner flow and subscribes again.
		return combine(accounts, refresh) { account, _ ->
			account
		}.flatMapLatest { account ->
			if (account.isBusiness) {
				combine(getSchedulesUseCase.publishRepository.observeSchedules(DataSource.Default), unscheduledItemsProvider.states) { scheduled, created ->
					val items = mutableListOf<ListItem>()
					// Headers: one for overdue posts, one for today, one for tomorrow, then one per later day
					var past = false
					var today = false
					var tomorrow = false
					var day: Instant? = null

					// A scheduled post is hidden while any created entry with its sourceId is not
					// removed.
					scheduled.filter { item -> item.integrationType == IntegrationType.InstagramBusiness }
						.filter { item ->
							created.none { it.id == item.sourceId && !it.isRemoved }
						}
						.sortedBy { it.publishDate }
						.forEach { item ->
							if (item.isPast) {
								// At most one overdue header, dated by the first overdue post met
								// in sorted order.
								if (!past) {
									past = true
									items.add(PublishDateItem(context.getString(R.string.publish_overdue_posts), item.publishDate))
								}
							} else if (LocalDateTime.now().toLocalDate() == item.publishDate.atZone(ZoneId.systemDefault()).toLocalDate()) {
								if (!today) {
									today = true
									items.add(PublishDateItem(context.getString(R.string.today), item.publishDate))
								}
							} else if (LocalDateTime.now().plusDays(1L).toLocalDate() == item.publishDate.atZone(ZoneId.systemDefault()).toLocalDate()) {
								if (!tomorrow) {
									tomorrow = true
									items.add(PublishDateItem(context.getString(R.string.tomorrow), item.publishDate))
								}
							} else {
								// Later days compare calendar dates in the system zone: posts on
								// the 5th, 5th and 6th yield two untitled headers, one before each
								// new date.
								if (day == null || day?.atZone(ZoneId.systemDefault())?.toLocalDate() != item.publishDate.atZone(ZoneId.systemDefault()).toLocalDate()) {
									day = item.publishDate
									items.add(PublishDateItem(null, item.publishDate))
								}
							}

							// Live matches were filtered out above, so a non-null match here is
							// always a removed created entry.
							val error = created.firstOrNull { it.id == item.sourceId }
							items.add(PublishPostItem(item, error != null))
						}
					items
				}
			} else {
				flowOf(emptyList<ListItem>())
			}
		}
	}
}
