package app.colors

import la.unum.design.core.domain.entity.integration.Integration

/**
 * Holds the integrations whose token expired, keyed by space id; starts empty.
 */
class ListStateProvider : state.StateProvider<Map<String, Integration>>(emptyMap())
