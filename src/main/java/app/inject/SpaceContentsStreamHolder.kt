/*
 * Wraps a StreamSpaceContentsUseCase and exposes it as a public property.
 */
package app.inject

import app.grid3.StreamSpaceContentsUseCase

class SpaceContentsStreamHolder(val streamSpaceContentsUseCase: StreamSpaceContentsUseCase)
